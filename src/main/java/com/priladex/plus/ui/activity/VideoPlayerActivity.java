/*
 * The path and display name travel in intent extras that startMyActivity writes and onCreate
 * reads. onCreate builds a private ExoPlayer and attaches it to the view, wires a listener and one
 * shared click handler, then calls play. play turns the path into a file URI and starts playback,
 * and the retry button calls it again after an error. The player pauses in onPause and is released
 * in onDestroy.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.videogesture.SwipeGestureView;
import com.priladex.plus.view.videogesture.VideoGestureView;

import java.io.File;

/**
 * Plays a local video file (one the app was asked to open) with ExoPlayer, under its name.
 */
public class VideoPlayerActivity extends BaseActivity {
    /**
     * Extra keys are resolved once when the class loads and are shared by startMyActivity and
     * onCreate, so the writer and the reader always use the same strings.
     */
    private static final String EXTRA_NAME = StringResolver.decode(new byte[]{1}, new byte[]{});
    private static final String EXTRA_PATH = StringResolver.decode(new byte[]{2}, new byte[]{});
    private static final long SEEK_STEP_MS = 10_000;

    StyledPlayerView playerView;
    RelativeLayout controlLayer;
    ImageView backButton;
    ImageView lockButton;
    TextView titleText;
    ProgressBar loadingProgress;
    Button retryButton;
    LinearLayout errorLayout;
    IconImageView playButton;
    TextView timeText;
    SeekBar seekBar;
    TextView durationText;
    IconImageView rewindButton;
    VideoGestureView gestureView;
    SwipeGestureView swipeView;
    IconImageView forwardButton;
    ImageView nextButton;
    LinearLayout bottomBar;
    ImageView fullscreenButton;
    TextView speedText;

    /**
     * Owned by this activity: built in onCreate and released in onDestroy, so it must not be
     * touched after that.
     */
    private ExoPlayer player;
    /**
     * Null when the intent carried no path; play turns that case into the error layout.
     */
    private String path;

    public static void startMyActivity(Context context, String name, String path) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before play runs at the end of onCreate, because play depends on it.
        path = getIntent().getStringExtra(EXTRA_PATH);
        titleText.setText(getIntent().getStringExtra(EXTRA_NAME));
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Every state except buffering hides the spinner, including ready, ended and idle
                // after an error.
                loadingProgress.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                loadingProgress.setVisibility(View.GONE);
                // The error layout stays up until retry calls play, which hides it first.
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == backButton) {
                    finish();
                } else if (view == playButton) {
                    // Flipping play-when-ready pauses or resumes in place, without losing the
                    // position.
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                } else if (view == rewindButton) {
                    // Clamped at zero: from 7,000 ms a rewind lands at 0, not at -3,000.
                    player.seekTo(Math.max(0, player.getCurrentPosition() - SEEK_STEP_MS));
                } else if (view == forwardButton) {
                    player.seekTo(player.getCurrentPosition() + SEEK_STEP_MS);
                } else if (view == retryButton) {
                    // Retry sets the same media item again and prepares it, which restarts the
                    // load after an error.
                    play();
                }
            }
        };
        backButton.setOnClickListener(clicks);
        playButton.setOnClickListener(clicks);
        rewindButton.setOnClickListener(clicks);
        forwardButton.setOnClickListener(clicks);
        retryButton.setOnClickListener(clicks);
        play();
    }

    private void play() {
        // Hidden first so a retry clears an earlier error, then shown again at once if there is no
        // path to play.
        errorLayout.setVisibility(View.GONE);
        if (path == null) {
            errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.prepare();
        player.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing sets play-when-ready to false, and nothing in this class resumes it, so on
        // return the user taps play.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before release so it never holds a released player.
        playerView.setPlayer(null);
        player.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_player;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }
}
