package com;

import static org.junit.Assert.assertTrue;

import com.gfx.Screen;
import com.menu.GameMenu;
import com.menu.MainMenu;
import com.menu.Menu;
import com.raldeza.Sound;

import java.applet.AudioClip;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the game as a player would: a real Component, its InputHandler fed AWT events, and ticks
 * through Menu.menu as the game loop does.
 */
public class Play {

	public final Component c = new Component();

	public Play() {
		c.input.focusGained(new FocusEvent(c, FocusEvent.FOCUS_GAINED));
	}

	/**
	 * Opens the menu and waits out the ticks in which it ignores input.
	 */
	public void show(Menu menu) {
		Menu.menu = menu;
		tick(menu.delay);
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			c.tick();
		}
	}

	public void key(int code, boolean down) {
		KeyEvent e = new KeyEvent(c, down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		if (down) {
			c.input.keyPressed(e);
		} else {
			c.input.keyReleased(e);
		}
	}

	public void hold(int code, int ticks) {
		key(code, true);
		tick(ticks);
		key(code, false);
	}

	/**
	 * Points at game pixel (x, y), in window pixels at the current SCALE.
	 */
	public void mouse(int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x * Component.SCALE, y * Component.SCALE, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * Presses the left button at (x, y) for one tick, then releases it for one.
	 */
	public void click(int x, int y) {
		mouse(MouseEvent.MOUSE_MOVED, x, y);
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		tick(1);
		mouse(MouseEvent.MOUSE_RELEASED, x, y);
		tick(1);
	}

	/**
	 * Puts a clip that records its calls in place of a sound's own.
	 */
	public static List<String> record(Sound sound) throws Exception {
		final List<String> calls = new CopyOnWriteArrayList<String>();
		Field f = Sound.class.getDeclaredField("clip");
		f.setAccessible(true);
		f.set(sound, new AudioClip() {
			public void play() { calls.add("play"); }
			public void loop() { calls.add("loop"); }
			public void stop() { calls.add("stop"); }
		});
		return calls;
	}

	public static boolean waitFor(List<String> calls, String call) throws InterruptedException {
		for (int i = 0; i < 100 && !calls.contains(call); i++) {
			Thread.sleep(20);
		}
		return calls.contains(call);
	}

	/**
	 * The lose and win screens share their layout: Main Menu, then Restart.
	 */
	public void assertEndButtons(Menu first, Menu second) {
		show(first);
		click(200, 124);
		assertTrue(Menu.menu instanceof MainMenu);
		show(second);
		click(200, 172);
		assertTrue(Menu.menu instanceof GameMenu);
	}

	public static boolean lit(Screen screen, int y0, int y1) {
		for (int i = y0 * screen.width; i < y1 * screen.width; i++) {
			if (screen.pixels[i] != 0) {
				return true;
			}
		}
		return false;
	}
}
