/*
 * On death, marks the game's boss as beaten, without Enemy's heart roll.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;

public class Boss extends Enemy {

	public void onDeath(Game g, Room r) {
		g.bossBeat = true;
	}
}
