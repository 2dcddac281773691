/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.game.room;

public class Spawn {

}
