/*
 * Connects ChoiceDialog's annotated fields and click handlers to views found under a root view,
 * and undoes all of it in unbind. The constructor fills the two icons and two texts, then attaches
 * debounced listeners that call onConfirmClicked and onDeclineClicked. unbind nulls the same
 * fields and listeners, and it may run only once.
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
import com.priladex.plus.ui.widget.IconImageView;

public class ChoiceDialog_ViewBinding implements Unbinder {
  private ChoiceDialog target;

  private View confirmView;

  private View declineView;

  @UiThread
  public ChoiceDialog_ViewBinding(ChoiceDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDialog_ViewBinding(final ChoiceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The string argument only appears in that exception's message.
    target.optionTwoIcon = Utils.findRequiredViewAsType(source, R.id.delZ, "", IconImageView.class);
    target.optionOneIcon = Utils.findRequiredViewAsType(source, R.id.dqAC, "", IconImageView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.dEmW, "field 'ffv68'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dIHc, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dosH, "method 'f7hy4'");
    confirmView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dikx, "method 'ffj30'");
    declineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceDialog target = this.target;
    // target doubles as the bound flag, so a second call to unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTwoIcon = null;
    target.optionOneIcon = null;
    target.bodyText = null;
    target.titleText = null;

    // Removing the listeners drops the references the views hold back to the dialog through the
    // anonymous classes.
    confirmView.setOnClickListener(null);
    confirmView = null;
    declineView.setOnClickListener(null);
    declineView = null;
  }
}
