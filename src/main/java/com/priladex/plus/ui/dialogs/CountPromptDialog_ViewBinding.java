/*
 * Connects a CountPromptDialog to its layout. It looks up each required view in a source view,
 * stores it in the dialog's package-visible fields, and attaches debounced click listeners that
 * call the dialog's cancel and confirm handlers. unbind reverses this exactly once, clearing the
 * fields and listeners so the views no longer point back at the dialog.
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

public class CountPromptDialog_ViewBinding implements Unbinder {
  private CountPromptDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public CountPromptDialog_ViewBinding(CountPromptDialog target) {
    // Binds against the dialog window's decor view, so the dialog's layout must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountPromptDialog_ViewBinding(final CountPromptDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.dpFI, "", TextView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.dKgF, "", TextView.class);
    View view;
    // One view is both the cancelText field and the cancel click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.dQkL, "field 'ffqln' and method 'ffw0r'");
    target.cancelText = Utils.castView(view, R.id.dQkL, "", TextView.class);
    cancelView = view;
    // The debouncing listener drops a repeat click that arrives before the next main-thread pass,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The confirm click target has a different id from confirmText, so it is looked up separately
    // and kept only as a View for unbind.
    view = Utils.findRequiredView(source, R.id.dqyX, "");
    confirmView = view;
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
    CountPromptDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.countText = null;
    target.confirmText = null;
    target.cancelText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
