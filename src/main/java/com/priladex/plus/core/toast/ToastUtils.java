/*
 * Every variant goes through one private show, which drops empty text or a missing application
 * context, then builds the toast directly on the main thread or posts it there from other threads.
 */
package com.priladex.plus.core.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.priladex.plus.base.App;

/**
 * Shows toasts with the application context, from any thread. Empty texts show nothing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        if (TextUtils.isEmpty(text) || App.getAppContext() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getAppContext(), text, duration).show();
        } else {
            // Toasts need a thread with a Looper, so calls from pool threads are posted to the
            // main Handler; text and duration are final so the Runnable can capture them.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.getAppContext(), text, duration).show();
                }
            });
        }
    }
}
