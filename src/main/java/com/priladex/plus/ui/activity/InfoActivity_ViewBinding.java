/*
 * Binds InfoActivity's views. The two-argument constructor looks up the title and info text views
 * under a root view and sends a third view's clicks to target.onViewClicked. unbind clears all of
 * this, and it can do so only once. The one-argument constructor uses the activity window's decor
 * view as the root.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View closeClickView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "" + "", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.ddEq, "" + "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dNVx, "" + "");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding is cleared at most once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.infoText = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
