/*
 * Binds SearchActivity's back button and title from the given root, with no click listeners, so
 * unbind only clears the target and nulls the two fields.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Requires the activity's content view to be set first, because both lookups are required and
    // throw if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.dNVx, "", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Throws IllegalStateException on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.backButton = null;
    target.titleText = null;
  }
}
