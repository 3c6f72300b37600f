/*
 * A player page that shows the shared player held by the AppConfig singleton and forwards control
 * clicks. lazyLoad attaches that player to playerView only while it is marked as showing, and
 * copies the current channel's title into timeText. onPlayerClick first lets
 * PlayerActivity2.controlPlayer handle a click and handles only the retry button itself.
 */
package com.priladex.plus.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.ViewPager;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.priladex.plus.R;
import com.priladex.plus.core.player.state.AppConfig;
import com.priladex.plus.data.event.PlaybackEvent;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.ui.activity.PlayerActivity2;
import com.priladex.plus.ui.widget.IconImageView;

/**
 * A player page whose binding the first commit has but that no code shows: it shows the channel player\nthat the home screen runs (AppConfig's playerManager), like PlayerFragment.
 */
public class VideoPlayerFragment extends BaseFragment {
    StyledPlayerView playerView;
    ProgressBar progressBar;
    View bufferingView;
    IconImageView playerControlsButton;
    IconImageView pauseOverlayButton;
    TextView timeText;
    IconImageView seekOverlayButton;
    IconImageView fullscreenButton;
    TextView durationText;
    IconImageView settingsButton;
    IconImageView captionsButton;
    RelativeLayout shadeOverlayLayout;
    RelativeLayout castOverlayLayout;
    RelativeLayout seekLayout;
    LinearLayout errorLayout;
    IconImageView qualityButton;
    TextView statusText;
    RelativeLayout qualityLayout;
    RelativeLayout speedLayout;
    TextView speedText;
    View castContainerView;
    MediaRouteButton castButton;
    MediaRouteButton mediaRouteButton;
    ImageView playIcon;
    ImageView nextIcon;
    ImageView previousIcon;
    ImageView lockIcon;
    Button retryButton;
    View gestureView;
    IconImageView qualityPanelButton;
    IconImageView speedPanelButton;
    TabLayout tabLayout;
    ViewPager viewPager;
    IconImageView nextButton;

    @Override
    protected void lazyLoad() {
        AppConfig config = AppConfig.getInstance();
        // Both conditions are needed: a player that exists but is not marked as showing is left
        // unattached.
        if (config.playerManager != null && config.playerShowing) {
            playerView.setPlayer(config.playerManager.getPlayer());
        }
        // A missing channel or an empty title leaves timeText unchanged.
        if (config.currentChannel != null && !TextUtils.isEmpty(config.currentChannel.getTitle())) {
            timeText.setText(config.currentChannel.getTitle());
        }
    }

    public void onPlayerClick(View view) {
        // A true result means controlPlayer consumed the click, so the switch below is skipped.
        if (PlayerActivity2.controlPlayer(playerView.getPlayer(), view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Retry hides the retry button, shows the progress bar and posts PlaybackEvent(4) on
            // RxBus for its subscribers to act on.
            case R.id.dQbt:
                retryButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                RxBus.getInstance().post(new PlaybackEvent(4));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l21agent_three;
    }

    @Override
    protected void setViewText() {
    }
}
