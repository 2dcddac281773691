/*
 * Runs the hero each tick. WASD steps one pixel per axis where the room allows it, arrow keys set
 * the facing and fire a sword slash or wand bolt, and standing in a doorway moves play to a
 * neighbouring room by copying state onto that room's own Player. Worn items in game.inventory
 * shape most of this: armour defence softens hits, armour overlays are drawn over the body, and a
 * vanity costume runs its own per-tick effects, shifts the sprite block, shortens the attack
 * cooldown and can hide armour.
 */
package com.game.room.entity;

import com.game.Game;
import com.game.room.Room;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;
import com.belvotia.ItemArmour;
import com.belvotia.ItemCostume;
import com.belvotia.ItemStack;
import com.belvotia.ItemSword;
import com.belvotia.ItemWand;
import com.menu.MainMenu;
import com.menu.Menu;
import com.raldeza.Sound;

import java.awt.event.KeyEvent;

public class Player extends Entity {
    /**
     * render draws the 16-pixel-wide sprite at x - 2, so this 12-wide hitbox sits in its middle.
     */
    public Player() {
        xSize = 12;
        ySize = 16;
        maxHealth = 96;
        health = 96;
    }

    public boolean moving = false;
    public int dir; // 0 - left 1 - up 2 - right 3 - down
    public int anim;
    public int animTime;

    /**
     * Counts down one per tick; a new attack can start only when it is exactly 0.
     */
    public int attackDelay;

    /**
     * These counters are copied to the next room's Player in changeRoom, so they carry across
     * rooms.
     */
    public int bats; // bats killed
    public int slimes; // slimes killed
    public int eyes; // eyes killed


    @Override
    public int getFreezeTime(Game game) {
        return 0;
    }


