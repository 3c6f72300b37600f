/*
 * borrows its player from AppConfig instead of building one, so this screen never creates or
 * releases playback. onCreate and the type 3 playback event both call attachPlayer, which puts
 * that player into the view and the current channel's title into the header. Events from RxBus
 * drive the loading spinner and the retry button. Taps go through onControlClick, which first
 * offers the view id to the static controlPlayer handler and falls back to its own switch for the
 * bars, retry, rotation and closing. On destroy the view lets go of the player before the type 3
 * event is posted.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.player.state.AppConfig;
import com.priladex.plus.data.event.PlaybackEvent;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The live channel player in full screen. It shows the player that the small player on the home
 * screen already runs (AppConfig's playerManager) and hands it back when it closes.
 */
public class PlayerActivity2 extends BaseActivity {
    /**
     * The distance each rewind or forward tap moves the playhead, in milliseconds (ten seconds).
     */
    private static final long SEEK_STEP_MS = 10_000;

    StyledPlayerView playerView;
    ProgressBar loadingProgress;
    View topBar;
    View bottomBar;
    IconImageView pauseIcon;
    IconImageView rewindIcon;
    TextView titleText;
    IconImageView forwardIcon;
    IconImageView prevIcon;
    TextView timeText;
    IconImageView nextIcon;
    RelativeLayout containerLayout;
    RelativeLayout seekLayout;
    LinearLayout controlsLayout;
    IconImageView lockIcon;
    TextView durationText;
    RelativeLayout progressLayout;
    TextView subtitleText;
    View dimView;
    MediaRouteButton castButton;
    MediaRouteButton castButton2;
    ImageView thumbnailImage;
    ImageView backImage;
    Button retryButton;
    IconImageView rotateIcon;

    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, PlayerActivity2.class);
        // Stores source under the key that StringResolver returns, so any reader must resolve the
        // same key to get the value back.
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l21agent_three;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no player is showing yet, the view stays empty until a type 3 playback event calls
        // attachPlayer again.
        attachPlayer();
    }

    @Override
    protected Subscription subscribeEvents() {
        // Every branch changes views, so events are moved to the main thread before doOnNext runs.
        // The Subscription goes back to the caller of this override.
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // The bus is shared by the whole app, so anything that is not a
                        // PlaybackEvent is ignored, and so is any PlaybackEvent type other than 1,
                        // 2 and 3.
                        if (!(event instanceof PlaybackEvent)) return;
                        switch (((PlaybackEvent) event).type) {
                            // Type 1 swaps the spinner for the retry button, and type 2 only shows
                            // the spinner. Type 3 hides both and attaches the player again, which
                            // also refreshes the title.
                            case 1:
                                retryButton.setVisibility(View.VISIBLE);
                                loadingProgress.setVisibility(View.GONE);
                                break;
                            case 2:
                                loadingProgress.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                loadingProgress.setVisibility(View.GONE);
                                retryButton.setVisibility(View.GONE);
                                attachPlayer();
                                break;
                        }
                    }
                })
                .subscribe(RxBus.defaultHandler());
    }

    private void attachPlayer() {
        AppConfig config = AppConfig.getInstance();
        // Both checks are needed: a manager that exists but is not showing leaves the view's
        // current player untouched.
        if (config.playerManager != null && config.playerShowing) {
            // Fit mode scales the picture to fit inside the view and keeps its aspect ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            playerView.setPlayer(config.playerManager.getPlayer());
        }
        // A null channel or an empty title keeps whatever text the header already had.
        if (config.currentChannel != null && !TextUtils.isEmpty(config.currentChannel.getTitle())) {
            titleText.setText(config.currentChannel.getTitle());
        }
    }

    /** Play/pause and the seek steps of the player controls; false for any other view. */
    public static boolean controlPlayer(Player player, int viewId) {
        // The three control ids return true even when player is null, so the caller treats the tap
        // as handled and does nothing more.
        switch (viewId) {
            case R.id.dIbN:
                if (player != null) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                return true;
            case R.id.dkhX:
                if (player != null) {
                    // Clamped at zero: at 4,000 ms a rewind goes to max(0, -6,000) = 0 instead of
                    // a negative position.
                    player.seekTo(Math.max(0, player.getCurrentPosition() - SEEK_STEP_MS));
                }
                return true;
            case R.id.dRgj:
                if (player != null) {
                    // Only rewind is clamped; forward adds the step to the current position as it
                    // is, for example 50,000 to 60,000.
                    player.seekTo(player.getCurrentPosition() + SEEK_STEP_MS);
                }
                return true;
        }
        return false;
    }

    public void onControlClick(View view) {
        // The player is read from the view on each tap, so before attachPlayer has set one it is
        // null, and control taps are swallowed without effect.
        if (controlPlayer(playerView.getPlayer(), view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.dfiJ:
                // Both bars follow the top bar's state, so they always flip together: visible
                // becomes gone, and gone or invisible becomes visible.
                int shown = topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                topBar.setVisibility(shown);
                bottomBar.setVisibility(shown);
                break;
            case R.id.dQbt:
                // Shows loading at once, then posts a type 4 event. This screen does not handle
                // type 4 itself, so the spinner stays up until an event of type 1 or 3 arrives.
                retryButton.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.VISIBLE);
                RxBus.getInstance().post(new PlaybackEvent(4));
                break;
            case R.id.dBEB:
                // Only an exact landscape request flips to portrait; any other requested
                // orientation, including unspecified, becomes landscape.
                setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.dacn:
            case R.id.dgLD:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The player belongs to playerManager, so here it is only detached from this view and
        // never released.
        playerView.setPlayer(null);
        super.onDestroy();
        // the player goes back to the small view, which attaches it again on this event
        RxBus.getInstance().post(new PlaybackEvent(3));
    }
}
