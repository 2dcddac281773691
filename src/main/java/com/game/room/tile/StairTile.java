/*
 * Stair tile that is never solid but uses the solidity check as a trigger: once the room allows
 * leaving, it moves on to the next level or to the win screen.
 */
package com.game.room.tile;

import com.game.Game;
import com.game.room.Room;
import com.game.room.entity.Player;
import com.gfx.Art;
import com.gfx.Screen;
import com.belvotia.Inventory;
import com.menu.GameMenu;
import com.menu.Menu;
import com.menu.TransitionMenu;
import com.menu.WinMenu;

public class StairTile extends Tile {
    @Override
    public void render(Screen screen, int x, int y, Game game) {
        if(xo !=0 || yo != 0)
            screen.draw(Art.sprites, x, y, xo, yo, 16, 16);
    }

    @Override
    public boolean isSolid(Game game, Room room) {
        // Setting game.left first makes the switch happen only once, even if isSolid runs again
        // before the new menu takes over.
        if(room.canLeave && !game.left) {
            game.left = true;
            // Assumes the current menu is a GameMenu; reaching stairs on level 2 ends the game.
            if (((GameMenu)Menu.menu).level == 2)
                Menu.menu = new WinMenu();
            else {
                GameMenu menu = new GameMenu();
                menu.level = ((GameMenu) Menu.menu).level + 1;
                Player player = room.player;
                Inventory inventory = game.inventory;
                // The new 8x8 game keeps the player who took the stairs, in place of room 0's own,
                // and the same inventory.
                menu.game = new Game(8, 8, menu.level);
                Room start = menu.game.rooms[0];
                // Room 0's own player must be in its entity list, because indexOf would return -1
                // and set would throw.
                start.entities.set(start.entities.indexOf(start.player), player);
                start.player = player;
                menu.game.inventory = inventory;
                Menu.menu = new TransitionMenu(menu);
            }
        }
        return false;
    }
}
