/*
 * Binds PlayerFragment's view fields to the layout and routes the retry, close and back buttons to
 * onControlClick, which switches on the clicked view's id. It keeps its own references to those
 * three views so unbind can remove their listeners after clearing the fragment's fields. Each
 * button gets a DebouncingOnClickListener.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class PlayerFragment_ViewBinding implements Unbinder {
  private PlayerFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View retryView;

  private View closeView;

  private View backView;

  @UiThread
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.ddKX, "", StyledPlayerView.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.dcmi, "", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dsdF, "", TextView.class);
    View view;
    // The same view is stored as the Button field and given the click listener, so onControlClick
    // receives it and matches dQbt.
    view = Utils.findRequiredView(source, R.id.dQbt, "");
    target.retryButton = Utils.castView(view, R.id.dQbt, "", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onControlClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
    // The close and back views have no field in the fragment; only this class holds references to
    // them.
    view = Utils.findRequiredView(source, R.id.dqIW, "");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onControlClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dMHp, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onControlClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.playerView = null;
    target.playerContainer = null;
    target.titleView = null;
    target.retryButton = null;
    target.progressBar = null;

    // Removing the listeners drops the fragment reference that each anonymous listener holds
    // through the final target parameter.
    retryView.setOnClickListener(null);
    retryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
