/*
 * Looks up the movie detail screen's widgets by resource ID and stores each one straight into a
 * field of a MovieDetailActivity, then clears those fields again on request. The one-argument
 * constructor takes the activity's window decor view and passes it to the two-argument
 * constructor. That constructor does every lookup through the ButterKnife Utils helpers, so a
 * missing or wrongly typed view fails at bind time rather than on first use. The binding keeps the
 * activity in its target field until unbind, which nulls the same fields in the same order and
 * refuses a second call. The activity's layout must be set before construction, and the fields
 * must not be read after unbind.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.CommentPanel;
import com.priladex.plus.ui.widget.CommentPanel2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.PlayerControlView;
import com.priladex.plus.view.videogesture.VideoGestureView;
import com.priladex.plus.view.videogesture.SwipeGestureView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Unbinder, so whoever holds this object can drop all the activity's view references
 * with one unbind call. The fields being written belong to the activity, not to this class, so
 * they must be visible from this package.
 */
public class MovieDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled in. It is non-null from construction until unbind, and
     * unbind uses its null value to detect a repeated call.
     */
    private MovieDetailActivity target;

    /**
     * Binds an activity to its own window. UiThread marks that it must run on the main thread,
     * because it reads the live view hierarchy.
     */
    @UiThread
    public MovieDetailActivity_ViewBinding(MovieDetailActivity movieDetailActivity) {
        // Searching from the decor view covers the whole window, not only the content area. If
        // setContentView has not run yet, the IDs are absent and the first required lookup throws
        // IllegalStateException.
        this(movieDetailActivity, movieDetailActivity.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root, so the lookups can run on any view tree that contains these
     * IDs. Every lookup below is required, so one absent ID aborts the constructor part-way, with
     * the earlier fields set and the later ones left at their previous values.
     */
    @UiThread
    public MovieDetailActivity_ViewBinding(MovieDetailActivity movieDetailActivity, View view) {
        // The target is recorded before any lookup. If a later lookup throws, the constructor
        // never completes, so no Unbinder exists for the partly filled activity.
        this.target = movieDetailActivity;
        // findRequiredViewAsType finds the view under the root by ID and throws
        // IllegalStateException if there is none. It then casts the view to the given class and
        // throws IllegalStateException if the view has another type. The quoted text is used only
        // to name the field in that exception message, so search for it when a bind failure is
        // reported. StyledPlayerView here is the ExoPlayer UI class, and the layout must declare
        // that class or a subclass of it.
        movieDetailActivity.playerView = Utils.findRequiredViewAsType(view, R.id.ddKX, "field 'ffcqw'", StyledPlayerView.class);
        // The container class is checked at runtime. Changing this element's type in the layout
        // XML means changing the class argument here and the field type in the activity together,
        // or binding throws.
        movieDetailActivity.controlsLayout = Utils.findRequiredViewAsType(view, R.id.dHjZ, "field 'fgjle'", RelativeLayout.class);
        movieDetailActivity.titleLayout = Utils.findRequiredViewAsType(view, R.id.dKPF, "field 'fgyoo'", RelativeLayout.class);
        movieDetailActivity.titleText = Utils.findRequiredViewAsType(view, R.id.dmma, "field 'fgn6j'", TextView.class);
        // Each SeekBar is a separate lookup on its own ID. Swapping two of them in the layout
        // would pass the type check and bind silently to the wrong control.
        movieDetailActivity.seekBar = Utils.findRequiredViewAsType(view, R.id.dEGQ, "field 'ffuip'", SeekBar.class);
        movieDetailActivity.volumeSeekBar = Utils.findRequiredViewAsType(view, R.id.dpiI, "field 'fgkzr'", SeekBar.class);
        movieDetailActivity.currentTimeText = Utils.findRequiredViewAsType(view, R.id.dkVA, "field 'ffelp'", TextView.class);
        // IconImageView comes from the app's widget package. The cast accepts only that class or a
        // subclass of it, so a plain ImageView placed at this ID would make the bind throw.
        movieDetailActivity.playButton = Utils.findRequiredViewAsType(view, R.id.dkhX, "field 'fgwrk'", IconImageView.class);
        movieDetailActivity.bottomBar = Utils.findRequiredViewAsType(view, R.id.dBeF, "field 'fecxk'", LinearLayout.class);
        movieDetailActivity.backButton = Utils.findRequiredViewAsType(view, R.id.dfUd, "field 'ffae3'", ImageView.class);
        movieDetailActivity.fullscreenButton = Utils.findRequiredViewAsType(view, R.id.dgmi, "field 'fe4gp'", ImageView.class);
        movieDetailActivity.lockButton = Utils.findRequiredViewAsType(view, R.id.dgMQ, "field 'fe4zs'", ImageView.class);
        movieDetailActivity.nextButton = Utils.findRequiredViewAsType(view, R.id.dIbN, "field 'fe20i'", IconImageView.class);
        movieDetailActivity.prevButton = Utils.findRequiredViewAsType(view, R.id.dlAR, "field 'fghyb'", IconImageView.class);
        // A ProgressBar lookup accepts any ProgressBar subclass at this ID, whatever its style.
        movieDetailActivity.loadingProgress = Utils.findRequiredViewAsType(view, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
        // This retry control is bound as a framework Button, not as an IconImageView like most
        // buttons here. The layout must keep a Button or a subclass of it at this ID.
        movieDetailActivity.retryButton = Utils.findRequiredViewAsType(view, R.id.dgiE, "field 'fgwup'", Button.class);
        movieDetailActivity.castButton = Utils.findRequiredViewAsType(view, R.id.dPpj, "field 'fe3y3'", IconImageView.class);
        movieDetailActivity.shareButton = Utils.findRequiredViewAsType(view, R.id.dpzL, "field 'fepc4'", IconImageView.class);
        movieDetailActivity.durationText = Utils.findRequiredViewAsType(view, R.id.dOLv, "field 'fgepy'", TextView.class);
        movieDetailActivity.favoriteButton = Utils.findRequiredViewAsType(view, R.id.dqBS, "field 'febqq'", IconImageView.class);
        movieDetailActivity.episodeLayout = Utils.findRequiredViewAsType(view, R.id.difK, "field 'ff5o8'", LinearLayout.class);
        movieDetailActivity.downloadButton = Utils.findRequiredViewAsType(view, R.id.dCUl, "field 'fgvio'", IconImageView.class);
        movieDetailActivity.commentButton = Utils.findRequiredViewAsType(view, R.id.dcZi, "field 'fgqck'", IconImageView.class);
        movieDetailActivity.episodeTitle = Utils.findRequiredViewAsType(view, R.id.dLRn, "field 'few0r'", TextView.class);
        movieDetailActivity.ratingText = Utils.findRequiredViewAsType(view, R.id.dkaY, "field 'fepwn'", TextView.class);
        movieDetailActivity.yearText = Utils.findRequiredViewAsType(view, R.id.dkad, "field 'fep7i'", TextView.class);
        movieDetailActivity.genreText = Utils.findRequiredViewAsType(view, R.id.dRwG, "field 'feqkw'", TextView.class);
        // findRequiredView skips the cast and stores a plain View, so any widget class is accepted
        // at this ID and only its presence is checked. The other untyped lookups below behave the
        // same way.
        movieDetailActivity.overlayView = Utils.findRequiredView(view, R.id.dnOa, "field 'fgehq'");
        movieDetailActivity.dimView = Utils.findRequiredView(view, R.id.dGfM, "field 'fgrqf'");
        movieDetailActivity.castLayout = Utils.findRequiredViewAsType(view, R.id.doFK, "field 'ffspc'", LinearLayout.class);
        movieDetailActivity.gestureLayout = Utils.findRequiredViewAsType(view, R.id.diEY, "field 'fgu3i'", RelativeLayout.class);
        movieDetailActivity.rewindButton = Utils.findRequiredViewAsType(view, R.id.dFDO, "field 'ff16s'", IconImageView.class);
        movieDetailActivity.forwardButton = Utils.findRequiredViewAsType(view, R.id.dKxa, "field 'fgoqg'", IconImageView.class);
        movieDetailActivity.speedButton = Utils.findRequiredViewAsType(view, R.id.dlqK, "field 'fgix8'", IconImageView.class);
        movieDetailActivity.castContainer = Utils.findRequiredViewAsType(view, R.id.dmAj, "field 'ffreg'", LinearLayout.class);
        movieDetailActivity.recommendLayout = Utils.findRequiredViewAsType(view, R.id.dmWB, "field 'ffjix'", LinearLayout.class);
        movieDetailActivity.infoLayout = Utils.findRequiredViewAsType(view, R.id.dqWs, "field 'ffijz'", RelativeLayout.class);
        movieDetailActivity.posterImage = Utils.findRequiredViewAsType(view, R.id.dmxG, "field 'fecqs'", ImageView.class);
        movieDetailActivity.errorLayout = Utils.findRequiredViewAsType(view, R.id.dGBF, "field 'ffa7y'", RelativeLayout.class);
        movieDetailActivity.coverImage = Utils.findRequiredViewAsType(view, R.id.dmpr, "field 'febbj'", ImageView.class);
        movieDetailActivity.seasonLayout = Utils.findRequiredViewAsType(view, R.id.dfiJ, "field 'ffgfl'", RelativeLayout.class);
        movieDetailActivity.sourceLayout = Utils.findRequiredViewAsType(view, R.id.dGrv, "field 'fffyc'", RelativeLayout.class);
        movieDetailActivity.tabContent = Utils.findRequiredViewAsType(view, R.id.dNiT, "field 'feb9b'", LinearLayout.class);
        movieDetailActivity.divider = Utils.findRequiredView(view, R.id.dDpp, "field 'ffgng'");
        movieDetailActivity.descriptionText = Utils.findRequiredViewAsType(view, R.id.dfgm, "field 'ff1hx'", TextView.class);
        movieDetailActivity.directorText = Utils.findRequiredViewAsType(view, R.id.ddLP, "field 'fefza'", TextView.class);
        movieDetailActivity.actorText = Utils.findRequiredViewAsType(view, R.id.dJeO, "field 'ffvvs'", TextView.class);
        movieDetailActivity.updateText = Utils.findRequiredViewAsType(view, R.id.dczs, "field 'fgege'", TextView.class);
        // CommentPanel2 here and CommentPanel further down are different classes bound to
        // different IDs. Each lookup checks its own class, so swapping which panel sits at which
        // ID breaks binding.
        movieDetailActivity.commentPanel = Utils.findRequiredViewAsType(view, R.id.deOX, "field 'fevh3'", CommentPanel2.class);
        movieDetailActivity.actionLayout = Utils.findRequiredViewAsType(view, R.id.dfNX, "field 'ff1ow'", LinearLayout.class);
        // Both gesture views are app classes from the videogesture package, and each cast requires
        // its exact class or a subclass of it.
        movieDetailActivity.gestureView = Utils.findRequiredViewAsType(view, R.id.dpky, "field 'ffuke'", VideoGestureView.class);
        movieDetailActivity.swipeView = Utils.findRequiredViewAsType(view, R.id.daBs, "field 'fgjic'", SwipeGestureView.class);
        movieDetailActivity.likeButton = Utils.findRequiredViewAsType(view, R.id.dOTk, "field 'fgojh'", IconImageView.class);
        movieDetailActivity.collectButton = Utils.findRequiredViewAsType(view, R.id.dkuC, "field 'fgcwn'", IconImageView.class);
        // The FrameLayout containers are bound only as containers. Nothing here adds or removes
        // their children.
        movieDetailActivity.playerContainer = Utils.findRequiredViewAsType(view, R.id.dgvu, "field 'fgiqs'", FrameLayout.class);
        movieDetailActivity.adContainer = Utils.findRequiredViewAsType(view, R.id.dfjw, "field 'feazg'", FrameLayout.class);
        movieDetailActivity.loadingContainer = Utils.findRequiredViewAsType(view, R.id.dLdQ, "field 'ffa0h'", FrameLayout.class);
        movieDetailActivity.shadowView = Utils.findRequiredView(view, R.id.dcbe, "field 'feag0'");
        movieDetailActivity.episodeListLayout = Utils.findRequiredViewAsType(view, R.id.dPHy, "field 'fg2ag'", LinearLayout.class);
        movieDetailActivity.episodeCountText = Utils.findRequiredViewAsType(view, R.id.dOPB, "field 'fepp4'", TextView.class);
        // The imported PlayerControlView is the app's own class from its view package, not
        // ExoPlayer's class of the same simple name. The layout must reference the app class for
        // the cast to pass.
        movieDetailActivity.playerControls = Utils.findRequiredViewAsType(view, R.id.drBa, "field 'ffqob'", PlayerControlView.class);
        movieDetailActivity.thumbImage = Utils.findRequiredViewAsType(view, R.id.dgLD, "field 'fe4gy'", ImageView.class);
        movieDetailActivity.menuButton = Utils.findRequiredViewAsType(view, R.id.dEyd, "field 'fgxri'", IconImageView.class);
        movieDetailActivity.sideLayout = Utils.findRequiredViewAsType(view, R.id.dskX, "field 'fgzzc'", LinearLayout.class);
        movieDetailActivity.timeText = Utils.findRequiredViewAsType(view, R.id.dFer, "field 'fghqe'", TextView.class);
        movieDetailActivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.dcvL, "field 'fe2nu'", LinearLayout.class);
        movieDetailActivity.progressText = Utils.findRequiredViewAsType(view, R.id.dJkz, "field 'ffsvr'", TextView.class);
        movieDetailActivity.qualityButton = Utils.findRequiredViewAsType(view, R.id.dLme, "field 'ff8ka'", IconImageView.class);
        movieDetailActivity.maskView = Utils.findRequiredView(view, R.id.deYM, "field 'ffank'");
        movieDetailActivity.speedText = Utils.findRequiredViewAsType(view, R.id.dRsL, "field 'ff4f3'", TextView.class);
        movieDetailActivity.qualityText = Utils.findRequiredViewAsType(view, R.id.dDlx, "field 'feqhn'", TextView.class);
        movieDetailActivity.brightnessIcon = Utils.findRequiredViewAsType(view, R.id.dGcv, "field 'fevzc'", ImageView.class);
        movieDetailActivity.volumeIcon = Utils.findRequiredViewAsType(view, R.id.dseF, "field 'ff5jf'", ImageView.class);
        movieDetailActivity.nextIcon = Utils.findRequiredViewAsType(view, R.id.dkko, "field 'fe4ny'", ImageView.class);
        movieDetailActivity.prevIcon = Utils.findRequiredViewAsType(view, R.id.dklA, "field 'fe4kq'", ImageView.class);
        movieDetailActivity.touchArea = Utils.findRequiredView(view, R.id.dPId, "field 'fgraa'");
        movieDetailActivity.lengthText = Utils.findRequiredViewAsType(view, R.id.dPUl, "field 'fevvw'", TextView.class);
        // This is a third independent SeekBar lookup, alongside the two near the top. Like those,
        // it is matched by ID only.
        movieDetailActivity.brightnessSeekBar = Utils.findRequiredViewAsType(view, R.id.deBc, "field 'fgieh'", SeekBar.class);
        movieDetailActivity.bufferText = Utils.findRequiredViewAsType(view, R.id.dIHU, "field 'fg3be'", TextView.class);
        movieDetailActivity.pipButton = Utils.findRequiredViewAsType(view, R.id.dKva, "field 'fe3u4'", IconImageView.class);
        movieDetailActivity.danmakuButton = Utils.findRequiredViewAsType(view, R.id.dDXu, "field 'fewn8'", IconImageView.class);
        movieDetailActivity.sourceText = Utils.findRequiredViewAsType(view, R.id.dAXV, "field 'fezns'", TextView.class);
        movieDetailActivity.resolutionText = Utils.findRequiredViewAsType(view, R.id.dGpR, "field 'ffhzr'", TextView.class);
        movieDetailActivity.coverMask = Utils.findRequiredView(view, R.id.dhbo, "field 'fe5i8'");
        movieDetailActivity.closeButton = Utils.findRequiredViewAsType(view, R.id.dNcB, "field 'feys0'", IconImageView.class);
        movieDetailActivity.moreButton = Utils.findRequiredViewAsType(view, R.id.dIYs, "field 'fgevw'", IconImageView.class);
        movieDetailActivity.saveButton = Utils.findRequiredViewAsType(view, R.id.dawj, "field 'fg3fi'", IconImageView.class);
        movieDetailActivity.placeholderView = Utils.findRequiredView(view, R.id.dicO, "field 'ffkk8'");
        movieDetailActivity.scoreText = Utils.findRequiredViewAsType(view, R.id.dFmu, "field 'fgqwo'", TextView.class);
        movieDetailActivity.shareIcon = Utils.findRequiredViewAsType(view, R.id.dFhf, "field 'fffrw'", ImageView.class);
        movieDetailActivity.hintText = Utils.findRequiredViewAsType(view, R.id.dFIh, "field 'ffnnz'", TextView.class);
        movieDetailActivity.screenLockButton = Utils.findRequiredViewAsType(view, R.id.dezn, "field 'ff8zl'", IconImageView.class);
        movieDetailActivity.screenshotButton = Utils.findRequiredViewAsType(view, R.id.dkNM, "field 'fgrne'", IconImageView.class);
        movieDetailActivity.nightIcon = Utils.findRequiredViewAsType(view, R.id.dCwI, "field 'feqrs'", ImageView.class);
        movieDetailActivity.toolbarLayout = Utils.findRequiredViewAsType(view, R.id.dEmF, "field 'fezoa'", RelativeLayout.class);
        // MediaRouteButton is imported from AndroidX mediarouter. Both route-button lookups in
        // this constructor require that class, not the framework android.app.MediaRouteButton, or
        // the cast fails.
        movieDetailActivity.castRouteButton = Utils.findRequiredViewAsType(view, R.id.doBO, "field 'ffp48'", MediaRouteButton.class);
        movieDetailActivity.bannerLayout = Utils.findRequiredViewAsType(view, R.id.dazS, "field 'fg438'", RelativeLayout.class);
        movieDetailActivity.noticeText = Utils.findRequiredViewAsType(view, R.id.dbfI, "field 'ffz6n'", TextView.class);
        movieDetailActivity.bottomMask = Utils.findRequiredView(view, R.id.dMeG, "field 'ffq30'");
        // This second route button is a separate required lookup, so the layout must contain both
        // route buttons even if only one is shown at a time.
        movieDetailActivity.miniCastButton = Utils.findRequiredViewAsType(view, R.id.dMbE, "field 'fex0n'", MediaRouteButton.class);
        movieDetailActivity.replayButton = Utils.findRequiredViewAsType(view, R.id.dOsa, "field 'fgrfs'", IconImageView.class);
        movieDetailActivity.rateText = Utils.findRequiredViewAsType(view, R.id.devZ, "field 'ff5uh'", TextView.class);
        movieDetailActivity.avatarImage = Utils.findRequiredViewAsType(view, R.id.diGa, "field 'ff2xo'", ImageView.class);
        movieDetailActivity.refreshButton = Utils.findRequiredViewAsType(view, R.id.dASm, "field 'fgbeo'", IconImageView.class);
        movieDetailActivity.thumbsUpButton = Utils.findRequiredViewAsType(view, R.id.dsaL, "field 'ffyof'", IconImageView.class);
        movieDetailActivity.starButton = Utils.findRequiredViewAsType(view, R.id.dhvy, "field 'ffe2c'", IconImageView.class);
        movieDetailActivity.subtitleButton = Utils.findRequiredViewAsType(view, R.id.dkzd, "field 'ffkn0'", IconImageView.class);
        movieDetailActivity.subtitleText = Utils.findRequiredViewAsType(view, R.id.djMk, "field 'ff2rx'", TextView.class);
        movieDetailActivity.contentLayout = Utils.findRequiredViewAsType(view, R.id.dJbU, "field 'ffho0'", RelativeLayout.class);
        movieDetailActivity.ratingButton = Utils.findRequiredViewAsType(view, R.id.dpVV, "field 'f7ibv'", IconImageView.class);
        movieDetailActivity.topFrame = Utils.findRequiredViewAsType(view, R.id.dLuV, "field 'fe36k'", FrameLayout.class);
        movieDetailActivity.bottomFrame = Utils.findRequiredViewAsType(view, R.id.dAsd, "field 'ffbj8'", FrameLayout.class);
        movieDetailActivity.nameText = Utils.findRequiredViewAsType(view, R.id.dhVV, "field 'fe3r0'", TextView.class);
        movieDetailActivity.idText = Utils.findRequiredViewAsType(view, R.id.dhVM, "field 'fe3f8'", TextView.class);
        movieDetailActivity.tagText = Utils.findRequiredViewAsType(view, R.id.dKnA, "field 'feenr'", TextView.class);
        movieDetailActivity.countText = Utils.findRequiredViewAsType(view, R.id.dGxu, "field 'ffp2r'", TextView.class);
        movieDetailActivity.headerLayout = Utils.findRequiredViewAsType(view, R.id.dMsV, "field 'fecop'", RelativeLayout.class);
        movieDetailActivity.sortButton = Utils.findRequiredViewAsType(view, R.id.dlbS, "field 'fgxaf'", IconImageView.class);
        movieDetailActivity.filterButton = Utils.findRequiredViewAsType(view, R.id.dmkG, "field 'ffozq'", IconImageView.class);
        // TabLayout comes from Material Components. A tab view of any other class at this ID fails
        // the cast.
        movieDetailActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.ddqx, "field 'ffnkv'", TabLayout.class);
        movieDetailActivity.commentBar = Utils.findRequiredViewAsType(view, R.id.dEQO, "field 'ff2hj'", CommentPanel.class);
        movieDetailActivity.footerLayout = Utils.findRequiredViewAsType(view, R.id.dETY, "field 'ffnup'", LinearLayout.class);
        movieDetailActivity.closeImage = Utils.findRequiredViewAsType(view, R.id.dgpg, "field 'fggay'", ImageView.class);
        // From here on, the quoted text matches the Java field name exactly, so a failure message
        // for these lookups names the field directly.
        movieDetailActivity.ll_container = Utils.findRequiredViewAsType(view, R.id.dJNX, "field 'll_container'", LinearLayout.class);
        movieDetailActivity.iv_show_comment = Utils.findRequiredViewAsType(view, R.id.djZh, "field 'iv_show_comment'", IconImageView.class);
        movieDetailActivity.h_comment_layout = Utils.findRequiredViewAsType(view, R.id.dAjh, "field 'h_comment_layout'", FrameLayout.class);
        movieDetailActivity.tv_h_comment_count = Utils.findRequiredViewAsType(view, R.id.djFa, "field 'tv_h_comment_count'", TextView.class);
        movieDetailActivity.tv_h_current_text = Utils.findRequiredViewAsType(view, R.id.dpEz, "field 'tv_h_current_text'", TextView.class);
        // This is the last lookup. Once it returns, every field assigned in this constructor holds
        // a view from the given root, and the activity can use them without null checks until
        // unbind.
        movieDetailActivity.fl_h_c = Utils.findRequiredViewAsType(view, R.id.dDtu, "field 'fl_h_c'", FrameLayout.class);
    }

    /**
     * CallSuper means any subclass that overrides unbind must call this version. Otherwise the
     * activity would keep references to all these views.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copies target into a local so the fields can still be cleared through it after target
        // itself is set to null.
        MovieDetailActivity movieDetailActivity = this.target;
        // A null target means unbind already ran. The method works only once, and a second call
        // throws rather than doing nothing.
        if (movieDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released. The assignments below cannot throw,
        // so the binding never ends up half-released.
        this.target = null;
        // Each field goes back to null so the activity stops holding the views. Activity code that
        // reads one of these after unbind gets a NullPointerException, so it must either run
        // before unbind or check for null.
        movieDetailActivity.playerView = null;
        movieDetailActivity.controlsLayout = null;
        movieDetailActivity.titleLayout = null;
        movieDetailActivity.titleText = null;
        movieDetailActivity.seekBar = null;
        movieDetailActivity.volumeSeekBar = null;
        movieDetailActivity.currentTimeText = null;
        movieDetailActivity.playButton = null;
        movieDetailActivity.bottomBar = null;
        movieDetailActivity.backButton = null;
        movieDetailActivity.fullscreenButton = null;
        movieDetailActivity.lockButton = null;
        movieDetailActivity.nextButton = null;
        movieDetailActivity.prevButton = null;
        movieDetailActivity.loadingProgress = null;
        movieDetailActivity.retryButton = null;
        movieDetailActivity.castButton = null;
        movieDetailActivity.shareButton = null;
        movieDetailActivity.durationText = null;
        movieDetailActivity.favoriteButton = null;
        movieDetailActivity.episodeLayout = null;
        movieDetailActivity.downloadButton = null;
        movieDetailActivity.commentButton = null;
        movieDetailActivity.episodeTitle = null;
        movieDetailActivity.ratingText = null;
        movieDetailActivity.yearText = null;
        movieDetailActivity.genreText = null;
        // Untyped views are released the same way as typed ones. Only the reference is dropped,
        // and the view stays attached to its parent.
        movieDetailActivity.overlayView = null;
        movieDetailActivity.dimView = null;
        movieDetailActivity.castLayout = null;
        movieDetailActivity.gestureLayout = null;
        movieDetailActivity.rewindButton = null;
        movieDetailActivity.forwardButton = null;
        movieDetailActivity.speedButton = null;
        movieDetailActivity.castContainer = null;
        movieDetailActivity.recommendLayout = null;
        movieDetailActivity.infoLayout = null;
        movieDetailActivity.posterImage = null;
        movieDetailActivity.errorLayout = null;
        movieDetailActivity.coverImage = null;
        movieDetailActivity.seasonLayout = null;
        movieDetailActivity.sourceLayout = null;
        movieDetailActivity.tabContent = null;
        movieDetailActivity.divider = null;
        movieDetailActivity.descriptionText = null;
        movieDetailActivity.directorText = null;
        movieDetailActivity.actorText = null;
        movieDetailActivity.updateText = null;
        // Only references are dropped here. No listener is removed and no view is detached, so any
        // cleanup the widgets need must happen outside this method.
        movieDetailActivity.commentPanel = null;
        movieDetailActivity.actionLayout = null;
        movieDetailActivity.gestureView = null;
        movieDetailActivity.swipeView = null;
        movieDetailActivity.likeButton = null;
        movieDetailActivity.collectButton = null;
        movieDetailActivity.playerContainer = null;
        movieDetailActivity.adContainer = null;
        movieDetailActivity.loadingContainer = null;
        movieDetailActivity.shadowView = null;
        movieDetailActivity.episodeListLayout = null;
        movieDetailActivity.episodeCountText = null;
        // Nulling playerControls, like playerView earlier, does not stop or release any player
        // attached to them. It only removes the activity's reference.
        movieDetailActivity.playerControls = null;
        movieDetailActivity.thumbImage = null;
        movieDetailActivity.menuButton = null;
        movieDetailActivity.sideLayout = null;
        movieDetailActivity.timeText = null;
        movieDetailActivity.bottomLayout = null;
        movieDetailActivity.progressText = null;
        movieDetailActivity.qualityButton = null;
        movieDetailActivity.maskView = null;
        movieDetailActivity.speedText = null;
        movieDetailActivity.qualityText = null;
        movieDetailActivity.brightnessIcon = null;
        movieDetailActivity.volumeIcon = null;
        movieDetailActivity.nextIcon = null;
        movieDetailActivity.prevIcon = null;
        movieDetailActivity.touchArea = null;
        movieDetailActivity.lengthText = null;
        movieDetailActivity.brightnessSeekBar = null;
        movieDetailActivity.bufferText = null;
        movieDetailActivity.pipButton = null;
        movieDetailActivity.danmakuButton = null;
        movieDetailActivity.sourceText = null;
        movieDetailActivity.resolutionText = null;
        movieDetailActivity.coverMask = null;
        movieDetailActivity.closeButton = null;
        movieDetailActivity.moreButton = null;
        movieDetailActivity.saveButton = null;
        movieDetailActivity.placeholderView = null;
        movieDetailActivity.scoreText = null;
        movieDetailActivity.shareIcon = null;
        movieDetailActivity.hintText = null;
        movieDetailActivity.screenLockButton = null;
        movieDetailActivity.screenshotButton = null;
        movieDetailActivity.nightIcon = null;
        movieDetailActivity.toolbarLayout = null;
        // Both route-button references are cleared here and further down. Nothing in this method
        // detaches them from a media router.
        movieDetailActivity.castRouteButton = null;
        movieDetailActivity.bannerLayout = null;
        movieDetailActivity.noticeText = null;
        movieDetailActivity.bottomMask = null;
        movieDetailActivity.miniCastButton = null;
        movieDetailActivity.replayButton = null;
        movieDetailActivity.rateText = null;
        movieDetailActivity.avatarImage = null;
        movieDetailActivity.refreshButton = null;
        movieDetailActivity.thumbsUpButton = null;
        movieDetailActivity.starButton = null;
        movieDetailActivity.subtitleButton = null;
        movieDetailActivity.subtitleText = null;
        movieDetailActivity.contentLayout = null;
        movieDetailActivity.ratingButton = null;
        movieDetailActivity.topFrame = null;
        movieDetailActivity.bottomFrame = null;
        movieDetailActivity.nameText = null;
        movieDetailActivity.idText = null;
        movieDetailActivity.tagText = null;
        movieDetailActivity.countText = null;
        movieDetailActivity.headerLayout = null;
        movieDetailActivity.sortButton = null;
        movieDetailActivity.filterButton = null;
        movieDetailActivity.tabLayout = null;
        movieDetailActivity.commentBar = null;
        movieDetailActivity.footerLayout = null;
        movieDetailActivity.closeImage = null;
        // The snake_case fields are cleared in the same position they were bound in the
        // constructor.
        movieDetailActivity.ll_container = null;
        movieDetailActivity.iv_show_comment = null;
        movieDetailActivity.h_comment_layout = null;
        movieDetailActivity.tv_h_comment_count = null;
        movieDetailActivity.tv_h_current_text = null;
        // This is the last field. The clearing list mirrors the constructor's lookups line for
        // line, so adding or removing a bound view there needs the matching line added or removed
        // here.
        movieDetailActivity.fl_h_c = null;
    }
}
