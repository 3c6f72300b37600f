/*
 * Nothing is cached: each call asks ModeManager again, so the answer follows AppConfig as soon as
 * it changes.
 */
package com.priladex.plus.database;

/**
 * Whether the app has left review mode, as {@link ModeManager} tells it.
 */
public class AppState {

    public static boolean isReviewPassed() {
        return ModeManager.isNormalMode();
    }
}
