/*
 * Plain registered item with only a name, a rarity and sprite offsets, which are multiplied by 16
 * into pixels for render.
 */
package com.belvotia;

import com.gfx.Screen;
import com.belvotia.rarity.Rarity;

public class ResourceItem extends Item {
	
	public int xo;
	public int yo;

public ResourceItem(int id, int xo, int yo, String name, Rarity rarity) {
		this.name = name;
		this.rarity = rarity;
		this.xo = xo * 16;
		this.yo = yo * 16;
		register(id, this);
	}

	public void render(Screen screen, int x, int y) {
		super.render(screen, x, y, xo, yo);
	}

}
