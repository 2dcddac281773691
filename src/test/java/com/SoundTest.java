/*
 * Records the slash and music clips, then turns sound and music off through the options screen. It
 * checks that music got only a stop and that a sword swing plays nothing. It then turns both back
 * on and waits for the music to loop and the swing to play.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.menu.GameMenu;
import com.menu.Menu;
import com.menu.OptionsMenu;
import com.raldeza.Sound;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SoundTest {

	@Test
	public void effectsPlayUnlessSoundFxIsOffAndMusicFollowsItsToggle() throws Exception {
		List<String> slash = Play.record(Sound.slash);
		List<String> music = Play.record(Sound.music);
		Play p = new Play();
		try {
			p.show(new OptionsMenu());
			p.click(256, 112);
			p.click(256, 132);
			assertEquals(Arrays.asList("stop"), music);
			Menu.menu = new GameMenu();
			p.hold(KeyEvent.VK_RIGHT, 1);
			// The wait lets any sound started on another thread show up before the empty check.
			Thread.sleep(200);
			assertTrue(slash.isEmpty());

			p.show(new OptionsMenu());
			p.click(144, 112);
			p.click(144, 132);
			assertTrue(Play.waitFor(music, "loop"));
			Menu.menu = new GameMenu();
			p.hold(KeyEvent.VK_RIGHT, 1);
			assertTrue(Play.waitFor(slash, "play"));
		} finally {
			// The flags are static, so they are reset for other tests even if an assertion fails.
			OptionsMenu.sound = true;
			OptionsMenu.music = true;
		}
	}
}
