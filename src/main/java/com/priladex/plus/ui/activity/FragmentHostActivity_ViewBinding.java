/*
 * Looks up FragmentHostActivity's toolbar and title view by id and type, throwing if either is
 * missing. unbind nulls both fields and the stored target; a second unbind throws
 * IllegalStateException.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class FragmentHostActivity_ViewBinding implements Unbinder {
  private FragmentHostActivity target;

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target) {
    // With no explicit root, the views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dESs, "", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "field 'fgen0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleText = null;
  }
}
