package com.priladex.plus.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.videogesture.SwipeGestureView;
import com.priladex.plus.view.videogesture.VideoGestureView;

/**
 * A player screen whose binding the first commit has but that no code opens: it holds the bound views.
 */
public class VideoPlayerActivity extends BaseActivity {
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



    @Override
    protected int getLayoutId() {
        return R.layout.e5consent_bounce;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }
}
