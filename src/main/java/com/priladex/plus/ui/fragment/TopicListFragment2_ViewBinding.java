/*
 * Connects TopicListFragment2's list, retry button, refresh layout and loading view to its layout,
 * and routes retry taps to onRetryClick without passing the view. Any missing or mistyped id makes
 * the constructor throw. unbind nulls the four fields and then detaches the listener, and it can
 * run only once.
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

public class TopicListFragment2_ViewBinding implements Unbinder {
  private TopicListFragment2 target;

  private View retryButtonView;

  @UiThread
  public TopicListFragment2_ViewBinding(final TopicListFragment2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "",
        RecyclerView.class);
    View view;
    // The retry button is both a field and a click source. Its debounced listener calls
    // onRetryClick.
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    this.retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "",
        SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dfLv, "",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the target was set to null by the first call.
    TopicListFragment2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.retryButton = null;
    target.refreshLayout = null;
    target.loadingView = null;

    // The listener is removed through the retained view, because target.retryButton is already
    // null at this point.
    retryButtonView.setOnClickListener(null);
    this.retryButtonView = null;
  }
}
