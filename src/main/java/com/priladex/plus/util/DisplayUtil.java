package com.priladex.plus.util;

import android.content.Context;

/**
 * Screen size, as {@link ScreenUtils} gives it.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
