/*
 * A stack refers to its item only by registry id, resolving it through Item.get on each getItem
 * call. The name builders combine one word from each of two static lists, drawn with a shared
 * Random.
 */
package com.belvotia;

import java.util.Random;

public class ItemStack {
	
	public int itemId;
	public String name = "";

	public ItemStack(int itemId) {
		this.itemId = itemId;
		
		Item item = Item.get(itemId);
		
		if (item instanceof ItemSword) {
			this.name = getSwordName((ItemSword)item);
		}
		if (item instanceof ItemWand) {
			this.name = getWandName((ItemWand)item);
		}

		this.name = "";
	
		
	}

	public Item getItem() {
		return Item.get(itemId);
	}
	
	static Random random = new Random();
	
	public static String getSwordName(ItemSword item) {
		String s = "";
		if (item.fire) {
			// Three first words times five second words give 15 possible names, e.g. "Blade " plus
			// "Scorcher" gives "Blade Scorcher"; non-fire swords get an empty string.
			s += swordFieryFirst[random.nextInt(swordFieryFirst.length)];
			s += swordFierySecond[random.nextInt(swordFierySecond.length)];
			
		}
		return s;
	}
	
	public static String getWandName(ItemWand item) {
		String s = "";
			s += swordFieryFirst[random.nextInt(swordFieryFirst.length)];
			s += swordFierySecond[random.nextInt(swordFierySecond.length)];
		return s;
	}
	
	public static String[] swordFieryFirst = {"Sword ", "Blade ", "Infernal "};
	public static String[] swordFierySecond = {"of the Flames", "Infernus", "Scorcher", "Heater", "Fire Eater"};
}
