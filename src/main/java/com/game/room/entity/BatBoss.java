/*
 * Drives the level 0 boss, a large bat that moves one pixel per tick. It picks a random direction
 * when blocked or on a 1 in 30 roll, and now and then releases a regular Bat.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class BatBoss extends Boss {

	public BatBoss() {
		maxHealth = 96;
		health = 96;
		xSize = 32;
		ySize = 16;
	}
	
	public boolean moving = false;
	public int dir = 0;
	public int anim;
	public int animTime;
	
	public void tick(Game game, Room room, InputHandler input) {
		super.tick(game, room, input);
		moving = false;
		if (dir == 0) {
			if (room.canPass(this, game, -1, 0)) {
				x--;
				dir = 0;
				moving = true;
			} else {
				// The random pick can repeat the blocked direction, in which case the move is
				// retried on the next tick.
				dir = random.nextInt(4);
			}
		}
		if (dir == 2) {
			if (room.canPass(this, game, 1, 0)) {
				x++;
				dir = 2;
				moving = true;
			} else {
				dir = random.nextInt(4);
			}
		}
		if (dir == 1) {
			if (room.canPass(this, game, 0, -1)) {
				y--;
				dir = 1;
				moving = true;
			} else {
				dir = random.nextInt(4);
			}
		}
		if (dir == 3) {
			if (room.canPass(this, game, 0, 1)) {
				y++;
				dir = 3;
				moving = true;
			} else {
				dir = random.nextInt(4);
			}
		}
		if (moving) {
			animTime++;
			if (animTime > 8) {
				animTime -= 8;
				anim++;
				if (anim > 2) anim = 0;
			}
		}
		// Once every 60 game ticks, a 1 in 5 roll adds a Bat offset by xSize / 4 = 8 pixels on
		// both axes.
		if (game.ticks % 60 == 0) {
			if (random.nextInt(5) == 0) room.entities.add(new Bat().position(x + xSize / 4, y + xSize / 4));
		}
		if (random.nextInt(30) == 0) dir = random.nextInt(4);
	}
	
	public void onDeath(Game g, Room r) {
		// Boss.onDeath only flags the boss as beaten; it skips Enemy's heart roll.
		super.onDeath(g, r);
		r.entities.add(new BatBossDeathAnimation(x, y));
	}
	
	public void render(Game game, Room room, Screen screen) {
		screen.draw(hurtTime > 0 ? Art.enemiesDamaged : Art.enemies, x, y, 32 * anim, 64, 32, 16);
		super.render(game, room, screen);
	}
}
