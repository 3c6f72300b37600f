/*
 * Fills the view fields of MovieDetailActivity2 from its layout and clears them again. The
 * constructor resolves 29 required views under one root and assigns each to the matching activity
 * field. There are no click listeners, so unbind() only has to null those same 29 fields. It may
 * run once; a second call throws IllegalStateException because target has already been set to
 * null.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class MovieDetailActivity2_ViewBinding implements Unbinder {
  /**
   * The only state this binding holds. It is non-null from construction until unbind(), and
   * unbind() uses it to detect a repeated call.
   */
  private MovieDetailActivity2 target;

  @UiThread
  public MovieDetailActivity2_ViewBinding(MovieDetailActivity2 target) {
    // Uses the decor view as the search root, so setContentView must have run first; otherwise the
    // first missing id throws when it is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailActivity2_ViewBinding(MovieDetailActivity2 target, View source) {
    // Each lookup below throws if its id is missing from the layout or the view has another type.
    // A layout that lacks any one of these views therefore fails at bind time rather than later
    // with a null field.
    this.target = target;

    // Lookup order has no effect, since every view is resolved independently from the same source
    // root.
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.dKPF, "", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.landscapeTitle = Utils.findRequiredViewAsType(source, R.id.dRwG, "", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dCTb, "", TextView.class);
    target.tagsText = Utils.findRequiredViewAsType(source, R.id.dqUI, "", TextView.class);
    target.publishDateText = Utils.findRequiredViewAsType(source, R.id.dBfY, "", TextView.class);
    target.subscribeText = Utils.findRequiredViewAsType(source, R.id.dJkz, "", TextView.class);
    target.trailerRecyclerView = Utils.findRequiredViewAsType(source, R.id.dmUw, "", RecyclerView.class);
    target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.dobD, "", IconImageView.class);
    // StyledPlayerView comes from the ExoPlayer UI library, so the layout must declare that class
    // under this id or the typed cast fails.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.ddKX, "", StyledPlayerView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dEGQ, "field 'ffuip'", SeekBar.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.dkVA, "field 'ffelp'", TextView.class);
    target.currentTimeText = Utils.findRequiredViewAsType(source, R.id.dmma, "", TextView.class);
    target.playPauseIcon = Utils.findRequiredViewAsType(source, R.id.dlAR, "", IconImageView.class);
    target.controlsLayout = Utils.findRequiredViewAsType(source, R.id.dHjZ, "", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dgiE, "", Button.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
    target.moreTrailersTitle = Utils.findRequiredViewAsType(source, R.id.dcnZ, "field 'ffu40'", TextView.class);
    target.trailerButton = Utils.findRequiredViewAsType(source, R.id.dqPn, "", LinearLayout.class);
    target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.dBeF, "", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.progressBarView = Utils.findRequiredView(source, R.id.dGfM, "");
    target.landscapeBackIcon = Utils.findRequiredViewAsType(source, R.id.dgmi, "", ImageView.class);
    target.bannerIcon = Utils.findRequiredViewAsType(source, R.id.dIbN, "field 'fe20i'", IconImageView.class);
    target.noSourceLayout = Utils.findRequiredViewAsType(source, R.id.dGFZ, "", LinearLayout.class);
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.diyk, "field 'fexhn'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.dKxa, "", IconImageView.class);
    target.landscapeShareButton = Utils.findRequiredViewAsType(source, R.id.dMhX, "", IconImageView.class);
    target.playPauseArea = Utils.findRequiredViewAsType(source, R.id.doFK, "", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above still catches a second call even if
    // nulling one of the fields were to throw.
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the activity holds no
    // view references after unbinding.
    target.playerContainer = null;
    target.titleText = null;
    target.landscapeTitle = null;
    target.descriptionText = null;
    target.tagsText = null;
    target.publishDateText = null;
    target.subscribeText = null;
    target.trailerRecyclerView = null;
    target.subscribeIcon = null;
    target.playerView = null;
    target.progressSeekBar = null;
    target.durationText = null;
    target.currentTimeText = null;
    target.playPauseIcon = null;
    target.controlsLayout = null;
    target.retryButton = null;
    target.backIcon = null;
    target.loadingProgress = null;
    target.moreTrailersTitle = null;
    target.trailerButton = null;
    target.fullscreenButton = null;
    target.progressBarView = null;
    target.landscapeBackIcon = null;
    target.bannerIcon = null;
    target.noSourceLayout = null;
    target.posterImage = null;
    target.shareButton = null;
    target.landscapeShareButton = null;
    target.playPauseArea = null;
  }
}
