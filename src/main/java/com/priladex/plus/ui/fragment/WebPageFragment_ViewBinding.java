/*
 * Binds WebPageFragment's three views and routes taps on the feedback button to onFeedbackClick;
 * unbind undoes both the field assignments and the listener.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class WebPageFragment_ViewBinding implements Unbinder {
    private WebPageFragment target;

    /**
     * Kept separately so unbind can remove the click listener after the fragment's own field has
     * been nulled.
     */
    private View feedbackClickView;

    @UiThread
    public WebPageFragment_ViewBinding(final WebPageFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.dMKC, "field 'ffcjj'", WebView.class);
        View viewDoen = Utils.findRequiredView(source, R.id.doen, "field 'ffuk8' and method 'ffg2u'");
        target.feedbackButton = Utils.castView(viewDoen, R.id.doen, "field 'ffuk8'", TextView.class);
        feedbackClickView = viewDoen;
        // Butterknife's debouncing listener drops a click that arrives right after another, so a
        // quick double tap opens feedback once.
        viewDoen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onFeedbackClick();
            }
        });
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.dPWO, "field 'ffcbi'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPageFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.feedbackButton = null;
        target.loadingBar = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        feedbackClickView.setOnClickListener(null);
        feedbackClickView = null;
    }
}
