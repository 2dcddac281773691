/*
 * Gives enemies contact damage, 5 by default, dealt to the room's player on every tick they
 * overlap, plus a chance to drop a heart on death.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.input.InputHandler;

public class Enemy extends Entity {

	public int damage = 5;
	
	public void onDeath(Game g, Room r) {
		super.onDeath(g, r);
		// The heart chance is 1 in getHealth(g), which must be at least 1 because Random.nextInt
		// rejects lower bounds.
		if (random.nextInt(getHealth(g)) == 0) r.entities.add(new HeartAppearAnimation(x + xSize / 2 - 4, y + ySize / 2 - 4));
	}
	
	public void tick(Game game, Room room, InputHandler input) {
		super.tick(game, room, input);
		if (intersects(room.player)) damage(room.player, game, room);
	}
	
	public void damage(Player p, Game g, Room r) {
		p.damage(damage, g, r);
	}
}
