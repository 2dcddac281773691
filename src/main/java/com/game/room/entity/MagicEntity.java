/*
 * Player spell projectile that slows down, dies on walls or when it stops, and hits at most one
 * Enemy per flight. Built from a wand, it takes the wand's attack and its fire and frost effects.
 * On a hit it adds damage with knockback, burn or freeze time, plus the freeze from the equipped
 * costume.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;
import com.belvotia.ItemWand;

public class MagicEntity extends Entity {

    public ItemWand item;
    public int xSpeed, ySpeed;
    public int delay, trans;
    public int damage, col;
    public boolean flame, frost;

    /**
     * Plain bolt with a set damage and no fire or frost.
     */
    public MagicEntity(int x, int y, int xa, int ya, int damage) {
        this.x = x;
        this.y = y;
        xSize = 16;
        ySize = 16;
        this.damage = damage;
        xSpeed = xa;
        ySpeed = ya;
    }

    public MagicEntity(int x, int y, int xa, int ya, ItemWand item) {
        this.x = x;
        this.y = y;
        xSize = 16;
        ySize = 16;
        this.item = item;
        damage = item.attack;
        if (item.fire)
            flame = true;
        if (item.frost)
            frost = true;
        col = random.nextInt();
        xSpeed = xa;
        ySpeed = ya;
    }

    public void tick(Game game, Room room, InputHandler input) {
        // The colour is replaced from game.col every tick, so the random colour from the
        // constructor only shows before the first tick.
        col = game.col;

        if (xSpeed > 0)
            trans = xSpeed;
        if (ySpeed > 0)
            trans = ySpeed;
        if (xSpeed < 0)
            trans = -xSpeed;
        if (ySpeed < 0)
            trans = -ySpeed;

        if (delay > 0)
            delay--;
        // It slows every 8 ticks, which is faster than the ice ball. Launched at speed 3, it moves
        // 2 on the first tick, 1 from tick 9 and 0 at tick 17, when it is removed.
        if (delay == 0) {
            delay = 8;
            if (xSpeed > 0)
                xSpeed--;
            if (ySpeed > 0)
                ySpeed--;
            if (xSpeed < 0)
                xSpeed++;
            if (ySpeed < 0)
                ySpeed++;
        }

        int xp = x;
        int yp = y;
        if (!room.canPass(this, game, xSpeed, ySpeed)) {
            removed = true;
        }

        x += xSpeed;
        y += ySpeed;

        if (x == xp && y == yp)
            removed = true;

        // Once removed is set, later matches are skipped, so at most one enemy is hit. A bolt
        // blocked or stopped this tick hits nothing.
        for (int i = 0; i < room.entities.size(); i++) {
            Entity e = room.entities.get(i);
            if (intersects(e) && e != this && e instanceof Enemy) {
                if (!removed) {
                    e.damage(damage, game, room, xSpeed, ySpeed);
                    if (flame)
                        e.flameTime += 100;
                    if (frost)
                        e.freezeTime += 120;
                    // Applied on every hit, including with wands that have no frost.
                    e.freezeTime += getFreezeTime(game);
                    removed = true;
                }
            }
        }
    }

    public void render(Game game, Room room, Screen screen) {
        // The speed picks one of two stacked sprite rows and also sets the draw level; at speed 2
        // it uses row 0 at level 40.
        screen.drawTrans(Art.sprites, x, y, 16, (trans % 2) * 16, 16, 16, trans * 20, col);
    }
}
