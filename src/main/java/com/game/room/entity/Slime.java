/*
 * A wandering slime that steps one pixel per tick in its direction. It re-aims toward the player
 * when blocked, and also at random on one tick in twenty. Its color is random unless set, tints
 * its sprite and passes to the death animation. Each kill raises the room player's slime count.
 */
package com.game.room.entity;

import com.AwardHandler;
import com.GameApplet;
import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class Slime extends Enemy {
    public Slime() {
        maxHealth = 6;
        health = 6;
        xSize = 12;
        ySize = 10;
    }

    /**
     * Returns this for chaining, as in new Slime().setColor(col).position(...).
     */
    public Slime setColor(int col) {
        this.col = col;
        return this;
    }

    public boolean moving = false;
    public int dir = 0; // 0 - left 1 - up 2 - right 3 - down
    public int anim;
    public int animTime;

    public int col = random.nextInt();

    @Override
    public void tick(Game game, Room room, InputHandler input) {
        super.tick(game, room, input);
        moving = false;
        // The direction blocks run in the order left, right, up, down. A dir picked by changeDir
        // in one block can therefore move the slime again in a later block on the same tick.
        if (dir == 0) {
            if (room.canPass(this, game, -1, 0)) {
                x--;
                dir = 0;
                moving = true;
            } else {
                changeDir(room);
            }
        }

        if (dir == 2) {
            if (room.canPass(this, game, 1, 0)) {
                x++;
                dir = 2;
                moving = true;
            } else {
                changeDir(room);
            }
        }

        if (dir == 1) {
            if (room.canPass(this, game, 0, -1)) {
                y--;
                dir = 1;
                moving = true;
            } else {
                changeDir(room);
            }
        }

        if (dir == 3) {
            if (room.canPass(this, game, 0, 1)) {
                y++;
                dir = 3;
                moving = true;
            } else {
                changeDir(room);
            }
        }

        if (moving) {
            animTime++;
            if (animTime > 10) {
                animTime -= 10;
                anim++;
                if (anim > 2) {
                    anim = 0;
                }
            }
        }
        if (random.nextInt(20) == 0) changeDir(room);
    }

    @Override
    public void onDeath(Game game, Room room) {
        super.onDeath(game, room);
        // The death frames are 14 by 12 against the 12-by-10 body, so a one-pixel offset centres
        // them.
        room.entities.add(new SlimeDeathAnimation(x - 1, y - 1, col));
        room.player.slimes++;
        // The award is tried from the 16th kill onward, once on every kill.
        if (room.player.slimes > 15) GameApplet.tryAward(AwardHandler.TROPHY_SLIME);
    }


    /**
     * Each test has a coin-flip chance and only points toward the player. Later tests override
     * earlier ones, so vertical choices win, and if no test fires, dir stays the same.
     */
    public void changeDir(Room room) {
        if (x > room.player.x && random.nextBoolean())
            dir = 0;

        if (x < room.player.x && random.nextBoolean()) {
            dir = 2;
        }

        if (y > room.player.y && random.nextBoolean())
            dir = 1;

        if (y < room.player.y && random.nextBoolean()) {
            dir = 3;
        }
    }

    @Override
    public void render(Game game, Room room, Screen screen) {
        screen.drawTrans(hurtTime > 0 ? Art.enemiesDamaged : Art.enemies, x, y, anim * 12, 32, 12, 10, 75, col);
        super.render(game, room, screen);
    }
}