    @Override
    public void tick(Game game, Room room, InputHandler input) {
        super.tick(game, room, input);
        if (room.canLeave) {
            flameTime = 0;
            freezeTime = 0;
        }

        if (specialCurrentCooldown > 0) {
            specialCurrentCooldown--;
        }
        // The vanity stack must hold an ItemCostume or the cast throws.
        if (game.inventory.vanity != null)
            ((ItemCostume) game.inventory.vanity.getItem()).effects(this, game);
        moving = false;
        // Each key is tested alone with canPass for its one-pixel step, so diagonals work and a
        // blocked axis does not stop the other. Keys are checked in the order A, D, W, S, so the
        // last one held in that order sets dir; with A and D both held and free, x drops and rises
        // again but moving is still true.
        if (input.isKeyDown(KeyEvent.VK_A) && room.canPass(this, game, -1, 0)) {
            x--;
            dir = 0;
            moving = true;
        }

        if (input.isKeyDown(KeyEvent.VK_D) && room.canPass(this, game, 1, 0)) {
            x++;
            dir = 2;
            moving = true;
        }

        if (input.isKeyDown(KeyEvent.VK_W) && room.canPass(this, game, 0, -1)) {
            y--;
            dir = 1;
            moving = true;
        }

        if (input.isKeyDown(KeyEvent.VK_S) && room.canPass(this, game, 0, 1)) {
            y++;
            dir = 3;
            moving = true;
        }

        // Arrow keys override the facing that movement chose, so the hero can walk one way and
        // face another; RIGHT is checked last.
        if (input.isKeyDown(KeyEvent.VK_UP)) {
            dir = 1;
        }
        if (input.isKeyDown(KeyEvent.VK_DOWN)) {
            dir = 3;
        }
        if (input.isKeyDown(KeyEvent.VK_LEFT)) {
            dir = 0;
        }

        if (input.isKeyDown(KeyEvent.VK_RIGHT)) {
            dir = 2;
        }

        if (attackDelay > 0) attackDelay--;

        // animTime must pass 10 before it drops back by 10, so after the first frame anim steps 0,
        // 1, 2, 0 once every 10 moving ticks.
        if (moving) {
            animTime++;
            if (animTime > 10) {
                animTime -= 10;
                anim++;
                if (anim > 2) {
                    anim = 0;
                }
            }
        }

        // The left exit needs x of 8 or less and y in 69..84; the right exit needs x of 220 or
        // more (232 minus xSize 12). The top and bottom exits need x in 109..123, with y of 16 or
        // less or y of 128 or more (144 minus ySize 16).
        if (x <= 8 && y > 68 && y <= 84 && room.left)
            changeRoom(game, -1, 0);
        if (x >= 232 - xSize && y > 68 && y <= 84 && room.right)
            changeRoom(game, 1, 0);
        if (y <= 16 && x > 108 && x < 124 && room.up)
            changeRoom(game, 0, -1);
        if (y >= 144 - ySize && x > 108 && x < 124 && room.down)
            changeRoom(game, 0, 1);

        if (game.inventory.sword != null) {
            if (game.inventory.sword.getItem() instanceof ItemSword) {
                // The entity count is taken before spawning, and each direction checks that it is
                // unchanged. So only one slash is added per tick, with left, up, right, down as
                // the priority order. The slash starts at speed 5.
                int entities = room.entities.size();
                if (attackDelay == 0) {
                    if (input.isKeyDown(KeyEvent.VK_LEFT) && entities == room.entities.size())
                        room.entities.add(new SlashEntity(x, y, -5, 0, (ItemSword) game.inventory.sword.getItem()));
                    if (input.isKeyDown(KeyEvent.VK_UP) && entities == room.entities.size())
                        room.entities.add(new SlashEntity(x, y, 0, -5, (ItemSword) game.inventory.sword.getItem()));
                    if (input.isKeyDown(KeyEvent.VK_RIGHT) && entities == room.entities.size())
                        room.entities.add(new SlashEntity(x, y, 5, 0, (ItemSword) game.inventory.sword.getItem()));
                    if (input.isKeyDown(KeyEvent.VK_DOWN) && entities == room.entities.size())
                        room.entities.add(new SlashEntity(x, y, 0, 5, (ItemSword) game.inventory.sword.getItem()));

                    // The cooldown is the weapon's delay minus the costume's attackRed; for
                    // example, delay 20 and attackRed 5 give 15 ticks.
                    if (input.isKeyDown(KeyEvent.VK_LEFT) || input.isKeyDown(KeyEvent.VK_RIGHT) || input.isKeyDown(KeyEvent.VK_UP) || input.isKeyDown(KeyEvent.VK_DOWN)) {
                        Sound.slash.play();
                        attackDelay = ((ItemSword) game.inventory.sword.getItem()).delay;
                        if (game.inventory.vanity != null)
                            attackDelay -= ((ItemCostume) game.inventory.vanity.getItem()).attackRed;
                    }
                }
            }
            if (game.inventory.sword.getItem() instanceof ItemWand) {
                int entities = room.entities.size();
                if (attackDelay == 0) {
                    if (input.isKeyDown(KeyEvent.VK_LEFT) && entities == room.entities.size())
                        room.entities.add(new MagicEntity(x, y, -5, 0, (ItemWand) game.inventory.sword.getItem()));
                    if (input.isKeyDown(KeyEvent.VK_UP) && entities == room.entities.size())
                        room.entities.add(new MagicEntity(x, y, 0, -5, (ItemWand) game.inventory.sword.getItem()));
                    if (input.isKeyDown(KeyEvent.VK_RIGHT) && entities == room.entities.size())
                        room.entities.add(new MagicEntity(x, y, 5, 0, (ItemWand) game.inventory.sword.getItem()));
                    if (input.isKeyDown(KeyEvent.VK_DOWN) && entities == room.entities.size())
                        room.entities.add(new MagicEntity(x, y, 0, 5, (ItemWand) game.inventory.sword.getItem()));

                    if (input.isKeyDown(KeyEvent.VK_LEFT) || input.isKeyDown(KeyEvent.VK_RIGHT) || input.isKeyDown(KeyEvent.VK_UP) || input.isKeyDown(KeyEvent.VK_DOWN)) {
                        Sound.pewpew.play();
                        attackDelay = ((ItemWand) game.inventory.sword.getItem()).delay;
                        if (game.inventory.vanity != null)
                            attackDelay -= ((ItemCostume) game.inventory.vanity.getItem()).attackRed;
                    }
                }
            }
        }

    }

    public int specialCooldown = 100;
    public int specialCurrentCooldown = 0;


    /**
     * The parameters x and y are room steps of -1, 0 or 1 and hide the position fields, which is
     * why this.x is read. Nothing happens while the current room's canLeave is false. Rooms are
     * indexed as xRoom + yRoom * w.
     */
    public void changeRoom(Game game, int x, int y) {
        if (!game.rooms[game.xRoom + game.yRoom * game.w].canLeave) return;
        game.xRoom += x;
        game.yRoom += y;
        int xPos = this.x;
        int yPos = this.y;
        // The hero lands one pixel short of the facing exit's trigger. Leaving left gives x 219
        // against a trigger at 220, leaving right gives 9 against 8, leaving up gives y 127
        // against 128, and leaving down gives 17 against 16.
        if (x == -1) xPos = 231 - xSize;
        if (x == 1) xPos = 9;
        if (y == -1) yPos = 143 - ySize;
        if (y == 1) yPos = 17;
        game.rooms[game.xRoom + game.yRoom * game.w].player.eyes = eyes;
        game.rooms[game.xRoom + game.yRoom * game.w].player.slimes = slimes;
        game.rooms[game.xRoom + game.yRoom * game.w].player.bats = bats;
        game.rooms[game.xRoom + game.yRoom * game.w].player.x = xPos;
        game.rooms[game.xRoom + game.yRoom * game.w].player.y = yPos;
        game.rooms[game.xRoom + game.yRoom * game.w].player.health = health;
    }

