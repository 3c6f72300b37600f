/*
 * Shows video for the channel held in the shared AppConfig singleton and reacts to playback events
 * on the RxBus. getVideoContent attaches the shared player manager's player only when a manager
 * exists and playerShowing is true, and copies the channel title into titleView. Playback events
 * of type 1, 2 and 3 switch the progress bar and retry button, and type 3 also reattaches the
 * player. Retry posts a type 4 event back on the bus. Back and close detach the player from the
 * view and send a stats event; close also clears the shared manager and showing flag.
 */
package com.priladex.plus.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseRxFragment;
import com.priladex.plus.core.player.state.AppConfig;
import com.priladex.plus.data.bean.ChannelBean2;
import com.priladex.plus.data.event.PlaybackEvent;
import com.priladex.plus.ui.activity.PlayerActivity2;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StatsTracker;
import com.priladex.plus.util.TextConstants;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PlayerFragment extends BaseRxFragment {
  @BindView(R.id.ddKX)
  StyledPlayerView playerView;
  @BindView(R.id.dcmi)
  public RelativeLayout playerContainer;
  @BindView(R.id.dQbt)
  public Button retryButton;
  @BindView(R.id.dDTr)
  ProgressBar progressBar;
  @BindView(R.id.dsdF)
  public TextView titleView;

  // the values are always taken from the current channel, not from the parameters
  private void sendPointIPTV(String country, String mIptvType, String tvg_id, int code,
      int action) {
    // Reads the shared current channel; when none is set, nothing is sent.
    ChannelBean2.ChannelItem channel = AppConfig.getInstance().currentChannel;
    if (channel == null) return;
    StatsTracker.sendIptvStats(channel.getCountry(), channel.getmIptvType(), channel.getTvg_id(),
        code, 6, channel.getTitle(), action, channel.getId(), "", "", "", "", "");
  }

  @OnClick({ R.id.dMHp, R.id.dQbt, R.id.dqIW })
  public void onControlClick(View v) {
    // Dispatches by view id for the three buttons wired in PlayerFragment_ViewBinding.
    switch (v.getId()) {
      case R.id.dMHp:
        // Detaches the shared player from this view before leaving, so the view no longer renders
        // it.
        if (playerView != null) {
          playerView.setPlayer(null);
          playerView.removeAllViews();
        }
        // When playerShowing is true, it calls PlayerActivity2.startActivity with 2. Otherwise it
        // posts CLOSE_PLAYER on the bus.
        if (AppConfig.getInstance().playerShowing){
          PlayerActivity2.startActivity(getActivity(),2);
        }else {
          RxBus.getInstance().post(TextConstants.CLOSE_PLAYER);
        }
        // Stats code 134 marks the back button and 135 the close button. Both send action 1.
        if (AppConfig.getInstance().currentChannel != null) {
          sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
              AppConfig.getInstance().currentChannel.getmIptvType(),
              AppConfig.getInstance().currentChannel.getTvg_id(), 134, 1);
        }
        break;
      case R.id.dQbt:
        // Hides retry and shows progress at once, then asks bus listeners to retry with a type 4
        // PlaybackEvent. The views change again only when a later type 1, 2 or 3 event arrives.
        retryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        RxBus.getInstance().post(new PlaybackEvent(4));
        break;
      case R.id.dqIW:
        // Clearing the shared flag and manager means a later getVideoContent attaches no player
        // until both are set again.
        AppConfig.getInstance().playerShowing = false;
        AppConfig.getInstance().playerManager = null;
        if (playerView != null){
          playerView.setPlayer(null);
          playerView.removeAllViews();
        }
        RxBus.getInstance().post(TextConstants.CLOSE_PLAYER);
        if (AppConfig.getInstance().currentChannel != null) {
          sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),
              AppConfig.getInstance().currentChannel.getmIptvType(),
              AppConfig.getInstance().currentChannel.getTvg_id(), 135, 1);
        }
        break;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.l21agent_three;
  }

  /**
   * Events arrive on the main thread because the handler touches views. Null and non-PlaybackEvent
   * events are ignored. Types other than 1, 2 and 3, including the 4 this fragment posts, change
   * nothing here.
   */
  @Override public Subscription subscribeEvents() {
    return RxBus.getInstance()
        .toObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Action1<Object>() {
          @Override public void call(Object event) {
            if (event == null) return;
            if (event instanceof PlaybackEvent) {
              PlaybackEvent playbackEvent = (PlaybackEvent) event;
              if (playbackEvent != null) {
                switch (playbackEvent.type) {
                  // Type 2 shows only the progress bar and leaves the retry button as it was.
                  case 2:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                  case 1:
                    retryButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    break;
                  // Type 3 hides both indicators and reruns getVideoContent to attach the player
                  // and set the title.
                  case 3:
                    progressBar.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    getVideoContent();
                }
              }
            }
          }
        })
        .subscribe(RxBus.defaultHandler());
  }

  @Override protected void setViewText() {

  }

  @Override protected void lazyLoad() {
    // The first load attaches the player and title from the shared state.
    getVideoContent();
  }

  /**
   * Any exception, such as one from a view field that is still null, is swallowed. A failed call
   * leaves the views as they were.
   */
  public void getVideoContent() {
    try {
      // Both conditions are required: with a manager but playerShowing false, the view stays
      // without a player.
      if (AppConfig.getInstance().playerManager != null && AppConfig.getInstance().playerShowing){
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        playerView.setPlayer(AppConfig.getInstance().playerManager.getPlayer());
      }
      if (AppConfig.getInstance().currentChannel != null){
        // A null or empty title leaves the previous text in place.
        if (!TextUtils.isEmpty(AppConfig.getInstance().currentChannel.getTitle())){
          titleView.setText(AppConfig.getInstance().currentChannel.getTitle());
        }
      }

    } catch(Exception e) {
      // ignored
    }
  }
}
