// Stand-in for the Facebook SDK's share dialog (com.facebook.share.widget; an outside share service): there is
// no Facebook app or service here, so it cannot show, and a share attempt ends in onError on the main thread.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;
    private int requestCode;

    public ShareDialog(Activity activity) {
    }

    /**
     * Always false here, whatever the type; the SDK's checks whether that content type can be
     * shown.
     */
    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(new FacebookException("sharing is not available here"));
            }
        });
    }
}
