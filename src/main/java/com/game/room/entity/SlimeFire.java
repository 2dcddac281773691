/*
 * A Slime with a fixed tint and 12 health that cannot burn. It sets the player burning when it
 * deals damage and draws a flame sprite behind its body.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class SlimeFire extends Slime{

    public SlimeFire(){
        this.col=0xFFBC00;
        maxHealth=12;
        health=12;
    }


    @Override
    public void tick(Game game, Room room, InputHandler input) {
        // Any flameTime, such as from a flame slash, is zeroed before the inherited tick runs.
        if(flameTime>0)
            flameTime=0;
        super.tick(game, room, input);
    }

    @Override
    public void render(Game game, Room room, Screen screen) {
        // The 16-pixel flame is centred on the body; for anim 0, 1 and 2 it uses (32, 0), (48, 0)
        // and (32, 16).
        screen.drawTrans(Art.sprites, x+xSize/2-8, y+ySize/2-8, 32+anim%2 * 16, (anim/2) * 16, 16, 16, 50);
        screen.drawTrans(hurtTime>0?Art.enemiesDamaged:Art.enemies, x, y, anim * 12, 32, 12, 10, 75, col);
        super.render(game, room, screen);
    }


    @Override
    public void damage(Player player, Game game, Room room) {
        player.damage(damage, game, room);
        player.flameTime += 120;
    }


}
