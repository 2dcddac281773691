/*
 * Plays a 12-frame one-shot effect from the large bat column at source x 128, holding each frame 3
 * ticks, so it is removed after 36 ticks.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;

public class BatBossDeathAnimation extends Animation {

	public BatBossDeathAnimation(int x, int y) {
		super(x, y);
	}

	public int getFrameRate() {
		return 2;
	}

	public int getFrameCount() {
		return 12;
	}

	public boolean loops() {
		return false;
	}

	public void render(Game game, Room room, Screen screen) {
		screen.draw(Art.enemies, x, y, 32 * 4, anim * 16, 32, 16);
	}
}
