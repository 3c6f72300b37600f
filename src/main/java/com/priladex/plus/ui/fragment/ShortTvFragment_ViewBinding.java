/*
 * Binds the player views of ShortTvFragment's layout to its fields by resource id, from the
 * episode list and titles to the seek bar, time labels and control layouts. Four views get
 * debounced click listeners: the episode button, the play or pause button, the retry button and
 * the back button. All four call target.onViewClicked with the clicked view, so that one method
 * receives every click. unbind nulls all eighteen fields, detaches the four listeners and may run
 * only once per binder.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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

public class ShortTvFragment_ViewBinding implements Unbinder {
  private ShortTvFragment target;

  /**
   * The four click views are kept so unbind can remove their listeners, each of which captures
   * target.
   */
  private View episodeButtonClickView;

  private View playPauseClickView;

  private View actionButtonClickView;

  private View backClickView;

  @UiThread
  public ShortTvFragment_ViewBinding(final ShortTvFragment target, View source) {
    this.target = target;

    // The third argument only feeds the exception message thrown when a view is missing or has the
    // wrong type.
    target.rvEpisodes = Utils.findRequiredViewAsType(source, R.id.dKpU, "", RecyclerView.class);
    // findRequiredView checks only that the view is present; castView then checks its type, and
    // the same View is reused for the listener.
    View view = Utils.findRequiredView(source, R.id.dqPm, "field 'fgkp4' and method 'fgpu4'");
    target.ivEpisodeButton = Utils.castView(view, R.id.dqPm, "", IconImageView.class);
    episodeButtonClickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a click that lands before the previous
    // one has been dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBig = Utils.findRequiredViewAsType(source, R.id.ddbZ, "", TextView.class);
    target.tvEpisodeNum = Utils.findRequiredViewAsType(source, R.id.ddSd, "", TextView.class);
    target.tvTotalEps = Utils.findRequiredViewAsType(source, R.id.dEsu, "field 'fgg78'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlhg, "field 'fg1wi' and method 'fgpu4'");
    target.ivPlayPause = Utils.castView(view, R.id.dlhg, "", IconImageView.class);
    playPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dGfM, "", StatusView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.dEGQ, "", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.dPUl, "", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.dIHU, "", TextView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.dGFh, "", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dbuj, "", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.dbwP, "field 'ff26k'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dJxO, "field 'fgen0'", TextView.class);
    target.layoutControls = Utils.findRequiredViewAsType(source, R.id.dpex, "", RelativeLayout.class);
    target.layoutBottomControls = Utils.findRequiredViewAsType(source, R.id.dFFz, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fgpu4'");
    target.btnRetry = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    actionButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.djfe, "field 'ff2yg' and method 'fgpu4'");
    target.ivBack = Utils.castView(view, R.id.djfe, "", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortTvFragment target = this.target;
    // target is null after the first unbind, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEpisodes = null;
    target.ivEpisodeButton = null;
    target.tvTitleBig = null;
    target.tvEpisodeNum = null;
    target.tvTotalEps = null;
    target.ivPlayPause = null;
    target.loadingView = null;
    target.seekBar = null;
    target.tvCurrentTime = null;
    target.tvDuration = null;
    target.layoutInfo = null;
    target.tvDesc = null;
    target.tvExpand = null;
    target.tvTitle = null;
    target.layoutControls = null;
    target.layoutBottomControls = null;
    target.btnRetry = null;
    target.ivBack = null;

    // Each anonymous listener holds the fragment, so leaving one attached would keep the fragment
    // reachable from its view.
    episodeButtonClickView.setOnClickListener(null);
    episodeButtonClickView = null;
    playPauseClickView.setOnClickListener(null);
    playPauseClickView = null;
    actionButtonClickView.setOnClickListener(null);
    actionButtonClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
