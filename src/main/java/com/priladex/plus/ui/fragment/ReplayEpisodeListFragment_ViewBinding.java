/*
 * Binds ReplayEpisodeListFragment's title view and list, and routes clicks on the back view to
 * onBackClick. unbind later clears them again. The constructor needs every view to be present in
 * the source view.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class ReplayEpisodeListFragment_ViewBinding implements Unbinder {
  private ReplayEpisodeListFragment target;

  private View backClickView;

  @UiThread
  public ReplayEpisodeListFragment_ViewBinding(final ReplayEpisodeListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails right here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.drOw, "");
    backClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not press back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayEpisodeListFragment target = this.target;
    // A second unbind throws. Clearing the fields and the listener stops the fragment from holding
    // on to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
