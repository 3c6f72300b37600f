/*
 * Binds a ModeDialog to its layout by filling the action, subtitle and three icon fields. Clicks
 * on the action view are forwarded to onActionClicked. unbind() nulls those fields, removes the
 * click listener and refuses a second call.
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

public class ModeDialog_ViewBinding implements Unbinder {
  private ModeDialog target;

  private View view143;

  @UiThread
  public ModeDialog_ViewBinding(ModeDialog target) {
    // Looks views up under the window's decor view, which must already contain the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeDialog_ViewBinding(final ModeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dAsL, "field 'fgven' and method 'ffj30'");
    target.actionView = Utils.castView(view, R.id.dAsL, "field 'fgven'", TextView.class);
    view143 = view;
    // The debounced listener suppresses rapid repeat taps, so a double tap runs onActionClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClicked();
      }
    });
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dqoy, "field 'fgb4p'", TextView.class);
    // Each required lookup throws, quoting its description, if the id is missing or the view is
    // not an IconImageView.
    target.firstIcon = Utils.findRequiredViewAsType(source, R.id.dMkl, "field 'ffvhk'", IconImageView.class);
    target.secondIcon = Utils.findRequiredViewAsType(source, R.id.dpwx, "field 'fg2ke'", IconImageView.class);
    target.thirdIcon = Utils.findRequiredViewAsType(source, R.id.dFsU, "field 'ffajc'", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionView = null;
    target.subtitleView = null;
    target.firstIcon = null;
    target.secondIcon = null;
    target.thirdIcon = null;

    // Only this view carries a listener, so it is the only one saved and detached.
    view143.setOnClickListener(null);
    view143 = null;
  }
}
