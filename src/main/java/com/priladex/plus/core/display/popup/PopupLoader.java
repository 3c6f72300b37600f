/*
 * Gates the premium popup. load rejects missing arguments and VIP users at once, then posts to the
 * container's queue so the callback runs after the container's pending layout, and only if the
 * activity is still alive at that moment.
 */
package com.priladex.plus.core.display.popup;

import android.app.Activity;
import android.view.ViewGroup;

import com.priladex.plus.core.manager.config.AppConfig;

/**
 * Decides whether the premium popup goes into a container of a screen: it does for users without
 * VIP, once the container is laid out and while the screen is still there.
 */
public class PopupLoader {

    public interface Callback {
        void onLoaded();
    }

    private static final PopupLoader INSTANCE = new PopupLoader();

    public static PopupLoader getInstance() {
        return INSTANCE;
    }

    public void load(final ViewGroup container, final Callback callback, final Activity activity) {
        if (container == null || callback == null || AppConfig.getInstance().isVip()) {
            return;
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted task because the activity may finish between posting
                // and running; a null activity means no callback.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    callback.onLoaded();
                }
            }
        });
    }
}
