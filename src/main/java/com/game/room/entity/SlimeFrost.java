/*
 * A Slime with a fixed tint and 12 health that cannot be frozen. It freezes the player when it
 * deals damage and draws a frost sprite behind its body.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

public class SlimeFrost extends Slime{

    public SlimeFrost(){
        this.col=0xBCBCFF;
        maxHealth=12;
        health=12;
    }


    @Override
    public void tick(Game game, Room room, InputHandler input) {
        // Any freezeTime, such as from a frost slash, is zeroed before the inherited tick runs.
        if(freezeTime>0)
            freezeTime=0;
        super.tick(game, room, input);
    }

    @Override
    public void render(Game game, Room room, Screen screen) {
        // A single fixed frost frame at column 32, row 32, centred on the body.
        screen.drawTrans(Art.sprites, x + xSize / 2 - 8, y + ySize / 2 - 8, 32, 32, 16, 16, 25);
        screen.drawTrans(hurtTime>0?Art.enemiesDamaged:Art.enemies, x, y, anim * 12, 32, 12, 10, 75, col);
        super.render(game, room, screen);
    }

    @Override
    public void damage(Player player, Game game, Room room) {
        player.damage(damage, game, room);
        player.freezeTime+=120;
    }


}
