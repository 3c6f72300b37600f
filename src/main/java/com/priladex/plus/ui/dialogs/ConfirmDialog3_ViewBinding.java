/*
 * Connects ConfirmDialog3's four TextView fields to the views in its layout and forwards clicks on
 * the confirm and cancel views to onButtonClicked. The constructor fills the fields and registers
 * the listeners, and unbind() reverses both; unbind() can succeed only once per binding.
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

public class ConfirmDialog3_ViewBinding implements Unbinder {
  private ConfirmDialog3 target;

  /**
   * Kept so unbind() can remove this view's listener after the target's fields are cleared.
   */
  private View cancelClickView;

  private View confirmClickView;

  @UiThread
  public ConfirmDialog3_ViewBinding(ConfirmDialog3 target) {
    // Uses the dialog window's decor view as the lookup root, so the lookups only succeed once the
    // layout is the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog3_ViewBinding(final ConfirmDialog3 target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this throw; the quoted text only goes into
    // that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dQkL, "field 'ffqln' and method 'ffaif'");
    target.cancelButton = Utils.castView(view, R.id.dQkL, "", TextView.class);
    cancelClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHli, "field 'fe3hl' and method 'ffaif'");
    target.confirmButton = Utils.castView(view, R.id.dHli, "", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ConfirmDialog3 target = this.target;
    // Because target is cleared first, a second unbind() fails here instead of touching references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.messageText = null;

    // Removing the listener drops the reference to the dialog that the view holds through the
    // inner class.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
