/*
 * A slime blob thrown by SlimeBoss that slows down and hurts the player on contact. Once it is
 * blocked or stops, it leaves behind a new Slime of the same color.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class SlimeEntity extends Entity {
    public int xSpeed;
    public int ySpeed;
    public int delay;
    public int trans;
    public int damage;
    public int col;

    public SlimeEntity(int x, int y, int xa, int ya, int damage, int col) {
        this.x = x;
        this.y = y;
        this.col = col;
        xSize = 16;
        ySize = 16;
        this.damage = damage;
        xSpeed = xa;
        ySpeed = ya;
    }

    @Override
    public void tick(Game game, Room room, InputHandler input) {
        // trans ends up as the absolute speed; if both speeds are 0, it keeps its previous value.
        if (xSpeed > 0)
            trans = xSpeed;
        if (ySpeed > 0)
            trans = ySpeed;
        if (xSpeed < 0)
            trans = -xSpeed;
        if (ySpeed < 0)
            trans = -ySpeed;
        if (delay > 0) delay--;
        // Speed drops by 1 every 10 ticks, starting on the first tick. A launch at 6 moves 5, 4,
        // 3, 2 and 1 pixels for ten ticks each, 150 pixels in all, then stops.
        if (delay == 0) {
            delay = 10;
            if (xSpeed > 0) xSpeed--;
            if (ySpeed > 0) ySpeed--;
            if (xSpeed < 0) xSpeed++;
            if (ySpeed < 0) ySpeed++;
        }
        int xp = x;
        int yp = y;
        if (!room.canPass(this, game, xSpeed, ySpeed)) {
            removed = true;
            room.entities.add(new Slime().setColor(col).position(x + 2, y + 3));
        }
        x += xSpeed;
        y += ySpeed;
        if (x == xp && y == yp) {
            removed = true;
            room.entities.add(new Slime().setColor(col).position(x + 2, y + 3));
        }

        // The player is hit even on a tick when the blob was already removed, and the current
        // speeds are passed on.
        if (intersects(room.player)) {
            room.player.damage(damage, game, room, xSpeed, ySpeed);

            removed = true;
        }
    }

    @Override
    public void render(Game game, Room room, Screen screen) {
        // The frame row switches with the parity of trans, and the eighth argument, trans * 20,
        // shrinks as the blob slows.
        screen.drawTrans(Art.sprites, x, y, 16, (trans % 2) * 16, 16, 16, trans * 20, col);
    }

}
