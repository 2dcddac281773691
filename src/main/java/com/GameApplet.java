/*
 * Runs the game inside an applet with trophies enabled. init reads the player's name and token
 * from applet parameters and builds the shared AwardHandler, and start launches the canvas loop.
 */
package com;

import java.applet.Applet;
import java.awt.BorderLayout;

public class GameApplet extends Applet {
	private static final long serialVersionUID = 1L;

	Component component = new Component();
	public static AwardHandler awardHandler;

	@Override
	public void init() {
		awardHandler = new AwardHandler(getParameter("gjapi_username"), getParameter("gjapi_token"));
		Component.applet = true;
		this.setSize(Component.WIDTH * Component.SCALE, Component.HEIGHT * Component.SCALE);
		this.setLayout(new BorderLayout());
		this.add(component, BorderLayout.CENTER);
	}

	/**
	 * Does nothing while no handler exists, as when the game starts from Component.main.
	 */
	public static void tryAward(int awardID) {
		if (awardHandler != null) {
			awardHandler.award(awardID);
		}
	}

	@Override
	public void start() {
		component.start();
	}

	@Override
	public void stop() {
	}
}
