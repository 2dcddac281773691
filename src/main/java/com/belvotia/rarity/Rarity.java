/*
 * Fixed set of rarity tiers, each pairing a display label with a packed RGB colour.
 */
package com.belvotia.rarity;

public enum Rarity {
	common("Common", 0xFFFFFF),
	uncommon("Uncommon", 0x0000FF),
	rare("Rare", 0xFFF0F0),
	legendary("Legendary", 0xFFFF00),
	spooky("Spooky", 0x650004),
	fiery("Fiery", 0xFF730E),
	frost("Frosty", 0xBCC7FF),
	unreal("Unreal", 0xFF0000);
	
	public final String name;
	/**
	 * Colour packed as 0xRRGGBB.
	 */
	public final int col;
	
	Rarity(String name, int col) {
		this.name = name;
		this.col = col;
	}
}
