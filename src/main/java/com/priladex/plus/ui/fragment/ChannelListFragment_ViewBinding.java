/*
 * Assigns the channel list fragment's annotated view fields from views found by id in the inflated
 * layout, and routes retry button clicks to onRetryClick through a debouncing listener. unbind
 * reverses this by nulling every bound field and detaching the click listener. It may run only
 * once, because it clears target first and throws IllegalStateException on a second call.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChannelListFragment_ViewBinding implements Unbinder {
  private ChannelListFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View retryClickView;

  @UiThread
  public ChannelListFragment_ViewBinding(final ChannelListFragment target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from the layout, so every bound view must
    // exist in it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
    View view;
    // One lookup serves two purposes: the view is cast into retryView and also receives the click
    // listener.
    target.retryView = Utils.castView(view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'"), R.id.dgiE, "field 'fgrys'", Button.class);
    this.retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.dAWU, "");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind call fail fast.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryView = null;
    target.emptyView = null;

    // Detaching the listener means the view no longer refers to the fragment through the click
    // callback.
    retryClickView.setOnClickListener(null);
    retryClickView = null;
  }
}
