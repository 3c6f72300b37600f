/*
 * Connects a ConfirmDialog to its views. It looks up the title, message, confirm and cancel views
 * by id and stores them in the dialog's fields. It routes clicks on the two buttons to the
 * dialog's handlers. unbind() reverses this by clearing the fields and detaching the listeners,
 * and it may be called only once.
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

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View cancelButtonView;

  private View confirmButtonView;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Views are searched under the dialog window's decor view, so the dialog's layout must already
    // be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the description, when the id is
    // absent. A layout missing any of these views therefore fails here rather than later with a
    // null field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dRtm, "field 'ffi9w'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dQkL, "field 'ffqln' and method 'fgb9z'");
    target.cancelButton = Utils.castView(view, R.id.dQkL, "field 'ffqln'", TextView.class);
    cancelButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before its re-enable post runs, so
    // a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dqrF, "field 'ffp0r' and method 'ffc6s'");
    target.confirmButton = Utils.castView(view, R.id.dqrF, "field 'ffp0r'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // The target is cleared before anything else, so a second unbind() reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.messageText = null;

    // Removing the listeners drops the anonymous classes that reference the dialog, so the views
    // no longer keep it reachable.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
