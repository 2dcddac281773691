/*
 * Checks trophy awards by capturing System.out and counting the lines that name each trophy id.
 * JUnit makes a new instance for each test, so the field initialisers and the block below give
 * each test a fresh game and an empty weapon slot. restore then puts back stdout and the static
 * award handler.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.belvotia.Item;
import com.belvotia.ItemStack;
import com.game.Game;
import com.game.room.Room;
import com.game.room.entity.Bat;
import com.game.room.entity.Entity;
import com.game.room.entity.Eye;
import com.game.room.entity.Slime;
import com.menu.GameMenu;
import com.menu.Menu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class TrophyTest {

	PrintStream stdout = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Play p = new Play();
	GameMenu menu = new GameMenu();
	Game game = menu.game;

	{
		System.setOut(new PrintStream(out, true));
		Menu.menu = menu;
		game.inventory.sword = null;
	}

	@After
	public void restore() {
		System.setOut(stdout);
		GameApplet.awardHandler = null;
	}

	private void equip(Item item, int x, int y) {
		// The item is placed in grid cell (0, 0), picked up with a click at (196, 200), and
		// dropped with a click on the slot at (x, y).
		game.inventory.setNoNotify(0, 0, new ItemStack(item.id));
		p.click(196, 200);
		p.click(x, y);
	}

	private int count(int id) {
		// Splitting with limit -1 keeps trailing empty pieces, so there is always one piece more
		// than there are matches. Output holding ": 5 " once, for example, splits into 2 pieces
		// and gives 1.
		return out.toString().split(": " + id + " ", -1).length - 1;
	}

	@Test
	public void equipsAndKillsUnlockTheirTrophiesOnceForAVerifiedUser() {
		GameApplet.awardHandler = new AwardHandler("alice", "token123");
		// The sword is equipped twice, but it must be counted only once.
		for (int i = 0; i < 2; i++) {
			equip(Item.metalSword, 140, 212);
			game.inventory.sword = null;
		}
		assertEquals(1, count(AwardHandler.TROPHY_SWORD));
		equip(Item.iceMask, 164, 212);
		assertEquals(1, count(AwardHandler.TROPHY_FROST));

		Room room = game.rooms[0];
		// The kill counts start at 15. The second Bat checks that a kill after the award does not
		// print the award again.
		room.player.bats = room.player.eyes = room.player.slimes = 15;
		for (Entity e : new Entity[] { new Bat(), new Eye(), new Slime(), new Bat() }) {
			e.damage(100, game, room, 0, 0);
		}
		assertEquals(1, count(AwardHandler.TROPHY_BAT));
		assertEquals(1, count(AwardHandler.TROPHY_EYE));
		assertEquals(1, count(AwardHandler.TROPHY_SLIME));
	}

	@Test
	public void withoutNameOrTokenNothingIsUnlockedAndTheGamePlaysOn() {
		// A null name and token, and a name with an empty token, both fail verification.
		String[][] users = { { null, null }, { "alice", "" } };
		for (String[] user : users) {
			GameApplet.awardHandler = new AwardHandler(user[0], user[1]);
			equip(Item.metalSword, 140, 212);
			// The item is still equipped even though no trophy is given.
			assertSame(Item.metalSword, game.inventory.sword.getItem());
			game.inventory.sword = null;
		}
		assertFalse(out.toString().contains("Trophy"));
	}
}
