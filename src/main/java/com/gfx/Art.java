/*
 * Loads each sprite sheet into a Bitmap once, when the Art class is first used. Each static field
 * calls load in the order written. load reads the PNG with ImageIO and copies its pixels into the
 * Bitmap, so any failure stops class initialisation.
 */
package com.gfx;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * Every sprite sheet, loaded once from the PNG resources under /art.
 */
public class Art {

	/**
	 * A RuntimeException thrown while these fields load reaches callers as an
	 * ExceptionInInitializerError, and after that the class cannot be used.
	 */
	public static Bitmap title = load("/art/title.png");
	public static Bitmap gui = load("/art/gui.png");
	public static Bitmap tiles = load("/art/tiles.png");
	public static Bitmap sprites = load("/art/sprites.png");
	public static Bitmap items = load("/art/items.png");
	public static Bitmap enemies = load("/art/enemies.png");
	public static Bitmap enemiesDamaged = load("/art/enemiesDamaged.png");
	public static Bitmap player = load("/art/player.png");
	public static Bitmap playerDamaged = load("/art/playerDamaged.png");
	public static Bitmap room = load("/art/room.png");
	public static Bitmap tutorial = load("/art/tutorial.png");
	public static Bitmap cs3 = load("/art/cs3.png");
	public static Bitmap cs5 = load("/art/cs5.png");
	public static Bitmap cs7 = load("/art/cs7.png");

	/**
	 * getRGB with offset 0 and scansize width writes the default ARGB values row by row, which is
	 * the layout Bitmap uses. A missing resource gives a null URL, ImageIO.read throws on it, and
	 * the error is rethrown with the path.
	 */
	private static Bitmap load(String location) {
		try {
			BufferedImage img = ImageIO.read(Art.class.getResource(location));
			Bitmap result = new Bitmap(img.getWidth(), img.getHeight());
			img.getRGB(0, 0, result.width, result.height, result.pixels, 0, result.width);
			return result;
		} catch (Exception e) {
			throw new RuntimeException("Could not load " + location, e);
		}
	}
}
