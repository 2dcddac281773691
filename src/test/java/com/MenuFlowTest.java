/*
 * Tests the menu flow by playing it through Play: the loop rate and music, the intro's timing,
 * main menu and options buttons at each scale, pausing, and the lose screen. Menu.menu,
 * Component.SCALE, Component.applet and the options flags are static, so each test sets the menu
 * it needs. Any test that changes the other static values puts them back in finally.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.room.entity.Eye;
import com.gfx.Screen;
import com.input.InputHandler;
import com.menu.GameMenu;
import com.menu.IntroMenu;
import com.menu.LoseMenu;
import com.menu.MainMenu;
import com.menu.Menu;
import com.menu.OptionsMenu;
import com.menu.PauseMenu;
import com.raldeza.Sound;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import org.junit.Test;

public class MenuFlowTest {

	@Test
	public void loopStartsTheMusicAndTicksSixtyTimesASecond() throws Exception {
		// The music clip is recorded before start, so the loop call made while the game runs is
		// captured.
		List<String> music = Play.record(Sound.music);
		final int[] ticks = new int[1];
		Menu.menu = new Menu() {
			public void tick(InputHandler input) {
				ticks[0]++;
			}
		};
		// A headless test has no canvas to show frames on.
		Component c = new Component() {
			public void render() {
			}
		};
		c.start();
		Thread.sleep(2000);
		// Clearing running lets the loop started by start end, so it does not keep ticking
		// Menu.menu into later tests.
		c.running = false;
		// Two seconds at sixty ticks a second is 120 ticks. The range 100 to 140 allows for thread
		// scheduling.
		assertTrue(ticks[0] + " ticks in 2 s", ticks[0] >= 100 && ticks[0] <= 140);
		assertTrue(Play.waitFor(music, "loop"));
	}

	@Test
	public void introShowsPairsThenSpaceOrItsEndOpensTheMainMenu() {
		Play p = new Play();
		IntroMenu intro = new IntroMenu();
		Menu.menu = intro;
		p.tick(255);
		assertEquals(2, intro.text);
		// The next pair fades in from black.
		p.tick(100);
		Screen screen = new Screen(Component.WIDTH, Component.HEIGHT);
		intro.render(screen);
		// After 100 more ticks, the rows from 212 up to 228 show something other than black.
		assertTrue(Play.lit(screen, 212, 228));
		p.hold(KeyEvent.VK_SPACE, 1);
		assertTrue(Menu.menu instanceof MainMenu);

		Menu.menu = intro = new IntroMenu();
		int ticks = 0;
		// The cap of 4000 ticks stops the loop if the intro never hands over. The expected 255 + 6
		// * 510 = 3315 lies below it.
		while (Menu.menu == intro && ticks < 4000) {
			p.tick(1);
			ticks++;
		}
		assertTrue(Menu.menu instanceof MainMenu);
		assertEquals(255 + 6 * 510, ticks);
	}

	@Test
	public void mainMenuPlayAndOptionsAnswerTheMouseAtEveryScale() {
		try {
			for (int scale = 1; scale <= 3; scale++) {
				// The handler was made at scale 2 and reads the scale of the moment.
				Play p = new Play();
				// Play.mouse multiplies game pixels by this SCALE and InputHandler divides by it
				// again. At scale 3, for example, y 74 is sent as 222 and read back as 74.
				Component.SCALE = scale;
				p.show(new MainMenu());
				p.click(200, 74);
				assertTrue(Menu.menu instanceof GameMenu);
				p.show(new MainMenu());
				p.click(200, 122);
				assertTrue(Menu.menu instanceof OptionsMenu);
			}
		} finally {
			// Later tests assume the scale of 2.
			Component.SCALE = 2;
		}
	}

	@Test
	public void optionsToggleSoundAndMusicAndBackWorksInTheAppletToo() {
		Play p = new Play();
		p.show(new OptionsMenu());
		// Column 256 turns a setting off and column 144 turns it on. Row 112 is sound and row 132
		// is music.
		p.click(256, 112);
		assertFalse(OptionsMenu.sound);
		p.click(144, 112);
		assertTrue(OptionsMenu.sound);
		p.click(256, 132);
		assertFalse(OptionsMenu.music);
		p.click(144, 132);
		assertTrue(OptionsMenu.music);
		p.click(200, 170);
		assertTrue(Menu.menu instanceof MainMenu);

		Component.applet = true;
		try {
			p.show(new OptionsMenu());
			// Scale buttons are desktop only: the applet has no frame to rebuild.
			p.click(120, 66);
			// At scale 2, the click at (120, 66) leaves SCALE unchanged while the applet flag is
			// set.
			assertEquals(2, Component.SCALE);
			p.click(200, 170);
			assertTrue(Menu.menu instanceof MainMenu);
		} finally {
			Component.applet = false;
		}
	}

	@Test
	public void escapeOrLostFocusPausesResumeKeepsTheGameRestartMakesANewOne() {
		Play p = new Play();
		GameMenu game = new GameMenu();
		Menu.menu = game;
		p.hold(KeyEvent.VK_ESCAPE, 1);
		assertSame(game, ((PauseMenu) Menu.menu).menu);
		// Play.show was not used for the pause menu, so ten ticks are waited by hand before it is
		// clicked.
		p.tick(10);
		p.click(200, 74);
		assertSame(game, Menu.menu);

		p.key(KeyEvent.VK_D, true);
		p.mouse(MouseEvent.MOUSE_PRESSED, 200, 74);
		// focusLost is called directly, as AWT would call it, and it clears every held key and
		// button.
		p.c.input.focusLost(new FocusEvent(p.c, FocusEvent.FOCUS_LOST));
		p.tick(1);
		assertTrue(Menu.menu instanceof PauseMenu);
		// Releases that come while focus is away never arrive, so nothing stays held.
		assertFalse(p.c.input.mouseLeft || p.c.input.isKeyDown(KeyEvent.VK_D));
		p.c.input.focusGained(new FocusEvent(p.c, FocusEvent.FOCUS_GAINED));
		p.tick(10);
		p.click(200, 122);
		assertTrue(Menu.menu instanceof GameMenu);
		assertNotSame(game, Menu.menu);
	}

	@Test
	public void deathShowsTheLoseScreenWithWorkingButtons() {
		Play p = new Play();
		GameMenu game = new GameMenu();
		Menu.menu = game;
		// With one health point and an eye on the player's spot, a single tick of contact is
		// enough to kill.
		game.game.rooms[0].player.health = 1;
		game.game.rooms[0].entities.add(new Eye().position(game.game.rooms[0].player.x, game.game.rooms[0].player.y));
		p.tick(1);
		assertTrue(Menu.menu instanceof LoseMenu);
		// Each end-screen click needs its own fresh LoseMenu.
		p.assertEndButtons(new LoseMenu(), new LoseMenu());
	}
}
