/*
 * Heart pickup that gives the player 8 health on contact, removes itself and plays a sound, with a
 * four-frame idle animation. It does not call Entity.tick, so clamping, knockback and status
 * timers never apply to it.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;
import com.raldeza.Sound;

public class HealthEntity extends Entity
{
    public int anim = 0;

    public HealthEntity(int x, int y)
    {
        xSize = 8;
        ySize = 8;
        this.x = x;
        this.y = y;
    }

    public void tick(Game game, Room room, InputHandler input)
    {
        if (intersects(room.player))
        {
            room.player.health += 8;
            removed = true;
            Sound.heal.play();
        }
        // Steps the frame every 10 game ticks and wraps after frame 3, drawn as a 2x2 block of
        // 8-pixel cells.
        if (game.ticks % 10 == 0) anim++;
        if (anim == 4) anim = 0;
    }

    public void render(Game game, Room room, Screen screen)
    {
        screen.draw(Art.sprites, x, y, 16 + (anim % 2) * 8, 32 + (anim / 2) * 8, 8, 8);
    }

    public void damage(int damage, Game game, Room room)
    {
    }
}
