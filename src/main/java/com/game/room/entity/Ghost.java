/*
 * Enemy that moves one pixel per tick on a four-way grid, steering toward the player through
 * randomized direction changes. Each ghost carries a tint colour, drawn as a translucent overlay
 * on its body and passed to its death animation. Rendering mirrors the sprite when the ghost heads
 * right or up.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class Ghost extends Enemy {

    public Ghost() {
        maxHealth = 16;
        health = 16;
        xSize = 14;
        ySize = 25;
        damage = 10;
    }

    public Ghost setColor(int col) {
        this.col = col;
        return this;
    }

    /**
     * Each ghost gets a random tint unless setColor replaces it.
     */
    public int col = random.nextInt();
    public boolean moving = false;
    public int dir = 0;
    public int anim, animTime;

    public void tick(Game game, Room room, InputHandler input) {
        super.tick(game, room, input);

        moving = false;
        // Unlike the eye, a ghost steps every tick. The chained branches can move it twice in one
        // tick when changeDir turns it.
        if (dir == 0)
            if (room.canPass(this, game, -1, 0)) {
                x--;
                dir = 0;
                moving = true;
            } else {
                changeDir(room);
            }
        if (dir == 2)
            if (room.canPass(this, game, 1, 0)) {
                x++;
                dir = 2;
                moving = true;
            } else {
                changeDir(room);
            }
        if (dir == 1)
            if (room.canPass(this, game, 0, -1)) {
                y--;
                dir = 1;
                moving = true;
            } else {
                changeDir(room);
            }
        if (dir == 3)
            if (room.canPass(this, game, 0, 1)) {
                y++;
                dir = 3;
                moving = true;
            } else {
                changeDir(room);
            }

        // Cycles through five frames, moving on once animTime passes 5, which is about every 6
        // ticks of motion.
        if (moving) {
            animTime++;
            if (animTime > 5) {
                animTime -= 5;
                anim++;
                if (anim > 4) {
                    anim = 0;
                }
            }
        }

        // Gives a 1-in-20 chance per tick of re-aiming.
        if (random.nextInt(20) == 0)
            changeDir(room);

    }

    public void onDeath(Game game, Room room) {
        super.onDeath(game, room);
        // The offset of one pixel lines the 14x25 death sprite up with the ghost's body.
        room.entities.add(new GhostDeathAnimation(x - 1, y - 1, col));
    }

    public void changeDir(Room room) {
        if (x > room.player.x)
            if (random.nextBoolean())
                dir = 0;
        if (x < room.player.x)
            if (random.nextBoolean())
                dir = 2;
        if (y > room.player.y)
            if (random.nextBoolean())
                dir = 1;
        if (y < room.player.y)
            if (random.nextBoolean())
                dir = 3;
    }

    public void render(Game game, Room room, Screen screen) {
        // Directions 2 (right) and 1 (up) use the mirrored draw calls.
        if (dir == 2 || dir == 1) {
            screen.flipDraw((hurtTime > 0 ? Art.enemiesDamaged : Art.enemies), x, y, anim * 14, 7 * 20, 14, 25);
            // The tint layer comes from the strip just below the body frames, at row 165, and is
            // drawn at level 25 with the ghost's colour.
            screen.flipDrawTrans((hurtTime > 0 ? Art.enemiesDamaged : Art.enemies), x, y, anim * 14, 7 * 20 + 25, 14, 25, 25, col);
        } else {
            screen.draw((hurtTime > 0 ? Art.enemiesDamaged : Art.enemies), x, y, anim * 14, 7 * 20, 14, 25);
            screen.drawTrans((hurtTime > 0 ? Art.enemiesDamaged : Art.enemies), x, y, anim * 14, 7 * 20 + 25, 14, 25, 25, col);
        }
        super.render(game, room, screen);
    }
}
