/*
 * Options screen for window scale, sound effects and music. After the start-up delay, each tick
 * clears every button flag, then sets the flags for what the mouse is over and applies a left
 * click. Finally it sets the flag of each current setting, so render highlights both hovered
 * buttons and active choices. The sound and music choices are static, so they outlast this screen.
 */
package com.menu;

import com.Component;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;
import com.raldeza.Sound;

import java.util.Random;

public class OptionsMenu extends Menu {

	Random random = new Random();
	public static boolean sound = true;
	public static boolean music = true;

	public boolean small, medium, large;
	public boolean quit, mute, unmute, muteS, unmuteS;

	public void tick(InputHandler input) {
		if (delay > 0) {
			delay--;
			return;
		}

		unmuteS = false;
		muteS = false;
		unmute = false;
		mute = false;
		quit = false;
		large = false;
		medium = false;
		small = false;

		// Scale buttons are 48x16 boxes along y 59..74.
		if (input.y > 58 && input.y <= 74) {
			if (input.x > 96 && input.x <= 144) { small = true; }
			if (input.x > 176 && input.x <= 224) { medium = true; }
			if (input.x > 256 && input.x <= 304) { large = true; }
		}
		if (input.x > 136 && input.x <= 264) {
			if (input.y > 154 && input.y <= 186) { quit = true; }
		}
		// Top row is sound effects, next row music; the left box turns the setting on, the right
		// one off.
		if (input.y > 104 && input.y <= 120) {
			if (input.x > 136 && input.x <= 152) { unmute = true; }
			if (input.x > 248 && input.x <= 264) { mute = true; }
		}
		if (input.y > 124 && input.y <= 140) {
			if (input.x > 136 && input.x <= 152) { unmuteS = true; }
			if (input.x > 248 && input.x <= 264) { muteS = true; }
		}
		if (input.mouseLeft) {
			// Scale changes work only outside the applet. The back button and mute toggles work in
			// both.
			if (!Component.applet) {
				if (small) {
					Component.SCALE = 1;
					Component.c.scale();
				}
				if (medium) {
					Component.SCALE = 2;
					Component.c.scale();
					Component.c.input = new InputHandler(Component.c, Component.c);
				}
				if (large) {
					Component.SCALE = 3;
					Component.c.scale();
					Component.c.input = new InputHandler(Component.c, Component.c);
				}
			}
			if (quit) { menu = new MainMenu(); }
			if (unmute) {sound = true;}
			if (mute) { sound = false;}
			// Music starts or stops at once; sound effects change only the flag.
			if (unmuteS) { Sound.music.loop(); music = true;}
			if (muteS) { Sound.music.stop(); music = false;}
		}
		// Applied after the click so the current settings stay lit without hovering.
		if (sound) {unmute = true; } else { mute = true; }
		if (music) {unmuteS = true; } else { muteS = true; }
		if (Component.SCALE == 1) { small = true; }
		if (Component.SCALE == 2) { medium = true; }
		if (Component.SCALE == 3) { large = true; }

	}

	public void render(Screen screen) {
		screen.clear();
		// Each button picks one of two Art.gui rows 16 pixels apart by its flag.
		screen.draw(Art.gui, 96, 58, 260, small ? 128 : 144, 48, 16);
		screen.draw(Art.gui, 176, 58, 260, medium ? 160 : 176, 48, 16);
		screen.draw(Art.gui, 256, 58, 308, large ? 128 : 144, 48, 16);
		screen.draw(Art.gui, 136, 154, 388, !quit ? 64 : 96, 128, 32);// back

		String msg = "Sound FX";
		screen.draw(msg, screen.width / 2 - msg.length() * 3, 111, 0xFFFFFF);
		screen.draw(Art.gui, 136, 104, unmute ? 308 : 324, 160, 16, 16);// unmute
		screen.draw(Art.gui, 248, 104, mute ? 308 : 324, 176, 16, 16);// mute
		msg = "Music";
		screen.draw(msg, screen.width / 2 - msg.length() * 3, 131, 0xFFFFFF);
		screen.draw(Art.gui, 136, 124, unmuteS ? 308 : 324, 160, 16, 16);// unmute
		screen.draw(Art.gui, 248, 124, muteS ? 308 : 324, 176, 16, 16);// mute
	}
}
