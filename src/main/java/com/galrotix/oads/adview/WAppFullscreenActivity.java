/*
 * Shows a full-screen ad described by a WAdBean from the launch intent. It plays the static
 * sharedPlayer under a countdown ring, then switches to an end card with its own short countdown.
 * playback_status is the shared state: 0 while the ad plays and 1 once showEndCard has run. The
 * close button, skip label, taps and event reports read it to choose their action and to tag
 * events "1" or "2". Events go to WRewardedAd when ad_type is 1 and to WInterstitialAd otherwise,
 * and onDestroy releases and clears the player.
 */
package com.galrotix.oads.adview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galrotix.oads.R;
import com.galrotix.oads.ad.WInterstitialAd;
import com.galrotix.oads.ad.WRewardedAd;
import com.galrotix.oads.bean.WAdBean;
import com.galrotix.oads.view.CircleCountdownView;

import util.PreferenceStore;
import util.StringDecoder;

/**
 * Full-screen ad screen that plays the static sharedPlayer and then shows an end card. ad_type
 * 1 sends every event to WRewardedAd; any other value sends it to WInterstitialAd.
 */
public class WAppFullscreenActivity extends Activity {

    /**
     * Static, so it outlives any one activity instance. When it is null at onCreate, the screen
     * opens directly on the end card, and onDestroy sets it back to null.
     */
    public static ExoPlayer sharedPlayer;
    public PlayerView player_view;

    public ImageView bg_iv;

    public RelativeLayout lay_home;
    public TextView tv_skip;
    public ImageView pauseIcon;
    public CircleCountdownView countdownView, rewardCountdownView;
    public WAdBean adBean;
    /**
     * playback_status is 0 during playback and 1 after showEndCard. ad_type falls back to 1
     * (rewarded) when the intent carries no flag.
     */
    public int playback_status=0, ad_type = 1;
    /**
     * is_video holds only when getK3 matches the decoded flag, m3u8 is non-empty and conf is
     * present. That guarantees getConf() is non-null wherever is_video is later read. done_tracked
     * limits the dialog-click report to one per activity.
     */
    public boolean is_video = false, pausedByTap = false, done_tracked = false;
    /**
     * When true, the next READY or BUFFERING player state starts the reward countdown and resets
     * it to false.
     */
    public static boolean rewardCountdownPending;

    public ImageView closeButton;

