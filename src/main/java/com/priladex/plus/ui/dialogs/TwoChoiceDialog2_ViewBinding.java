/*
 * Binds TwoChoiceDialog2's title, subtitle and reject button by id. Clicks on the reject button go
 * to onRejectClick, and clicks on a separate accept view go to onAcceptClick. The accept view is
 * kept only for its listener and is never stored on the dialog. unbind() clears the three fields
 * and both listeners, and it throws if called again.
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

public class TwoChoiceDialog2_ViewBinding implements Unbinder {
  private TwoChoiceDialog2 target;

  private View rejectButtonView;

  private View acceptView;

  @UiThread
  public TwoChoiceDialog2_ViewBinding(TwoChoiceDialog2 target) {
    // The views are searched under the dialog window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoChoiceDialog2_ViewBinding(final TwoChoiceDialog2 target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dpqk, "field 'fgg6v' and method 'ffj30'");
    target.rejectButton = Utils.castView(view, R.id.dpqk, "field 'fgg6v'", TextView.class);
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dbDF, "field 'ff3jv'", TextView.class);
    // This is only a method binding: the view must exist for the click handler, but no dialog
    // field receives it.
    view = Utils.findRequiredView(source, R.id.dHhw, "method 'f7hy4'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoChoiceDialog2 target = this.target;
    // The target is nulled first, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rejectButton = null;
    target.subtitleText = null;

    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
    // acceptView is the only reference to the accept view, so its listener is cleared here as
    // well.
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
