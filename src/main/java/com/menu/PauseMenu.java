/*
 * Pause overlay for a GameMenu. It draws the game dimmed to about a fifth of its brightness, with
 * resume and restart buttons. Resume puts the same GameMenu back as the active screen, keeping its
 * game state, while restart makes a fresh one.
 */
package com.menu;

import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class PauseMenu extends Menu {

	/**
	 * Shadows the static Menu.menu, so tick must write Menu.menu explicitly.
	 */
	public GameMenu menu;
	public boolean resume, restart;
	
	public PauseMenu(GameMenu menu) {
		this.menu = menu;
	}

	public void tick(InputHandler input) {
		if (delay > 0) {delay--; return;}
		
		restart = false;
		resume = false;
		
		if (input.x > 136 && input.x <= 264) {
			if (input.y > 58 && input.y <= 90) { resume = true; }
			if (input.y > 106 && input.y <= 138) { restart = true; }
		}
		if (input.mouseLeft) {
			if (resume) { Menu.menu = this.menu; }
			if (restart) { Menu.menu = new GameMenu(); }
		}
	}

	public void render(Screen screen) {
		// The game is rendered but not ticked here, so it stays frozen.
		menu.game.render(screen);
		for (int i = 0; i < screen.pixels.length; i++) {
			// Each channel times 50/255; white becomes 0x323232.
			screen.pixels[i] = getCol(screen.pixels[i], 50);
		}
		screen.draw(Art.gui, 136, 58, 388, !resume ? 64 : 96, 128, 32);//resume
		screen.draw(Art.gui, 136, 106, 388, !restart ? 128 : 160, 128, 32);//restart
	}

	public int getCol(int c, int p) {
		if (p < 0) { p = 0; }
		if (p > 255) { p = 255; }
		int r = (c >> 16) & 0xff;
		int g = (c >> 8) & 0xff;
		int b = c & 0xff;
		
		r = r * p / 255;
		g = g * p / 255;
		b = b * p / 255;
		return r << 16 | g << 8 | b;
	}
	
}
