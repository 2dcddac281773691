/*
 * Builds a boss arena on top of a normal room: the base constructor runs first, then its tiles and
 * enemies are wiped, one boss chosen by level is placed, and render overlays a health bar for that
 * boss.
 */
package com.game.room;

import com.game.Game;
import com.game.room.entity.BatBoss;
import com.game.room.entity.Boss;
import com.game.room.entity.Player;
import com.game.room.entity.SlimeBoss;
import com.game.room.tile.Tile;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class BossRoom extends Room {

	public Boss boss;
	
	public BossRoom(Game game, int xRoom, int yRoom, int level) {
		super(game, xRoom, yRoom, level);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				int i = x + y * w;
				tiles[i] = Tile.empty;
			}
		}
		// Level 0 gets a bat boss and level 1 a slime boss, both at (100, 100); the result of
		// position is cast back to Boss.
		if (level == 0) boss = (Boss) new BatBoss().position(100, 100);
		if (level == 1) boss = (Boss) new SlimeBoss().position(100, 100);
		// Discards the enemies and the player that the base constructor rolled, so only a new
		// player and the boss remain.
		entities.clear();
		player = new Player();
		entities.add(player);
		entities.add(boss);
	}
	
	public void tick(Game game, InputHandler input) {
		super.tick(game, input);
	}

	public void render(Game game, Screen screen) {
		super.render(game, screen);
		screen.draw(Art.gui, 72, 161, 400, 12, 96, 12);
		// The fill is boss.health pixels wide over a 96-pixel backing; a BatBoss at 48 of its 96
		// health fills half the bar.
		screen.draw(Art.gui, 72, 161, 400, 0, boss.health, 12);
	}
}
