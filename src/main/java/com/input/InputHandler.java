package com.input;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;

/**
 * Keeps the keys held, the mouse buttons held, the pointer in game pixels and whether the canvas
 * has focus.
 */
public class InputHandler implements KeyListener, FocusListener, MouseListener, MouseMotionListener {

	/**
	 * Indexed by KeyEvent codes.
	 */
	public boolean[] keys = new boolean[65536];
	public int x, y;
	public boolean mouseLeft, mouseRight;
	public boolean hasFocus;

	/**
	 * Keys and focus are read from keySource, the mouse from mouseSource.
	 */
	public InputHandler(Component keySource, Component mouseSource) {
		keySource.addKeyListener(this);
		keySource.addFocusListener(this);
		mouseSource.addMouseListener(this);
		mouseSource.addMouseMotionListener(this);
		hasFocus = keySource.hasFocus();
	}

	public boolean isKeyDown(int code) {
		return keys[code];
	}

	private void setKey(KeyEvent e, boolean down) {
		if (e.getKeyCode() < keys.length) {
			keys[e.getKeyCode()] = down;
		}
	}

	public void keyPressed(KeyEvent e) {
		setKey(e, true);
	}

	public void keyReleased(KeyEvent e) {
		setKey(e, false);
	}

	public void keyTyped(KeyEvent e) {
	}

	public void focusGained(FocusEvent e) {
		hasFocus = true;
	}

	/**
	 * A release that comes while the canvas has no focus never reaches it, so everything held is
	 * let go.
	 */
	public void focusLost(FocusEvent e) {
		hasFocus = false;
		Arrays.fill(keys, false);
		mouseLeft = mouseRight = false;
	}

	/**
	 * The canvas is the game image stretched by SCALE, so the pointer is divided by the SCALE of
	 * this moment.
	 */
	public void mouseMoved(MouseEvent e) {
		x = e.getX() / com.Component.SCALE;
		y = e.getY() / com.Component.SCALE;
	}

	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}

	private void setButton(MouseEvent e, boolean down) {
		mouseMoved(e);
		if (e.getButton() == MouseEvent.BUTTON1) {
			mouseLeft = down;
		}
		if (e.getButton() == MouseEvent.BUTTON3) {
			mouseRight = down;
		}
	}

	public void mousePressed(MouseEvent e) {
		setButton(e, true);
	}

	public void mouseReleased(MouseEvent e) {
		setButton(e, false);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
