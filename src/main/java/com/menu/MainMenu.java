/*
 * Title screen with play, options and quit buttons. After the start-up delay, each tick recomputes
 * which button is under the mouse. A left click then opens a game, opens the options screen or
 * exits the process.
 */
package com.menu;

import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

import java.util.Random;

public class MainMenu extends Menu {

	Random random = new Random();
	public boolean play, options, quit;

	public MainMenu() {}

	public void tick(InputHandler input) {
		if (delay > 0) { 
			delay--;
			return;
		}

		// Cleared every tick so a flag stays set only while hovered.
		quit = false;
		options = false;
		play = false;
		// Each box spans x 137..264 and 32 rows of y, matching the button drawn at that spot.
		if (input.x > 136 && input.x <= 264) {
			if (input.y > 58 && input.y <= 90) { play = true; }
			if (input.y > 106 && input.y <= 138) { options = true; }
			if (input.y > 154 && input.y <= 186) { quit = true; }
		}
		if (input.mouseLeft) {
			if (play) { menu = new GameMenu(); }
			if (options) { menu = new OptionsMenu(); }
			if (quit) { System.exit(0); }
		}
	}

	public void render(Screen screen) {
		screen.draw(Art.title, 0, 0, 0, 0, Art.title.width, Art.title.height);
		// The highlighted frame sits 32 pixels below the normal one in Art.gui.
		screen.draw(Art.gui, 136, 58, 132, !play ? 64 : 96, 128, 32);// play
		screen.draw(Art.gui, 136, 106, 132, !options ? 128 : 160, 128, 32);// options
		screen.draw(Art.gui, 136, 154, 260, !quit ? 64 : 96, 128, 32);// quit
	}
}
