/*
 * Plays the eye's death frames once at a fixed spot, one frame per tick.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;

public class EyeDeathAnimation extends Animation {

    public EyeDeathAnimation(int x, int y) {
        super(x, y);
    }

    public int getFrameRate() {
        return 1;
    }

    public int getFrameCount() {
        return 8;
    }

    public boolean loops() {
        return false;
    }

    public void render(Game game, Room room, Screen screen) {
        // The eight frames are stacked down the column at x 160, 16 pixels apart.
        screen.draw(Art.enemies, x, y, 16 * 10, anim * 16, 16, 16);
    }
}
