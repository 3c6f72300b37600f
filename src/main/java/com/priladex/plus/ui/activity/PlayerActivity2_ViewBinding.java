/*
 * Looks up PlayerActivity2's player view, bars, icons, text views, buttons and layouts by id and
 * stores them in the activity's fields; a missing or mistyped view makes construction throw. Eight
 * views get a debouncing click listener that calls target.onControlClick with the clicked view, so
 * the activity tells them apart by the view or its id. Two of those eight (ids dacn and dgLD) are
 * kept only here, in no activity field. unbind nulls each activity field and detaches the eight
 * listeners.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class PlayerActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PlayerActivity2 target;

  /**
   * The clickable views are kept so unbind can remove their listeners, even for the two that have
   * no activity field.
   */
  private View clickableView1;

  private View clickableView2;

  private View clickableView3;

  private View clickableView4;

  private View clickableView5;

  private View clickableView6;

  private View clickableView7;

  private View clickableView8;

  @UiThread
  public PlayerActivity2_ViewBinding(PlayerActivity2 target) {
    // With no explicit root, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity2_ViewBinding(final PlayerActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.ddKX, "", StyledPlayerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
    target.topBar = Utils.findRequiredView(source, R.id.doze, "field 'febbi'");
    target.bottomBar = Utils.findRequiredView(source, R.id.deUC, "");
    // Fetched as a plain view first, so the same instance serves both as the cast field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.dIbN, "field 'fe20i' and method 'ffpjb'");
    target.pauseIcon = Utils.castView(view, R.id.dIbN, "field 'fe20i'", IconImageView.class);
    clickableView1 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // processed. Every handler forwards the view itself to onControlClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkhX, "");
    target.rewindIcon = Utils.castView(view, R.id.dkhX, "", IconImageView.class);
    clickableView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dsdF, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dRgj, "");
    target.forwardIcon = Utils.castView(view, R.id.dRgj, "", IconImageView.class);
    clickableView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick(p0);
      }
    });
    // The previous and next icons, like the lock icon below, get no listener here; any click
    // handling for them lies outside this binding.
    target.prevIcon = Utils.findRequiredViewAsType(source, R.id.dqmg, "field 'ff42w'", IconImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.dIfB, "", TextView.class);
    target.nextIcon = Utils.findRequiredViewAsType(source, R.id.dPpj, "field 'fe3y3'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dfiJ, "");
    // The whole container layout is clickable, so taps on it reach the same onControlClick handler
    // as the control icons.
    target.containerLayout = Utils.castView(view, R.id.dfiJ, "", RelativeLayout.class);
    clickableView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick(p0);
      }
    });
    target.seekLayout = Utils.findRequiredViewAsType(source, R.id.dEmF, "", RelativeLayout.class);
    target.controlsLayout = Utils.findRequiredViewAsType(source, R.id.dcZC, "", LinearLayout.class);
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.dOEv, "field 'fez78'", IconImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.djbQ, "", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.dazS, "field 'fg438'", RelativeLayout.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dbfI, "", TextView.class);
    target.dimView = Utils.findRequiredView(source, R.id.dMeG, "field 'ffq30'");
    target.castButton = Utils.findRequiredViewAsType(source, R.id.doBO, "field 'ffp48'", MediaRouteButton.class);
    target.castButton2 = Utils.findRequiredViewAsType(source, R.id.dMbE, "", MediaRouteButton.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.dCwI, "field 'feqrs'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.dkko, "", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dQbt, "");
    target.retryButton = Utils.castView(view, R.id.dQbt, "", Button.class);
    clickableView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBEB, "field 'ffr3f' and method 'ffpjb'");
    target.rotateIcon = Utils.castView(view, R.id.dBEB, "", IconImageView.class);
    clickableView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick(p0);
      }
    });
    // This view and the next are bound only for clicks; neither is stored on the activity.
    view = Utils.findRequiredView(source, R.id.dacn, "");
    clickableView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgLD, "");
    clickableView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity2 target = this.target;
    // Only one unbind is allowed; the target is cleared first so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.loadingProgress = null;
    target.topBar = null;
    target.bottomBar = null;
    target.pauseIcon = null;
    target.rewindIcon = null;
    target.titleText = null;
    target.forwardIcon = null;
    target.prevIcon = null;
    target.timeText = null;
    target.nextIcon = null;
    target.containerLayout = null;
    target.seekLayout = null;
    target.controlsLayout = null;
    target.lockIcon = null;
    target.durationText = null;
    target.progressLayout = null;
    target.subtitleText = null;
    target.dimView = null;
    target.castButton = null;
    target.castButton2 = null;
    target.thumbnailImage = null;
    target.backImage = null;
    target.retryButton = null;
    target.rotateIcon = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    clickableView1.setOnClickListener(null);
    clickableView1 = null;
    clickableView2.setOnClickListener(null);
    clickableView2 = null;
    clickableView3.setOnClickListener(null);
    clickableView3 = null;
    clickableView4.setOnClickListener(null);
    clickableView4 = null;
    clickableView5.setOnClickListener(null);
    clickableView5 = null;
    clickableView6.setOnClickListener(null);
    clickableView6 = null;
    clickableView7.setOnClickListener(null);
    clickableView7 = null;
    clickableView8.setOnClickListener(null);
    clickableView8 = null;
  }
}
