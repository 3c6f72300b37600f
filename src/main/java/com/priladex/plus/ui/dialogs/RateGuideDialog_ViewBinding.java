/*
 * Binds the single image view of RateGuideDialog into guideImage and routes its debounced clicks
 * to onImageClicked, passing the clicked view so the dialog can check its id. unbind clears the
 * field and the listener, and it throws if called twice.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class RateGuideDialog_ViewBinding implements Unbinder {
    private RateGuideDialog target;

    private View guideView;

    @UiThread
    public RateGuideDialog_ViewBinding(RateGuideDialog target) {
        // The lookup uses the decor view, so the layout must already be in place and contain the
        // image id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RateGuideDialog_ViewBinding(final RateGuideDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dlAI, "");
        target.guideImage = Utils.castView(view, R.id.dlAI, "", ImageView.class);
        guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateGuideDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideImage = null;

        guideView.setOnClickListener(null);
        guideView = null;
    }
}
