package com.priladex.plus.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the main thread, for work posted from anywhere.
 */
public class ContextHandler extends Handler {

    private static final ContextHandler INSTANCE = new ContextHandler();

    private ContextHandler() {
        super(Looper.getMainLooper());
    }

    public static ContextHandler getInstance(Context context) {
        return INSTANCE;
    }
}
