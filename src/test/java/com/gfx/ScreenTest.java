/*
 * Tests Screen's drawing on small buffers. It checks offset and clipping, skipping of pixels with
 * zero alpha, clearing, percentage alpha with clamping, tint, mirrored drawing, and where text
 * lands. Each expected array is the screen row by row, so index = x + y * width.
 */
package com.gfx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScreenTest {

	/**
	 * Pixels beyond the given values stay 0.
	 */
	static Bitmap bitmap(int w, int h, int... pixels) {
		Bitmap b = new Bitmap(w, h);
		System.arraycopy(pixels, 0, b.pixels, 0, pixels.length);
		return b;
	}

	@Test
	public void drawsAndFillsAreOffsetClippedAndSkipClearPixels() {
		Screen s = new Screen(4, 4);
		s.setOffset(-1, 1);
		// The offset (-1, 1) moves row 0 to row 1, and x runs from -1 to 99, clipped to 0 to 3.
		// That fills indices 4 to 7.
		s.fill(0, 0, 100, 1, 7);
		// The bitmap lands at (-1, 3). Its column 0 is off the left edge and its second row is off
		// the bottom. 0x00ffffff has zero alpha and is skipped, so only 0x445566 is drawn, at x 1:
		// index 13.
		s.draw(bitmap(3, 2, 0xff112233, 0x00ffffff, 0xff445566, 1, 2, 3), 0, 2, 0, 0, 3, 2);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 7, 7, 7, 7, 0, 0, 0, 0, 0, 0x445566, 0, 0 }, s.pixels);
		s.clear();
		assertArrayEquals(new int[16], s.pixels);
	}

	@Test
	public void alphaIsAPercentTintScalesChannelsAndFlipMirrors() {
		Screen s = new Screen(4, 2);
		s.fill(0, 0, 4, 1, 0x646464);
		Bitmap b = bitmap(2, 1, 0xffc86432, 0xff000010);
		// At 50 percent over 0x64, each channel becomes (s + 100) / 2: 0xc8 gives 0x96 and 0x32
		// gives 0x4b. The 250 below clamps to 100 and copies the pixel as it is.
		s.drawTrans(b, 0, 0, 0, 0, 1, 1, 50);
		s.drawTrans(b, 1, 0, 0, 0, 1, 1, 250);
		// Red is 200 * 128 / 255 = 100 (0x64), green stays 0x64 and blue becomes 0.
		s.drawTrans(b, 2, 0, 0, 0, 1, 1, 100, 0x80ff00);
		// Flipped, column 3 reads the source's last pixel, 0x000010, and the second column is
		// clipped. At 25 percent, blue is (16 * 25 + 100 * 75) / 100 = 79 (0x4f).
		s.flipDrawTrans(b, 3, 0, 0, 0, 2, 1, 25, 0xffffff);
		s.flipDraw(b, 0, 1, 0, 0, 2, 1);
		assertArrayEquals(new int[] { 0x96644b, 0xc86432, 0x646400, 0x4b4b4f, 0x000010, 0xc86432, 0, 0 }, s.pixels);
	}

	@Test
	public void textStartsAtItsTopLeftInItsColour() {
		Screen s = new Screen(40, 20);
		s.setOffset(10, 0);
		// With offset 10, text drawn at (0, 5) must stay within columns 10 to 21 and rows 5 to 13.
		s.draw("II", 0, 5, 0xff0000);
		boolean lit = false;
		for (int i = 0; i < s.pixels.length; i++) {
			if (s.pixels[i] != 0) {
				lit = true;
				assertTrue((s.pixels[i] & 0xffffff) == 0xff0000 && i % 40 >= 10 && i % 40 < 22 && i / 40 >= 5 && i / 40 < 14);
			}
		}
		assertTrue(lit);
	}
}
