/*
 * Weapons with attack, delay and fire or frost flags; the constructor stores sprite offsets in
 * pixels and registers the wand, and chained setters mark its element.
 */
package com.belvotia;

import com.gfx.Screen;
import com.belvotia.rarity.Rarity;

public class ItemWand extends Item {
	
	public int xo;
	public int yo;
	public int attack;
	public int delay;
	public int bullet;
	public boolean fire;
	public boolean frost;

public ItemWand(int id, int xo, int yo, String name, Rarity rarity, int attack, int delay) {
		this.name = name;
		this.rarity = rarity;
		this.xo = xo * 16;
		this.yo = yo * 16;
		this.attack = attack;
		this.delay = delay;
		register(id, this);
	}

	public void render(Screen screen, int x, int y) {
		super.render(screen, x, y, xo, yo);
	}
	
	public int getDelay() {
		return this.delay;
	}
	
	/**
	 * Returns ItemWand so the chain can continue into Item.setDesc, as the static item fields do.
	 */
	public ItemWand setFire(boolean b) {
		this.fire = b;
		return this;
	}
	
	public ItemWand setFrost(boolean b) {
		this.frost = b;
		return this;
	}

}
