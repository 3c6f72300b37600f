/*
 * Fills WelcomeDialog's five view fields from views in the window. Clicks on the ok button and on
 * the second clickable id go to onButtonClick(View), which tells them apart by id. unbind() clears
 * the fields and the listeners, and it throws if called twice.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class WelcomeDialog_ViewBinding implements Unbinder {
    private WelcomeDialog target;
    private View okView;
    private View cancelView;

    /**
     * Searches the window's decor view, so the dialog's layout must already be inflated or the
     * required lookups throw.
     */
    @UiThread
    public WelcomeDialog_ViewBinding(WelcomeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeDialog_ViewBinding(WelcomeDialog target, View source) {
        this.target = target;

        target.userAppNameLabel = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        target.appNameLabel = Utils.findRequiredViewAsType(source, R.id.dRwG, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dmMx, "field 'fe5y3'", TextView.class);

        // The ok view is found untyped so it can be cast for the field and also kept for removing
        // its listener.
        View okButtonView = Utils.findRequiredView(source, R.id.dMGG, "field 'fe3wv' and method 'fgjqg'");
        target.okButton = Utils.castView(okButtonView, R.id.dMGG, "", TextView.class);
        okView = okButtonView;
        okButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });

        target.illustration = Utils.findRequiredViewAsType(source, R.id.dqKT, "", IconImageView.class);

        // This clickable view has no field in the dialog, so cancelView is the only reference
        // available for removing its listener.
        cancelView = Utils.findRequiredView(source, R.id.dfau, "");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before anything else, so a repeat call hits the IllegalStateException
        // instead of clearing the fields twice.
        WelcomeDialog t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        t.userAppNameLabel = null;
        t.appNameLabel = null;
        t.titleText = null;
        t.okButton = null;
        t.illustration = null;

        // Dropping the listeners also releases the anonymous classes' reference to the dialog.
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
