/*
 * Forwards to ResourceUtils.isActivityValid, so its answer, including for null, is exactly that
 * method's answer.
 */
package com.priladex.plus.util;

import android.app.Activity;

/**
 * Whether an activity can still be used.
 */
public class ActivityUtil {

    public static boolean isActivityAlive(Activity activity) {
        return ResourceUtils.isActivityValid(activity);
    }
}
