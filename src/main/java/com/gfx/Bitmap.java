package com.gfx;

/**
 * A width x height image held as ARGB pixels, row by row.
 */
public class Bitmap {

	public final int width, height;
	public final int[] pixels;

	public Bitmap(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}
}
