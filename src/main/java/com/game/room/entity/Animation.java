/*
 * Runs sprite effects placed at a fixed point: subclasses supply the frame rate, frame count and
 * looping, and tick advances anim, marking a non-looping effect removed after its last frame.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.input.InputHandler;

public abstract class Animation extends Entity {

	public int delay;
	public int anim;
	
	public Animation(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public void onDeath(Game g, Room r) {
		
	}
	
	public abstract int getFrameRate();
	public abstract int getFrameCount();
	public abstract boolean loops();
	
	public void tick(Game game, Room room, InputHandler input) {
		delay++;
		// A frame lasts getFrameRate() + 1 ticks, because delay must exceed the rate before anim
		// advances.
		if (delay > getFrameRate()) {
			delay = 0;
			anim++;
			if (anim >= getFrameCount()) {
				if (loops()) anim = 0;
				else {
					removed = true;
					onDeath(game, room);
				}
			}
		}
	}
}
