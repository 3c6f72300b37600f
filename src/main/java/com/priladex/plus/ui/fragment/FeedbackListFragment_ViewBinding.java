/*
 * Finds the fragment's refresh layout, loading view and list in the inflated view, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeedbackListFragment_ViewBinding implements Unbinder {
  private FeedbackListFragment target;

  @UiThread
  public FeedbackListFragment_ViewBinding(FeedbackListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or its view has another type, so a
    // mismatched layout fails here at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dNsz, "field 'fg5l8'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dfLv, "field 'ffgaa'", LinearLayout.class);
    target.feedbackList = Utils.findRequiredViewAsType(source, R.id.dnab, "field 'fepxz'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.refreshLayout = null;
    target.loadingView = null;
    target.feedbackList = null;
  }
}
