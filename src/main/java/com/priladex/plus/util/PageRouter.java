/*
 * Forwards both requests to IntentLauncher. The subscribe page's int source is passed on as its
 * decimal text, so 3 becomes "3".
 */
package com.priladex.plus.util;

import android.app.Activity;

/**
 * Opens the subscription and login pages, through {@link IntentLauncher}.
 */
public class PageRouter {

    public static void openSubscribePage(Activity activity, int source) {
        IntentLauncher.openSubscriptionPage(activity, String.valueOf(source));
    }

    public static void openLoginPage(Activity activity, String source) {
        IntentLauncher.openLoginPage(activity, source);
    }
}
