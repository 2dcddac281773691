/*
 * Plays the ghost's death once over 12 ticks, drawing the untinted frame and then a translucent
 * overlay in the ghost's own colour.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;

public class GhostDeathAnimation extends Animation {

    public int col;

    public GhostDeathAnimation(int x, int y, int col) {
        super(x, y);
        this.col = col;
    }

    public int getFrameRate() {
        return 1;
    }

    public int getFrameCount() {
        return 12;
    }

    public boolean loops() {
        return false;
    }

    public void render(Game game, Room room, Screen screen) {
        // Frames run down the sheet 25 pixels apart, with the base at x 206 and the tint layer
        // beside it at x 192.
        screen.draw(Art.enemies, x, y, 206, anim * 25, 14, 25);
        screen.drawTrans(Art.enemies, x, y, 192, anim * 25, 14, 25, 25, col);
    }
}
