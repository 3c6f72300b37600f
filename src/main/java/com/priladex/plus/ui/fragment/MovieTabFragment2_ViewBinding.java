/*
 * Binds MovieTabFragment2's refresh layout, list, loading view and reload button from an inflated
 * view tree, and routes reload-button clicks to onReloadClick. unbind reverses every assignment
 * and removes the click listener, and it must be called only once.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieTabFragment2_ViewBinding implements Unbinder {
  private MovieTabFragment2 target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View reloadView;

  @UiThread
  public MovieTabFragment2_ViewBinding(final MovieTabFragment2 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", CustomRecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
    View view;
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.reloadButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    reloadView = view;
    // The debouncing listener ignores rapid repeat taps, so quick double taps do not start two
    // reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTabFragment2 target = this.target;
    // A second call fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.reloadButton = null;

    // Detaching the listener stops the view from keeping the fragment reachable after unbinding.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