    @Override
    public void render(Game game, Room room, Screen screen) {
        int yo = 0;
        if (game.inventory.vanity != null)
            yo += ((ItemCostume) game.inventory.vanity.getItem()).sprites * 64;
        // Rows are 0 for down, 16 for up, 32 for left and 48 for right, plus yo. Column 0 is the
        // standing frame, and walking uses 16, 32 and 48.
        if (dir == 0) {
            if (moving) {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 16 + anim * 16, 32 + yo, 16, 16);
            } else {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 0, 32 + yo, 16, 16);
            }
        }
        if (dir == 1) {
            if (moving) {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 16 + anim * 16, 16 + yo, 16, 16);
            } else {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 0, 16 + yo, 16, 16);
            }
        }
        if (dir == 2) {
            if (moving) {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 16 + anim * 16, 48 + yo, 16, 16);
            } else {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 0, 48 + yo, 16, 16);
            }
        }
        if (dir == 3) {
            if (moving) {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 16 + anim * 16, 0 + yo, 16, 16);
            } else {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 0, 0 + yo, 16, 16);
            }
        }
        // Head, then chest, then legs are drawn over the body, so later pieces cover earlier ones.
        render(game, room, screen, game.inventory.head);
        render(game, room, screen, game.inventory.chest);
        render(game, room, screen, game.inventory.legs);
        super.render(game, room, screen);
    }

    /**
     * Uses the body's frame layout shifted by renderX and renderY, without the costume's yo. The
     * stack must hold an ItemArmour. A renderX of 0 means no overlay is drawn.
     */
    public void render(Game game, Room room, Screen screen, ItemStack item) {
        if (item == null) return;
        ItemArmour armour = (ItemArmour) item.getItem();
        int xo = armour.renderX;
        if (xo == 0) return;
        int yo = armour.renderY;
        if (game.inventory.vanity != null && ((ItemCostume) game.inventory.vanity.getItem()).overridesArmour)
            return;
        if (dir == 0) {
            if (moving) {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 16 + anim * 16 + xo, 32 + yo, 16, 16);
            } else {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 0 + xo, 32 + yo, 16, 16);
            }
        }
        if (dir == 1) {
            if (moving) {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 16 + anim * 16 + xo, 16 + yo, 16, 16);
            } else {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 0 + xo, 16 + yo, 16, 16);
            }
        }
        if (dir == 2) {
            if (moving) {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 16 + anim * 16 + xo, 48 + yo, 16, 16);
            } else {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 0 + xo, 48 + yo, 16, 16);
            }
        }
        if (dir == 3) {
            if (moving) {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 16 + anim * 16 + xo, 0 + yo, 16, 16);
            } else {
                screen.draw(hurtTime > 0 ? Art.playerDamaged : Art.player, x - 2, y, 0 + xo, 0 + yo, 16, 16);
            }
        }
    }

    @Override
    public void onDeath(Game game, Room room) {
        Menu.menu = new MainMenu();
    }


    /**
     * Each worn piece's defence is taken off first, and a result of 0 or less becomes 1; for
     * example, 5 against defences of 2, 2 and 2 gives -1, which becomes 1.
     */
    public void damage(int damage, Game game, Room room) {
        if (game.inventory.head != null) damage -= ((ItemArmour) game.inventory.head.getItem()).defence;
        if (game.inventory.chest != null) damage -= ((ItemArmour) game.inventory.chest.getItem()).defence;
        if (game.inventory.legs != null) damage -= ((ItemArmour) game.inventory.legs.getItem()).defence;
        if (damage <= 0) damage = 1;
        // Hits are ignored while hurtTime is above 0; each accepted hit sets it to 10.
        if (hurtTime > 0) return;
        health -= damage;
        hurtTime = 10;
        Sound.hurt.play();
        if (health <= 0) {
            onDeath(game, room);
            removed = true;
        }
    }
}
