/*
 * Builds and runs one maze level: a w by h grid of rooms stored row by row, with a locked stairs
 * room in the lower-right quadrant, a boss room one column to its left on levels 0 and 1, and
 * scattered loot. tick forwards input to the current room, then turns clicks on the bottom bar
 * into drag-and-drop between the bag grid, the equipment slots and the held stack in selected, and
 * tries trophies for some weapons and masks. render draws the room, a minimap, the bar and the
 * description that tick chose.
 */
package com.game;

import com.AwardHandler;
import com.GameApplet;
import com.game.room.BossRoom;
import com.game.room.Room;
import com.game.room.entity.ItemEntity;
import com.game.room.tile.Tile;
import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;
import com.belvotia.Inventory;
import com.belvotia.Item;
import com.belvotia.ItemChest;
import com.belvotia.ItemCostume;
import com.belvotia.ItemHelmet;
import com.belvotia.ItemLegs;
import com.belvotia.ItemStack;
import com.belvotia.ItemSword;
import com.belvotia.ItemWand;

import java.util.Random;

public class Game {

	public final Room[] rooms;
	public final int w, h;
	public int xRoom, yRoom;
	public int ticks = 0;
	Random random = new Random();
	/**
	 * A random colour fixed for this game; render fills the bottom bar with it.
	 */
	public int col = random.nextInt();
	public boolean left = false;
	/**
	 * Loot ids for each level. The constructor indexes toAdd with curLevel, so curLevel must be 0,
	 * 1 or 2.
	 */
	public int[] toAddLevel1 = { 
			Item.metalChest.id, Item.metalGreaves.id, Item.metalHead.id,
			Item.metalSword.id, Item.metalWand.id,
			Item.fireWand.id,Item.fireSword.id,
			Item.frostWand.id,Item.frostSword.id,

			Item.iceMask.id,Item.healthMask.id, };
	public int[] toAddLevel2 = {
			Item.crystalyteChest.id, Item.crystalyteGreaves.id,
			Item.crystalyteHead.id,  Item.crystalyteSword.id,
			Item.crystalyteWand.id,
			
			Item.marioMask.id,
			Item.fireWand2.id,Item.fireSword2.id,
			Item.frostWand2.id,Item.frostSword2.id,
	};
	public int[] toAddLevel3 = {
			Item.mythrilChest.id, Item.mythrilGreaves.id, Item.mythrilHead.id,
			Item.mythrilSword.id, Item.mythrilWand.id, 
			
			Item.marioMask.id,
			Item.fireWand2.id,Item.fireSword2.id,
			Item.frostWand2.id,Item.frostSword2.id,
			};
	
	public int[][] toAdd = {toAddLevel1, toAddLevel2, toAddLevel3};

