/*
 * Connects a CancelDialog to its layout by looking up the title, cancel and subtitle views and
 * storing them in the dialog's fields. Clicks on the cancel and settings views are routed to the
 * dialog's handlers. unbind() undoes all of this and may run only once per binding.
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

public class CancelDialog_ViewBinding implements Unbinder {
  private CancelDialog target;

  private View view252;

  private View view300;

  @UiThread
  public CancelDialog_ViewBinding(CancelDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must already hold the
    // inflated layout or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelDialog_ViewBinding(final CancelDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dHpQ, "field 'fey6x' and method 'ff2ky'");
    target.cancelView = Utils.castView(view, R.id.dHpQ, "field 'fey6x'", TextView.class);
    view252 = view;
    // Debounced listeners drop quick repeat taps, so a double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dqoy, "field 'fgb4p'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dPrv, "method 'fffj8'");
    view300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.cancelView = null;
    target.subtitleView = null;

    // The saved views exist only so their listeners can be detached here.
    view252.setOnClickListener(null);
    view252 = null;
    view300.setOnClickListener(null);
    view300 = null;
  }
}
