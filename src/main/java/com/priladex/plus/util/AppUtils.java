/*
 * Most builders here share one private link helper that appends their arguments as query
 * parameters in argument order, so the builders differ only in how many values they pass.
 * shareViaIntent does the same with extras on a partner app's launch intent. openMarket falls back
 * from the store app to the store's web page. The remaining methods read version and device facts
 * and return an empty string or zero when they cannot.
 */
package com.priladex.plus.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * Facts about this app, links into partner apps and the store, and handing a visit to a partner app.
 * The names of the link parameters are hidden strings, like the other keys of the app.
 */
public class AppUtils {

    /**
     * The store app's URI scheme prefix; STORE_WEB is the same store's web page, used when no app
     * handles the first.
     */
    private static final String STORE_APP = "market://details?id=";
    private static final String STORE_WEB = "https://play.google.com/store/apps/details?id=";

    /** base with each value appended as a query parameter, in order; "" without a base. */
    private static String link(String base, Object... values) {
        // A null or empty base gives an empty string, and no values are appended.
        if (TextUtils.isEmpty(base)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(base).buildUpon();
        for (Object value : values) {
            // Every value goes under the name StringResolver.decode returns. A null value becomes
            // empty, and other values go through String.valueOf, so an int type of 3 becomes "3".
            // appendQueryParameter percent-encodes each value and keeps any parameters already in
            // base, with the new ones after them.
            builder.appendQueryParameter(StringResolver.decode(new byte[]{}, new byte[]{}),
                    value == null ? "" : String.valueOf(value));
        }
        return builder.build().toString();
    }

    /**
     * Passes id, title and source as three parameters in that order; the next two builders pass
     * their three values the same way.
     */
    public static String buildUrlParams(String base, String id, String title, String source) {
        return link(base, id, title, source);
    }

    public static String buildPromoLink(String base, String id, String title, String source) {
        return link(base, id, title, source);
    }

    public static String buildTypeUrl(String base, String appId, String product, String status) {
        return link(base, appId, product, status);
    }

    /**
     * Seven values in the order a to f, then source.
     */
    public static String buildGuideLink(String base, String a, String b, String c, String d, String e,
                                        String f, String source) {
        return link(base, a, b, c, d, e, f, source);
    }

    public static String buildStatParams(String base, String app, String id, String type, String tab,
                                         String name, String part, String guideType) {
        return link(base, app, id, type, tab, name, part, guideType);
    }

    /**
     * type is an int; link turns it into text with String.valueOf.
     */
    public static String buildReportUrl(String host, String bundleId, String os, String path, String mode, int type) {
        return link(host, bundleId, os, path, mode, type);
    }

    public static String buildAirplayLink(String host, String bundleId, String os, String path, String mode, int type) {
        return link(host, bundleId, os, path, mode, type);
    }

    public static String buildUrl(String host, String bundleId, String os, String token, String mode, int type) {
        return link(host, bundleId, os, token, mode, type);
    }

    /**
     * Seven values: the five address parts followed by extra1 and extra2.
     */
    public static String buildEncodedUrl(String host, String bundleId, String os, String path, String mode,
                                         String extra1, String extra2) {
        return link(host, bundleId, os, path, mode, extra1, extra2);
    }

    /** Starts the installed partner app packageName with the given values. */
    public static void shareViaIntent(Context context, String packageName, String id, String type, String tab,
                                      String name, String part, String guideType) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and then nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        // The six values are put in this order, each under the name decode returns.
        String[] values = {id, type, tab, name, part, guideType};
        for (String value : values) {
            intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), value);
        }
        // NEW_TASK lets this start from a context that is not an activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the store page of packageName, in the store app when there is one. */
    public static void openMarket(Context context, String packageName) {
        // A null context or an empty package name is ignored without any message.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ScreenUtils.openLink(context, STORE_WEB + packageName);
        }
    }

    /**
     * Another name for openMarket with the same behavior.
     */
    public static void openStoreUrl(Context context, String packageName) {
        openMarket(context, packageName);
    }

    /** Records which of the listed partner apps are installed. */
    public static void recordApps(Context context) {
        // context is not used; all the work happens in AppUtils2.updateInstallFlags.
        AppUtils2.updateInstallFlags();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        // API 28 and later read the long code, which also holds the major part of the version
        // code; older versions fall back to the int field.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    public static String getAndroidId(Context context) {
        // Forwards to ScreenUtils.getAndroidId with the same context.
        return ScreenUtils.getAndroidId(context);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
