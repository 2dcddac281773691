/*
 * A plain local stand-in for a trophy of the Game Jolt trophy service and its Java client.
 */
package org.gamejolt;

public class Trophy {

	final int id;
	private final String title;

	Trophy(int id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
