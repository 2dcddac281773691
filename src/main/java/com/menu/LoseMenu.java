/*
 * Defeat screen with two buttons: it highlights the one under the mouse and, on a left click,
 * opens the main menu or starts a new game.
 */
package com.menu;

import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class LoseMenu extends Menu {

	public boolean main, restart;

	public void tick(InputHandler input) {
		// Input is ignored for the first ten ticks.
		if (delay > 0) {
			delay--;
			return;
		}

		restart = false;
		main = false;

		// Hit boxes match the 128x32 buttons drawn at (136,108) and (136,156).
		if (input.x > 136 && input.x <= 264) {
			if (input.y > 108 && input.y <= 140) { main = true; }
			if (input.y > 156 && input.y <= 188) { restart = true; }
		}
		if (input.mouseLeft) {
			if (main) { menu = new MainMenu(); }
			if (restart) { menu = new GameMenu(); }
		}
	}

	public void render(Screen screen) {
		screen.draw(Art.title, 0, 0, 0, 0, Art.title.width, Art.title.height);
		String msg = "The Maze Has Claimed Another Soul";
		// Centred on the assumption of six pixels per character.
		screen.draw(msg, screen.width / 2 - msg.length() * 3, 70, 0xFF0000);
		screen.draw(Art.gui, 136, 108, 388, !main ? 64 : 96, 128, 32);// main
		screen.draw(Art.gui, 136, 156, 388, !restart ? 128 : 160, 128, 32);// restart
	}
}
