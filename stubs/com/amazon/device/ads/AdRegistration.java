// Stand-in for Amazon Publisher Services' registration (com.amazon.device.ads.AdRegistration; an outside ad
// service): keeps what the app registers; it bids for no ad and calls no server.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;
    private static DTBAdNetworkInfo adNetworkInfo;
    private static String[] mraidSupportedVersions;
    private static MRAIDPolicy mraidPolicy;

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Only keeps the key and ignores the context; the real getInstance also initializes the ad
     * SDK.
     */
    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidSupportedVersions = versions;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }
}
