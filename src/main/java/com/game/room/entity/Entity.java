/*
 * Base for every object in a room: it holds position, size, health and status timers, and runs the
 * shared per-tick step of clamping to the play area, decaying knockback and counting down fire and
 * freeze. Subclasses call tick and render through super and override damage and onDeath. A hit
 * sets hurtTime, and no further hits land until it counts down. onDeath runs before removed is
 * set, so the room sees the entity's final state before it is dropped.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;
import com.belvotia.ItemCostume;
import com.raldeza.Sound;

import java.util.Random;

public class Entity {

    /**
     * Coordinates are in pixels, and xSize/ySize are the hitbox width and height used by clamping,
     * rendering and intersects.
     */
    public int x = 16, y = 32, xSize, ySize;
    public int xKnock, yKnock;
    public int hurtTime, health, maxHealth;
    public boolean removed = false, onFire = false, frozen = false, setup = false;
    public int flameTime = 0, freezeTime = 0;

    protected Random random = new Random();

    public Entity position(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public void tick(Game game, Room room, InputHandler input) {
        // The freeze duration from the equipped costume is read once, on the first tick, and setup
        // stops it being re-applied.
        if (!setup) {
            freezeTime = getFreezeTime(game);
            setup = true;
        }

        if (health > maxHealth)
            health = maxHealth;

        // Keeps the box inside the walled area, x from 8 to 232 minus xSize and y from 16 to 144
        // minus ySize; with xSize 16, x stays between 8 and 216.
        if (x < 1 * 8)
            x = 1 * 8;
        if (x > 29 * 8 - xSize)
            x = 29 * 8 - xSize;
        if (y < 2 * 8)
            y = 2 * 8;
        if (y > 18 * 8 - ySize)
            y = 18 * 8 - ySize;

        // Goes below zero between hits, and damage only checks it against zero.
        hurtTime--;

        // Knockback moves each axis separately by its full value, then shrinks by one toward zero;
        // a push of 3 moves 3, 2 and 1 pixels. If the move is blocked, that axis stops at once.
        if (room.canPass(this, game, xKnock, 0)) {
            x += xKnock;
            if (xKnock > 0)
                xKnock--;
            if (xKnock < 0)
                xKnock++;
        } else {
            xKnock = 0;
        }
        if (room.canPass(this, game, 0, yKnock)) {
            y += yKnock;
            if (yKnock > 0)
                yKnock--;
            if (yKnock < 0)
                yKnock++;
        } else {
            yKnock = 0;
        }

        // Both flags are rebuilt every tick from the timers. Burning clears any freeze, so fire
        // and frost never show together.
        frozen = false;
        onFire = false;
        if (flameTime > 0) {
            // Damage lands whenever the countdown is a multiple of 50, so a flameTime of 100 deals
            // 1 at 100 and 1 at 50, 2 in total.
            if (flameTime % 50 == 0)
                damage(1, game, room, 0, 0);
            onFire = true;
            flameTime--;
            frozen = false;
            freezeTime = 0;
        }

        if (freezeTime > 0) {
            freezeTime--;
            frozen = true;
        }
    }

    public void render(Game game, Room room, Screen screen) {
        // Uses four burning frames, each held for 5 ticks, laid out as a 2x2 block of 16-pixel
        // cells; the overlays are centred on the hitbox.
        int anim = flameTime / 5 % 4;
        if (onFire)
            screen.draw(Art.sprites, x + xSize / 2 - 8, y + ySize / 2 - 8, 32 + (anim % 2) * 16, (anim / 2) * 16, 16, 16);
        if (frozen)
            screen.drawTrans(Art.sprites, x + xSize / 2 - 8, y + ySize / 2 - 8, 32, 32, 16, 16, 50);
    }

    /**
     * Here x and y are the knockback to apply, not a position. They are stored into xKnock and
     * yKnock, and tick spends them.
     */
    public void damage(int damage, Game game, Room room, int x, int y) {
        if (hurtTime > 0)
            return;
        health -= damage;
        hurtTime = 10;
        xKnock = x;
        yKnock = y;
        if (health <= 0) {
            onDeath(game, room);
            removed = true;
        }
    }

    public void onDeath(Game game, Room room) {
        Sound.death.play();
    }

    /**
     * Returns 0 with no costume equipped. The cast assumes any vanity item is an ItemCostume.
     */
    public int getFreezeTime(Game game) {
        int i = 0;
        if (game.inventory.vanity != null)
            i = ((ItemCostume) game.inventory.vanity.getItem()).freeze;
        return i;
    }

    /**
     * Defaults to 4 and only uses the costume's health value when it is positive.
     */
    public int getHealth(Game game) {
        int i = 4;
        if (game.inventory.vanity != null) {
            int h = ((ItemCostume) game.inventory.vanity.getItem()).health;
            if (h > 0)
                i = h;
        }
        return i;
    }

    /**
     * Returns false at once when e lies wholly left of or above this box. Otherwise it compares
     * every pixel of one box with every pixel of the other, so the cost grows with the product of
     * both areas.
     */
    public boolean intersects(Entity e) {
        if (e.x + e.xSize < x)
            return false;
        if (e.y + e.ySize < y)
            return false;
        for (int xt = x; xt < x + xSize; xt++)
            for (int yt = y; yt < y + ySize; yt++)
                for (int xe = e.x; xe < e.x + e.xSize; xe++)
                    for (int ye = e.y; ye < e.y + e.ySize; ye++)
                        if (xt == xe && yt == ye)
                            return true;
        return false;
    }
}