	public Game(int w, int h, int curLevel) {
		// The room at column x, row y sits at index x + y * w; the loops recover x and y as i % w
		// and i / w.
		rooms = new Room[w * h];
		this.w = w;
		this.h = h;
		xRoom = 0;
		yRoom = 0;
		for (int i = 0; i < rooms.length; i++) {
			rooms[i] = new Room(this, i % w, i / w, curLevel);
		}
		// Doors are generated in a second pass, once every room of the grid exists.
		for (int i = 0; i < rooms.length; i++) {
			rooms[i].generateDoors(this, i % w, i / w);
		}
		// On level 0, room 0 is emptied of tiles and entities, keeping only its player, and marked
		// as the tutorial room.
		if (curLevel == 0) {
			rooms[0].tutorial = true;
			rooms[0].entities.clear();
			for (int i = 0; i < rooms[0].tiles.length; i++) {
				rooms[0].tiles[i] = Tile.empty;
			}
			rooms[0].entities.add(rooms[0].player);
		}
		// Picks a room in the lower-right quadrant; with w = 8, xr falls in 4..7. w and h must be
		// at least 2, because Random.nextInt(0) throws. xr is at least 1, so the stairs room is
		// never room 0.
		int xr = random.nextInt(w / 2) + w / 2;
		int yr = random.nextInt(h / 2) + h / 2;
		Room room = rooms[xr + yr * w];
		// Walls the stairs room with lock tiles along rows 1 and 6 and columns 1 and 12. It then
		// clears the room's entities down to the player.
		for (int i = 1; i < 12; i++) {
			room.tiles[i + 1 * Room.w] = Tile.lock;
			room.tiles[i + 6 * Room.w] = Tile.lock;
		}
		for (int i = 1; i < 7; i++) {
			room.tiles[1 + i * Room.w] = Tile.lock;
			room.tiles[12 + i * Room.w] = Tile.lock;
		}
		room.tiles[45] = Tile.stairs;
		room.entities.clear();
		room.entities.add(room.player);
		room.stairs = true;
		if (curLevel < 2) {
			// The boss room takes the column left of the stairs, so it never replaces the stairs
			// room. Because it replaces a room built above, its doors are generated again.
			xr = xr - 1;
			yr = random.nextInt(h / 2) + h / 2;
			rooms[xr + yr * w] = new BossRoom(this, xr, yr, curLevel);
			rooms[xr + yr * w].generateDoors(this, xr, yr);
		} else {
			// Level 2 has no boss, so it starts as beaten.
			bossBeat = true;
		}
		int xp = 6 * 16 + 8;
		int yp = 4 * 16;
		for (int i = 0; i < toAdd[curLevel].length; i++) {
			ItemStack is = new ItemStack(toAdd[curLevel][i]);
			xr = random.nextInt(w);
			yr = random.nextInt(h);
			Room toAdd = rooms[xr + yr * w];
			// A room holds at most one loot item, and the stairs room none. An item whose random
			// room already has loot or holds the stairs is dropped, so a level can get fewer items
			// than its list.
			if (!toAdd.hasLoot && !toAdd.stairs) {
				toAdd.entities.add(new ItemEntity(xp, yp, is));
				toAdd.tiles[45] = Tile.itemTile;
				toAdd.hasLoot = true;
			}
		}
	}

	public ItemStack selected;
	public boolean mouseLeft, mouseRight;
	public int xm, ym;

