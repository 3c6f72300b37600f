/*
 * Assigns the fragment's suggestion RecyclerView from the inflated view and nulls it on unbind.
 * findRequiredViewAsType throws if the id is missing or the view there is not a RecyclerView.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class GossipSearchFragment_ViewBinding implements Unbinder {
  private GossipSearchFragment target;

  @UiThread
  public GossipSearchFragment_ViewBinding(GossipSearchFragment target, View source) {
    this.target = target;

    target.gossipList = Utils.findRequiredViewAsType(source, R.id.djjF, "field 'ffhkq'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GossipSearchFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target makes a repeated unbind throw.
    this.target = null;

    target.gossipList = null;
  }
}
