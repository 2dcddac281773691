/*
 * Shows a loading message fading from white to black by 2 per tick. After 128 ticks (255 down to
 * -1) it makes the wrapped menu active.
 */
package com.menu;

import com.gfx.Screen;
import com.input.InputHandler;

public class TransitionMenu extends Menu {

	public int col = 255;
	/**
	 * Shadows the static Menu.menu, so tick assigns Menu.menu explicitly.
	 */
	public Menu menu;

	public TransitionMenu(Menu menu) {
		this.menu = menu;
	}

	public void tick(InputHandler input) {
		col -= 2;
		if (col < 0) {
			Menu.menu = menu;
		}
	}

	public void render(Screen screen) {
		screen.clear();
		String msg = "Loading Next Level...";
		screen.draw(msg, screen.width / 2 - msg.length() * 3, screen.height - 20, getCol(col));
	}

	private int getCol(int c) {
		return (c << 16) | (c << 8) | c;
	}

}
