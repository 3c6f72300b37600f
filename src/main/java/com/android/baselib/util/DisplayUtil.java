/*
 * A static helper that reads the screen width in pixels from the display metrics of the given
 * context's resources.
 */
package com.android.baselib.util;

import android.content.Context;

/** Display sizes. */
public class DisplayUtil {
    private DisplayUtil() {
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
