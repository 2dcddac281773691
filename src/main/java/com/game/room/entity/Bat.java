/*
 * Drives a small bat that moves two pixels per tick in one of four directions. It turns toward the
 * player when blocked or on a 1 in 20 roll, and on death it adds its death effect and counts the
 * kill toward an award.
 */
package com.game.room.entity;

import com.AwardHandler;
import com.GameApplet;
import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class Bat extends Enemy {

	public Bat() {
		maxHealth = 3;
		health = 3;
		xSize = 16;
		ySize = 8;
	}
	
	public boolean moving = false;
	public int dir = 0;
	public int anim;
	public int animTime;
	
	public void tick(Game game, Room room, InputHandler input) {
		super.tick(game, room, input);
		// Two one-pixel steps per tick, with directions 0 left, 1 up, 2 right and 3 down. The
		// checks are separate ifs, so a direction picked by changeDir can move within the same
		// step.
		for (int i = 0; i < 2; i++) {
			moving = false;
			if (dir == 0) {
				if (room.canPass(this, game, -1, 0)) {
					x--;
					dir = 0;
					moving = true;
				} else {
					changeDir(room);
				}
			}
			if (dir == 2) {
				if (room.canPass(this, game, 1, 0)) {
					x++;
					dir = 2;
					moving = true;
				} else {
					changeDir(room);
				}
			}
			if (dir == 1) {
				if (room.canPass(this, game, 0, -1)) {
					y--;
					dir = 1;
					moving = true;
				} else {
					changeDir(room);
				}
			}
			if (dir == 3) {
				if (room.canPass(this, game, 0, 1)) {
					y++;
					dir = 3;
					moving = true;
				} else {
					changeDir(room);
				}
			}
		}
		if (moving) {
			animTime++;
			// The wing frame toggles between 0 and 1 every 10 ticks of movement.
			if (animTime > 10) {
				animTime -= 10;
				anim++;
				if (anim > 1) anim = 0;
			}
		}
		if (random.nextInt(20) == 0) {
			changeDir(room);
		}
	}
	
	public void changeDir(Room room) {
		// Each axis that points toward the player wins its own coin flip, and later checks
		// overwrite earlier ones, so the direction can also stay unchanged.
		if (this.x > room.player.x && random.nextBoolean()) dir = 0;
		if (this.x < room.player.x && random.nextBoolean()) dir = 2;
		if (this.y > room.player.y && random.nextBoolean()) dir = 1;
		if (this.y < room.player.y && random.nextBoolean()) dir = 3;
	}
	
	public void onDeath(Game g, Room r) {
		super.onDeath(g, r);
		r.entities.add(new BatDeathAnimation(x, y));
		r.player.bats++;
		// tryAward runs on every kill once the player's bat count is above 15.
		if (r.player.bats > 15) GameApplet.tryAward(AwardHandler.TROPHY_BAT);
	}
	
	public void render(Game game, Room room, Screen screen) {
		screen.draw(hurtTime > 0 ? Art.enemiesDamaged : Art.enemies, x, y, 16 * anim, 0, 16, 8);
		super.render(game, room, screen);
	}
}
