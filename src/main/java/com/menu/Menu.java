/*
 * Base screen; the static menu field holds the active screen, starting at the intro.
 */
package com.menu;

import com.gfx.Screen;
import com.input.InputHandler;

public class Menu {

	public static Menu menu = new IntroMenu();

	public int delay = 10;

	public void tick(InputHandler input) {
	}

	public void render(Screen screen) {
	}
}
