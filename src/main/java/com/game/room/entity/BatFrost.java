/*
 * Drives an ice-throwing bat that wanders one pixel per tick like the bat boss. On a countdown it
 * fires a spread of ice balls, then shows an attack frame for a short while after each volley.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

/**
 * A large bat of the later rooms that throws ice. It dies as the other enemies do; only the
 * level's boss opens the locks.
 */
public class BatFrost extends Enemy {

	public BatFrost() {
		maxHealth = 28;
		health = 28;
		xSize = 32;
		ySize = 16;
	}
	
	public boolean moving = false;
	public int dir = 0;
	public int anim;
	public int animTime;
	public int attackTime;
	
	public void tick(Game game, Room room, InputHandler input) {
		super.tick(game, room, input);
		moving = false;
		// attackTime drops every tick. A volley fires at -120 and resets it to 30, so volleys come
		// 150 ticks apart, and the first comes 120 ticks after the starting value of 0.
		attackTime--;
		if (dir == 0) {
			if (room.canPass(this, game, -1, 0)) {
				x--;
				dir = 0;
				moving = true;
			} else {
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
		if (attackTime <= -120) {
			attackTime = 30;
			attack(game, room);
		}
		if (random.nextInt(30) == 0) dir = random.nextInt(4);
	}
	
	private void attack(Game game, Room room) {
		// Nine balls leave from the centre with velocities of -3, 0 or 3 on each axis, one of them
		// at (0,0).
		for (int x = -1; x < 2; x++) {
			for (int y = -1; y < 2; y++) {
				room.entities.add(new IceBallEntity(this.x + xSize / 2 - 8, this.y + ySize / 2 - 8, x * 3, y * 3, 10));
			}
		}
	}
	
	public void onDeath(Game g, Room r) {
		super.onDeath(g, r);
		// Reuses the bat boss's death effect, and unlike a Boss it keeps Enemy's heart roll
		// through super.
		r.entities.add(new BatBossDeathAnimation(x, y));
	}
	
	public void render(Game game, Room room, Screen screen) {
		int i = anim;
		// Frame 3 shows for the 30 ticks after a volley while attackTime is still positive.
		if (attackTime > 0) i = 3;
		screen.draw(hurtTime > 0 ? Art.enemiesDamaged : Art.enemies, x, y, 32 * i, 62 * 2, 32, 16);
		super.render(game, room, screen);
	}
}
