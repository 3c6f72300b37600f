/*
 * Binds VipPurchaseFragment2's eight view fields by id and sends clicks on dfJn, dPsh and drOw to
 * its onViewClick, matching the ids in its @OnClick. The three clickable views are kept in fields
 * so unbind can remove their listeners. unbind may run only once; afterwards the fragment holds no
 * view references.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class VipPurchaseFragment2_ViewBinding implements Unbinder {
  private VipPurchaseFragment2 target;

  /**
   * Views that carry click listeners, kept so unbind can detach them. skipView is the same view as
   * the detailsLinkText field.
   */
  private View skipView;

  private View buyView;

  private View closeView;

  @UiThread
  public VipPurchaseFragment2_ViewBinding(final VipPurchaseFragment2 target, View source) {
    this.target = target;

    target.trialPriceText = Utils.findRequiredViewAsType(source, R.id.dpsc, "", TextView.class);
    target.trialDetailText = Utils.findRequiredViewAsType(source, R.id.drYp, "", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.dhpa, "", TextView.class);
    View view;
    // dfJn is looked up as a plain View and then cast, because one view serves both as the
    // detailsLinkText field and as a click target.
    view = Utils.findRequiredView(source, R.id.dfJn, "field 'fgonr' and method 'fgjqg'");
    target.detailsLinkText = Utils.castView(view, R.id.dfJn, "field 'fgonr'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a previous click has finished
    // being debounced, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.dPwT, "", ImageView.class);
    target.headlineText = Utils.findRequiredViewAsType(source, R.id.dRWT, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dRwG, "", TextView.class);
    target.trialBadgeView = Utils.findRequiredViewAsType(source, R.id.dIkm, "", IconImageView.class);
    // dPsh and drOw have no field in the fragment; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.dPsh, "");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drOw, "");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPurchaseFragment2 target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trialPriceText = null;
    target.trialDetailText = null;
    target.priceText = null;
    target.detailsLinkText = null;
    target.bannerImage = null;
    target.headlineText = null;
    target.subtitleText = null;
    target.trialBadgeView = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // a fragment whose fields were just cleared.
    skipView.setOnClickListener(null);
    skipView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
