/*
 * Projectile aimed at the player that slows over time and disappears on a wall, on stopping or on
 * hitting the player. A hit deals damage with knockback in the direction of flight and adds 60
 * ticks of freeze.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class IceBallEntity extends Entity {

    public int xSpeed, ySpeed;
    public int delay, trans;
    public int damage;

    public IceBallEntity(int x, int y, int xa, int ya, int damage) {
        this.x = x;
        this.y = y;
        xSize = 16;
        ySize = 16;
        this.damage = damage;
        xSpeed = xa;
        ySpeed = ya;
    }

    public void tick(Game game, Room room, InputHandler input) {
        // trans holds the absolute speed, and a nonzero ySpeed takes priority over xSpeed.
        if (xSpeed > 0)
            trans = xSpeed;
        if (ySpeed > 0)
            trans = ySpeed;
        if (xSpeed < 0)
            trans = -xSpeed;
        if (ySpeed < 0)
            trans = -ySpeed;

        // delay starts at 0, so speed drops by one on the very first tick and then again every 25
        // ticks. Launched at speed 3, it moves 2, then 1, then stops and is removed after about 50
        // ticks.
        if (delay > 0)
            delay--;
        if (delay == 0) {
            delay = 25;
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
        // A blocked path flags removal but does not stop this tick's move.
        if (!room.canPass(this, game, xSpeed, ySpeed)) {
            removed = true;
        }

        x += xSpeed;
        y += ySpeed;

        if (x == xp && y == yp)
            removed = true;

        // The player is checked after moving, so a ball flagged removed this tick can still hit.
        if (intersects(room.player)) {
            room.player.damage(damage, game, room, xSpeed, ySpeed);
            room.player.freezeTime += 60;
            removed = true;
        }
    }

    public void render(Game game, Room room, Screen screen) {
        screen.drawTrans(Art.sprites, x, y, 32, 32, 16, 16, 50);
    }
}
