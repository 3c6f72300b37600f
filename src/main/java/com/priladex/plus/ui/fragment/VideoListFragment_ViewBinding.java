/*
 * Binds five of VideoListFragment's views by id and wires the retry button to target.onRetryClick
 * through a debouncing click listener. unbind clears those fields and detaches the listener.
 * Missing or wrongly typed views make the find calls throw at bind time.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  /**
   * Keeps the retry button separately because unbind nulls target.retryButton and still needs the
   * view to remove its listener.
   */
  private View retryView;

  @UiThread
  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", CustomRecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
    View view;
    // Looked up once untyped, then the same view is cast for the field and reused for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    retryView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap does not run onRetryClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dLuZ, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.retryButton = null;
    target.rootLayout = null;

    // Removing the listener drops its reference to the fragment, so the button no longer points at
    // it.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
