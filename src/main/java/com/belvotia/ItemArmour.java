/*
 * Armour with a defence value and two sets of offsets: 16-pixel icon offsets used by render, and
 * 64-pixel render offsets set afterwards through setRender.
 */
package com.belvotia;

import com.gfx.Screen;
import com.belvotia.rarity.Rarity;

public class ItemArmour extends Item {
	
	public int xo;
	public int yo;
	public int defence;

public ItemArmour(int id, int xo, int yo, String name, Rarity rarity, int defence) {
		this.name = name;
		this.rarity = rarity;
		this.xo = xo * 16;
		this.yo = yo * 16;
		
		this.defence = defence;
		
		register(id, this);
	}
	
	public ItemArmour setRender(int renderX, int renderY) {
		// Scales by 64 pixels, e.g. setRender(3, 0) gives renderX 192.
		this.renderX = renderX * 64;
		this.renderY = renderY * 64;
		return this;
	}
	
	public int renderX = 0;
	public int renderY = 0;

	public void render(Screen screen, int x, int y) {
		super.render(screen, x, y, xo, yo);
	}
}