    public LinearLayout lay_banner;
    public ImageView iv_logo;
    public TextView tv_name;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ww_fullscreen_activity);

        adBean = (WAdBean) getIntent().getSerializableExtra(StringDecoder.decode("adCover"));
        ad_type = getIntent().getIntExtra(StringDecoder.decode("adFlag"), 1);

        lay_home = findViewById(R.id.lay_home);

        closeButton = findViewById(R.id.cd_close);
        tv_skip = findViewById(R.id.tv_skip);

        lay_banner = findViewById(R.id.cd_banner_all);
        pauseIcon = findViewById(R.id.tv_pause);
        iv_logo = findViewById(R.id.cd_logo);
        tv_name = findViewById(R.id.cd_name);
        TextView tv_btn = findViewById(R.id.cd_btn);

        tv_btn.setText(StringDecoder.decode("Install"));
        bg_iv = findViewById(R.id.iv_bg);

        // The show event is reported with phase "1" before any layout or playback setup runs.
        if(ad_type != 1){
            WInterstitialAd.notifyActivityShow(adBean, "1");
        }else{
            WRewardedAd.notifyActivityShow(adBean, "1");
        }

        String k3_flag = adBean.getK3();
        if(StringDecoder.decode("1").equals(k3_flag)){
            if(!TextUtils.isEmpty(adBean.getM3u8()) && adBean.getConf() != null){
                is_video = true;
            }
        }

        // Portrait uses the c1 cover (or bgv for video) and a 335 dp banner, and landscape uses c2
        // (or bgh) and 400 dp. applyDimension converts dp to pixels, so on a 3.0 density screen
        // 335 dp gives 1005 px. The catch branch uses the raw number as pixels.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            String cover1 = is_video ? adBean.getConf().getBgv() : adBean.getC1();
            Glide.with(this).load(cover1).centerCrop().placeholder(R.drawable.ad_iv_def).into(bg_iv);
            ViewGroup.LayoutParams l_params = lay_banner.getLayoutParams();
            try{
                l_params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 335, getResources().getDisplayMetrics());
            }catch (Exception e){
                e.printStackTrace();
                l_params.width = 335;
            }
            lay_banner.setLayoutParams(l_params);
        }else{
            String cover2 = is_video ? adBean.getConf().getBgh() : adBean.getC2();
            ViewGroup.LayoutParams l_params = lay_banner.getLayoutParams();
            try{
                l_params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
            }catch (Exception e){
                e.printStackTrace();
                l_params.width = 400;
            }
            lay_banner.setLayoutParams(l_params);
            Glide.with(this).load(cover2).centerCrop().placeholder(R.drawable.ad_iv_def).into(bg_iv);
        }
        // The skip text is always set, but this code only makes the label visible when getAge is
        // non-empty and not "0".
        tv_skip.setText(adBean.getSkip());
        if(!TextUtils.isEmpty(adBean.getAge()) && !TextUtils.equals(adBean.getAge(), "0")){
            tv_skip.setVisibility(View.VISIBLE);
        }
        // The banner appears only for app ads, meaning k2 is "1" and app info exists. The same
        // test later turns taps on the main area into pause toggles.
        if(TextUtils.equals("1", adBean.getK2()) && adBean.getApp() != null){
            lay_banner.setVisibility(View.VISIBLE);
            WAdBean.WApp_info app = adBean.getApp();
            if(app != null){
                Glide.with(this).load(app.getLogo()).circleCrop().into(iv_logo);
                tv_name.setText(app.getName());
            }
        }

        player_view = findViewById(R.id.exo_player_inter);

        countdownView = findViewById(R.id.cd_view);
        rewardCountdownView = findViewById(R.id.cd_view_reward);

        // Playback starts before the listener is attached, so the listener only sees state changes
        // after that point.
        if (sharedPlayer != null) {
            player_view.setPlayer(sharedPlayer);
            sharedPlayer.play();
            sharedPlayer.addListener(playerListener);
            if(ad_type != 1){
                // Interstitials get a fixed 5 second countdown on countdownView. Rewarded ads use
                // rewardCountdownView instead.
                countdownView.startCountdown(5);
                rewardCountdownView.setVisibility(View.GONE);
            } else{
                countdownView.setVisibility(View.GONE);
                rewardCountdownView.setVisibility(View.VISIBLE);
                // A video ad takes its ring length from conf duration. "20" gives a 20 second
                // ring, while an empty or non-numeric value such as "abc" falls back to 30.
                if(is_video){
                    String duration = adBean.getConf().getDuration();

                    // countdown length in seconds, 30 when missing or not a number
                    int dur;
                    if(!TextUtils.isEmpty(duration)){
                        try{
                            dur = Integer.parseInt(duration);
                        }catch (Exception e){
                            dur = 30;
                        }
                    }else{
                        dur = 30;
                    }
                    rewardCountdownView.startCountdown(dur);
                }else{
                    // Non-video rewarded ads size the ring from the player's own duration instead.
                    showRewardCountdown(ad_type);
                }
            }
        } else{
            showEndCard();
        }

        // While a ring runs, the close button is hidden, and it shows again when the ring
        // finishes. The end card is forced only when a video ad's ring ends on its own (not
        // manually) while playback_status is still 0.
        countdownView.setOnCountdownFinishListener(new CircleCountdownView.CountdownFinishListener() {
            @Override
            public void onCountdownFinish(boolean ismanual) {
                countdownView.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                // On the end card, playback_status is already 1, so the 3 second ring there only
                // reveals the close button.
                if(playback_status == 0 && is_video && !ismanual) {
                    showEndCard();
                }
            }

            @Override
            public void onCountdownStart() {
                closeButton.setVisibility(View.GONE);
            }
        });
        // This listener mirrors the one above for the reward ring, with the same rule for forcing
        // the end card.
        rewardCountdownView.setOnCountdownFinishListener(new CircleCountdownView.CountdownFinishListener() {
            @Override
            public void onCountdownFinish(boolean ismanual) {
                rewardCountdownView.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                if(playback_status == 0 && is_video && !ismanual){
                    showEndCard();
                }
            }

            @Override
            public void onCountdownStart() {
                closeButton.setVisibility(View.GONE);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // During playback, closing reports phase "1" and moves to the end card instead of
                // leaving. On the end card, it reports "2", releases the player and state, and
                // finishes the activity.
                if(playback_status == 0) {
                    if (ad_type != 1){
                        WInterstitialAd.notifyActivityClosed(adBean, "1");
                    }else{
                        WRewardedAd.notifyActivityClosed(adBean, "1");
                    }
                    showEndCard();
                } else {
                    if (sharedPlayer != null) {
                        sharedPlayer.release();
                    }
                    if (ad_type != 1){
                        WInterstitialAd.notifyActivityClosed(adBean, "2");
                        WInterstitialAd.releaseState();
                    }else{
                        WRewardedAd.notifyActivityClosed(adBean, "2");
                        WRewardedAd.releaseState();
                    }
                    finish();
                }
            }
        });

        // For app ads, a tap toggles pause, and this is ignored on the end card. For other ads, a
        // tap goes through onAdClicked with the sl link.
        lay_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WAdBean bean = adBean;
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getK2()) && bean.getApp() != null) {
                        // app ads toggle pause instead of opening the link
                        if (playback_status != 1) {
                            if (isAdPaused(WAppFullscreenActivity.this)) {
                                resumeAd();
                                pausedByTap = false;
                            } else {
                                pauseAd();
                                // pauseIcon is shown only when the pause came from a tap, and
                                // resumeAd hides it again.
                                if (pauseIcon.getVisibility() != View.VISIBLE) pauseIcon.setVisibility(View.VISIBLE);
                                pausedByTap = true;
                            }
                        }
                    } else {
                        onAdClicked(WAppFullscreenActivity.this, WAppFullscreenActivity.this, bean.getSl());
                    }
                }
            }
        });
        lay_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WAdBean bean = adBean;
                if (bean != null) {
                    onAdClicked(WAppFullscreenActivity.this, WAppFullscreenActivity.this, bean.getSl());
                }
            }
        });
        // Every occurrence of this ad's age string is removed from the stored preference value.
        // For example, a stored "12,18" with age "18" becomes "12,". After that, the skip is
        // reported with the current phase and the end card is shown.
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String old_age_str = PreferenceStore.getValue("0");
                if(!TextUtils.isEmpty(old_age_str)){
                    WAdBean bean = adBean;
                    if(bean != null){
                        PreferenceStore.setPreference(old_age_str.replace(bean.getAge(), ""));
                    }
                }
                if (ad_type != 1){
                    WInterstitialAd.notifyActivitySkipClick(adBean, playback_status == 0 ? "1" : "2");
                }else{
                    WRewardedAd.notifyActivitySkipClick(adBean, playback_status == 0 ? "1" : "2");
                }
                showEndCard();
            }
        });
        // Started after all listeners are set and cancelled in onDestroy.
        screenTimer = new CountdownTimer(this);
        screenTimer.start();
    }

    /**
     * Back presses are swallowed, so the close button's finish() is the only exit this code
     * offers.
     */
    @Override
    public final void onBackPressed() {
    }


    /**
     * Does nothing for video ads or interstitials, and needs sharedPlayer to be non-null. The
     * player's duration is cut to whole seconds, so 15,800 ms gives 15. An unknown duration hides
     * the ring with INVISIBLE, which keeps its layout space.
     */
    public final void showRewardCountdown(int type){
        if(is_video)
            return;
        if (type == 1){
            // cancel(false) stops any run already in progress before the ring is restarted from
            // the player duration.
            rewardCountdownView.cancel(false);
            rewardCountdownView.setVisibility(View.VISIBLE);
            if (sharedPlayer.getDuration() != C.TIME_UNSET) {
                rewardCountdownView.startCountdown((int) (sharedPlayer.getDuration() / 1000));
            }else{
                rewardCountdownView.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Releases the player but leaves sharedPlayer set; onDestroy still removes the listener and
     * clears it. Shows a 3 second countdown on countdownView, and then status 1 makes the close
     * button finish the activity.
     */
    public final void showEndCard() {
        tv_skip.setVisibility(View.GONE);
        // The player is released here, but sharedPlayer stays set. pauseAd and resumeAd can still
        // reach it until onDestroy clears it.
        if (sharedPlayer != null) {
            sharedPlayer.release();
        }
        if (ad_type != 1){
            WInterstitialAd.releaseState();
        }else{
            WRewardedAd.releaseState();
        }
        closeButton.setVisibility(View.GONE);
        player_view.setVisibility(View.GONE);
        rewardCountdownView.setVisibility(View.GONE);
        // The reward ring is hidden and cancelled so that only countdownView runs on the end card.
        rewardCountdownView.cancel(true);
        countdownView.setVisibility(View.VISIBLE);

        countdownView.startCountdown(3);
        // The status changes only after the 3 second ring starts. From here on, the close button
        // finishes the activity and events carry phase "2".
        playback_status = 1;
    }
    // checks the visible countdown first, then falls back to the player state
    public static boolean isAdPaused(WAppFullscreenActivity activity){
        // If neither ring is visible, paused means the player exists and is not playing. A null
        // player counts as not paused.
        if(activity.countdownView.getVisibility() == View.VISIBLE)
            return activity.countdownView.isPaused();
        else if(activity.rewardCountdownView.getVisibility() == View.VISIBLE)
            return activity.rewardCountdownView.isPaused();
        else
            return sharedPlayer == null ? false : !sharedPlayer.isPlaying();
    }
    /**
     * The click is reported with the current phase first, so it is recorded even when the chooser
     * fails to open. Any exception from parsing the URL or starting the chooser is swallowed.
     */
    public final void openLink(WAppFullscreenActivity context, String url) {
        try {
            if (ad_type != 1){
                WInterstitialAd.notifyActivityClick(adBean, playback_status == 0 ? "1" : "2");
            }else{
                WRewardedAd.notifyActivityClick(adBean, playback_status == 0 ? "1" : "2");
            }

            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(i, "Choose " + "Browser"));
        }catch (Exception e){
        }
    }
    // the dialog click is reported only once per activity
    public static void onAdClicked(WAppFullscreenActivity activity, WAppFullscreenActivity context, String url){
        // Three conditions trigger the dialog-click report: this is the first tracked click,
        // pop_conf is absent or its k1 is "1", and the ad is not an app ad. For example, with a
        // non-app ad and no pop_conf, the first click reports both dialog click and click, and
        // later clicks report only the click.
        if(!activity.done_tracked && (activity.adBean == null || activity.adBean.getPop_conf() == null || TextUtils.equals("1", activity.adBean.getPop_conf().getK1()))
            && (activity.adBean == null || activity.adBean.getApp() == null || !TextUtils.equals("1", activity.adBean.getK2()))) {
            if (activity.ad_type != 1) {
                WInterstitialAd.notifyActivityDialogClick(activity.adBean, "1");
            } else {
                WRewardedAd.notifyActivityDialogClick(activity.adBean, "1");
            }
            activity.openLink(context, url);
            activity.done_tracked = true;
        } else{
            activity.openLink(context, url);
        }
    }

    public CountdownTimer screenTimer;

    @Override
    public final void onDestroy() {
        // The listener is removed before release so callbacks cannot reach this destroyed
        // activity. Nulling the field means the next launch shows the end card unless a new player
        // is assigned.
        if(sharedPlayer != null) {
            sharedPlayer.removeListener(playerListener);
            sharedPlayer.release();
            sharedPlayer = null;
        }
        if(ad_type != 1){
            WInterstitialAd.releaseState();
        }else{
            WRewardedAd.releaseState();
        }
        screenTimer.cancel();
        super.onDestroy();
    }

    /**
     * Only visible rings are paused, and hidden ones are left as they are. The player is paused
     * whenever it is present.
     */
    public final void pauseAd(){
        if(countdownView.getVisibility() == View.VISIBLE){
            countdownView.pause();
        }
        if(rewardCountdownView.getVisibility() == View.VISIBLE){
            rewardCountdownView.pause();
        }
        if(sharedPlayer != null)
            sharedPlayer.pause();
    }

    /**
     * This also hides pauseIcon. Because onResume calls it, coming back to the activity always
     * resumes, even after the user paused with a tap.
     */
    public final void resumeAd(){
        if(countdownView.getVisibility() == View.VISIBLE){
            countdownView.resume();
        }
        if(pauseIcon.getVisibility() == View.VISIBLE)
            pauseIcon.setVisibility(View.GONE);
        if(rewardCountdownView.getVisibility() == View.VISIBLE){
            rewardCountdownView.resume();
        }
        if(sharedPlayer != null)
            sharedPlayer.play();
    }

    /**
     * Leaving the screen pauses the rings and the player through pauseAd.
     */
    @Override
    public final void onPause() {
        super.onPause();
        pauseAd();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeAd();
    }

    /**
     * adType becomes ad_type, so pass 1 for rewarded ads. Assign sharedPlayer before calling this,
     * or the ad opens on the end card.
     */
    public static void start(Activity activity, WAdBean ad_cover, int adType){
        Intent intent = new Intent(activity, WAppFullscreenActivity.class);
        intent.putExtra("adCover", ad_cover);
        intent.putExtra("adFlag", adType);
        activity.startActivity(intent);
    }

    /**
     * Playback end and playback errors both lead to the end card, while IDLE is ignored.
     */
    public Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int i) {
            switch (i)
            {
                // READY and BUFFERING both use up rewardCountdownPending, so the reward countdown
                // starts on whichever comes first.
                case Player.STATE_READY:
                    // Clearing the flag before the call makes sure the countdown starts only once,
                    // even when READY and BUFFERING both arrive.
                    if(rewardCountdownPending) {
                        rewardCountdownPending = false;
                        showRewardCountdown(ad_type);
                    }
                    break;
                case Player.STATE_BUFFERING:
                    if(rewardCountdownPending) {
                        rewardCountdownPending = false;
                        showRewardCountdown(ad_type);
                    }
                    break;
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_ENDED:
                    // The end card is shown when the clip plays to its end, even if the ring is
                    // still running.
                    showEndCard();
                    break;
            }
        }
        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            // A playback error shows the end card just as a normal end would, so the user is not
            // left on a broken player.
            showEndCard();
        }
    };

}
