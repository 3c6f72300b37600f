package com.priladex.plus.core.common;

import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.util.StringResolver;

/**
 * The app id, the purchase events posted on the bus, and whether the tools mode is on.
 */
public class AppEnv {

    public static final String APP_ID = ApiUrls.APP_ID;

    public static final String PURCHASE_SUCCESS = StringResolver.decode(new byte[]{}, new byte[]{});

    public static final String PURCHASE_UPDATED = StringResolver.decode(new byte[]{}, new byte[]{});

    public static final String PURCHASE_RESTORED = StringResolver.decode(new byte[]{}, new byte[]{});

    /** The tools offer is on and not blocked. */
    public static boolean isToolsMode() {
        AppConfig config = AppConfig.getInstance();
        return config.isToolsEnabled() && !config.isToolsBlocked();
    }
}
