/*
 * Butter Knife binding that assigns the back button and title of SearchActivity4 by id and clears
 * them in unbind; the one-argument constructor searches the window decor view, and unbinding twice
 * throws.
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

public class SearchActivity4_ViewBinding implements Unbinder {
  private SearchActivity4 target;

  @UiThread
  public SearchActivity4_ViewBinding(SearchActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity4_ViewBinding(SearchActivity4 target, View source) {
    this.target = target;

    // Either lookup throws if the layout lacks the id or holds a view of another type there.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dNVx, "", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity4 target = this.target;
    if (target == null) {
      throw new IllegalStateException("");
    }
    // target is cleared first so a later unbind fails at the null check.
    this.target = null;

    target.backButton = null;
    target.titleText = null;
  }
}
