/*
 * Attaches a TrailerListFragment to its layout: the constructor looks up the list, retry button,
 * refresh layout and loading layout by id in source, assigns them to the fragment, and sends retry
 * clicks to onRetryClick. unbind clears all of it and throws if run a second time.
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

public class TrailerListFragment_ViewBinding implements Unbinder {
  private TrailerListFragment target;

  private View clickView;

  @UiThread
  public TrailerListFragment_ViewBinding(final TrailerListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "", RecyclerView.class);
    View view;
    // Throws if the id is missing; the text is only used in that error.
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.retryBtn = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    clickView = view;
    // Debounced, so taps landing before the main thread has moved on from the first are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();

      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;
    target.recyclerView = null;
    target.retryBtn = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    // Detaches the listener so it no longer keeps the fragment reachable.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
