/*
 * Binds ConfirmDialog2's title, body and two action texts from a root view, wires the two action
 * texts to its click handlers, and reverses both steps in unbind. Tapping primaryText calls
 * onNegativeClick, and tapping secondaryText calls onPositiveClick.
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

public class ConfirmDialog2_ViewBinding implements Unbinder {
  private ConfirmDialog2 target;

  private View primaryTextView;

  private View secondaryTextView;

  @UiThread
  public ConfirmDialog2_ViewBinding(ConfirmDialog2 target) {
    // Searches from the window's decor view, so the dialog's content must already be in place when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog2_ViewBinding(final ConfirmDialog2 target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
    // One lookup serves both the field and the listener. findRequiredView checks that the view
    // exists, then castView checks that it is a TextView, and each throws IllegalStateException on
    // failure.
    view = Utils.findRequiredView(source, R.id.dKtb, "field 'fgrpc' and method 'ffw0r'");
    target.primaryText = Utils.castView(view, R.id.dKtb, "", TextView.class);
    primaryTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dKsL, "field 'fgr0e' and method 'fffj8'");
    target.secondaryText = Utils.castView(view, R.id.dKsL, "", TextView.class);
    secondaryTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog2 target = this.target;
    // A non-null target means the views are still bound, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.bodyText = null;
    target.primaryText = null;
    target.secondaryText = null;

    // The listeners are cleared through the View references kept in this class, because the
    // target's fields were already nulled above.
    primaryTextView.setOnClickListener(null);
    primaryTextView = null;
    secondaryTextView.setOnClickListener(null);
    secondaryTextView = null;
  }
}
