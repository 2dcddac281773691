/*
 * Reports trophy unlocks for one player to the Game Jolt API. The constructor builds the API
 * client from the fixed game id and key and, if the user verifies, prints the first trophy's
 * title. Each award call verifies the same username and token again before unlocking the trophy
 * whose id it is given, and does nothing if verification fails.
 */
package com;

import java.util.ArrayList;

import org.gamejolt.GameJoltAPI;
import org.gamejolt.Trophy;

public class AwardHandler {

	/**
	 * Trophy ids that Game.tick hands to award through GameApplet.tryAward.
	 */
	public static final int TROPHY_HEALTH = 1455;
	public static final int TROPHY_SPEED = 1456;
	public static final int TROPHY_FROST = 1457;

	public static final int TROPHY_SWORD = 1461;
	public static final int TROPHY_WAND = 1462;
	public static final int TROPHY_FLAMESWORD = 1463;
	public static final int TROPHY_FLAMEWAND = 1464;
	public static final int TROPHY_FROSTSWORD = 1465;
	public static final int TROPHY_FROSTWAND = 1466;

	public static final int TROPHY_BAT = 1458;
	public static final int TROPHY_SLIME = 1460;
	public static final int TROPHY_EYE = 1459;

	public final int GAME_ID = 12700;
	public final String GAME_PRIVATE_KEY = "YOUR_GAME_PRIVATE_KEY";
	public final String USER_NAME;
	public final String USER_TOKEN;
	public GameJoltAPI api;

	public AwardHandler(String username, String usertoken) {
		USER_NAME = username;
		USER_TOKEN = usertoken;
		api = new GameJoltAPI(GAME_ID, GAME_PRIVATE_KEY);
		if (api.verifyUser(USER_NAME, USER_TOKEN)) {
			ArrayList<Trophy> trophies = api.getTrophies();
			System.out.println(trophies.get(0).getTitle());
		}
	}

	public void award(int id) {
		if (api.verifyUser(USER_NAME, USER_TOKEN)) {
			Trophy t = api.getTrophy(id);
			api.achieveTrophy(t);
			api.achieveTrophy(id);
		}
	}
}
