/*
 * Binds the layout views of a ChannelFragment to its fields by id and sends taps on the retry
 * button to onRetryClick. unbind undoes this once: it nulls the fields and removes the click
 * listener, and it throws if it is called again.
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

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  /**
   * Keeps the retry button so that unbind can detach its listener after the fragment field has
   * been cleared.
   */
  private View view16;

  @UiThread
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain every one of these views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.listRecycler = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
    View view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.retryView = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    view16 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps start a
    // single retry.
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
    ChannelFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a second unbind fails the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.listRecycler = null;
    target.loadingView = null;
    target.retryView = null;
    target.emptyView = null;

    view16.setOnClickListener(null);
    view16 = null;
  }
}
