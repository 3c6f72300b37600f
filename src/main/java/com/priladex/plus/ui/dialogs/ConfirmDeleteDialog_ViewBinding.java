/*
 * Binds ConfirmDeleteDialog's view fields and routes four clickable views, two of which are also
 * stored as fields, to onButtonClick through debouncing listeners. Each clickable view is also
 * kept in a field of this binder so that unbind can detach its listener. unbind clears the fields
 * and listeners and throws if it is called twice.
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

public class ConfirmDeleteDialog_ViewBinding implements Unbinder {
  private ConfirmDeleteDialog target;

  /**
   * deleteView, okView, cancelView and closeView hold the dAlG, dqsa, dmKO and dcoU views; the
   * view in cancelView is the one onButtonClick maps to onDelete.
   */
  private View deleteView;

  private View okView;

  private View cancelView;

  private View closeView;

  @UiThread
  public ConfirmDeleteDialog_ViewBinding(ConfirmDeleteDialog target) {
    // Roots the lookups at the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDeleteDialog_ViewBinding(final ConfirmDeleteDialog target, View source) {
    this.target = target;

    View view;
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dCLB, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dAlG, "field 'fgny4' and method 'feecg'");
    target.deleteLayout = Utils.castView(view, R.id.dAlG, "", LinearLayout.class);
    deleteView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not reach the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dqsa, "");
    target.okLayout = Utils.castView(view, R.id.dqsa, "", LinearLayout.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.negativeText = Utils.findRequiredViewAsType(source, R.id.dNJj, "", TextView.class);
    target.positiveText = Utils.findRequiredViewAsType(source, R.id.deKQ, "", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dNvG, "", TextView.class);
    // dmKO and dcoU have no field on the dialog; only their click wiring is kept here.
    view = Utils.findRequiredView(source, R.id.dmKO, "");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcoU, "");
    closeView = view;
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
    ConfirmDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.deleteLayout = null;
    target.okLayout = null;
    target.negativeText = null;
    target.positiveText = null;
    target.titleView = null;

    // Listeners are detached so that these views no longer call back into the released dialog.
    deleteView.setOnClickListener(null);
    deleteView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
