/*
 * Connects a MessageDialog to its layout. It fills the title, message and confirm text fields from
 * required views and attaches debounced click listeners that route to the confirm and cancel
 * handlers. unbind clears the fields and listeners, and may run only once.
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

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    // Binds against the dialog window's decor view, so the dialog's layout must already be set for
    // the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
    View view;
    // confirmText and the confirm click target are the same view, found once and cast.
    view = Utils.findRequiredView(source, R.id.dexX, "field 'fg2sz' and method 'fffj8'");
    target.confirmText = Utils.castView(view, R.id.dexX, "", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The cancel target has no matching field in MessageDialog. It is kept here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.drOw, "");
    cancelView = view;
    // The debounce keeps a double tap from calling onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.messageText = null;
    target.confirmText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
