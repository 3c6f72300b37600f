/*
 * Binds SearchResultGridFragment's refresh layout, grid, loading view, retry button and two text
 * views, and sends retry clicks to onRetryClick. unbind clears them. It is constructed when the
 * fragment calls ButterKnife.bind in onCreateView.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultGridFragment_ViewBinding implements Unbinder {
  private SearchResultGridFragment target;

  private View retryClickView;

  @UiThread
  public SearchResultGridFragment_ViewBinding(final SearchResultGridFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is absent from the layout, so a missing view fails
    // at bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
    // One lookup serves both the retry field, cast to Button, and the click listener.
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    retryClickView = view;
    // Repeat taps in quick succession are dropped, so one tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dNZj, "field 'feec3'", TextView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.dCUv, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultGridFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null in the fragment. Any later use, such as from a callback
    // that arrives late, sees null.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.titleText = null;
    target.loadingText = null;

    // Clearing the listener releases the retry view's reference to the fragment.
    retryClickView.setOnClickListener(null);
    retryClickView = null;
  }
}
