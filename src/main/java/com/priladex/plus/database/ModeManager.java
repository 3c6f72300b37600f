/*
 * Works out the mode on every call from two flags of the AppConfig singleton, with no state of its
 * own; either flag alone gives normal mode.
 */
package com.priladex.plus.database;

import com.priladex.plus.core.manager.config.AppConfig;

/**
 * Whether the app runs in its normal mode: the movie mode that the server's business-mode answer
 * turns on, or an access code accepted on the entry screen. Until then the app stays in review mode.
 */
public class ModeManager {

    public static boolean isNormalMode() {
        AppConfig config = AppConfig.getInstance();
        return config.isMovieMode() || config.isCodeAccepted();
    }
}
