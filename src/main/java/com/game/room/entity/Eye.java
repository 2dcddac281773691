/*
 * Enemy that wanders on a four-way grid toward the player at half speed, taking one pixel every
 * other tick. When its path is blocked, and at random times, changeDir picks a new heading biased
 * toward the player. It takes damage without knockback, and on death it spawns its death animation
 * and adds to the player's eye kill count.
 */
package com.game.room.entity;

import com.AwardHandler;
import com.GameApplet;
import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class Eye extends Enemy {

    public Eye() {
        maxHealth = 10;
        health = 10;
        xSize = 16;
        ySize = 16;
        damage = 10;
    }

    public boolean moving = false;
    /**
     * The dir codes are 0 for left, 1 for up, 2 for right and 3 for down.
     */
    public int dir = 0;
    public int anim, animTime;

    public void tick(Game game, Room room, InputHandler input) {
        super.tick(game, room, input);

        moving = false;
        // Each branch runs in turn, so a changeDir call in an earlier branch can make a later
        // branch move the eye on the same tick.
        if (game.ticks % 2 == 0) {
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
        }

        // Frame timing: frame 0 lasts about 20 ticks, then animTime is reset to 10, so frame 1
        // lasts 11 ticks and frame 2 lasts 20 before the cycle wraps back to 0.
        if (moving) {
            animTime++;
            if (animTime > 20) {
                animTime -= 20;
                anim++;
                if (anim > 2) {
                    anim = 0;
                } else if (anim != 2) {
                    animTime = 10;
                }
            }
        }

        // Gives a 1-in-30 chance per tick of re-aiming even while the path is clear.
        if (random.nextInt(30) == 0)
            changeDir(room);
    }

    /**
     * Differs from Entity.damage only in leaving xKnock and yKnock untouched, so hits never push
     * the eye.
     */
    public void damage(int damage, Game game, Room room, int x, int y) {
        if (hurtTime > 0)
            return;
        health -= damage;
        hurtTime = 10;
        if (health <= 0) {
            onDeath(game, room);
            removed = true;
        }
    }

    /**
     * Each axis where the player differs gets a coin flip, and later checks overwrite earlier
     * ones, so a vertical choice beats a horizontal one. If every flip fails, dir stays as it was.
     */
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

    public void onDeath(Game game, Room room) {
        super.onDeath(game, room);
        room.entities.add(new EyeDeathAnimation(x, y));

        // The award fires on the 16th eye and on every kill after it.
        room.player.eyes++;
        if (room.player.eyes > 15)
            GameApplet.tryAward(AwardHandler.TROPHY_EYE);
    }

    public void render(Game game, Room room, Screen screen) {
        // Sprites sit in the row at y 48. hurtTime switches to the damaged sheet while the entity
        // cannot be hit.
        screen.draw((hurtTime > 0 ? Art.enemiesDamaged : Art.enemies), x, y, 16 * anim, 3 * 16, 16, 16);
        super.render(game, room, screen);
    }
}
