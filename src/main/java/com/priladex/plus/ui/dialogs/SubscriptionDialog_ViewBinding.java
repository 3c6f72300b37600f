/*
 * Binds the SubscriptionDialog's two icons, title, title container, subtitle and three action
 * buttons by id. Clicks on the update, bind and cancel buttons go to the one onButtonClick
 * handler, which branches on the clicked view's id. Every lookup is required, so a layout lacking
 * any of the eight ids fails while binding. unbind() nulls the eight fields, detaches the three
 * listeners and, like the other bindings, throws if called twice.
 */
package com.priladex.plus.ui.dialogs;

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

public class SubscriptionDialog_ViewBinding implements Unbinder {
  private SubscriptionDialog target;

  private View updateButtonView;

  private View bindButtonView;

  private View cancelButtonView;

  @UiThread
  public SubscriptionDialog_ViewBinding(SubscriptionDialog target) {
    // The views are searched under the window's decor view, so the dialog's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionDialog_ViewBinding(final SubscriptionDialog target, View source) {
    this.target = target;

    View view;
    // Each typed lookup also checks the view's class, so a view of another type under one of these
    // ids throws here.
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.decW, "field 'ffxrc'", IconImageView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.deKO, "field 'ff80w'", IconImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.dBrG, "field 'fgiub'", LinearLayout.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dree, "field 'ffker'", TextView.class);
    // Each button view is looked up once, then stored as the field, kept for unbind and given the
    // listener, so all three refer to the same view.
    view = Utils.findRequiredView(source, R.id.dGNb, "field 'ffoob' and method 'fgjqg'");
    target.updateButton = Utils.castView(view, R.id.dGNb, "field 'ffoob'", TextView.class);
    updateButtonView = view;
    // The debouncing listener ignores a second tap arriving before it re-enables, so a fast double
    // tap does not open the URL or report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEDZ, "field 'ffxuh' and method 'fgjqg'");
    target.bindButton = Utils.castView(view, R.id.dEDZ, "field 'ffxuh'", TextView.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dQkL, "field 'ffqln' and method 'fgjqg'");
    target.cancelButton = Utils.castView(view, R.id.dQkL, "field 'ffqln'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionDialog target = this.target;
    // Clearing the target first makes any second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightIcon = null;
    target.leftIcon = null;
    target.titleText = null;
    target.titleContainer = null;
    target.subtitleText = null;
    target.updateButton = null;
    target.bindButton = null;
    target.cancelButton = null;

    // The three listeners are removed so the views stop referencing the dialog through the
    // anonymous classes.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
