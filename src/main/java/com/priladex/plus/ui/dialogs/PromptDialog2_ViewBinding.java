/*
 * Binds PromptDialog2's four text views under a root view and attaches debounced click listeners
 * to the confirm label and the cancel link, which call onConfirmClicked and onCancelClicked.
 * unbind reverses this once and throws if called again.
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

public class PromptDialog2_ViewBinding implements Unbinder {
  private PromptDialog2 target;

  private View confirmLabelView;

  private View cancelLinkView;

  @UiThread
  public PromptDialog2_ViewBinding(PromptDialog2 target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDialog2_ViewBinding(final PromptDialog2 target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.dKgF, "", TextView.class);
    // castView checks that the found view is a TextView before it is stored as the field. The same
    // view is also kept in confirmLabelView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.dcjx, "field 'fgo3l' and method 'fez2u'");
    target.confirmLabel = Utils.castView(view, R.id.dcjx, "", TextView.class);
    confirmLabelView = view;
    // Repeat taps that arrive before the main thread re-enables clicks are dropped, so the confirm
    // handler runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dQkL, "field 'ffqln' and method 'f7hy4'");
    target.cancelLink = Utils.castView(view, R.id.dQkL, "", TextView.class);
    cancelLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.bodyText = null;
    target.confirmLabel = null;
    target.cancelLink = null;

    // The listeners are removed through the kept View references, because the target's fields were
    // nulled just above.
    confirmLabelView.setOnClickListener(null);
    confirmLabelView = null;
    cancelLinkView.setOnClickListener(null);
    cancelLinkView = null;
  }
}
