/*
 * Wall tile that blocks movement and is drawn until game.bossBeat is set, after which it is
 * invisible and passable.
 */
package com.game.room.tile;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;

public class LockTile extends Tile {
    @Override
    public void render(Screen screen, int x, int y, Game game) {
        if(!game.bossBeat &&( xo !=0 || yo != 0))
            screen.draw(Art.tiles, x, y, xo, yo, 16, 16);
    }

    @Override
    public boolean isSolid(Game game, Room room) {
        return !game.bossBeat;
    }
}
