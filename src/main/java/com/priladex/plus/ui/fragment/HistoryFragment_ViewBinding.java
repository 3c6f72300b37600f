/*
 * Binds HistoryFragment's refresh layout, grid, content view, empty view and retry button from the
 * layout by resource id, and routes debounced clicks on the button to onLoadClick. unbind clears
 * those fields and removes the listener, and it throws if called a second time on the same binder.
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

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Held only so unbind can detach the click listener, which captures the fragment.
   */
  private View loadButtonView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    // findRequiredView returns a plain View, so no type check is made for contentView and
    // emptyView.
    target.contentView = Utils.findRequiredView(source, R.id.dfLv, "");
    View view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.loadButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    loadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadClick();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.dAWU, "");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.contentView = null;
    target.loadButton = null;
    target.emptyView = null;

    loadButtonView.setOnClickListener(null);
    loadButtonView = null;
  }
}
