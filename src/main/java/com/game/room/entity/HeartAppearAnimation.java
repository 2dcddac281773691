/*
 * Short five-frame animation of a heart appearing. When it ends it leaves a HealthEntity pickup at
 * the same spot.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;

public class HeartAppearAnimation extends Animation
{
    public HeartAppearAnimation(int x, int y)
    {
        super(x, y);
    }

    public int getFrameRate() { return 1; }

    public int getFrameCount() { return 5; }

    public boolean loops() { return false; }

    public void render(Game game, Room room, Screen screen)
    {
        screen.draw(Art.sprites, x, y, 16, 48 + anim * 8, 8, 8);
    }

    /**
     * Runs in place of Entity.onDeath, so no death sound plays; it swaps the animation for the
     * real pickup.
     */
    public void onDeath(Game game, Room room)
    {
        room.entities.add(new HealthEntity(x, y));
    }
}
