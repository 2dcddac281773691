/*
 * Swords reuse every wand field and method; as a subclass of ItemWand, instanceof ItemWand checks
 * also match swords.
 */
package com.belvotia;

import com.belvotia.rarity.Rarity;

public class ItemSword extends ItemWand {

public ItemSword(int id, int xo, int yo, String name, Rarity rarity,int attack, int delay) {
		super(id, xo, yo, name, rarity, attack, delay);
	}
	
@Override
public int getDelay() {
	return this.delay;
}

}
