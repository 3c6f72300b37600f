/*
 * An enum with a single engine value, EXO_PLAYER.
 */
package com.android.playersdk.common;

/** The engine a player wrapper plays through. */
public enum PlayerType {
    EXO_PLAYER
}
