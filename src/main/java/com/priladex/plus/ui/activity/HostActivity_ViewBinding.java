/*
 * Connects HostActivity to its player screen layout. The constructor finds each view by resource
 * id under a root view, casts it to the declared type and assigns it to a field of the activity,
 * one after another. No listeners are attached here, so unbind only throws away this object's
 * reference to the activity and nulls every field the constructor set. Create the binding after
 * the activity's content view is set, and call unbind at most once, since a second call throws
 * IllegalStateException.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.mvc.view.ContentView;
import com.priladex.plus.ui.widget.CommentPanel2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.PlayerControlView;
import com.priladex.plus.view.videogesture.VideoGestureView;
import com.priladex.plus.view.videogesture.SwipeGestureView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HostActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  private HostActivity target;

  @UiThread
  public HostActivity_ViewBinding(HostActivity target) {
    // Uses the window's decor view as the search root, so every id below must resolve anywhere in
    // the inflated window. If the layout is not set yet, the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostActivity_ViewBinding(HostActivity target, View source) {
    // The lookups run in order. If one fails, an IllegalStateException leaves the constructor, and
    // the fields set before it stay set on the activity while those after it keep their old
    // values.
    this.target = target;

    // findRequiredViewAsType finds the view and then casts it. A missing id and a view of another
    // class both throw IllegalStateException, with the quoted text and the expected class in the
    // message.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.ddKX, "field 'ffcqw'", StyledPlayerView.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.dHjZ, "field 'fgjle'", RelativeLayout.class);
    target.fullscreenContainer = Utils.findRequiredViewAsType(source, R.id.dCxr, "field 'fepie'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.dKPF, "field 'fgyoo'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dmma, "field 'fgn6j'", TextView.class);
    // The same id name, R.id.dEGQ, is also bound as a SeekBar in CastActivity_ViewBinding; each
    // binding searches only its own activity's window, so the two never clash.
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dEGQ, "field 'ffuip'", SeekBar.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.dpiI, "field 'fgkzr'", SeekBar.class);
    target.currentTimeText = Utils.findRequiredViewAsType(source, R.id.dkVA, "field 'ffelp'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dkhX, "field 'fgwrk'", IconImageView.class);
    target.controlsLayout = Utils.findRequiredViewAsType(source, R.id.dBeF, "field 'fecxk'", LinearLayout.class);
    // R.id.dfUd is likewise used in CastActivity_ViewBinding, where it only takes a click
    // listener; here it is bound as an ImageView and gets no listener.
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.dsaL, "field 'ffyof'", IconImageView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.dgmi, "field 'fe4gp'", ImageView.class);
    target.dislikeButton = Utils.findRequiredViewAsType(source, R.id.dgLD, "field 'fe4gy'", ImageView.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.dgMQ, "field 'fe4zs'", ImageView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.dIbN, "field 'fe20i'", IconImageView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.dlAR, "field 'fghyb'", IconImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dgiE, "field 'fgwup'", Button.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.dgvu, "field 'fgiqs'", FrameLayout.class);
    // Bound as plain View with no cast, so any widget class at this id is accepted. The same holds
    // for the other fields bound with findRequiredView below.
    target.bufferingView = Utils.findRequiredView(source, R.id.dcbe, "field 'feag0'");
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.dcvL, "field 'fe2nu'", LinearLayout.class);
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.dmTl, "field 'fg8jc'", TextView.class);
    target.videoTitleText = Utils.findRequiredViewAsType(source, R.id.dRwG, "field 'feqkw'", TextView.class);
    target.lockView = Utils.findRequiredView(source, R.id.dnOa, "field 'fgehq'");
    target.unlockView = Utils.findRequiredView(source, R.id.dGfM, "field 'fgrqf'");
    target.episodeLayout = Utils.findRequiredViewAsType(source, R.id.doFK, "field 'ffspc'", LinearLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.diEY, "field 'fgu3i'", RelativeLayout.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.dkko, "field 'fe4ny'", ImageView.class);
    target.previousButton = Utils.findRequiredViewAsType(source, R.id.dklA, "field 'fe4kq'", ImageView.class);
    target.speedButton = Utils.findRequiredViewAsType(source, R.id.dFDO, "field 'ff16s'", IconImageView.class);
    target.subtitleButton = Utils.findRequiredViewAsType(source, R.id.dKxa, "field 'fgoqg'", IconImageView.class);
    target.qualityButton = Utils.findRequiredViewAsType(source, R.id.dlqK, "field 'fgix8'", IconImageView.class);
    target.orientationButton = Utils.findRequiredViewAsType(source, R.id.dCwI, "field 'feqrs'", ImageView.class);
    target.tabsContainer = Utils.findRequiredViewAsType(source, R.id.dmWB, "field 'ffjix'", LinearLayout.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.dqWs, "field 'ffijz'", RelativeLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dmxG, "field 'fecqs'", ImageView.class);
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.dGBF, "field 'ffa7y'", RelativeLayout.class);
    target.introImage = Utils.findRequiredViewAsType(source, R.id.dmpr, "field 'febbj'", ImageView.class);
    target.nextEpisodeLayout = Utils.findRequiredViewAsType(source, R.id.dfiJ, "field 'ffgfl'", RelativeLayout.class);
    target.nextEpisodeButton = Utils.findRequiredViewAsType(source, R.id.dPpj, "field 'fe3y3'", IconImageView.class);
    target.sidePanel = Utils.findRequiredViewAsType(source, R.id.dGrv, "field 'fffyc'", RelativeLayout.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dpzL, "field 'fepc4'", IconImageView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.dNiT, "field 'feb9b'", LinearLayout.class);
    target.copyLinkButton = Utils.findRequiredViewAsType(source, R.id.dEyd, "field 'fgxri'", IconImageView.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.dbyv, "field 'fgauu'", LinearLayout.class);
    target.reportIcon = Utils.findRequiredViewAsType(source, R.id.dlbS, "field 'fgxaf'", ImageView.class);
    target.reportView = Utils.findRequiredView(source, R.id.dDpp, "field 'ffgng'");
    target.reportText = Utils.findRequiredViewAsType(source, R.id.dfgm, "field 'ff1hx'", TextView.class);
    target.uploaderNameText = Utils.findRequiredViewAsType(source, R.id.ddLP, "field 'fefza'", TextView.class);
    target.uploaderFollowerText = Utils.findRequiredViewAsType(source, R.id.dJeO, "field 'ffvvs'", TextView.class);
    // CommentPanel2 is this app's own widget type; if the layout puts another class at this id,
    // the cast step throws instead of assigning.
    target.commentPanel = Utils.findRequiredViewAsType(source, R.id.deOX, "field 'fevh3'", CommentPanel2.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.dbHg, "field 'fgapu'", TextView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.dfNX, "field 'ff1ow'", LinearLayout.class);
    target.relatedLayout = Utils.findRequiredViewAsType(source, R.id.dETY, "field 'ffnup'", LinearLayout.class);
    // PlayerControlView and the two gesture views below are the app's own classes, each checked by
    // the same cast step.
    target.playerControlView = Utils.findRequiredViewAsType(source, R.id.drBa, "field 'ffqob'", PlayerControlView.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.dgpg, "field 'fggay'", ImageView.class);
    target.videoGestureView = Utils.findRequiredViewAsType(source, R.id.dpky, "field 'ffuke'", VideoGestureView.class);
    target.swipeGestureView = Utils.findRequiredViewAsType(source, R.id.daBs, "field 'fgjic'", SwipeGestureView.class);
    target.gestureHintIcon = Utils.findRequiredViewAsType(source, R.id.dOTk, "field 'fgojh'", IconImageView.class);
    target.brightnessIcon = Utils.findRequiredViewAsType(source, R.id.dkuC, "field 'fgcwn'", IconImageView.class);
    target.brightnessLayout = Utils.findRequiredViewAsType(source, R.id.dMsV, "field 'fecop'", RelativeLayout.class);
    target.brightnessView = Utils.findRequiredView(source, R.id.deYM, "field 'ffank'");
    target.brightnessText = Utils.findRequiredViewAsType(source, R.id.dRsL, "field 'ff4f3'", TextView.class);
    target.volumeText = Utils.findRequiredViewAsType(source, R.id.dDlx, "field 'feqhn'", TextView.class);
    target.volumeIcon = Utils.findRequiredViewAsType(source, R.id.dGcv, "field 'fevzc'", ImageView.class);
    target.volumeView = Utils.findRequiredView(source, R.id.dicO, "field 'ffkk8'");
    target.speedText = Utils.findRequiredViewAsType(source, R.id.dFmu, "field 'fgqwo'", TextView.class);
    target.speedIcon = Utils.findRequiredViewAsType(source, R.id.dFhf, "field 'fffrw'", ImageView.class);
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.difK, "field 'ff5o8'", LinearLayout.class);
    target.qualityText = Utils.findRequiredViewAsType(source, R.id.dLRn, "field 'few0r'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dkad, "field 'fep7i'", TextView.class);
    target.episodeText = Utils.findRequiredViewAsType(source, R.id.dkaY, "field 'fepwn'", TextView.class);
    target.lockIconButton = Utils.findRequiredViewAsType(source, R.id.dCUl, "field 'fgvio'", IconImageView.class);
    target.screenshotButton = Utils.findRequiredViewAsType(source, R.id.dcZi, "field 'fgqck'", IconImageView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.dJkz, "field 'ffsvr'", TextView.class);
    target.pipButton = Utils.findRequiredViewAsType(source, R.id.dLme, "field 'ff8ka'", IconImageView.class);
    target.bufferText = Utils.findRequiredViewAsType(source, R.id.dOLv, "field 'fgepy'", TextView.class);
    target.gestureView = Utils.findRequiredView(source, R.id.dPId, "field 'fgraa'");
    target.seekPreviewText = Utils.findRequiredViewAsType(source, R.id.dPUl, "field 'fevvw'", TextView.class);
    // A separate SeekBar from progressSeekBar and volumeSeekBar, found through its own id, so the
    // three never share a view.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.deBc, "field 'fgieh'", SeekBar.class);
    target.speedLabelText = Utils.findRequiredViewAsType(source, R.id.dIHU, "field 'fg3be'", TextView.class);
    target.repeatButton = Utils.findRequiredViewAsType(source, R.id.dKva, "field 'fe3u4'", IconImageView.class);
    target.shuffleButton = Utils.findRequiredViewAsType(source, R.id.dDXu, "field 'fg5gy'", IconImageView.class);
    target.playlistButton = Utils.findRequiredViewAsType(source, R.id.dqBS, "field 'febqq'", IconImageView.class);
    target.playlistCountText = Utils.findRequiredViewAsType(source, R.id.dAXV, "field 'fezns'", TextView.class);
    target.playlistLayout = Utils.findRequiredViewAsType(source, R.id.ddnx, "field 'fgr64'", LinearLayout.class);
    target.playlistView = Utils.findRequiredView(source, R.id.dhbo, "field 'fe5i8'");
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.dNcB, "field 'feys0'", IconImageView.class);
    target.collapseButton = Utils.findRequiredViewAsType(source, R.id.dIYs, "field 'fgevw'", IconImageView.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.dawj, "field 'fg3fi'", IconImageView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.dFIh, "field 'ffnnz'", TextView.class);
    target.shareIconButton = Utils.findRequiredViewAsType(source, R.id.dezn, "field 'ff8zl'", IconImageView.class);
    target.favoriteIconButton = Utils.findRequiredViewAsType(source, R.id.dkNM, "field 'fgrne'", IconImageView.class);
    target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.dEmF, "field 'fezoa'", RelativeLayout.class);
    target.loadingOverlay = Utils.findRequiredViewAsType(source, R.id.dazS, "field 'fg438'", RelativeLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.dbfI, "field 'ffz6n'", TextView.class);
    target.castRouteView = Utils.findRequiredView(source, R.id.dMeG, "field 'ffq30'");
    // The two MediaRouteButton fields come from two distinct ids; each is its own
    // androidx.mediarouter button.
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.doBO, "field 'ffp48'", MediaRouteButton.class);
    target.secondaryMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dMbE, "field 'fex0n'", MediaRouteButton.class);
    target.muteButton = Utils.findRequiredViewAsType(source, R.id.dOsa, "field 'fgrfs'", IconImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.devZ, "field 'ff5uh'", TextView.class);
    target.muteIcon = Utils.findRequiredViewAsType(source, R.id.diGa, "field 'ff2xo'", ImageView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.dPHy, "field 'fg2ag'", LinearLayout.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.dOPB, "field 'fepp4'", TextView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.dASm, "field 'fgbeo'", IconImageView.class);
    target.extraLayout = Utils.findRequiredViewAsType(source, R.id.dHXF, "field 'fgopy'", LinearLayout.class);
    target.extraText = Utils.findRequiredViewAsType(source, R.id.dIWi, "field 'fer6i'", TextView.class);
    target.extraImage = Utils.findRequiredViewAsType(source, R.id.dmcj, "field 'fg5iy'", ImageView.class);
    target.extraButton = Utils.findRequiredViewAsType(source, R.id.dlJJ, "field 'fesxl'", IconImageView.class);
    target.extraLabelText = Utils.findRequiredViewAsType(source, R.id.dOZE, "field 'feuol'", TextView.class);
    target.extraValueText = Utils.findRequiredViewAsType(source, R.id.djMk, "field 'ff2rx'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.dJbU, "field 'ffho0'", RelativeLayout.class);
    target.headerButton = Utils.findRequiredViewAsType(source, R.id.dpVV, "field 'f7ibv'", IconImageView.class);
    target.footerButton = Utils.findRequiredViewAsType(source, R.id.dkzd, "field 'ffkn0'", IconImageView.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.dmkG, "field 'ffozq'", IconImageView.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.dhvy, "field 'ffe2c'", IconImageView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.dLuV, "field 'fe36k'", FrameLayout.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.dAsd, "field 'ffbj8'", FrameLayout.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.dhVV, "field 'fe3r0'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.dhVM, "field 'fe3f8'", TextView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.dKnA, "field 'feenr'", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dGxu, "field 'ffp2r'", TextView.class);
    // The tab strip, list, list container and SmartRefreshLayout come from four separate ids;
    // wrapping one inside another is the layout's job, not the binding's.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ddqx, "field 'ffnkv'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dDKI, "field 'fg1sx'", RecyclerView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.dlTw, "field 'ff2rl'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "field 'fgxwy'", SmartRefreshLayout.class);
    // ContentView is the app's own type; the cast step checks it like any other.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.dmuh, "field 'fgjrf'", ContentView.class);
    // hintText is assigned once, here, late in the sequence; an earlier failure would leave it
    // untouched.
    target.hintText = Utils.findRequiredViewAsType(source, R.id.diHU, "field 'fggvq'", TextView.class);
    // From here the field names are written in underscore style; the lookups still work the same
    // way, by id and type.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.dJNX, "field 'll_container'", LinearLayout.class);
    target.iv_show_comment = Utils.findRequiredViewAsType(source, R.id.djZh, "field 'iv_show_comment'", IconImageView.class);
    target.h_comment_layout = Utils.findRequiredViewAsType(source, R.id.dAjh, "field 'h_comment_layout'", FrameLayout.class);
    target.tv_h_comment_count = Utils.findRequiredViewAsType(source, R.id.djFa, "field 'tv_h_comment_count'", TextView.class);
    target.tv_h_current_text = Utils.findRequiredViewAsType(source, R.id.dpEz, "field 'tv_h_current_text'", TextView.class);
    // Last lookup. Reaching the end means every field above holds a view of its declared class.
    target.fl_h_c = Utils.findRequiredViewAsType(source, R.id.dDtu, "field 'fl_h_c'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostActivity target = this.target;
    // A second unbind comes here and throws, since the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released as soon as it is entered.
    this.target = null;

    // Each field the constructor assigned is nulled so the activity stops holding views after
    // unbind. Activity code that reads these fields afterwards gets null.
    target.playerView = null;
    target.playerContainer = null;
    target.fullscreenContainer = null;
    target.topBar = null;
    target.titleText = null;
    target.progressSeekBar = null;
    target.volumeSeekBar = null;
    target.currentTimeText = null;
    target.backButton = null;
    target.controlsLayout = null;
    target.shareButton = null;
    target.fullscreenButton = null;
    target.likeButton = null;
    target.dislikeButton = null;
    target.favoriteButton = null;
    target.downloadButton = null;
    target.moreButton = null;
    target.loadingProgress = null;
    target.retryButton = null;
    target.errorContainer = null;
    target.bufferingView = null;
    target.commentLayout = null;
    target.commentCountText = null;
    target.videoTitleText = null;
    target.lockView = null;
    target.unlockView = null;
    target.episodeLayout = null;
    target.bottomBar = null;
    target.nextButton = null;
    target.previousButton = null;
    target.speedButton = null;
    target.subtitleButton = null;
    target.qualityButton = null;
    target.orientationButton = null;
    target.tabsContainer = null;
    target.gestureContainer = null;
    target.coverImage = null;
    target.introLayout = null;
    target.introImage = null;
    target.nextEpisodeLayout = null;
    target.nextEpisodeButton = null;
    target.sidePanel = null;
    target.closeButton = null;
    target.shareLayout = null;
    target.copyLinkButton = null;
    target.reportLayout = null;
    target.reportIcon = null;
    target.reportView = null;
    target.reportText = null;
    target.uploaderNameText = null;
    target.uploaderFollowerText = null;
    target.commentPanel = null;
    target.emptyText = null;
    target.recommendLayout = null;
    target.relatedLayout = null;
    target.playerControlView = null;
    target.thumbnailImage = null;
    target.videoGestureView = null;
    target.swipeGestureView = null;
    target.gestureHintIcon = null;
    target.brightnessIcon = null;
    target.brightnessLayout = null;
    target.brightnessView = null;
    target.brightnessText = null;
    target.volumeText = null;
    target.volumeIcon = null;
    target.volumeView = null;
    target.speedText = null;
    target.speedIcon = null;
    target.speedLayout = null;
    target.qualityText = null;
    target.subtitleText = null;
    target.episodeText = null;
    target.lockIconButton = null;
    target.screenshotButton = null;
    target.progressText = null;
    target.pipButton = null;
    target.bufferText = null;
    target.gestureView = null;
    target.seekPreviewText = null;
    target.seekBar = null;
    target.speedLabelText = null;
    target.repeatButton = null;
    target.shuffleButton = null;
    target.playlistButton = null;
    target.playlistCountText = null;
    target.playlistLayout = null;
    target.playlistView = null;
    target.expandButton = null;
    target.collapseButton = null;
    target.commentButton = null;
    target.commentText = null;
    target.shareIconButton = null;
    target.favoriteIconButton = null;
    target.overlayContainer = null;
    target.loadingOverlay = null;
    target.loadingText = null;
    target.castRouteView = null;
    target.mediaRouteButton = null;
    target.secondaryMediaRouteButton = null;
    target.muteButton = null;
    target.timeText = null;
    target.muteIcon = null;
    target.infoLayout = null;
    target.infoText = null;
    target.infoButton = null;
    target.extraLayout = null;
    target.extraText = null;
    target.extraImage = null;
    target.extraButton = null;
    target.extraLabelText = null;
    target.extraValueText = null;
    target.contentContainer = null;
    target.headerButton = null;
    target.footerButton = null;
    target.menuButton = null;
    target.settingsButton = null;
    target.topContainer = null;
    target.bottomContainer = null;
    target.leftText = null;
    target.rightText = null;
    target.centerText = null;
    target.footerText = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.listContainer = null;
    target.refreshLayout = null;
    target.contentView = null;
    target.hintText = null;
    target.ll_container = null;
    target.iv_show_comment = null;
    target.h_comment_layout = null;
    target.tv_h_comment_count = null;
    target.tv_h_current_text = null;
    // Nothing else needs releasing, because this binding attached no listeners to the views.
    target.fl_h_c = null;
  }
}
