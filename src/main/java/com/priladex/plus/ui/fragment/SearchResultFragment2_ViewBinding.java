/*
 * Binds the fragment's annotated views by id onto its fields and routes retry clicks to
 * onRetryClick; unbind later clears those fields and the listener. Construction must come before
 * the fields are used, and unbind may be called only once.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchResultFragment2_ViewBinding implements Unbinder {
  private SearchResultFragment2 target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View retryButtonView;

  @UiThread
  public SearchResultFragment2_ViewBinding(final SearchResultFragment2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.channelList = Utils.findRequiredViewAsType(source, R.id.dAcD, "field 'fegk4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    retryButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "field 'fgxwy'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "field 'ffgaa'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.dfVC, "field 'fg4zw'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dMff, "field 'fffgc'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dDxg, "field 'ffysc'", IconView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.dAWU, "field 'ffkbf'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment2 target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields make the fragment's loadData return early at its loadingLayout check.
    target.channelList = null;
    target.retryButton = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.emptyText = null;
    target.titleText = null;
    target.iconView = null;
    target.emptyLayout = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
