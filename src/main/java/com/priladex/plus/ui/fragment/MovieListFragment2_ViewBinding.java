/*
 * Connects the three annotated view fields of MovieListFragment2 to views in the inflated layout,
 * then clears them again. The constructor looks up each view by id and fails if it is missing or
 * has another type. unbind nulls the fields and may be called only once.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.view.ItemListView;

public class MovieListFragment2_ViewBinding implements Unbinder {
  private MovieListFragment2 target;

  @UiThread
  public MovieListFragment2_ViewBinding(MovieListFragment2 target, View source) {
    this.target = target;

    target.itemListView = Utils.findRequiredViewAsType(source, R.id.daqt, "field 'ffbol'", ItemListView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dNUf, "", LinearLayout.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.dAkQ, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListFragment2 target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.itemListView = null;
    target.contentLayout = null;
    target.tipView = null;
  }
}
