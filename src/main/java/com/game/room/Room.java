/*
 * Generates and runs one dungeon screen. The constructor scatters decoration tiles and rolls
 * enemies from a difficulty score. tick advances every entity and opens the doors once no Enemy
 * remains, and canPass answers movement queries from entities. render draws the background, doors
 * and tiles, then the entities sorted by depth. The 13 by 7 tile grid is stored row by row and
 * drawn at 16 pixels per tile, offset by 8 and 16, the same offsets canPass uses to map pixel
 * positions back to tiles.
 */
package com.game.room;

import com.game.Game;
import com.game.room.entity.Bat;
import com.game.room.entity.BatFrost;
import com.game.room.entity.Enemy;
import com.game.room.entity.Entity;
import com.game.room.entity.Eye;
import com.game.room.entity.Ghost;
import com.game.room.entity.Player;
import com.game.room.entity.Slime;
import com.game.room.entity.SlimeFire;
import com.game.room.entity.SlimeFrost;
import com.game.room.tile.Tile;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;
import com.menu.LoseMenu;
import com.menu.Menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class Room {
	public static final int w = 13;
	public static final int h = 7;
	/**
	 * Counts ticks since the room was cleared and stops at 29; render divides it by 5 to pick one
	 * of six door frames.
	 */
	public int openTime = 0;
	public boolean tutorial = false;
	public boolean dark = false;
	public boolean hasLoot = false;
	public ArrayList<Entity> entities = new ArrayList<Entity>();
	public Tile[] tiles = new Tile[w*h];
	/**
	 * Orders entities by ascending y, so those lower on screen are drawn later and appear in
	 * front; Collections.sort is stable, so entities with equal y keep their list order.
	 */
	private Comparator<Entity> spriteSorter = new Comparator<Entity>() {
		public int compare(Entity e0, Entity e1) {
			if (e1.y < e0.y) return +1;
			if (e1.y > e0.y) return -1;
			return 0;
		}
	};
	
	public boolean left, right, up, down;
	Random random = new Random();
	
	public boolean explored = false;
	
	public boolean canLeave;
	
	public Player player;
	
	public Room(Game game, int xRoom, int yRoom, int level) {
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				int i = x + y * w;
				tiles[i] = Tile.empty;
			}
		}
		// nextInt(3) gives 0 to 2 bone tiles anywhere, and two may land on the same cell.
		int bones = random.nextInt(3);
		for (int i = 0; i < bones; i++) {
			int x = random.nextInt(w);
			int y = random.nextInt(h);
			tiles[x + y * w] = Tile.bones;
		}
		// Up to 4 rocks. The loop starts at corner (0,0), so it always rolls at least once, and it
		// accepts only cells off the outer ring.
		int rocks = random.nextInt(5);
		for (int i = 0; i < rocks; i++) {
			int x = 0;
			int y = 0;
			while (x == 0 || y == 0 || x == w -1 || y == h - 1) {
				x = random.nextInt(w);
				y = random.nextInt(h);
			}
			tiles[x + y * w] = Tile.rock;
		}
		// Worked example: room (5,4) on level 1 scores 5 + 4 + 16 = 25. Every tier from above 2
		// through above 22 rolls, but the above-26 and above-30 tiers do not, and neither does the
		// below-24 bat tier.
		int difficulty = xRoom + yRoom + level * 16;
		// Four rounds, each giving every unlocked candidate a 1 in 8 chance (bats 1 in 4), placed
		// at x 0..159 and y 0..79; the list is trimmed below.
		for (int i = 0; i < 4; i++) {
			if (difficulty > 30) {
				if (random.nextInt(8) == 0) entities.add(new BatFrost().position(random.nextInt(160), random.nextInt(80)));
			}
			if (difficulty > 26) {
				if (random.nextInt(8) == 0) entities.add(new SlimeFire().position(random.nextInt(160), random.nextInt(80)));
				if (random.nextInt(8) == 0) entities.add(new SlimeFrost().position(random.nextInt(160), random.nextInt(80)));
			}
			if (difficulty > 22) {
				if (random.nextInt(8) == 0) entities.add(new BatFrost().position(random.nextInt(160), random.nextInt(80)));
			}
			if (difficulty > 18) {
				if (random.nextInt(8) == 0) entities.add(new SlimeFire().position(random.nextInt(160), random.nextInt(80)));
				if (random.nextInt(8) == 0) entities.add(new SlimeFrost().position(random.nextInt(160), random.nextInt(80)));
			}
			if (difficulty > 14) {
				if (random.nextInt(8) == 0) entities.add(new Ghost().position(random.nextInt(160), random.nextInt(80)));
			}
			if (difficulty > 10) {
				if (random.nextInt(8) == 0) entities.add(new Eye().position(random.nextInt(160), random.nextInt(80)));
			}
			if (difficulty > 6) {
				if (random.nextInt(8) == 0) entities.add(new Slime().position(random.nextInt(160), random.nextInt(80)));
			}
			if (difficulty > 2) {
				if (random.nextInt(8) == 0) entities.add(new Slime().position(random.nextInt(160), random.nextInt(80)));
			}
			if (difficulty < 24) {
				if (random.nextInt(4) == 0) entities.add(new Bat().position(random.nextInt(160), random.nextInt(80)));
				if (random.nextInt(4) == 0) entities.add(new Bat().position(random.nextInt(160), random.nextInt(80)));
				if (random.nextInt(4) == 0) entities.add(new Bat().position(random.nextInt(160), random.nextInt(80)));
				if (random.nextInt(4) == 0) entities.add(new Bat().position(random.nextInt(160), random.nextInt(80)));
			}
		}
		// Caps the rolled enemies at 4 + level, tightened to 3, 2 or 1 near the grid's origin
		// corner; room (1,0), for example, keeps at most one. Surplus entries are dropped at
		// random, and the player is added afterward, so it is never counted or removed.
		int maxEntities = 4 + level;
		if (xRoom <= 3 && yRoom <= 3) maxEntities = 3;
		if (xRoom <= 2 && yRoom <= 2) maxEntities = 2;
		if (xRoom <= 1 && yRoom <= 1) maxEntities = 1;
		while (entities.size() > maxEntities) {
			entities.remove(random.nextInt(entities.size()));
		}
		player = new Player();
		entities.add(player);
	}
	
	/**
	 * Every flag starts true, and only a neighbour index outside game's room grid turns one off,
	 * so rooms on the grid edge get no door facing outward.
	 */
	public void generateDoors(Game game, int xRoom, int yRoom) {
		down = true;
		up = true;
		right = true;
		left = true;
		
		int xa = xRoom - 1;
		int ya = yRoom;
		if (xa >= 0 && xa < game.w) {
			if (game.rooms[xa + ya * game.w].right) left = true;
		} else left = false;
		xa = xRoom + 1;
		if (xa >= 0 && xa < game.w) {
		} else right = false;
		xa = xRoom;
		ya = yRoom - 1;
		if (ya >= 0 && ya < game.h) {
			if (game.rooms[xa + ya * game.w].down) up = true;
		} else up = false;
		ya = yRoom + 1;
		if (ya >= 0 && ya < game.h) {
		} else down = false;
	}
	
	public boolean stairs = false;
	
	public void tick(Game game, InputHandler input) {
		// A missing or removed player switches the global menu to the lose screen; the same check
		// runs again after each entity ticks.
		if (player == null) {
			Menu.menu = new LoseMenu();
		} else {
			if (player.removed) Menu.menu = new LoseMenu();
		}
		explored = true;
		// The loop rereads size on each pass, so entities added during a tick, such as spawned
		// bats or death effects, are ticked in the same frame. remove(i--) keeps the index on the
		// element that slid into the freed slot.
		for (int i = 0; i < entities.size(); i++) {
			Entity e = entities.get(i);
			e.tick(game, this, input);
			if (e instanceof Enemy) canLeave = false;
			if (e.removed) entities.remove(i--);
			if (player == null) {
				Menu.menu = new LoseMenu();
			} else {
				if (player.removed) Menu.menu = new LoseMenu();
			}
		}
		
		// canLeave is recomputed from the final list, overwriting whatever the loop above set.
		canLeave = true;
		for (int i = 0; i < entities.size(); i++) {
			if (entities.get(i) instanceof Enemy) canLeave = false;
		}
		// The doors animate open one step per cleared tick until openTime reaches 29.
		if (canLeave) {
			if (openTime < 29) openTime++;
		}
	}
	
	/**
	 * Returns whether e may shift by (xm, ym). The recursive call with (0,0) short-circuits into
	 * the body and checks the entity's current spot. If that spot passes, or e is frozen, the
	 * shifted box is tested pixel by pixel against solid tiles, then against the bounds x
	 * 8..232-xSize and y 16..144-ySize, and any move by a frozen entity is refused. If the current
	 * spot fails and e is not frozen, the else branch allows the move.
	 */
	public boolean canPass(Entity e, Game game, int xm, int ym) {
		if ((xm == 0 && ym == 0) || canPass(e, game, 0, 0) || e.frozen) {
		
		for (int x = 0; x < e.xSize; x++) {
			for (int y = 0; y < e.ySize; y++) {
				// Undoes the render offsets: an entity edge at x 24 maps to tile column (24 - 8) /
				// 16 = 1.
				int xt = (e.x + xm - 8 + x) / 16;
				int yt = (e.y + ym - 16 + y) / 16;
				if ((xt >= 0 && yt >= 0) || (xt < w && yt < h)) {
					int id = xt + yt * w;
					// The id range test keeps the array index inside tiles.
					if (id < tiles.length && id >= 0) if (tiles[xt + yt * w].isSolid(game, this)) return false;
				}
			}
		}
		int x = e.x + xm;
		int y = e.y + ym;
		if (x < 8 || y < 16) return false;
		if (x > 232 - e.xSize || y > 144 - e.ySize) return false;
		if (e.frozen) return false;
		return true;
		} else {
			return true;
		}
	}
	
	private List<Entity> rowSprites = new ArrayList<Entity>();
	
	public void render(Game game, Screen screen) {
		// The tutorial flag swaps the 240 by 160 background image.
		screen.draw(!tutorial ? Art.room : Art.tutorial, 0, 0, 0, 0, 240, 160);
		// Door frames step by openTime / 5; openTime 29 gives frame 5, moving the right door's
		// source x to 80 + 40 = 120.
		if (right) screen.draw(Art.tiles, screen.width / 2 - 8 + 40, screen.height / 4 - 8 + 20, 80 + (openTime / 5) * 8, 0, 8, 16);
		if (left) screen.flipDraw(Art.tiles, 0, screen.height / 4 - 8 + 20, 80 + (openTime / 5) * 8, 0, 8, 16);
		if (down) screen.draw(Art.tiles, screen.width / 4 - 16 + 20, screen.height / 2 - 16 + 40, 16, 96 - (openTime / 5) * 16, 32, 16);
		if (up) screen.draw(Art.tiles, screen.width / 4 - 16 + 20, 0, 48, 16 + (openTime / 5) * 16, 32, 16);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				tiles[x + y * w].render(screen, x * 16 + 8, y * 16 + 16, game);
			}
		}
		// Entities are copied into a reusable scratch list that is cleared after drawing, so
		// sorting leaves the entities list, and therefore the tick order, untouched.
		for (int i = 0; i < entities.size(); i++) {
			Entity e = entities.get(i);
			rowSprites.add(e);
		}
		sortAndRender(game, screen, rowSprites);
		rowSprites.clear();
	}
	
	private void sortAndRender(Game game, Screen screen, List<Entity> list) {
		Collections.sort(list, spriteSorter);
		
		for (int i = 0; i < list.size(); i++) {
			list.get(i).render(game, this, screen);
		}
	}
}
