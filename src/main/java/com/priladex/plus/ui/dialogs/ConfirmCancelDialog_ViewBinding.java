/*
 * Looks up ConfirmCancelDialog's two text views and two click targets in the dialog's view tree
 * and fills its fields. Clicks on the cancel view go to onCancelClick and clicks on the confirm
 * view go to onConfirmClick, both through debounced listeners. unbind reverses all of this and may
 * run only once.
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

public class ConfirmCancelDialog_ViewBinding implements Unbinder {
  private ConfirmCancelDialog target;

  private View button1;

  private View button2;

  @UiThread
  public ConfirmCancelDialog_ViewBinding(ConfirmCancelDialog target) {
    // The decor view is the lookup root, so the window must already hold the layout, since every
    // lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCancelDialog_ViewBinding(final ConfirmCancelDialog target, View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.dKVW, "", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlyQ, "method 'f7hy4'");
    button1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire the
    // callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbnd, "method 'fffj8'");
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCancelDialog target = this.target;
    // The first unbind clears target, so a second call throws instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.confirmText = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // dialog.
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;
  }
}
