/*
 * Binds the views of EpisodePlayerFragment's layout to its fields and wires its click handling, in
 * ButterKnife's binder form. The constructor looks up each view by resource id under the source
 * view and assigns it to the target. Two of those views also get debounced click listeners, and
 * both forward to target.onButtonClick with the clicked view. unbind reverses this: it clears the
 * target fields and detaches both listeners, and may run only once per binder instance.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.StatusView;

public class EpisodePlayerFragment_ViewBinding implements Unbinder {
  private EpisodePlayerFragment target;

  /**
   * Kept so unbind can remove the listener set on the R.id.dqPm view; that listener captures
   * target, so leaving it attached would keep the fragment reachable from the view.
   */
  private View placeholderClickView;

  private View actionButtonClickView;

  @UiThread
  public EpisodePlayerFragment_ViewBinding(final EpisodePlayerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source hierarchy or the view has
    // another type; the third argument is only the text used in that exception message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.dKpU, "", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.dqPm, "field 'fgkp4' and method 'fgpu4'");
    target.ii = Utils.castView(view, R.id.dqPm, "", IconImageView.class);
    placeholderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.ddbZ, "", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.dGfM, "", StatusView.class);
    target.rl_view_me = Utils.findRequiredViewAsType(source, R.id.dGFh, "", RelativeLayout.class);
    target.mtv = Utils.findRequiredViewAsType(source, R.id.dbuj, "", TextView.class);
    target.mTvIcon = Utils.findRequiredViewAsType(source, R.id.dbwP, "field 'ff26k'", TextView.class);
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.dJxO, "field 'fgen0'", TextView.class);
    target.cont = Utils.findRequiredViewAsType(source, R.id.dpex, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fgpu4'");
    target.tv_retry = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    actionButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodePlayerFragment target = this.target;
    // A second unbind call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ii = null;
    target.tv_empty = null;
    target.statusView = null;
    target.rl_view_me = null;
    target.mtv = null;
    target.mTvIcon = null;
    target.rl_tip = null;
    target.cont = null;
    target.tv_retry = null;
    target.ll_loading = null;

    placeholderClickView.setOnClickListener(null);
    placeholderClickView = null;
    actionButtonClickView.setOnClickListener(null);
    actionButtonClickView = null;
  }
}