	public void tick(InputHandler input) {
		desc = null;
		xm = input.x;
		ym = input.y;
		// left and right are true only on the tick a button goes down, found by comparing with the
		// state saved on the previous tick. These locals hide the field left.
		boolean left = !mouseLeft && input.mouseLeft;
		boolean right = !mouseRight && input.mouseRight;
		mouseLeft = input.mouseLeft;
		mouseRight = input.mouseRight;

		ticks++;
		if (ticks > 60) {
			ticks -= 60;
		}
		rooms[xRoom + yRoom * w].tick(this, input);

		// Bag grid hit test with 16-pixel cells from x 188, y 193. For example, x 220, y 210 gives
		// column 2, row 1.
		if (input.x > 188 && input.x < 188 + inventory.w * 16 && input.y > 193) {
			int xo = (input.x - 188) / 16;
			int yo = (input.y - 193) / 16;
			if (left) {
				// With empty hands, a click lifts the slot's stack into selected and clears the
				// slot.
				if (selected == null) {
					selected = inventory.get(xo, yo);
					inventory.setNoNotify(xo, yo, null);
				} else {
					// If set rejects the held stack, the held item and the slot's item swap, and
					// the slot's item comes back as a new stack of its id.
					if (inventory.set(xo, yo, selected)) {
						selected = null;
					} else {
						Item i = inventory.get(xo, yo).getItem();
						inventory.setNoNotify(xo, yo, selected);
						selected = new ItemStack(i.id);
					}
				}
			} else {
				desc = inventory.get(xo, yo);
			}
		}
		// Armour column at x 112..128, with head, chest and legs rows of 16 pixels from y 192.
		// Each slot takes only its own item class. A click with a matching item fills an empty
		// slot or swaps with the worn stack.
		if (input.x >= 112 && input.x < 129) {
			if (input.y >= 224 && input.y < 240) {
				if (left) {
					if (selected == null) {
						if (inventory.legs != null) {
							selected = inventory.legs;
							inventory.legs = null;
						}
					} else if (selected.getItem() instanceof ItemLegs) {
						if (inventory.legs == null) {
							inventory.legs = new ItemStack(selected.itemId);
							selected = null;
						} else {
							Item i = selected.getItem();
							selected = inventory.legs;
							inventory.legs = new ItemStack(i.id);
						}
					}
				}
			}
			if (input.y >= 208 && input.y < 224) {
				if (left) {
					if (selected == null) {
						if (inventory.chest != null) {
							selected = inventory.chest;
							inventory.chest = null;
						}
					} else if (selected.getItem() instanceof ItemChest) {
						if (inventory.chest == null) {
							inventory.chest = new ItemStack(selected.itemId);
							selected = null;
						} else {
							Item i = selected.getItem();
							selected = inventory.chest;
							inventory.chest = new ItemStack(i.id);
						}
					}
				}
			}
			if (input.y >= 192 && input.y < 208) {
				if (left) {
					if (selected == null) {
						if (inventory.head != null) {
							selected = inventory.head;
							inventory.head = null;
						}
					} else if (selected.getItem() instanceof ItemHelmet) {
						if (inventory.head == null) {
							inventory.head = new ItemStack(selected.itemId);
							selected = null;
						} else {
							Item i = selected.getItem();
							selected = inventory.head;
							inventory.head = new ItemStack(i.id);
						}
					}
				}
			}
		}

		// Weapon slot at x 136..151 and vanity slot at x 160..175, both in the row y 208..223.
		if (input.y >= 208 && input.y < 224) {
			if (input.x >= 136 && input.x < 152) {
				if (left) {
					if (selected == null) {
						if (inventory.sword != null) {
							selected = inventory.sword;
							inventory.sword = null;
						}
					} else if (selected.getItem() instanceof ItemSword || selected.getItem() instanceof ItemWand) {
						if (inventory.sword == null) {
							inventory.sword = new ItemStack(selected.itemId);
							selected = null;
							// Weapon trophies are tried only when the slot was empty; swapping a
							// weapon into an occupied slot tries none.
							if (inventory.sword.getItem() == Item.metalSword) {
								GameApplet.tryAward(AwardHandler.TROPHY_SWORD);
							}
							if (inventory.sword.getItem() == Item.metalWand) {
								GameApplet.tryAward(AwardHandler.TROPHY_WAND);
							}
							if (inventory.sword.getItem() == Item.fireSword) {
								GameApplet.tryAward(AwardHandler.TROPHY_FLAMESWORD);
							}
							if (inventory.sword.getItem() == Item.fireWand) {
								GameApplet.tryAward(AwardHandler.TROPHY_FLAMEWAND);
							}
							if (inventory.sword.getItem() == Item.frostSword) {
								GameApplet.tryAward(AwardHandler.TROPHY_FROSTSWORD);
							}
							if (inventory.sword.getItem() == Item.frostWand) {
								GameApplet.tryAward(AwardHandler.TROPHY_FROSTWAND);
							}
						} else {
							Item i = selected.getItem();
							selected = inventory.sword;
							inventory.sword = new ItemStack(i.id);
						}
					}
				}
			}
			if (input.x >= 160 && input.x < 176) {
				if (left) {
					if (selected == null) {
						if (inventory.vanity != null) {
							selected = inventory.vanity;
							inventory.vanity = null;
							// Mask trophies are tried when a mask is taken off, put on an empty
							// slot or swapped in. tryAward does nothing outside the applet.
							if (selected.getItem() == Item.healthMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_HEALTH);
							}
							if (selected.getItem() == Item.iceMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_FROST);
							}
							if (selected.getItem() == Item.marioMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_SPEED);
							}
						}
					} else if (selected.getItem() instanceof ItemCostume) {
						if (inventory.vanity == null) {
							inventory.vanity = new ItemStack(selected.itemId);
							selected = null;
							if (inventory.vanity.getItem() == Item.healthMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_HEALTH);
							}
							if (inventory.vanity.getItem() == Item.iceMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_FROST);
							}
							if (inventory.vanity.getItem() == Item.marioMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_SPEED);
							}
						} else {
							Item i = selected.getItem();
							selected = inventory.vanity;
							inventory.vanity = new ItemStack(i.id);
							if (inventory.vanity.getItem() == Item.healthMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_HEALTH);
							}
							if (inventory.vanity.getItem() == Item.iceMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_FROST);
							}
							if (inventory.vanity.getItem() == Item.marioMask) {
								GameApplet.tryAward(AwardHandler.TROPHY_SPEED);
							}
						}
					}
				}
			}
		}

		// A held stack overrides the hovered one in the description panel.
		if (selected != null)
			desc = selected;
	}

	public Inventory inventory = new Inventory(13, 3);
	public ItemStack desc;
	public boolean bossBeat = false, shouldProceed = false;

	public void render(Screen screen) {
		screen.fill(0, 0, screen.width, screen.height - 48, 0);
		screen.setOffset(screen.width / 4 - 20, screen.height / 4 - 42);
		rooms[xRoom + yRoom * w].render(this, screen);
		// Minimap: each room is a 3x3 block written straight into the pixel array, so the room
		// offset does not move it. Later checks win: the current room is yellow, then boss red,
		// stairs blue, explored white, and otherwise grey.
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				for (int xp = 0; xp < 3; xp++) {
					for (int yp = 0; yp < 3; yp++) {
						int col = 0xbcbcbc;
						if (rooms[x + y * w].explored)
							col = 0xffffff;
						if (rooms[x + y * w].stairs)
							col = 0x0000ff;
						if (rooms[x + y * w] instanceof BossRoom)
							col = 0xff0000;
						if (x == xRoom && y == yRoom)
							col = 0xffff00;
						screen.pixels[(x * 3 + xp) + (y * 3 + yp) * screen.width] = col;
					}
				}
			}
		}
		screen.setOffset(0, 0);
		screen.fill(0, screen.height - 48, screen.width, screen.height, col);
		screen.drawTrans(Art.gui, 0, screen.height - 48, 0, 0, 400, 48, 75);
		// The health bar's width in pixels is the player's health, cut from the gui art at 132,
		// 48.
		screen.draw(Art.gui, 9, screen.height - 32, 132, 48, rooms[xRoom + yRoom * w].player.health, 16);

		// Items are drawn at the same 16-pixel cells that tick hit-tests, from x 188 on the bar.
		for (int x = 0; x < inventory.w; x++) {
			for (int y = 0; y < inventory.h; y++) {
				ItemStack i = inventory.get(x, y);
				if (i != null) {
					i.getItem().render(screen, 188 + x * 16, screen.height - 48 + y * 16);
				}
			}
		}
		if (inventory.head != null) {
			inventory.head.getItem().render(screen, 112, 192);
		}
		if (inventory.chest != null) {
			inventory.chest.getItem().render(screen, 112, 208);
		}
		if (inventory.legs != null) {
			inventory.legs.getItem().render(screen, 112, 224);
		}
		if (inventory.sword != null) {
			inventory.sword.getItem().render(screen, 136, 208);
		}
		if (inventory.vanity != null) {
			inventory.vanity.getItem().render(screen, 160, 208);
		}
		if (selected != null)
			selected.getItem().render(screen, xm - 8, ym - 8);
		drawItemDesc(screen, desc);
	}

	/**
	 * Clamps brightness to 0..255, then scales each 8-bit channel by brightness/255, dropping any
	 * bits above the 24 colour bits. For example, 0x804020 at 128 gives 64, 32 and 16, so
	 * 0x402010.
	 */
	public int getCol(int color, int brightness) {
		if (brightness < 0)
			brightness = 0;
		if (brightness > 255)
			brightness = 255;
		int r = color >> 16 & 255;
		int g = color >> 8 & 255;
		int b = color & 255;
		r = r * brightness / 255;
		g = g * brightness / 255;
		b = b * brightness / 255;
		return (r << 16 | g << 8 | b);
	}

	public void drawItemDesc(Screen screen, ItemStack item) {
		if (item == null)
			return;
		screen.setOffset(screen.width - 132, -210);
		screen.draw(Art.gui, 0, 210, 0, 48, 132, 42);
		// A stack with an empty name falls back to its item's base name.
		if (item.name.equals(""))
			screen.draw(item.getItem().name, 2, 212, 0xffffff);
		else
			screen.draw(item.name, 2, 212, 0xffffff);
		item.getItem().render(screen, 2, 222);
		screen.draw(item.getItem().rarity.name, 45, 225, item.getItem().rarity.col);
		screen.draw(item.getItem().details, 3, 240, 0xffffff);
	}

}
