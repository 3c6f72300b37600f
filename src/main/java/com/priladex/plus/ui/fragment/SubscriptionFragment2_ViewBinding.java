/*
 * Connects SubscriptionFragment2's fields to views in the inflated layout and routes taps on nine
 * views to its onPlanClick. The constructor runs on the UI thread. Each findRequiredView or
 * findRequiredViewAsType throws if the id is missing or the view has the wrong type. The clickable
 * views are kept in this object's own fields so unbind can remove their listeners after clearing
 * the fragment's fields. unbind may be called only once per binding.
 */
package com.priladex.plus.ui.fragment;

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

public class SubscriptionFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared.
   */
  private SubscriptionFragment2 target;

  /**
   * The clickable views are kept here because four of them have no field in the fragment. The
   * others are too, because the fragment's fields are nulled before the listeners are removed.
   */
  private View vipHintClickView;

  private View yearlyPlanClickView;

  private View quarterlyPlanClickView;

  private View monthlyPlanClickView;

  private View lifetimePlanClickView;

  private View eventSixClickView;

  private View eventFiveClickView;

  private View eventTwelveClickView;

  private View eventTenClickView;

  @UiThread
  public SubscriptionFragment2_ViewBinding(final SubscriptionFragment2 target, View source) {
    this.target = target;

    target.vipInfoText = Utils.findRequiredViewAsType(source, R.id.dGoz, "",
        TextView.class);
    target.premiumTitleText = Utils.findRequiredViewAsType(source, R.id.dIFv, "",
        TextView.class);
    View view;
    // This view is both a bound field and a click source. castView checks that it really is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.dRNj, "field 'fe34g' and method 'fgjqg'");
    target.vipHintText = Utils.castView(view, R.id.dRNj, "field 'fe34g'", TextView.class);
    this.vipHintClickView = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread re-enables
    // clicks. A fast double tap therefore reaches onPlanClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
    target.adsRemovedText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'",
        TextView.class);
    // Yearly row. onPlanClick reads its tag, so the view assigned here must be the same one that
    // carries that tag.
    view = Utils.findRequiredView(source, R.id.dnXU, "field 'fgxb8' and method 'fgjqg'");
    target.yearlyPlanLayout = Utils.castView(view, R.id.dnXU, "", LinearLayout.class);
    this.yearlyPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlfB, "");
    target.quarterlyPlanLayout = Utils.castView(view, R.id.dlfB, "", LinearLayout.class);
    this.quarterlyPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFnA, "");
    target.monthlyPlanLayout = Utils.castView(view, R.id.dFnA, "", LinearLayout.class);
    this.monthlyPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
    // Container handed to AdManager for the banner.
    target.bannerAdLayout = Utils.findRequiredViewAsType(source, R.id.dEqv, "",
        LinearLayout.class);
    target.yearlyStatusText = Utils.findRequiredViewAsType(source, R.id.dNAT, "",
        TextView.class);
    target.monthlyStatusText = Utils.findRequiredViewAsType(source, R.id.dPJH, "field 'ffyla'",
        TextView.class);
    target.quarterlyStatusText = Utils.findRequiredViewAsType(source, R.id.dLAD, "",
        TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.dadh, "field 'febrc'",
        TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.dJaW, "",
        TextView.class);
    target.discountPriceText = Utils.findRequiredViewAsType(source, R.id.dPCl, "",
        TextView.class);
    target.restoreText = Utils.findRequiredViewAsType(source, R.id.djfn, "field 'feyos'",
        TextView.class);
    target.perkText = Utils.findRequiredViewAsType(source, R.id.dgDh, "",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.driC, "field 'fg80x' and method 'fgjqg'");
    target.lifetimePlanLayout = Utils.castView(view, R.id.driC, "field 'fg80x'", LinearLayout.class);
    this.lifetimePlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
    target.lifetimeTitleText = Utils.findRequiredViewAsType(source, R.id.dRxz, "",
        TextView.class);
    target.purchaseButtonText = Utils.findRequiredViewAsType(source, R.id.dKuN, "",
        TextView.class);
    target.lifetimeInfoText = Utils.findRequiredViewAsType(source, R.id.dRXr, "",
        TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.dcAB, "",
        TextView.class);
    target.iconWidget = Utils.findRequiredViewAsType(source, R.id.dcZi, "",
        IconImageView.class);
    target.badgeWidget = Utils.findRequiredViewAsType(source, R.id.deND, "field 'fffje'",
        IconImageView.class);
    // The next four ids have no field in the fragment. They exist here only to feed onPlanClick,
    // which reports click codes 6, 5, 12 and 10 for them.
    view = Utils.findRequiredView(source, R.id.dIRt, "");
    this.eventSixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgte, "");
    this.eventFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drdp, "");
    this.eventTwelveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dnnf, "");
    this.eventTenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException, because the target was already set to null by
    // the first call.
    SubscriptionFragment2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fragment's view fields are nulled so the fragment keeps no references to the destroyed
    // view tree. After this, the fragment's own null checks guard later calls such as
    // setUserVisibleHint.
    target.vipInfoText = null;
    target.premiumTitleText = null;
    target.vipHintText = null;
    target.adsRemovedText = null;
    target.yearlyPlanLayout = null;
    target.quarterlyPlanLayout = null;
    target.monthlyPlanLayout = null;
    target.bannerAdLayout = null;
    target.yearlyStatusText = null;
    target.monthlyStatusText = null;
    target.quarterlyStatusText = null;
    target.versionText = null;
    target.originalPriceText = null;
    target.discountPriceText = null;
    target.restoreText = null;
    target.perkText = null;
    target.lifetimePlanLayout = null;
    target.lifetimeTitleText = null;
    target.purchaseButtonText = null;
    target.lifetimeInfoText = null;
    target.priceText = null;
    target.iconWidget = null;
    target.badgeWidget = null;

    // Listeners are removed through the retained views, which still hold the views even though the
    // fragment's fields are now null.
    vipHintClickView.setOnClickListener(null);
    this.vipHintClickView = null;
    yearlyPlanClickView.setOnClickListener(null);
    this.yearlyPlanClickView = null;
    quarterlyPlanClickView.setOnClickListener(null);
    this.quarterlyPlanClickView = null;
    monthlyPlanClickView.setOnClickListener(null);
    this.monthlyPlanClickView = null;
    lifetimePlanClickView.setOnClickListener(null);
    this.lifetimePlanClickView = null;
    eventSixClickView.setOnClickListener(null);
    this.eventSixClickView = null;
    eventFiveClickView.setOnClickListener(null);
    this.eventFiveClickView = null;
    eventTwelveClickView.setOnClickListener(null);
    this.eventTwelveClickView = null;
    eventTenClickView.setOnClickListener(null);
    this.eventTenClickView = null;
  }
}
