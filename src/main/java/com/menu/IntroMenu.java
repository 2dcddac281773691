/*
 * Plays the intro story two lines at a time, fading each pair out to black and back, and shows a
 * picture behind three of the pairs. It switches to the main menu when Space is held or the last
 * pair is passed.
 */
package com.menu;

import com.gfx.Art;
import com.gfx.Screen;
import com.input.InputHandler;

import java.awt.event.KeyEvent;

public class IntroMenu extends Menu {

	/**
	 * Read in pairs from index text; the final empty string completes the last pair so
	 * lines[text+1] exists.
	 */
	public static String[] lines = {
			"You were wrongly accused of the murder of",
			"the Prince of Blackbridge", 
			"The trial deems you to be punished by death",
			"But, in these times, death is not quite as simple",
			"You are put, defenseless into the Maze of Highhollow",
			"You must fight to make your way out of it", 
			"If you do you will be granted freedom",
			"If not, you will be lost until you die", 
			"So far no one has escaped the clutches of  the maze",
			"An endless spiral of mazes and traps", 
			"Full of the most horrifying creatures rushing",
			"to feed on the people who enter", 
			"Will you be the first to escape Highhollow?", 
			""
	};

	public int text = 0;
	/**
	 * A cycle lasts 510 ticks: col falls from 255 to 0 (the text advances), then on to -255 before
	 * both reset.
	 */
	public int delay = 510;
	public int col = 255;
	/**
	 * Vertical picture offset: zeroed when the text advances, then lowered every third tick, so
	 * the picture drifts up one pixel per six ticks.
	 */
	public int draw = 255;

	public void tick(InputHandler input) {
		if (input.isKeyDown(KeyEvent.VK_SPACE)) {
			menu = new MainMenu();
		}
		col--;
		delay--;
		if (delay % 3 == 0) {
			draw--;
		}
		// Advances by two lines; once text reaches 14 no pair is left.
		if (col == 0) {
			text += 2;
			draw = 0;
			if (text >= lines.length) {
				menu = new MainMenu();
			}
		}
		if (delay <= 0) {
			delay = 510;
			col = 255;
		}

	}

	public void render(Screen screen) {
		if (text == 4) {
			screen.draw(Art.cs3, 0, draw / 2, 0, 0, Art.cs3.width, Art.cs3.height);
		}
		if (text == 6) {
			screen.draw(Art.cs5, 0, draw / 2, 0, 0, Art.cs5.width, Art.cs5.height);
		}
		if (text == 10) {
			screen.draw(Art.cs7, 0, draw / 2, 0, 0, Art.cs7.width, Art.cs7.height);
		}
		screen.fill(0, screen.height - 34, screen.width, screen.height, 0);
		String msg;
		int c = col;
		if (c <= 0) {
			// While col is negative the text fades back in from black.
			c = -c;
		}
		msg = lines[text];
		screen.draw(msg, screen.width/2-msg.length()*3, screen.height-28, getCol(c));
		msg = lines[text+1];
		screen.draw(msg, screen.width/2-msg.length()*3, screen.height-20, getCol(c));
	}

	private int getCol(int c) {
		// Equal channels give grey; c=128 yields 0x808080.
		return (c << 16) | (c << 8) | c;
	}
	
	
}
