/*
 * A static pass-through: isFeatureEnabled() returns whatever AppConfig's static isFeatureEnabled()
 * returns.
 */
package com.priladex.plus.common;

import com.priladex.plus.core.manager.config.AppConfig;

/**
 * Feature switches of the account, as {@link AppConfig} holds them.
 */
public class AccountManagerHelper {

    public static boolean isFeatureEnabled() {
        return AppConfig.isFeatureEnabled();
    }
}
