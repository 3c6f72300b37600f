/*
 * Connects the fragment's annotated fields to the views in its inflated layout by id, and routes
 * retry-button clicks to onRetryClick through a debouncing listener. unbind reverses this by
 * clearing every field and the click listener, and calling it a second time throws.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieFilterFragment_ViewBinding implements Unbinder {
  private MovieFilterFragment target;

  private View retryView;

  @UiThread
  public MovieFilterFragment_ViewBinding(final MovieFilterFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
    // The retry view is found once as a plain View. It is then cast for the field and kept in
    // retryView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.dAWU, "");
    target.filterTitleView = Utils.findRequiredViewAsType(source, R.id.dhNL, "", TextView.class);
    target.filterShadow = Utils.findRequiredView(source, R.id.dFDF, "field 'fgus4'");
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.dHzE, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFilterFragment target = this.target;
    // target is cleared before the fields, so any later unbind call fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.emptyView = null;
    target.filterTitleView = null;
    target.filterShadow = null;
    target.headerContainer = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
