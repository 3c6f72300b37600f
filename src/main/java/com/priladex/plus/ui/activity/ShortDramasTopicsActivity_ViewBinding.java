/*
 * Binds ShortDramasTopicsActivity's title view and sends debounced clicks on the back view to
 * onBackClick. It keeps the back view so unbind can detach its listener and clear the title field.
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

public class ShortDramasTopicsActivity_ViewBinding implements Unbinder {
  private ShortDramasTopicsActivity target;

  private View backClickView;

  @UiThread
  public ShortDramasTopicsActivity_ViewBinding(ShortDramasTopicsActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortDramasTopicsActivity_ViewBinding(final ShortDramasTopicsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when dlLf is absent or is not a TextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dlLf, "field 'fgen0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dfUd, "" + "");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShortDramasTopicsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.titleView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
