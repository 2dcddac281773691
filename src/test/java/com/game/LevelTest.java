/*
 * Plays a level of the game through Play and GameMenu. It covers movement, doors, the room map and
 * health bar, weapons, enemy contact with armour and effects, heart drops, inventory clicks, boss
 * locks, and the stairs to the next level or the win screen. JUnit makes a new instance for each
 * test, so each starts with a fresh game whose room 0 and player are kept in fields. Rooms form an
 * 8 by 8 grid, and index i sits at column i % 8 and row i / 8.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Component;
import com.Play;
import com.belvotia.Item;
import com.belvotia.ItemStack;
import com.game.room.BossRoom;
import com.game.room.Room;
import com.game.room.entity.Bat;
import com.game.room.entity.BatFrost;
import com.game.room.entity.Entity;
import com.game.room.entity.Eye;
import com.game.room.entity.HeartAppearAnimation;
import com.game.room.entity.ItemEntity;
import com.game.room.entity.MagicEntity;
import com.game.room.entity.Player;
import com.game.room.entity.Slime;
import com.game.room.entity.SlimeFire;
import com.game.room.entity.SlimeFrost;
import com.game.room.tile.Tile;
import com.gfx.Art;
import com.gfx.Screen;
import com.menu.GameMenu;
import com.menu.Menu;
import com.menu.TransitionMenu;
import com.menu.WinMenu;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class LevelTest {

	Play p = new Play();
	GameMenu menu = new GameMenu();
	Game game = menu.game;
	Room room = game.rooms[0];
	Player player = room.player;

	{
		Menu.menu = menu;
	}

	/**
	 * isInstance also matches subclasses, so Room.class with stairs true finds the first stairs
	 * room of any kind. With no match, -1 is returned, and a caller that uses it as an index
	 * fails.
	 */
	static int index(Game game, Class<?> kind, boolean stairs) {
		for (int i = 0; i < game.rooms.length; i++) {
			if (kind.isInstance(game.rooms[i]) && game.rooms[i].stairs == stairs) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void wasdMovesAndDoorsOpenOnceNoEnemyIsLeftAndTheHudFollows() {
		// 64 rooms make up the 8 by 8 grid.
		assertEquals(64, game.rooms.length);
		int x = player.x;
		p.hold(KeyEvent.VK_D, 10);
		// The player moves one pixel each tick that D is held: 10 ticks give 10 pixels.
		assertEquals(x + 10, player.x);

		// At x 219, two ticks to the right take the player into room 1.
		player.position(219, 70);
		p.hold(KeyEvent.VK_D, 2);
		assertEquals(1, game.xRoom);
		Room next = game.rooms[1];
		// While an enemy is left in room 1, walking left does not leave it.
		next.entities.add(new Eye().position(150, 120));
		next.player.position(9, 70);
		p.hold(KeyEvent.VK_A, 2);
		assertEquals(1, game.xRoom);
		next.entities.clear();
		// The player is one of the room's entities, so it is added back after the clear.
		next.entities.add(next.player);
		p.hold(KeyEvent.VK_A, 2);
		assertEquals(0, game.xRoom);

		Screen screen = new Screen(Component.WIDTH, Component.HEIGHT);
		menu.render(screen);
		int boss = index(game, BossRoom.class, false);
		int stairs = index(game, Room.class, true);
		// Each room takes 3 by 3 map pixels, and its centre is at (i % 8 * 3 + 1, i / 8 * 3 + 1).
		// Room 0 shows yellow, room 1 white, room 8 grey, the boss room red and the stairs room
		// blue.
		assertEquals(0xffff00, screen.pixels[1 + 1 * screen.width]);
		assertEquals(0xffffff, screen.pixels[4 + 1 * screen.width]);
		assertEquals(0xbcbcbc, screen.pixels[1 + 4 * screen.width]);
		assertEquals(0xff0000, screen.pixels[boss % 8 * 3 + 1 + (boss / 8 * 3 + 1) * screen.width]);
		assertEquals(0x0000ff, screen.pixels[stairs % 8 * 3 + 1 + (stairs / 8 * 3 + 1) * screen.width]);
		// The bar colour is read from the gui sheet at (132, 48). The alpha is masked off because
		// the screen stores RGB only.
		int bar = Art.gui.pixels[132 + 48 * Art.gui.width] & 0xffffff;
		// With health h, column 8 + h on row 210 has the bar colour and column 9 + h does not.
		assertEquals(bar, screen.pixels[8 + game.rooms[0].player.health + 210 * screen.width]);
		assertTrue(bar != screen.pixels[9 + game.rooms[0].player.health + 210 * screen.width]);
	}

	@Test
	public void arrowKeysSwingTheSwordOrCastTheWand() {
		Bat bat = new Bat();
		room.entities.add(bat.position(player.x + 4, player.y));
		// One tick of the right arrow swings at the bat 4 pixels to the right, leaving it 1
		// health.
		p.hold(KeyEvent.VK_RIGHT, 1);
		assertEquals(1, bat.health);

		room.entities.remove(bat);
		game.inventory.sword = new ItemStack(Item.metalWand.id);
		// These 30 ticks pass before the wand is used.
		p.tick(30);
		p.hold(KeyEvent.VK_UP, 1);
		// The wand's cast is the last entity added to the room.
		assertTrue(room.entities.get(room.entities.size() - 1) instanceof MagicEntity);
	}

	@Test
	public void enemiesChaseAndHurtThroughArmourAndBurnOrFreeze() {
		player.position(150, 80);
		Slime slime = new Slime();
		slime.position(30, 80);
		// With the player 120 pixels to its right, the slime ends on dir 2 after fifty calls.
		for (int i = 0; i < 50; i++) {
			slime.changeDir(room);
		}
		assertEquals(2, slime.dir);

		// Armour of 1 + 3 + 2 takes 6 off an eye's 10.
		game.inventory.head = new ItemStack(Item.metalHead.id);
		game.inventory.chest = new ItemStack(Item.metalChest.id);
		game.inventory.legs = new ItemStack(Item.metalGreaves.id);
		touch(new Eye());
		assertEquals(92, player.health);
		// Armour leaves at least 1.
		touch(new SlimeFrost());
		// The frost slime's hit takes a single point, from 92 to 91.
		assertEquals(91, player.health);
		int x = player.x;
		p.hold(KeyEvent.VK_A, 5);
		// After the frost slime's touch, five ticks of A leave x unchanged.
		assertEquals(x, player.x);

		touch(new SlimeFire());
		assertTrue(player.flameTime > 0);
		p.hold(KeyEvent.VK_A, 5);
		// After the fire slime's touch, five ticks of A move the player the full 5 pixels.
		assertEquals(x - 5, player.x);
	}

	/**
	 * The room is left with just the player and the enemy on the same spot. hurtTime is reset so a
	 * hit from before cannot block this one.
	 */
	private void touch(Entity enemy) {
		room.entities.clear();
		room.entities.add(player);
		room.entities.add(enemy.position(player.x, player.y));
		player.hurtTime = 0;
		p.tick(1);
	}

	@Test
	public void deadEnemiesCanDropAHeartThatHeals() {
		player.health = 50;
		boolean heart = false;
		// A heart drop is random, so a bat is killed up to 200 times until the second-last entity
		// is a HeartAppearAnimation.
		for (int i = 0; i < 200 && !heart; i++) {
			room.entities.add(new Bat().position(player.x, player.y + 4));
			room.entities.get(room.entities.size() - 1).damage(10, game, room, 0, 0);
			heart = room.entities.get(room.entities.size() - 2) instanceof HeartAppearAnimation;
		}
		assertTrue(heart);
		room.entities.removeIf(e -> e instanceof Bat);
		p.tick(20);
		// Twenty ticks are enough for the heart to raise health from 50 to 58.
		assertEquals(58, player.health);
	}

	@Test
	public void lootGoesToTheGridAndClicksMoveEquipAndSwap() {
		ItemStack sword = new ItemStack(Item.metalSword.id);
		room.entities.add(new ItemEntity(player.x, player.y, sword));
		// Loot on the player's spot goes to grid cell (0, 0) in the first tick.
		p.tick(1);
		assertSame(sword, game.inventory.get(0, 0));
		// Hovering over a filled cell sets game.desc to its stack.
		p.mouse(MouseEvent.MOUSE_MOVED, 196, 200);
		p.tick(1);
		assertSame(sword, game.desc);

		p.click(196, 200);
		// Grid cells are 16 pixels wide, with cell (0, 0) at x 196 and cell (1, 0) at x 212.
		p.click(212, 200);
		assertNull(game.inventory.get(0, 0));
		assertSame(sword, game.inventory.get(1, 0));
		// The weapon slot holds the branch, so the two swap.
		p.click(212, 200);
		p.click(140, 212);
		assertSame(Item.metalSword, game.inventory.sword.getItem());
		assertSame(Item.standardSword, game.selected.getItem());
		// Right of the grid's last column, the click leaves the branch held.
		p.click(397, 200);
		assertSame(Item.standardSword, game.selected.getItem());
		p.click(196, 200);
		assertNull(game.selected);

		Item[] items = { Item.metalHead, Item.metalChest, Item.metalGreaves, Item.iceMask };
		// The head, chest, legs and vanity slots sit at these points. The item is taken each time
		// from cell (2, 0) at x 228.
		int[][] slots = { { 116, 196 }, { 116, 212 }, { 116, 228 }, { 164, 212 } };
		for (int i = 0; i < items.length; i++) {
			game.inventory.setNoNotify(2, 0, new ItemStack(items[i].id));
			p.click(228, 200);
			p.click(slots[i][0], slots[i][1]);
		}
		assertSame(Item.metalHead, game.inventory.head.getItem());
		assertSame(Item.metalChest, game.inventory.chest.getItem());
		assertSame(Item.metalGreaves, game.inventory.legs.getItem());
		assertSame(Item.iceMask, game.inventory.vanity.getItem());
	}

	@Test
	public void onlyTheBossOpensTheLocks() {
		Room boss = game.rooms[index(game, BossRoom.class, false)];
		// Killing a frost bat in room 9 does not count as beating the boss.
		new BatFrost().damage(100, game, game.rooms[9], 0, 0);
		assertFalse(game.bossBeat);
		assertTrue(Tile.lock.isSolid(game, boss));
		((BossRoom) boss).boss.damage(100, game, boss, 0, 0);
		// Once the boss is killed, the lock in its room is no longer solid.
		assertFalse(Tile.lock.isSolid(game, boss));
	}

	@Test
	public void stairsStartTheNextLevelWithTheSamePlayerAndInventory() {
		int stairs = index(game, Room.class, true);
		Player climber = game.rooms[stairs].player;
		// Health 40 and 7 bats are set so the test can check that they carry over to the next
		// level.
		climber.health = 40;
		climber.bats = 7;
		// bossBeat is set so the locks do not block the walk.
		game.bossBeat = true;
		walkToStairs(stairs);
		assertTrue(Menu.menu instanceof TransitionMenu);
		Screen screen = new Screen(Component.WIDTH, Component.HEIGHT);
		Menu.menu.render(screen);
		// The transition screen is black at its top left and lit in rows 220 to 227.
		assertTrue(screen.pixels[0] == 0 && Play.lit(screen, 220, 228));

		// After 128 ticks the transition hands over to the new GameMenu.
		p.tick(128);
		GameMenu next = (GameMenu) Menu.menu;
		assertEquals(1, next.level);
		assertSame(game.inventory, next.game.inventory);
		assertSame(climber, next.game.rooms[0].player);
		assertTrue(next.game.rooms[0].entities.contains(climber));
		// Room 0 of the new level must hold the carried player and no other Player.
		for (Entity e : next.game.rooms[0].entities) {
			if (e instanceof Player) {
				assertSame(climber, e);
			}
		}
		assertEquals(40, climber.health);
		assertEquals(7, climber.bats);
	}

	@Test
	public void theThirdLevelsStairsShowTheWinScreen() {
		// Level 2 is the third level, counting from 0.
		menu.level = 2;
		menu.game = game = new Game(8, 8, 2);
		walkToStairs(index(game, Room.class, true));
		assertTrue(Menu.menu instanceof WinMenu);
		p.assertEndButtons(new WinMenu(), new WinMenu());
	}

	private void walkToStairs(int stairs) {
		// The room index becomes grid coordinates: room 19, for example, is column 3 and row 2.
		game.xRoom = stairs % 8;
		game.yRoom = stairs / 8;
		game.rooms[stairs].player.position(106, 40);
		// From (106, 40), S is tapped one tick at a time until the menu changes or 30 taps pass.
		for (int i = 0; i < 30 && Menu.menu == menu; i++) {
			p.hold(KeyEvent.VK_S, 1);
		}
	}

	@Test
	public void everyLevelKeepsItsStairs() {
		// Across 300 generated levels, cycling through levels 0, 1 and 2, tile 45 of the stairs
		// room is always the stairs.
		for (int i = 0; i < 300; i++) {
			Game level = new Game(8, 8, i % 3);
			assertSame(Tile.stairs, level.rooms[index(level, Room.class, true)].tiles[45]);
		}
	}
}
