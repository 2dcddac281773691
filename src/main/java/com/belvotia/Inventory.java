/*
 * Holds a w-by-h grid of item stacks in one flat row-major array, plus separate equipment slots
 * that start with a basic sword stack. Every grid method bounds-checks x and y first and returns
 * null or false outside the grid.
 */
package com.belvotia;

import java.util.Random;

public class Inventory {

	public int w, h;
	public ItemStack[] itemArray;
	public ItemStack sword, vanity, head, chest, legs;

	Random random = new Random();

	public Inventory(int w, int h) {
		itemArray = new  ItemStack[w*h];
		this.w = w;
		this.h = h;

		this.sword = new ItemStack(Item.standardSword.id);
	}

	public ItemStack get(int x, int y) {
		if (x<w&&y<h&&x>=0&&y>=0) {
			// Row-major index, e.g. with w = 9 the cell (2,1) is slot 2 + 1*9 = 11.
			return itemArray[x + y * w];			
		}
		return null;
	}

	public boolean set(int x, int y, ItemStack item) {
		if (x<w&&y<h&&x>=0&&y>=0) {
			// Only fills an empty cell; an occupied one is left as it is and false is returned,
			// unlike setNoNotify.
			if (get(x, y)==null) {
				itemArray[x+y*w] = item;
				return true;
			}
			return false;
		}
		return false;
	}

	public boolean setNoNotify(int x, int y, ItemStack item) {
		if (x<w&&y<h&&x>=0&&y>=0) {
			itemArray[x+y*w] = item;
			return true;
		}
		return false;
	}

	public boolean remove(int x, int y) {
		if (x<w&&y<h&&x>=0&&y>=0) {
			itemArray[x + y * w] = null;
			return true;
		}
		return false;
	}

}
