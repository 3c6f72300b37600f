/*
 * Holds app-wide constants and one check: the app id taken from the network URLs, the event names
 * used for purchase results, and whether tools mode is on according to two flags from AppConfig.
 */
package com.priladex.plus.core.common;

import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.ApiUrls;

/**
 * The app id, the purchase events posted on the bus, and whether the tools mode is on.
 */
public class AppEnv {

    public static final String APP_ID = ApiUrls.APP_ID;

    public static final String PURCHASE_SUCCESS = "PURCHASE_SUCCESS";

    public static final String PURCHASE_UPDATED = "PURCHASE_UPDATED";

    public static final String PURCHASE_RESTORED = "PURCHASE_RESTORED";

    /** The tools offer is on and not blocked. */
    public static boolean isToolsMode() {
        AppConfig config = AppConfig.getInstance();
        // Both flags must agree: tools must be enabled and also not blocked, so blocked wins over
        // enabled.
        return config.isToolsEnabled() && !config.isToolsBlocked();
    }
}
