/*
 * Binds a ConfirmDialog5 to its layout by filling the title, confirm and close view fields. Clicks
 * on the confirm and close views go to onConfirmClicked and onCloseClicked. unbind() clears the
 * fields, detaches both listeners and throws if run a second time.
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

public class ConfirmDialog5_ViewBinding implements Unbinder {
  private ConfirmDialog5 target;

  private View view173;

  private View view235;

  @UiThread
  public ConfirmDialog5_ViewBinding(ConfirmDialog5 target) {
    // Searches from the window's decor view, so the dialog's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog5_ViewBinding(final ConfirmDialog5 target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgh9e'", TextView.class);
    // findRequiredView throws, quoting the description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.dBUz, "field 'fgza0' and method 'ff3xp'");
    target.confirmView = Utils.castView(view, R.id.dBUz, "field 'fgza0'", TextView.class);
    view173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dFUV, "field 'fgugp' and method 'f7hy4'");
    target.closeView = Utils.castView(view, R.id.dFUV, "field 'fgugp'", TextView.class);
    view235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog5 target = this.target;
    // A null target marks the binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.confirmView = null;
    target.closeView = null;

    // view173 and view235 are kept only so these listeners can be removed.
    view173.setOnClickListener(null);
    view173 = null;
    view235.setOnClickListener(null);
    view235 = null;
  }
}
