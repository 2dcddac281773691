/*
 * Costume items carrying optional effect settings, each set by a chained setter after
 * construction; effects applies the healing setting to a player when called.
 */
package com.belvotia;

import com.game.Game;
import com.game.room.entity.Player;
import com.gfx.Screen;
import com.belvotia.rarity.Rarity;

public class ItemCostume extends Item {
	
	public int xo;
	public int yo;
	public int sprites;
	public boolean heals;

public ItemCostume(int xo, int yo, int sprites, String name, Rarity rarity) {
		this.rarity = rarity;
		this.name = name;
		this.xo = xo * 16;
		this.yo = yo * 16;
		this.sprites = sprites;

		// id is still the default 0 here; register ignores it and assigns the next sequential id.
		register(id, this);
	}
	
	public ItemCostume healing(int delay) {
		this.heals = true;
		this.healDelay = delay;
		return this;
	}

	public boolean overridesArmour = false;
	
	public int healDelay;
	
	public int freeze;
	
	public int health;
	
	public int attackRed = 0;
	
	public ItemCostume attack(int delay) {
		this.attackRed = delay;
		return this;
	}
	
	public ItemCostume setFreeze(int freeze) {
		this.freeze = freeze;
		return this;
	}
	
	public ItemCostume override() {
		this.overridesArmour = true;
		return this;
	}
	
	
	public void effects(Player player, Game game) {
		// healDelay must be nonzero when heals is set, since it is a divisor; with healDelay 60
		// the player gains 1 health whenever game.ticks is a multiple of 60, stopping at
		// maxHealth.
		if (this.heals && game.ticks % this.healDelay == 0) {
			if (player.health < player.maxHealth) {
				player.health += 1;
			}
		}
	}

	public void render(Screen screen, int x, int y) {
		super.render(screen, x, y, xo, yo);
	}

	public Item setHealth(int i) {
		this.health = i;
		return this;
	}

}
