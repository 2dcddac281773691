/*
 * A sword slash that flies out from the player, slows to a stop and hits at most one enemy. It
 * passes on its damage along with any flame or frost from the sword.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;
import com.belvotia.ItemSword;

public class SlashEntity extends Entity {
    public ItemSword item;
    public int xSpeed;
    public int ySpeed;
    public int delay;
    public int damage;
    public int anim;
    public boolean flame;
    public boolean frost;

    public SlashEntity(int x, int y, int xa, int ya, int damage) {
        this.x = x;
        this.y = y;
        xSize = 16;
        ySize = 16;
        this.damage = damage;
        xSpeed = xa;
        ySpeed = ya;
    }

    public SlashEntity(int x, int y, int xa, int ya, ItemSword item) {
        this.x = x;
        this.y = y;
        xSize = 16;
        ySize = 16;
        this.item = item;
        damage = item.attack;
        if (item.fire) flame = true;
        if (item.frost) frost = true;
        xSpeed = xa;
        ySpeed = ya;
    }

    @Override
    public void tick(Game game, Room room, InputHandler input) {
        // Capped at 17 so that anim / 3 in render stays within rows 0..5.
        if (anim < 17)
            anim++;
        if (delay > 0) delay--;
        // Speed drops by 1 toward zero every third tick, starting on the first. A launch at 5
        // moves 4, 3, 2 and 1 pixels for three ticks each, 30 pixels in all, and on tick 13 it
        // stands still and is removed.
        if (delay == 0) {
            delay = 3;
            if (xSpeed > 0) xSpeed--;
            if (ySpeed > 0) ySpeed--;
            if (xSpeed < 0) xSpeed++;
            if (ySpeed < 0) ySpeed++;
        }
        int xp = x;
        int yp = y;
        if (!room.canPass(this, game, xSpeed, ySpeed)) {
            removed = true;
        }
        x += xSpeed;
        y += ySpeed;
        if (x == xp && y == yp) {
            removed = true;
        }

        for (int i = 0; i < room.entities.size(); i++) {
            Entity e = room.entities.get(i);
            // Because of !removed, only the first intersecting Enemy is hit, and nothing is hit on
            // a tick when a wall or a stop already ended the slash.
            if (intersects(e) && e != this && e instanceof Enemy && !removed) {
                e.damage(damage, game, room, xSpeed, ySpeed);
                if (flame) e.flameTime += 100;
                if (frost) e.freezeTime += 120;
                e.freezeTime += getFreezeTime(game);
                removed = true;
            }
        }
    }

    @Override
    public void render(Game game, Room room, Screen screen) {
        // A speed of 0 on both axes, or a downward speed, keeps column 2.
        int dir = 2;
        if (ySpeed < 0) dir = 3;
        if (xSpeed < 0) dir = 1;
        if (xSpeed > 0) dir = 0;

        screen.draw(Art.sprites, x, y, 64 + 16 * dir, (anim / 3) * 16, 16, 16);

        if (item != null) item.render(screen, x, y);
    }

}
