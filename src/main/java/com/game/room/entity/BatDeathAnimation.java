/*
 * Plays an 8-frame one-shot effect down an 8-pixel-tall column at source x 176, holding each frame
 * 3 ticks, so it is removed after 24 ticks.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;

public class BatDeathAnimation extends Animation {

	public BatDeathAnimation(int x, int y) {
		super(x, y);
	}

	public int getFrameRate() {
		return 2;
	}

	public int getFrameCount() {
		return 8;
	}

	public boolean loops() {
		return false;
	}

	public void render(Game game, Room room, Screen screen) {
		screen.draw(Art.enemies, x, y, 16 * 11, anim * 8, 16, 8);
	}
}
