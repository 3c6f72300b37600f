/*
 * Finds PromoDialog's twelve bound views by id under a source view and assigns them to the
 * dialog's fields. Clicks on five of them go to PromoDialog.onClick through debouncing listeners:
 * the root layout, banner layout, install button, cancel text and enter text. onClick tells the
 * five apart by view id. The single-argument constructor uses the dialog window's decor view as
 * the source, so the content must already be set. unbind nulls every field, removes the five
 * listeners, and throws if called again.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class PromoDialog_ViewBinding implements Unbinder {
  private PromoDialog target;

  /**
   * The clickable views are kept so unbind can reach them after the dialog's matching fields are
   * cleared.
   */
  private View rootLayoutView;

  private View bannerLayoutView;

  private View installButtonView;

  private View cancelTextView;

  private View enterTextView;

  @UiThread
  public PromoDialog_ViewBinding(PromoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoDialog_ViewBinding(final PromoDialog target, View source) {
    this.target = target;

    View view;
    // castView throws when the found view is not of the requested class, so a layout change that
    // swaps the widget type fails here instead of later.
    view = Utils.findRequiredView(source, R.id.depy, "field 'ff2pu' and method 'onClick'");
    target.rootLayout = Utils.castView(view, R.id.depy, "field 'ff2pu'", RelativeLayout.class);
    rootLayoutView = view;
    // The debouncing wrapper lets only one click through until its reset runs on the main thread,
    // which keeps a double tap from opening the link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one findRequiredViewAsType call.
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.dKen, "field 'ffc9b'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dLpw, "field 'ffcwo'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.dMSI, "field 'ffcgk'", TextView.class);
    target.listRecycler = Utils.findRequiredViewAsType(source, R.id.dhng, "field 'ff2fk'", RecyclerView.class);
    // The banner's listener is attached whether or not an item exists. The banner only receives
    // taps once it is visible.
    view = Utils.findRequiredView(source, R.id.dRIN, "field 'ff2cc' and method 'onClick'");
    target.bannerLayout = Utils.castView(view, R.id.dRIN, "field 'ff2cc'", RelativeLayout.class);
    bannerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.ddYR, "field 'ff2g8'", ImageView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dDIY, "field 'ffcgj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dPlM, "field 'ffc20' and method 'onClick'");
    target.installButton = Utils.castView(view, R.id.dPlM, "field 'ffc20'", Button.class);
    installButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The countdown text has no click handler; PromoDialog only updates its text and visibility.
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.daXk, "field 'ffc0k'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dRcg, "field 'ffch8' and method 'onClick'");
    target.cancelText = Utils.castView(view, R.id.dRcg, "field 'ffch8'", TextView.class);
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The enter text's listener is attached in both modes. Tapping it calls OnEnterListener only
    // when the dialog was given one.
    view = Utils.findRequiredView(source, R.id.dPzZ, "field 'ffcec' and method 'onClick'");
    target.enterText = Utils.castView(view, R.id.dPzZ, "field 'ffcec'", TextView.class);
    enterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoDialog target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog drop its references to the views.
    target.rootLayout = null;
    target.logoImage = null;
    target.titleText = null;
    target.descText = null;
    target.listRecycler = null;
    target.bannerLayout = null;
    target.bannerImage = null;
    target.coverImage = null;
    target.installButton = null;
    target.countdownText = null;
    target.cancelText = null;
    target.enterText = null;

    // Each kept view has its listener removed before the reference is dropped, so the views no
    // longer point back to the dialog.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    bannerLayoutView.setOnClickListener(null);
    bannerLayoutView = null;
    installButtonView.setOnClickListener(null);
    installButtonView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    enterTextView.setOnClickListener(null);
    enterTextView = null;
  }
}
