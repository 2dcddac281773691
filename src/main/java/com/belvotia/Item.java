/*
 * Defines the base item type and a global registry: each subclass constructor calls register,
 * which assigns the next sequential id and stores the item in the static items array, where
 * Item.get and ItemStack look it up. The static fields below build every predefined item during
 * class initialization, so their declaration order fixes their ids. Setters return this so
 * construction can be chained. Drawing goes through the five-argument render, which subclasses
 * call with their own sprite-sheet offsets.
 */
package com.belvotia;

import com.gfx.Art;
import com.gfx.Screen;
import com.belvotia.rarity.Rarity;

import javax.management.RuntimeErrorException;

public class Item {

	/**
	 * Fixed capacity of 512 ids; it is set before the item fields below because Java runs static
	 * initializers in textual order.
	 */
	public static Item[] items = new Item[512];

	/**
	 * No range check: an id outside 0 to 511 throws ArrayIndexOutOfBoundsException, and an
	 * unregistered id yields null.
	 */
	public static Item get(int id) {
		return items[id];
	}

	public void register(int id, Item item) {

		// ids are handed out sequentially; the passed id is not used
		id = itemID++;

		try {
			// Writes the assigned id onto the instance that register is called on.
			this.id = id;
			if (items[id] != null) {
				System.out.println("Could not register item " + item.name + ", id:" + 
						id + " already in use by item " + items[id].name);
				System.exit(1);			
			} else {
				items[id] = item;
				System.out.println("Registered " + items[id].name + " in item slot:" + id);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Starts at 0 and is set before the first item field is built, so standardSword gets id 0,
	 * fireSword 1, and so on in declaration order.
	 */
	public static int itemID = 0;

	public String name;
	public int id;

	/**
	 * For weapons and armour the first constructor argument is ignored by register; the next two
	 * are sprite-sheet cells, multiplied by 16, so (1, 0) becomes pixel offset (16, 0).
	 */
	public static Item standardSword = new ItemSword(3, 1, 0, "Branch", Rarity.common, 2, 25).setDesc("A Small Stick");
	public static Item fireSword = new ItemSword(3, 1, 3, "Flaming Branch", Rarity.fiery, 1, 25).setFire(true).setDesc("A Lit Branch");
	public static Item fireWand = new ItemWand(2, 1, 4, "Burning Wand", Rarity.fiery, 1, 40).setFire(true).setDesc("Fireballs");
	public static Item frostSword = new ItemSword(3, 1, 5, "Frosty Branch", Rarity.frost, 1, 25).setFrost(true).setDesc("A Frozen Branch");
	public static Item frostWand = new ItemWand(2, 1, 6, "Icy Wand", Rarity.frost, 1, 40).setFrost(true).setDesc("Iceballs");

	/**
	 * Costumes take no id argument; 1 and 2 here are cell coordinates, giving pixel offsets (16,
	 * 32).
	 */
	public static Item marioMask = new ItemCostume(1, 2, 1, "Plumbers Gear", Rarity.common).override().attack(10).setDesc("Quicker Attacks");
	public static Item iceMask = new ItemCostume(1, 7, 2, "Icy Soul", Rarity.frost).setFreeze(60).setDesc("Frozen Enemies");
	public static Item healthMask = new ItemCostume(1, 8, 3, "Ocarina Of Health", Rarity.rare).override().setHealth(2).setDesc("More Health Drops");

	public static Item metalWand = new ItemWand(2, 0, 1, "Metal Wand", Rarity.common, 1, 25).setDesc("Pew Pew Pew");
	public static Item metalSword = new ItemSword(3, 0, 0, "Metal Sword", Rarity.common, 3, 25).setDesc("Better Than A Branch");
	public static Item metalHead = new ItemHelmet(6, 0, 4, "Metal Helmet", Rarity.common, 1).setRender(3, 0).setDesc("Goes On Your Head");
	public static Item metalChest = new ItemChest(7, 0, 5, "Metal Chestplate", Rarity.common, 3).setRender(2, 0).setDesc("Put This On");
	public static Item metalGreaves = new ItemLegs(8, 0, 6, "Metal Greaves", Rarity.common, 2).setRender(1, 0).setDesc("Do You Have Knees");

	public static Item crystalyteWand = new ItemWand(10, 2, 1, "Crystalyte Wand", Rarity.uncommon, 1, 22).setDesc("A Better Wand");
	public static Item crystalyteSword = new ItemSword(11, 2, 0, "Crystalyte Sword", Rarity.uncommon, 3, 22).setDesc("A Real Sword");
	public static Item crystalyteHead = new ItemHelmet(14, 2, 4, "Crystalyte Helm", Rarity.uncommon, 2).setRender(3, 1).setDesc("Protects Your Head");
	public static Item crystalyteChest = new ItemChest(15, 2, 5, "Crystalyte Chestplate", Rarity.uncommon, 4).setRender(2, 1).setDesc("Protects Your Chest");
	public static Item crystalyteGreaves = new ItemLegs(16, 2, 6, "Crystalyte Greaves", Rarity.uncommon, 3).setRender(1, 1).setDesc("Protects Your Legs");

	public static Item fireSword2 = new ItemSword(3, 0, 10, "Glowing Sword", Rarity.fiery, 1, 22).setFire(true).setDesc("A Ever Hot Sword");
	public static Item fireWand2 = new ItemWand(2, 0, 8, "Wand of the Inferno", Rarity.fiery, 1, 34).setFire(true).setDesc("Inferno In A Wand");
	public static Item frostSword2 = new ItemSword(3, 0, 11, "Frozen Sword", Rarity.frost, 1, 22).setFrost(true).setDesc("A Frozen Sword");
	public static Item frostWand2 = new ItemWand(2, 0, 9, "Wand of the Cold", Rarity.frost, 1, 34).setFrost(true).setDesc("Cold In A Wand");

	public static Item mythrilWand = new ItemWand(18, 3, 1, "Mythril Wand", Rarity.legendary, 2, 25);
	public static Item mythrilSword = new ItemSword(19, 3, 0, "Mythril Sword", Rarity.legendary, 4, 25);
	public static Item mythrilHead = new ItemHelmet(22, 3, 4, "Mythril Helm", Rarity.legendary, 3);
	public static Item mythrilChest = new ItemChest(23, 3, 5, "Mythril Chestplate", Rarity.legendary, 5);
	public static Item mythrilGreaves = new ItemLegs(24, 3, 6, "Mythril Greaves", Rarity.legendary, 4);

	public static Item adamantiteWand = new ItemWand(26, 4, 1, "Adamantite Wand", Rarity.rare, 2, 22);
	public static Item adamantiteSword = new ItemSword(27, 4, 0, "Adamantite Sword", Rarity.rare, 4, 22);
	public static Item adamantiteHead = new ItemHelmet(30, 4, 4, "Adamantite Helm", Rarity.rare, 4);
	public static Item adamantiteChest = new ItemChest(31, 4, 5, "Adamantite Chestplate", Rarity.rare, 6);
	public static Item adamantiteGreaves = new ItemLegs(32, 4, 6, "Adamantite Greaves", Rarity.rare, 5);

	public static Item daemoniumWand = new ItemWand(34, 6, 1, "Daemonium Wand", Rarity.unreal, 3, 22);
	public static Item daemoniumSword = new ItemSword(35, 6, 0, "Daemonium Sword", Rarity.unreal, 5, 22);
	public static Item daemoniumHead = new ItemHelmet(38, 6, 4, "Daemonium Helm", Rarity.unreal, 5);
	public static Item daemoniumChest = new ItemChest(39, 6, 5, "Daemonium Chestplate", Rarity.unreal, 7);
	public static Item daemoniumGreaves = new ItemLegs(40, 6, 6, "Daemonium Greaves", Rarity.unreal, 6);



	/**
	 * Only prints a message, but calling it forces Item's class initialization and so the
	 * registration of every item field above.
	 */
	public static void check() {
		System.out.println("Checking Items...");
	}

	/**
	 * Empty until setDesc is called; the mythril, adamantite and daemonium items keep it empty.
	 */
	public String details = "";
	public Rarity rarity;
	
	/**
	 * Rejects descriptions over 21 characters with an unchecked exception; because it runs inside
	 * static field initializers, a too-long text makes Item's class initialization fail. "Better
	 * Than A Branch" has 20 characters and passes.
	 */
	public Item setDesc(String d) {
		if (d.length() > 21) {
			System.err.println("Description too long");
			throw new RuntimeErrorException(null, "Description too long");
		}
		details = d;
		return this;
	}

	/**
	 * Draws nothing; the wand, armour, costume and resource subclasses override it to pass their
	 * own offsets to the five-argument version.
	 */
	public void render(Screen screen, int x, int y) {

	}

	/**
	 * Always passes a fixed 16 by 16 size; callers supply xi and yi already scaled to pixels.
	 */
	public void render(Screen screen, int x, int y, int xi, int yi) {

		screen.draw(Art.items, x, y, xi, yi, 16, 16);

	}

}
