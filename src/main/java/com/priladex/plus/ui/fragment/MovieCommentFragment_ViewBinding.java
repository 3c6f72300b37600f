/*
 * Connects MovieCommentFragment's three annotated fields to views. The constructor looks up each
 * id under the given root view and assigns the typed result, and unbind sets the fields back to
 * null. Utils.findRequiredViewAsType throws when a view is missing or of another type.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.mvc.view.ContentView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieCommentFragment_ViewBinding implements Unbinder {
  private MovieCommentFragment target;

  @UiThread
  public MovieCommentFragment_ViewBinding(MovieCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dDKI, "", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.loadMoreView = Utils.findRequiredViewAsType(source, R.id.dmuh, "", ContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCommentFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadMoreView = null;
  }
}
