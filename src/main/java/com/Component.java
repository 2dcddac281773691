/*
 * Hosts the game as a fixed-size AWT canvas and drives it with a fixed-step loop on its own
 * thread. main, or an applet, creates the canvas and calls start, which launches run. run ticks 60
 * times a second and renders after any tick, and both forward to whatever menu Menu.menu currently
 * holds. The static c and frame are shared with scale, which rebuilds the window around c at the
 * old window position.
 */
package com;

import com.gfx.Screen;
import com.input.InputHandler;
import com.menu.Menu;
import com.raldeza.Sound;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class Component extends Canvas implements Runnable {
	private static final long serialVersionUID = 1L;
	public static final int WIDTH = 400;
	public static final int HEIGHT = 240;
	/**
	 * Multiplies the 400x240 logical size; scale reapplies it to the canvas and the window.
	 */
	public static int SCALE = 2;
	public static final String NAME = "Maze Of Highhollow";
	public static JFrame frame;

	public boolean running;
	private Thread thread;
	private Screen screen;
	public InputHandler input;
	public static boolean applet = false;

	public void scale() {
		Dimension size = new Dimension(WIDTH * SCALE, HEIGHT * SCALE);
		setSize(size);
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
		int x = frame.getX();
		int y = frame.getY();
		frame.dispose();
		frame = new JFrame(NAME);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(c, BorderLayout.CENTER);
		frame.setContentPane(panel);
		frame.pack();
		frame.setResizable(false);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.setLocation(x, y);
		frame.setVisible(true);
	}

	public Component() {
		Dimension size = new Dimension(WIDTH * SCALE, HEIGHT * SCALE);
		setSize(size);
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
		input = new InputHandler(this, this);
		screen = new Screen(WIDTH, HEIGHT);
	}

	private int fps = 0;
	private int tps = 0;

	public void run() {
		Sound.music.loop();
		long lastTime = System.nanoTime();
		double unprocessed = 0;
		// Each pass of the loop adds the elapsed time in tick units. For example, 50 ms at 16.67
		// ms per tick adds 3.0, giving three ticks and one render, and any leftover fraction
		// carries over to the next pass.
		double nsPerTick = 1000000000.0 / 60;
		int frames = 0;
		int ticks = 0;
		long lastTimer1 = System.currentTimeMillis();
		requestFocus();
		while (running) {
			long now = System.nanoTime();
			unprocessed += (now - lastTime) / nsPerTick;
			lastTime = now;
			boolean shouldRender = false;
			while (unprocessed >= 1) {
				ticks++;
				tick();
				unprocessed -= 1;
				shouldRender = true;
				if (input.keys[KeyEvent.VK_F3]) {
					System.exit(1);
				}
			}

			if (shouldRender) {
				frames++;
				render();
			}

			if (System.currentTimeMillis() - lastTimer1 > 1000) {
				// Advancing by exactly 1000 keeps the one-second windows aligned instead of
				// letting them drift with loop timing.
				lastTimer1 += 1000;
				fps = frames;
				tps = ticks;
				if (frame != null) {
					frame.setTitle(NAME + " | " + tps + " ticks, " + fps + " frames");
				}
				frames = 0;
				ticks = 0;
			}

		}
	}

	Random random = new Random();
	public static Component c;

	public void render() {
		BufferStrategy bs = getBufferStrategy();
		// The first call only creates the triple buffer and draws nothing, so frames appear from
		// the next render on.
		if (bs == null) {
			createBufferStrategy(3);
			return;
		}

		Graphics g = bs.getDrawGraphics();
		screen.setOffset(0, 0);
		if (Menu.menu != null) {
			Menu.menu.render(screen);
		}

		// Stretches the 400x240 screen image over the whole canvas, 800x480 at SCALE 2.
		g.drawImage(screen.img, 0, 0, getWidth(), getHeight(), null);
		g.dispose();
		bs.show();
	}

	public void tick() {
		if (Menu.menu != null) {
			Menu.menu.tick(input);
		}
	}

	public void start() {
		// Guards against a second call starting another loop thread.
		if (running) {
			return;
		}
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	public static void main(String[] args) {
		Sound.init();
		c = new Component();
		frame = new JFrame(NAME);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(c, BorderLayout.CENTER);
		frame.setContentPane(panel);
		frame.pack();
		frame.setResizable(false);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		c.start();
	}
}
