/*
 * Returns whatever ScreenUtils.openLink reports for opening url with this context.
 */
package com.priladex.plus.util;

import android.content.Context;

/**
 * Opens links, as {@link ScreenUtils} does.
 */
public class IntentUtils {

    public static boolean openUrl(Context context, String url) {
        return ScreenUtils.openLink(context, url);
    }
}
