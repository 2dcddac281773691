/*
 * A non-looping, eight-frame slime death effect with a frame rate of 1, tinted with the dead
 * slime's color.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;

public class SlimeDeathAnimation extends Animation {
    public int col;

    public SlimeDeathAnimation(int x, int y, int col) {
        super(x, y);
        this.col = col;
    }

    @Override
    public int getFrameRate() {
        return 1;
    }

    @Override
    public int getFrameCount() {
        return 8;
    }

    @Override
    public boolean loops() {
        return false;
    }


    @Override
    public void render(Game game, Room room, Screen screen) {
        // Frames sit one above another, 12 pixels apart, in a 14-wide column at x 114.
        screen.drawTrans(Art.enemies, x, y, 114, anim * 12, 14, 12, 75, col);
    }
}
