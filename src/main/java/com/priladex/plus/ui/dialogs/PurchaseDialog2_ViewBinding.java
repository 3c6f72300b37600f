/*
 * Connects PurchaseDialog2's headline, cancel link and hero icon fields to views in the dialog
 * window. Clicks on the cancel link go to onCancelClick() and clicks on the purchase view go to
 * onPurchaseClick(). unbind() reverses this once, and a second call throws.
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

public class PurchaseDialog2_ViewBinding implements Unbinder {
    private PurchaseDialog2 target;
    private View cancelView;
    private View purchaseView;

    /**
     * The window's decor view is the search root, so the layout must already be set on the window
     * or the required ids are not found and the lookup throws.
     */
    @UiThread
    public PurchaseDialog2_ViewBinding(PurchaseDialog2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseDialog2_ViewBinding(PurchaseDialog2 target, View source) {
        this.target = target;

        View cancelLinkView = Utils.findRequiredView(source, R.id.dQkL, "field 'ffqln' and method 'f7hy4'");
        target.cancelLink = Utils.castView(cancelLinkView, R.id.dQkL, "", TextView.class);
        cancelView = cancelLinkView;
        cancelLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClick();
            }
        });

        target.headlineText = Utils.findRequiredViewAsType(source, R.id.dDFE, "field 'feqy4'", TextView.class);
        target.heroIcon = Utils.findRequiredViewAsType(source, R.id.djoR, "field 'ffali'", IconImageView.class);

        // The purchase view has no dialog field, so this binding's reference is the only one
        // available for clearing its listener.
        purchaseView = Utils.findRequiredView(source, R.id.dOZE, "method 'fgyy3'");
        purchaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPurchaseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is checked and nulled first, so calling unbind() a second time throws
        // IllegalStateException.
        PurchaseDialog2 t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        t.cancelLink = null;
        t.headlineText = null;
        t.heroIcon = null;

        // Listeners are cleared after the fields, through references this class kept itself, which
        // also releases the anonymous listeners' hold on the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        purchaseView.setOnClickListener(null);
        purchaseView = null;
    }
}
