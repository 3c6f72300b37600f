/*
 * Binds ConfirmDialog4's eight view fields by id, wires four of those views to its tap handlers,
 * and reverses both in unbind. Each clickable view is looked up once, cast into its field and
 * remembered in a numbered view field. It then gets a debouncing listener that calls the dialog
 * method. unbind nulls the dialog fields, detaches those four listeners and clears the remembered
 * views, and it throws if run a second time.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class ConfirmDialog4_ViewBinding implements Unbinder {
    private ConfirmDialog4 target;

    private View view2131362351;
    private View view2131362429;
    private View view2131363988;
    private View view2131363015;

    @UiThread
    public ConfirmDialog4_ViewBinding(ConfirmDialog4 target) {
        // Uses the window decor view as the root, so the dialog's content must be in place and
        // must contain every required id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDialog4_ViewBinding(final ConfirmDialog4 target, View source) {
        this.target = target;

        View view;
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dRWT, "", TextView.class);
        // Every required lookup throws when its id is missing from the source tree, so a layout
        // without these views fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.dFEa, "field 'fg2uw' and method 'ff3az'");
        target.secondaryText = Utils.castView(view, R.id.dFEa, "", TextView.class);
        view2131362351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondaryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dGTy, "field 'ff1jx' and method 'fgpvl'");
        target.linkText = Utils.castView(view, R.id.dGTy, "", TextView.class);
        view2131362429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkClick();
            }
        });
        // The close image's tap goes to onConfirmClick, which reports onClose and then dismisses.
        view = Utils.findRequiredView(source, R.id.drOw, "field 'fgkk0' and method 'f7hy4'");
        target.closeImage = Utils.castView(view, R.id.drOw, "", IconImageView.class);
        view2131363988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        // Each tap reaches onToggleClick, which flips toggled and swaps the image between its two
        // drawables.
        view = Utils.findRequiredView(source, R.id.dRfr, "field 'f7jk8' and method 'febvj'");
        target.toggleImage = Utils.castView(view, R.id.dRfr, "field 'f7jk8'", IconImageView.class);
        view2131363015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToggleClick();
            }
        });
        // actionText and adContainer get no listener; the container is filled only by the banner
        // load in show.
        target.actionText = Utils.findRequiredViewAsType(source, R.id.dKki, "", TextView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.dmAj, "field 'ffreg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog4 target = this.target;
        // Guards against a second unbind, which would otherwise call methods on view fields that
        // are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.messageText = null;
        target.titleText = null;
        target.secondaryText = null;
        target.linkText = null;
        target.closeImage = null;
        target.toggleImage = null;
        target.actionText = null;
        target.adContainer = null;

        // Listeners are removed before the references are dropped, so the views stop pointing back
        // at the dialog.
        view2131362351.setOnClickListener(null);
        view2131362351 = null;
        view2131362429.setOnClickListener(null);
        view2131362429 = null;
        view2131363988.setOnClickListener(null);
        view2131363988 = null;
        view2131363015.setOnClickListener(null);
        view2131363015 = null;
    }
}
