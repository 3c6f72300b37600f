/*
 * Binds the WebView and ProgressBar of WebPageActivity2 from its layout and clears them in unbind.
 * Both lookups are required, so the layout must contain both ids with matching view types or
 * binding throws.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class WebPageActivity2_ViewBinding implements Unbinder {
    private WebPageActivity2 target;

    @UiThread
    public WebPageActivity2_ViewBinding(WebPageActivity2 target) {
        // Uses the window decor view as the root, so it must run after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebPageActivity2_ViewBinding(WebPageActivity2 target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.dndU, "", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dEGQ, "", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPageActivity2 target = this.target;
        if (target == null) {
            // A second unbind throws, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
