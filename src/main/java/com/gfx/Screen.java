package com.gfx;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

/**
 * The frame buffer. pixels is img's own raster, so writing to it changes the image that Component
 * shows. Every draw and fill is moved by the offset and clipped at the edges.
 */
public class Screen {

	public final int width, height;
	public final BufferedImage img;
	public final int[] pixels;
	private int xOffset, yOffset;
	private Graphics2D g;

	public Screen(int width, int height) {
		this.width = width;
		this.height = height;
		img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		pixels = ((DataBufferInt) img.getRaster().getDataBuffer()).getData();
		g = img.createGraphics();
		g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
	}

	public void setOffset(int xOffset, int yOffset) {
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public void clear() {
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = 0;
		}
	}

	/**
	 * Fills x0 to x1 - 1 across and y0 to y1 - 1 down.
	 */
	public void fill(int x0, int y0, int x1, int y1, int col) {
		x0 = Math.max(x0 + xOffset, 0);
		y0 = Math.max(y0 + yOffset, 0);
		x1 = Math.min(x1 + xOffset, width);
		y1 = Math.min(y1 + yOffset, height);
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				pixels[x + y * width] = col;
			}
		}
	}

	public void draw(Bitmap bitmap, int x, int y, int xo, int yo, int w, int h) {
		blit(bitmap, x, y, xo, yo, w, h, 100, 0xffffff, false);
	}

	public void flipDraw(Bitmap bitmap, int x, int y, int xo, int yo, int w, int h) {
		blit(bitmap, x, y, xo, yo, w, h, 100, 0xffffff, true);
	}

	/**
	 * alpha is a percentage: 100 draws the block as it is, anything above counts as 100.
	 */
	public void drawTrans(Bitmap bitmap, int x, int y, int xo, int yo, int w, int h, int alpha) {
		blit(bitmap, x, y, xo, yo, w, h, alpha, 0xffffff, false);
	}

	/**
	 * As drawTrans, with each channel of the source scaled by col's channel / 255.
	 */
	public void drawTrans(Bitmap bitmap, int x, int y, int xo, int yo, int w, int h, int alpha, int col) {
		blit(bitmap, x, y, xo, yo, w, h, alpha, col, false);
	}

	public void flipDrawTrans(Bitmap bitmap, int x, int y, int xo, int yo, int w, int h, int alpha, int col) {
		blit(bitmap, x, y, xo, yo, w, h, alpha, col, true);
	}

	private void blit(Bitmap bitmap, int x, int y, int xo, int yo, int w, int h, int alpha, int col, boolean flip) {
		alpha = Math.min(alpha, 100);
		x += xOffset;
		y += yOffset;
		for (int yy = Math.max(0, -y); yy < h && y + yy < height; yy++) {
			for (int xx = Math.max(0, -x); xx < w && x + xx < width; xx++) {
				int src = bitmap.pixels[(flip ? xo + w - 1 - xx : xo + xx) + (yo + yy) * bitmap.width];
				if ((src >>> 24) == 0) {
					continue;
				}
				int i = (x + xx) + (y + yy) * width;
				int dst = pixels[i];
				int result = 0;
				for (int shift = 0; shift < 24; shift += 8) {
					int c = ((src >> shift) & 0xff) * ((col >> shift) & 0xff) / 255;
					int d = (dst >> shift) & 0xff;
					result |= ((c * alpha + d * (100 - alpha)) / 100) << shift;
				}
				pixels[i] = result;
			}
		}
	}

	/**
	 * Text in colour col with (x, y) at its top left, about 6 pixels a character.
	 */
	public void draw(String msg, int x, int y, int col) {
		g.setColor(new Color(col));
		g.drawString(msg, x + xOffset, y + yOffset + 8);
	}
}
