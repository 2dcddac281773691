/*
 * Runs one game level per tick and opens a pause screen on Escape or lost window focus. When the
 * game reports it is finished, it builds the next level's game and carries the player and
 * inventory over.
 */
package com.menu;

import com.game.Game;
import com.game.room.entity.Player;
import com.gfx.Screen;
import com.input.InputHandler;
import com.belvotia.Inventory;

import java.awt.event.KeyEvent;
import java.util.Random;

public class GameMenu extends Menu {

	public int level = 0;
	/**
	 * Built from level, which is already 0 because field initialisers run in order.
	 */
	public Game game = new Game(8, 8, level);
	Random random = new Random();

	public GameMenu() {
	}

	public void tick(InputHandler input) {
		game.tick(input);
		if (input.keys[KeyEvent.VK_ESCAPE] || !input.hasFocus) {
			menu = new PauseMenu(this);
		}
		if (game.shouldProceed) {
			level++;
			Player player = game.rooms[0].player;
			Inventory inventory = game.inventory;
			game = new Game(8, 8, level);
			// The new game's own room-0 player is replaced by the saved one.
			game.rooms[0].player = player;
			game.inventory = inventory;
		}
	}

	public void render(Screen screen) {
		game.render(screen);
	}

	/**
	 * Scales each channel by p/255 after clamping p to 0..255; c=0xFF8000, p=50 gives 0x321900.
	 */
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
