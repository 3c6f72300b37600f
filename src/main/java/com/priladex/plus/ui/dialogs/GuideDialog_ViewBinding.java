/*
 * Finds GuideDialog's seven bound views by id under a source view and assigns them to the dialog's
 * fields. Clicks on the root layout, install button and cancel text go to GuideDialog.onClick
 * through debouncing listeners. The single-argument constructor uses the dialog window's decor
 * view as the source, so the dialog's content must already be in place. unbind clears the dialog's
 * fields and the three listeners, and it works only once.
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

public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  /**
   * These three clickable views are kept here so unbind can still reach them to remove their
   * listeners after the dialog's fields are nulled.
   */
  private View iv_guide_info_parent;

  private View bt_install;

  private View bt_cancel;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDialog_ViewBinding(final GuideDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description text, when the id is not found under source,
    // so every one of these ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.depy, "field 'iv_guide_info_parent' and method 'ff2rk'");
    target.rootLayout = Utils.castView(view, R.id.depy, "field 'iv_guide_info_parent'", RelativeLayout.class);
    iv_guide_info_parent = view;
    // A debouncing listener ignores further clicks until its reset is posted back on the main
    // thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For views without a click handler, findRequiredViewAsType finds the view and casts it in one
    // step.
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.dKen, "field 'iv_guide_logo_cover'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dLpw, "field 'guide_title'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.dMSI, "field 'guide_desc'", TextView.class);
    target.listRecycler = Utils.findRequiredViewAsType(source, R.id.dhng, "field 'guide_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dPlM, "field 'bt_install' and method 'ff2rk'");
    target.installButton = Utils.castView(view, R.id.dPlM, "field 'bt_install'", Button.class);
    bt_install = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dRcg, "field 'bt_cancel' and method 'ff2rk'");
    target.cancelText = Utils.castView(view, R.id.dRcg, "field 'bt_cancel'", TextView.class);
    bt_cancel = view;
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
    GuideDialog target = this.target;
    // The stored target doubles as the bound flag: it is null after the first unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.logoImage = null;
    target.titleText = null;
    target.descText = null;
    target.listRecycler = null;
    target.installButton = null;
    target.cancelText = null;

    // Listeners are removed through the kept views because the dialog's fields have just been set
    // to null.
    iv_guide_info_parent.setOnClickListener(null);
    iv_guide_info_parent = null;
    bt_install.setOnClickListener(null);
    bt_install = null;
    bt_cancel.setOnClickListener(null);
    bt_cancel = null;
  }
}
