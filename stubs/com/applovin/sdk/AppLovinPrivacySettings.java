// Stand-in for AppLovin's privacy settings (com.applovin.sdk.AppLovinPrivacySettings; an outside ad service):
// keeps the flag the app sets.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean ageRestrictedUser;

    private AppLovinPrivacySettings() {
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        // Kept only; the SDK applies it.
        ageRestrictedUser = isAgeRestrictedUser;
    }
}
