/*
 * Binds a PurchaseDialog's views from a root view: eight display fields plus two click views. The
 * drOw view becomes headerIcon and calls onNotNowClick, and the dOZE view calls onBuyClick.
 * unbind() runs once, nulling every field and removing both listeners.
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

public class PurchaseDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which uses it to reject a second call.
   */
  private PurchaseDialog target;

  /**
   * Holds the drOw view, whose clicks call onNotNowClick, so unbind() can remove its listener.
   */
  private View primaryButton;

  /**
   * Holds the dOZE view, whose clicks call onBuyClick; it has no field on the dialog.
   */
  private View secondaryButton;

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog target) {
    // Looks up views in the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    View view;
    // The same drOw view is stored as headerIcon and used as the not-now click target.
    view = Utils.findRequiredView(source, R.id.drOw, "field 'fgkk0' and method 'f7hy4'");
    target.headerIcon = Utils.castView(view, R.id.drOw, "", IconImageView.class);
    primaryButton = view;
    // The debouncing listener suppresses rapid repeat taps on the not-now view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNowClick();
      }
    });
    // Each required lookup throws if its id is missing or the view is not the expected type.
    target.badgeIcon = Utils.findRequiredViewAsType(source, R.id.dRUT, "field 'ffrab'", IconImageView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.ditM, "field 'fggup'", TextView.class);
    target.buyButtonText = Utils.findRequiredViewAsType(source, R.id.divJ, "", TextView.class);
    target.restoreText = Utils.findRequiredViewAsType(source, R.id.diUY, "", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.diRv, "", TextView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.diRC, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.diuH, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dOZE, "method 'fgyy3'");
    secondaryButton = view;
    // Debouncing here keeps one tap from starting the buy flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialog target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIcon = null;
    target.badgeIcon = null;
    target.subtitleText = null;
    target.descriptionText = null;
    target.buyButtonText = null;
    target.restoreText = null;
    target.cancelText = null;
    target.noticeText = null;
    target.titleText = null;

    // Listeners are removed so the views stop referencing the dialog after unbind.
    primaryButton.setOnClickListener(null);
    primaryButton = null;
    secondaryButton.setOnClickListener(null);
    secondaryButton = null;
  }
}
