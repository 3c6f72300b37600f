/*
 * Binds the single RecyclerView of a PlayDetailFragment by id, throwing if the layout lacks it.
 * unbind clears that field once, and a second call throws.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class PlayDetailFragment_ViewBinding implements Unbinder {
  private PlayDetailFragment target;

  @UiThread
  public PlayDetailFragment_ViewBinding(PlayDetailFragment target, View source) {
    this.target = target;

    target.playRecycler = Utils.findRequiredViewAsType(source, R.id.dlnm, "field 'ffbol'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail the null check.
    this.target = null;

    target.playRecycler = null;
  }
}
