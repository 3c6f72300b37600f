/*
 * Binds the back and action image views of a SearchActivity2 from its layout and clears them in
 * unbind. It holds the activity reference only between those two calls.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class SearchActivity2_ViewBinding implements Unbinder {
  private SearchActivity2 target;

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target) {
    // With no source view given, the window's decor view becomes the root that both lookups
    // search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.dNVx, "" + "", ImageView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.drOw, "" + "", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchActivity2 target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backButton = null;
    target.actionButton = null;
  }
}
