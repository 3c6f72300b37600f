/*
 * Connects PurchaseFragment to its inflated layout. The constructor looks up each view by ID,
 * stores it in the matching fragment field, and attaches debouncing click listeners. All nine
 * click listeners forward the clicked view to onOptionClick. Four of the clickable views are kept
 * only here and not in fragment fields. unbind clears every fragment field and removes every
 * listener. It throws if called a second time.
 */
package com.priladex.plus.ui.colorgame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  /**
   * Each of these nine views is held only so that unbind can remove its click listener.
   */
  private View subscribeView;

  private View lifetimeView;

  private View yearlyView;

  private View monthlyView;

  private View oneTimeView;

  private View restoreView;

  private View termsView;

  private View privacyView;

  private View closeView;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type. The often empty string is used only in
    // that error message.
    target.purchaseText = Utils.findRequiredViewAsType(source, R.id.dGoz, "", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dIFv, "", TextView.class);
    View view;
    // The view is looked up once and then cast with castView, because it serves both as a typed
    // field and as a click source. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.dRNj, "field 'fe34g' and method 'fgjqg'");
    target.subscribeText = Utils.castView(view, R.id.dRNj, "field 'fe34g'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onOptionClick chooses its action by the view's ID.
        target.onOptionClick(p0);
      }
    });
    target.adsRemovedText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    // The lifetime, yearly, monthly and one-time layouts are the four click sources that
    // onOptionClick actually acts on.
    view = Utils.findRequiredView(source, R.id.dnXU, "field 'fgxb8' and method 'fgjqg'");
    target.lifetimeOption = Utils.castView(view, R.id.dnXU, "", LinearLayout.class);
    lifetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlfB, "");
    target.yearlyOption = Utils.castView(view, R.id.dlfB, "", LinearLayout.class);
    yearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFnA, "");
    target.monthlyOption = Utils.castView(view, R.id.dFnA, "", LinearLayout.class);
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    // adContainer is the layout that AdManager shows the banner in and hides it from.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dEqv, "", LinearLayout.class);
    target.monthlyStatus = Utils.findRequiredViewAsType(source, R.id.dNAT, "", TextView.class);
    target.yearlyStatus = Utils.findRequiredViewAsType(source, R.id.dPJH, "field 'ffyla'", TextView.class);
    target.lifetimeStatus = Utils.findRequiredViewAsType(source, R.id.dLAD, "", TextView.class);
    target.androidIdText = Utils.findRequiredViewAsType(source, R.id.dadh, "field 'febrc'", TextView.class);
    target.oldPriceText = Utils.findRequiredViewAsType(source, R.id.dJaW, "", TextView.class);
    target.regularPriceText = Utils.findRequiredViewAsType(source, R.id.dPCl, "", TextView.class);
    target.restoreText = Utils.findRequiredViewAsType(source, R.id.djfn, "field 'feyos'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.dgDh, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.driC, "field 'fg80x' and method 'fgjqg'");
    target.oneTimeOption = Utils.castView(view, R.id.driC, "field 'fg80x'", LinearLayout.class);
    oneTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    target.lifetimeDesc = Utils.findRequiredViewAsType(source, R.id.dRxz, "", TextView.class);
    target.benefitText2 = Utils.findRequiredViewAsType(source, R.id.dKuN, "", TextView.class);
    target.benefitText = Utils.findRequiredViewAsType(source, R.id.dRXr, "", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dcAB, "", TextView.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.dcZi, "", IconImageView.class);
    target.bottomImage = Utils.findRequiredViewAsType(source, R.id.deND, "field 'fffje'", IconImageView.class);
    // This view and the next three are bound only for clicks and get no fragment field.
    // onOptionClick ignores their IDs.
    view = Utils.findRequiredView(source, R.id.dIRt, "");
    restoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgte, "");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drdp, "");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dnnf, "");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFragment target = this.target;
    // Rejects a second unbind, because the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's fields are null, and setUserVisibleHint's purchaseText check
    // keeps it from touching them.
    target.purchaseText = null;
    target.headerText = null;
    target.subscribeText = null;
    target.adsRemovedText = null;
    target.lifetimeOption = null;
    target.yearlyOption = null;
    target.monthlyOption = null;
    target.adContainer = null;
    target.monthlyStatus = null;
    target.yearlyStatus = null;
    target.lifetimeStatus = null;
    target.androidIdText = null;
    target.oldPriceText = null;
    target.regularPriceText = null;
    target.restoreText = null;
    target.bodyText = null;
    target.oneTimeOption = null;
    target.lifetimeDesc = null;
    target.benefitText2 = null;
    target.benefitText = null;
    target.footerText = null;
    target.topImage = null;
    target.bottomImage = null;

    // Detaching the listeners removes their references to the fragment along with the views.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    lifetimeView.setOnClickListener(null);
    lifetimeView = null;
    yearlyView.setOnClickListener(null);
    yearlyView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
    oneTimeView.setOnClickListener(null);
    oneTimeView = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
