/*
 * A large slime that walks and turns like Slime and throws slime blobs. On game ticks divisible by
 * 60 it rolls one in three to fire a SlimeEntity in its facing direction. That blob becomes a new
 * Slime of the boss's color when it stops.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class SlimeBoss extends Boss {
    public SlimeBoss() {
        maxHealth = 96;
        health = 96;
        xSize = 24;
        ySize = 20;
    }


    public int col = random.nextInt();

    /**
     * Packs 8-bit red, green and blue into one int, so getCol(255, 128, 0) is 0xFF8000. A value
     * above 255 spills into the next channel.
     */
    public int getCol(int r, int g, int b) {
        return r << 16 | g << 8 | b;
    }


    public boolean moving = false;
    public int dir = 0; // 0 - left 1 - up 2 - right 3 - down
    public int anim;
    public int animTime;

    @Override
    public void tick(Game game, Room room, InputHandler input) {
        super.tick(game, room, input);
        moving = false;
        // As in Slime, a dir picked by changeDir in one block can move the boss again in a later
        // block on the same tick.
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
        // The blob starts at x + 2, y + 3 with speed 6 along the facing axis and 0 on the other
        // axis, with damage 5.
        if (game.ticks % 60 == 0 && random.nextInt(3) == 0)
            room.entities.add(new SlimeEntity(x + 2, y + 3, dir == 0 ? -6 : (dir == 2 ? 6 : 0), dir == 1 ? -6 : (dir == 3 ? 6 : 0), 5, col));
        if (random.nextInt(20) == 0) changeDir(room);
    }

    /**
     * Same rule as Slime.changeDir: a coin flip per test, only toward the player, with later tests
     * overriding earlier ones.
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
        // The tinted body is drawn first, then an untinted layer from 20 pixels lower on the sheet
        // is drawn on top.
        screen.drawTrans(hurtTime > 0 ? Art.enemiesDamaged : Art.enemies, x, y, anim * 24, 80, 24, 20, 75, col);
        screen.draw(hurtTime > 0 ? Art.enemiesDamaged : Art.enemies, x, y, anim * 24, 100, 24, 20);
        super.render(game, room, screen);
    }
}
