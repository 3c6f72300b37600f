/*
 * Connects a MovieListFragment to its inflated layout: the constructor finds each required view by
 * id in source, stores it in the fragment's fields and sends retry clicks to onRetryClick. unbind
 * undoes all of it and may run only once per binding.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieListFragment_ViewBinding implements Unbinder {
  private MovieListFragment target;

  private View clickView;

  @UiThread
  public MovieListFragment_ViewBinding(final MovieListFragment target, View source) {
    this.target = target;

    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.deaH, "", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
    View view;
    // findRequiredView throws if the id is missing from the layout; the string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    clickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on from the
    // first, so a quick double tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();

      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.dAWU, "");
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clearing the fields stops the fragment holding the old views after its view is gone.
    target.hintLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyView = null;
    // Removing the listener releases its hold on the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
