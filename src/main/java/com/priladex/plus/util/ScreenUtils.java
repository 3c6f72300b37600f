/*
 * Static helpers read screen metrics, locale, telephony, network, storage and package facts from
 * the Android framework, and start view intents for links. When the context is null, the metrics
 * helper falls back to App.getContext(), so the size and dp methods work without a caller's
 * context; the telephony, network and ID helpers use the given context directly. Many public
 * methods are aliases that forward to one implementation, so changing getScreenWidth,
 * getCountryIso or openLink changes every alias too. Stored values come from two places:
 * PreferenceUtil holds the referrer, and the private screen_utils file holds the cancel time.
 */
package com.priladex.plus.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.priladex.plus.BuildConfig;
import com.priladex.plus.base.App;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen sizes, facts about the device and the installation, and opening links.
 */
public class ScreenUtils {

    /**
     * Name of the private SharedPreferences file read by getLastCancelTime; nothing in this class
     * writes it, so the code that stores the key must use the same file name.
     */
    private static final String PREFS = "screen_utils";
    private static final String KEY_LAST_CANCEL = "last_cancel_time";

    /**
     * Uses the given context's resources, or the application context's when the caller passes
     * null, so every size helper below shares one null rule.
     */
    private static DisplayMetrics metrics(Context context) {
        Context c = context == null ? App.getContext() : context;
        return c.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Alias of getScreenWidth: the width in the current orientation, unlike getWidthPortrait.
     */
    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    /** The shorter side of the screen: its width when held upright. */
    public static int getWidthPortrait(Context context) {
        // Taking the minimum makes the result the same in both orientations: a 1080x2340 screen
        // gives 1080 whether upright or sideways.
        DisplayMetrics dm = metrics(context);
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /** The longer side of the screen: its width when held sideways. */
    public static int getWidthLandscape(Context context) {
        DisplayMetrics dm = metrics(context);
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static int getLandscapeScreenWidth(Context context) {
        return getWidthLandscape(context);
    }

    /**
     * Width comes first as the screen is currently held, so the same screen gives "1080x2340"
     * upright and "2340x1080" sideways.
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the density and the int cast truncates toward zero: with
        // density 2.75, 10dp gives 27.5 and returns 27, not 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    // The device.

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLanguage(Context context) {
        // Reads the locale of the resources' configuration, which can differ from the
        // Locale.getDefault() used by the overload without arguments.
        Configuration config = (context == null ? App.getContext() : context).getResources().getConfiguration();
        // From API 24 the configuration holds a LocaleList whose first entry is the preferred
        // locale; older releases have only the single config.locale field.
        Locale locale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
        return locale.getLanguage();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getCountry(Context context) {
        // The default locale's country code, which is an empty string when the locale names no
        // country.
        return Locale.getDefault().getCountry();
    }

    /** The country of the SIM, else of the network, else of the locale; upper case. */
    public static String getCountryIso(Context context) {
        // Any RuntimeException from the telephony service falls through to the locale country; a
        // null context lands there too, because its NullPointerException is a RuntimeException.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String iso = tm.getSimCountryIso();
                if (TextUtils.isEmpty(iso)) {
                    // An empty SIM country, as when no SIM is present, falls back to the country
                    // of the registered network.
                    iso = tm.getNetworkCountryIso();
                }
                if (!TextUtils.isEmpty(iso)) {
                    // Locale.US keeps the upper-casing fixed whatever the device language: "in"
                    // becomes "IN", not the dotted form a Turkish locale would give.
                    return iso.toUpperCase(Locale.US);
                }
            }
        } catch (RuntimeException e) {
            // no telephony
        }
        // Reached when telephony is missing, threw, or reported no country; getCountry does not
        // read the context, so this line works even when it is null.
        return getCountry(context).toUpperCase(Locale.US);
    }

    public static String getCountryCode(Context context) {
        return getCountryIso(context);
    }

    public static String getRegion(Context context) {
        return getCountryIso(context);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null result becomes an empty string, so callers never receive null.
        return id == null ? "" : id;
    }

    /**
     * Alias of getAndroidId, so the value is the ANDROID_ID and not a telephony device identifier.
     */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /** "wifi", "mobile", another connection's type name in lower case, or "none". */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A missing connectivity service and a network that is absent or not yet connected
            // both give "none".
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
            // Other transports report their framework type name lower-cased with Locale.US, e.g.
            // "ETHERNET" becomes "ethernet".
            return info.getTypeName().toLowerCase(Locale.US);
        } catch (RuntimeException e) {
            // A null context or an exception from the framework is reported as "none" and not
            // passed on to the caller.
            return "none";
        }
    }

    /** Whether an su binary is found on the usual paths. */
    public static boolean isRooted() {
        // Only the existence of each file is checked; nothing is executed, so an su file that is
        // present but unusable still counts.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Free bytes on the external storage. */
    public static long getAvailableSpace() {
        File dir = Environment.getExternalStorageDirectory();
        if (dir == null || !dir.exists()) {
            // Falls back to the data partition when external storage has no directory or it does
            // not exist, so StatFs is given a path either way.
            dir = Environment.getDataDirectory();
        }
        StatFs stat = new StatFs(dir.getPath());
        // getAvailableBytes counts the bytes the app can use, which excludes blocks reserved for
        // the system.
        return stat.getAvailableBytes();
    }

    public static long getUptimeMillis() {
        // elapsedRealtime counts from boot and includes deep sleep, unlike
        // SystemClock.uptimeMillis.
        return SystemClock.elapsedRealtime();
    }

    // The installation.

    public static int getVersionCode() {
        // Taken from the build constants, so it needs no package lookup and cannot fail.
        return BuildConfig.VERSION_CODE;
    }

    /**
     * Looks up this app's own package through the application context; any failure gives null,
     * which the callers below turn into 0.
     */
    private static PackageInfo packageInfo() {
        Context context = App.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** When the app was first installed, in seconds. */
    public static long getInstallTime() {
        PackageInfo info = packageInfo();
        // Integer division truncates, e.g. 12345678 ms gives 12345 s; 0 stands for an install time
        // that could not be read.
        return info == null ? 0 : info.firstInstallTime / 1000;
    }

    /** When this process started, in milliseconds of the wall clock. */
    public static long getLaunchTime() {
        // Both values use the elapsed-realtime clock, so their difference is how long the process
        // has run; a process that started 5000 ms ago gives the current wall time minus 5000, and
        // the result moves if the user changes the clock.
        long sinceStart = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        return System.currentTimeMillis() - sinceStart;
    }

    public static long getServerTimeSeconds() {
        // The device clock in whole seconds; no server is contacted.
        return System.currentTimeMillis() / 1000;
    }

    /** The install referrer kept at first start, or null. */
    public static String getTrackId() {
        String referrer = PreferenceUtil.getString(App.getContext(), TextConstants.KEY_INSTALL_REFERRER, "");
        // An empty stored referrer maps to null, so callers only need to test for null.
        return TextUtils.isEmpty(referrer) ? null : referrer;
    }

    /** When the user last turned down the festival offer, in seconds; 0 when never. */
    public static long getLastCancelTime() {
        // Reads the private screen_utils file, not PreferenceUtil; the default 0 is returned until
        // some code stores the key there.
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_LAST_CANCEL, 0);
    }

    // Links.

    /** Opens url in an app that can show it; false when none can or the url is empty. */
    public static boolean openLink(Context context, String url) {
        // A null context or an empty url returns false before any intent is built.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean openUrl(Context context, String url) {
        return openLink(context, url);
    }

    public static boolean openWebUrl(Context context, String url) {
        return openLink(context, url);
    }

    public static boolean openPage(Context context, String url) {
        return openLink(context, url);
    }

    public static boolean open(Context context, String url) {
        return openLink(context, url);
    }

    /** Opens a store link in the Play Store app when it is there, else in any app. */
    public static boolean openStore(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limiting the intent to the com.android.vending package makes it throw
        // ActivityNotFoundException when that app is missing or cannot handle the url.
        intent.setPackage("com.android.vending");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // The fallback launches again through openLink without the package limit, so any app
            // that handles the url, such as a browser, may open it; its result is returned.
            return openLink(context, url);
        }
    }
}
