/*
 * Dropped item lying in the room. When the player overlaps it, the stack goes into the first empty
 * inventory slot and the pickup disappears with a sound.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Screen;
import com.input.InputHandler;
import com.belvotia.ItemStack;
import com.raldeza.Sound;

public class ItemEntity extends Entity {

    public ItemStack item;

    public ItemEntity(int x, int y, ItemStack item) {
        this.item = item;
        xSize = 16;
        ySize = 16;
        this.x = x;
        this.y = y;
    }

    public void tick(Game game, Room room, InputHandler input) {
        if (intersects(room.player)) {
            boolean added = false;
            // Only the first null slot is filled. With a full inventory the item stays on the
            // floor and the check repeats each tick while the player stands on it.
            for (int i = 0; i < game.inventory.itemArray.length; i++) {
                if (!added)
                    if (game.inventory.itemArray[i] == null) {
                        game.inventory.itemArray[i] = item;
                        added = true;
                    }
            }
            if (added) {
                removed = true;
                Sound.loot.play();
            }
        }
    }

    public void render(Game game, Room room, Screen screen) {
        // Drawing is delegated to the item type, at the pickup's position.
        item.getItem().render(screen, x, y);
    }

    public void damage(int damage, Game game, Room room) {
    }
}
