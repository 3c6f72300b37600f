/*
 * Fills the three view fields of a MovieHistoryActivity from its layout and clears them again. The
 * constructor looks up each required view by id and casts it to the field's type. unbind drops
 * both the activity reference and the views, and it can run only once.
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

public class MovieHistoryActivity_ViewBinding implements Unbinder {
  private MovieHistoryActivity target;

  @UiThread
  public MovieHistoryActivity_ViewBinding(MovieHistoryActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieHistoryActivity_ViewBinding(MovieHistoryActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.dfUd, "" + "", ImageView.class);
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.dgeR, "" + "", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dlLf, "" + "", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MovieHistoryActivity target = this.target;
    // A second unbind throws instead of quietly nulling fields on an activity that is already
    // detached.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backView = null;
    target.selectButton = null;
    target.titleView = null;
  }
}
