/*
 * Binds twenty view fields of VideoPlayerActivity to views found by id in a root view, and clears
 * them in unbind. The fields include the player view, control layer, control buttons, seek bar,
 * time and speed texts, and two gesture views. The one-argument constructor uses the activity's
 * decor view as the root, so it only finds views after the content view is set.
 * Utils.findRequiredViewAsType fails on a missing id or a mismatched type, so every listed id must
 * exist in the layout with that class.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.videogesture.VideoGestureView;
import com.priladex.plus.view.videogesture.SwipeGestureView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.ddKX, "", StyledPlayerView.class);
    target.controlLayer = Utils.findRequiredViewAsType(source, R.id.dHjZ, "", RelativeLayout.class);
    // The third argument only describes the field in the failure message; some calls pass an empty
    // string and some pass a field label.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.lockButton = Utils.findRequiredViewAsType(source, R.id.dgmi, "", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dRwG, "", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dgiE, "", Button.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.doFK, "", LinearLayout.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.dlAR, "", IconImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.dmma, "", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.dEGQ, "field 'ffuip'", SeekBar.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.dkVA, "field 'ffelp'", TextView.class);
    target.rewindButton = Utils.findRequiredViewAsType(source, R.id.dkhX, "", IconImageView.class);
    // Both gesture views are required, so a layout without either id fails binding just like a
    // missing button would.
    target.gestureView = Utils.findRequiredViewAsType(source, R.id.dpky, "field 'ffuke'", VideoGestureView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.daBs, "", SwipeGestureView.class);
    target.forwardButton = Utils.findRequiredViewAsType(source, R.id.dOTk, "", IconImageView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.dfyL, "", ImageView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.dGBF, "", LinearLayout.class);
    target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.dmpr, "", ImageView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.dFIh, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the activity no longer references the player view or any of its
    // controls after unbinding.
    target.playerView = null;
    target.controlLayer = null;
    target.backButton = null;
    target.lockButton = null;
    target.titleText = null;
    target.loadingProgress = null;
    target.retryButton = null;
    target.errorLayout = null;
    target.playButton = null;
    target.timeText = null;
    target.seekBar = null;
    target.durationText = null;
    target.rewindButton = null;
    target.gestureView = null;
    target.swipeView = null;
    target.forwardButton = null;
    target.nextButton = null;
    target.bottomBar = null;
    target.fullscreenButton = null;
    target.speedText = null;
  }
}
