/*
 * Connects VipPurchaseFragment's text and icon fields to views of a layout and routes clicks on
 * three views to onActionClick. Those views are kept so unbind can detach their listeners and
 * clear the fields. The constructor is marked to run on the UI thread, and unbind may run only
 * once.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class VipPurchaseFragment_ViewBinding implements Unbinder {
    private VipPurchaseFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners: restoreView is R.id.dfJn,
     * purchaseView is R.id.dPsh and closeView is R.id.drOw.
     */
    private View restoreView;

    private View purchaseView;

    private View closeView;

    @UiThread
    public VipPurchaseFragment_ViewBinding(final VipPurchaseFragment target, View source) {
        this.target = target;

        // Each findRequired call throws if its view is missing or of the wrong type, so the layout
        // must contain every id bound here.
        target.trialDescText = Utils.findRequiredViewAsType(source, R.id.dpsc, "", TextView.class);
        target.trialPriceText = Utils.findRequiredViewAsType(source, R.id.drYp, "", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dfJn, "field 'fgonr' and method 'fgjqg'");
        target.restoreText = Utils.castView(view, R.id.dfJn, "field 'fgonr'", TextView.class);
        restoreView = view;
        // A debounced listener ignores rapid repeat taps before forwarding the click to
        // onActionClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        target.headingText = Utils.findRequiredViewAsType(source, R.id.djWz, "", TextView.class);
        target.benefitTwoText = Utils.findRequiredViewAsType(source, R.id.djVo, "field 'fg34k'", TextView.class);
        target.benefitOneText = Utils.findRequiredViewAsType(source, R.id.djVV, "", TextView.class);
        target.benefitThreeText = Utils.findRequiredViewAsType(source, R.id.djUw, "field 'fg33w'", TextView.class);
        target.benefitFourText = Utils.findRequiredViewAsType(source, R.id.djvM, "", TextView.class);
        target.benefitFiveText = Utils.findRequiredViewAsType(source, R.id.dRWT, "", TextView.class);
        target.benefitSixText = Utils.findRequiredViewAsType(source, R.id.dRwG, "", TextView.class);
        target.logoView = Utils.findRequiredViewAsType(source, R.id.djqg, "", IconImageView.class);
        // The buy and close views have no field on the fragment; only their clicks are wired.
        view = Utils.findRequiredView(source, R.id.dPsh, "");
        purchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drOw, "");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPurchaseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.trialDescText = null;
        target.trialPriceText = null;
        target.restoreText = null;
        target.headingText = null;
        target.benefitTwoText = null;
        target.benefitOneText = null;
        target.benefitThreeText = null;
        target.benefitFourText = null;
        target.benefitFiveText = null;
        target.benefitSixText = null;
        target.logoView = null;

        // Removing the listeners drops their reference to the fragment, which each one captures to
        // forward clicks.
        restoreView.setOnClickListener(null);
        restoreView = null;
        purchaseView.setOnClickListener(null);
        purchaseView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
