/*
 * Shared tile kinds kept as static instances and set up by chaining setSolid and setTex, which
 * both return the same object. A texture offset of 0,0 means nothing is drawn, so empty is
 * invisible.
 */
package com.game.room.tile;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;

public class Tile {

    public static Tile rock = new Tile().setSolid().setTex(0,16);
    public static Tile itemTile = new Tile().setTex(0,48);
    public static Tile bones = new Tile().setTex(0,32);
    public static Tile stairs = new StairTile().setTex(0,64);
    public static Tile lock = new LockTile().setTex(0,16);
    public static Tile empty = new Tile();

    public Tile setSolid() {
        solid = true;
        return this;
    }

    public Tile setTex(int xo, int yo) {
        this.xo = xo;
        this.yo = yo;
        return this;
    }

    public boolean solid = false;
    public int xo;
    public int yo;
    /**
     * The lock and stair tiles override this so that solidity depends on game state.
     */
    public boolean isSolid(Game game, Room room) {
        return solid;
    }

    public void render(Screen screen, int x, int y, Game game) {
        if(xo !=0 || yo != 0)
            screen.draw(Art.tiles, x, y, xo, yo, 16, 16);
    }
}
