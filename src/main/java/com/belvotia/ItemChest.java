/*
 * Chest-slot armour; it adds nothing to ItemArmour beyond its distinct type.
 */
package com.belvotia;

import com.belvotia.rarity.Rarity;

public class ItemChest extends ItemArmour {

public ItemChest(int id, int xo, int yo, String name, Rarity rarity, int defence) {
		super(id, xo, yo, name, rarity, defence);
	}
}
