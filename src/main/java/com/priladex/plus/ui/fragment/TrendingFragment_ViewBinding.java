/*
 * Binds TrendingFragment's single RecyclerView field from the inflated layout by id and clears it
 * in unbind. The lookup fails if the view is missing or is not a RecyclerView, and unbinding a
 * second time throws.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class TrendingFragment_ViewBinding implements Unbinder {
  private TrendingFragment target;

  @UiThread
  public TrendingFragment_ViewBinding(TrendingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingFragment target = this.target;
    // target was nulled by the first unbind, so any later call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.recyclerView = null;
  }
}
