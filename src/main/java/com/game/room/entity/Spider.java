/*
 * Enemy that walks one pixel per tick in one of four directions and picks a random new direction
 * when blocked, or at a one-in-thirty chance each tick. While it moves, it cycles a two-frame walk
 * animation. Render reads the frame and facing set by tick and uses the damaged sheet while
 * hurtTime is positive.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class Spider extends Enemy {
    {
        // Starts at full health of 15, with a 26 by 20 size matching the frame drawn in render.
        maxHealth = health = 15;
        xSize = 26;
        ySize = 20;
    }

    public boolean moving = false;
    public int dir = 0;
    @Override
    public void tick(Game game, Room room, InputHandler input) {
        super.tick(game, room, input);
        moving = false;
        // Directions are 0 left, 1 up, 2 right and 3 down, checked in the order 0, 2, 1, 3, so a
        // direction picked after a blocked step is tried this tick only if its block comes later.
        if(dir == 0) {
            if (room.canPass(this, game,-1, 0)) {
                x--;
                left = true;
                dir = 0;
                moving = true;
            }
            else
                dir = random.nextInt(4);
        }
        if(dir == 2) {
            if (room.canPass(this, game,1, 0)) {
                x++;
                left = false;
                dir = 2;
                moving = true;
            }
            else
                dir = random.nextInt(4);
        }
        if(dir == 1) {
            if (room.canPass(this, game,0, -1)) {
                y--;
                dir = 1;
                moving = true;
            }
            else
                dir = random.nextInt(4);
        }
        if(dir == 3) {
            if (room.canPass(this, game,0, 1)) {
                y++;
                dir = 3;
                moving = true;
            }
            else
                dir = random.nextInt(4);
        }
        if (moving) {
            animTime++;
            // Keeping the overflow makes the first flip come after 11 moving ticks and each later
            // flip after 10.
            if (animTime > 10) {
                animTime -= 10;
                anim++;
                if(anim > 1)
                    anim = 0;
            }
        }
        if(random.nextInt(30) == 0)
            dir = random.nextInt(4);
    }

    public int anim;
    public int animTime;
    public boolean left;
    @Override
    public void render(Game game, Room room, Screen screen) {
        // Frame 0 is cut from x 0 at 26 wide and frame 1 from x 26 at 28 wide, both from row 8.
        if(left)
            screen.draw(hurtTime > 0 ? Art.enemiesDamaged : Art.enemies, x, y, 26 * anim, 8,anim == 1 ? 28 : 26, 20);
        else {
            screen.flipDraw(hurtTime > 0 ? Art.enemiesDamaged : Art.enemies, x, y, 26 * anim, 8, anim == 1 ? 28 : 26, 20);
            super.render(game, room, screen);
        }
    }
}
