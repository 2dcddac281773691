/*
 * A plain local stand-in for the Game Jolt trophy service and its Java client: no network. A user
 * is verified when both name and token are given, the trophies come from trophies.txt beside this
 * file, and achieving one prints a line the first time.
 */
package org.gamejolt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;

public class GameJoltAPI {

	private final ArrayList<Trophy> trophies = new ArrayList<Trophy>();
	private final HashSet<String> achieved = new HashSet<String>();
	private String user;

	public GameJoltAPI(int gameId, String privateKey) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(GameJoltAPI.class.getResourceAsStream("trophies.txt"), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] parts = line.trim().split(" ", 2);
				if (parts.length == 2) {
					trophies.add(new Trophy(Integer.parseInt(parts[0]), parts[1]));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public boolean verifyUser(String name, String token) {
		if (name == null || name.isEmpty() || token == null || token.isEmpty()) {
			return false;
		}
		user = name;
		return true;
	}

	public ArrayList<Trophy> getTrophies() {
		return trophies;
	}

	public Trophy getTrophy(int id) {
		for (Trophy t : trophies) {
			if (t.id == id) {
				return t;
			}
		}
		return null;
	}

	public boolean achieveTrophy(Trophy t) {
		if (user == null || t == null) {
			return false;
		}
		if (achieved.add(user + " " + t.id)) {
			System.out.println("Trophy achieved by " + user + ": " + t.id + " " + t.getTitle());
		}
		return true;
	}

	public boolean achieveTrophy(int id) {
		return achieveTrophy(getTrophy(id));
	}
}
