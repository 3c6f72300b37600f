/*
 * Loads one rewarded video ad and shows it in the fullscreen activity, passing 1 where
 * interstitials pass 2. loadAd adds request fields to the caller's map, encrypts them when
 * possible, and fetches an ad bean on the IO scheduler. On the main thread it prepares an
 * ExoPlayer with a v1, v2 or live-configured m3u8 source. The player listener sets the static
 * ready flag and calls onAdReady, and showAd(Activity) hands the player over through
 * WAppFullscreenActivity.sharedPlayer. Readiness, the showing flag and the listener are static and
 * shared by all instances, and the static notify methods feed activity events to that listener.
 */
package com.galrotix.oads.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import net.AdApi;
import net.HttpResultCallback;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.galrotix.oads.adview.WAppFullscreenActivity;
import com.galrotix.oads.api.BaseHttpResult;
import com.galrotix.oads.bean.WAdBean;
import com.galrotix.oads.bean.WAdBeanError;
import com.galrotix.oads.view.TransparentDialogActivity;

import util.AdCrypto;
import util.PreferenceStore;
import util.StringDecoder;

import app.AppContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listener.AdListener;
import listener.AdLoadStateListener;
import listener.DialogListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励广告
 */
@SuppressWarnings("unused")
public class WRewardedAd {
    /**
     * Orientation captured at load time. In loadAd, ORIENTATION_PORTRAIT picks v1 and any other
     * value picks v2.
     */
    private int orientation;
    /**
     * Sent with the request under a decoded key in loadAd.
     */
    private String type;
    /**
     * Read only in loadAd for the orientation; showAd uses the activity it is given.
     */
    private Activity activity;
    private WAdBean currentBean;
    /**
     * Static, so every instance shares it; the player listener sets it, and loadAd, STATE_ENDED
     * and releaseState clear it.
     */
    private static boolean isReady;
    private static AdListener wAdListener;
    private static boolean adShowing = false;
    private ExoPlayer player;

    public WRewardedAd(String type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Attached to the player only in onResult, inside the branch that checked wAdListener for
     * null.
     */
    public Player.Listener myPlayerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_ENDED:
                    isReady = false;
                    break;
                case Player.STATE_READY:
                    isReady = true;
                    wAdListener.onAdReady(currentBean);
                    break;
                case Player.STATE_IDLE:
                    break;
            }

        }
    };

    public void loadAd(Map<String, String> params, double ecpm, AdLoadStateListener loadStateListener) {
        isReady = false;
        // When the old player is the shared one, both steps are skipped, so that player keeps this
        // listener and its later events still update isReady.
        if (player != null && WAppFullscreenActivity.sharedPlayer != player) {
            player.removeListener(myPlayerListener);
            player.release();
        }
        player = new ExoPlayer.Builder(AppContextHolder.getInstance().getContext()).build();
        // The listener is attached only after onResult sets the media item.
        player.removeListener(myPlayerListener);

        Context rootContext = activity;
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            rootContext = AppContextHolder.getInstance().getContext();
        // Falls back to the application context when the activity is null, destroyed or finishing.
        orientation = rootContext.getResources().getConfiguration().orientation;
        params.put(StringDecoder.decode("atype"), type);
        params.put(StringDecoder.decode("age"), PreferenceStore.toValue(PreferenceStore.getValue("0")));
        // Concatenating the double gives text such as "2.0" for an ecpm of 2.
        params.put(StringDecoder.decode("ecpm"), ecpm + "");
        params.put(StringDecoder.decode("p1"), "1");
        String wws = params.get("wws");
        Map<String, String> encryptedParams = new HashMap<String, String>();
        // The encrypted query goes out as the single "v" entry; when encryption yields nothing,
        // the plain map is sent.
        String param = AdCrypto.encrypt(AdCrypto.buildQuery(params).getBytes(), AppContextHolder.getInstance().getAppKey());
        if (!TextUtils.isEmpty(param)) {
            encryptedParams.put("v", param);
        }
        AdApi.instance.withWws(!TextUtils.isEmpty(wws)).getAdData(encryptedParams.isEmpty() ? params : encryptedParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultCallback<BaseHttpResult<WAdBean>>() {
            @Override
            public void onFailure(Throwable e) {
                WAdBeanError error = new WAdBeanError();
                // Code 100 marks a failed request; the load listener hears false before the ad
                // listener gets onAdError.
                error.setMyCode(100);
                if (loadStateListener != null)
                    loadStateListener.onLoadResult(false);
                if (wAdListener != null)
                    wAdListener.onAdError(e.getMessage(), error);
            }

            @Override
            public void onResult(BaseHttpResult<WAdBean> response) {
                WAdBean bean = response.getData();

                String link = "";
                // A missing bean or an empty id reports false.
                if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                    if (wAdListener != null) {
                        currentBean = bean;
                        // m3u8 is chosen only when K3 equals the decoded "1", m3u8 is non-empty
                        // and conf is present; it then takes precedence over v1 and v2.
                        boolean isM3u8 = StringDecoder.decode("1").equals(bean.getK3()) && !TextUtils.isEmpty(bean.getM3u8()) && bean.getConf() != null;
                        MediaItem mediaItem = null;
                        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                            if (!isM3u8) {
                                mediaItem = MediaItem.fromUri(Uri.parse(bean.getV1()));
                                link = bean.getV1();
                            }
                        } else {
                            if (!isM3u8) {
                                mediaItem = MediaItem.fromUri(Uri.parse(bean.getV2()));
                                link = bean.getV2();
                            }
                        }
                        if (isM3u8) {
                            // Built with a live configuration whose maximum live offset is 0 ms,
                            // unlike the plain v1/v2 items.
                            mediaItem = new MediaItem.Builder()
                                    .setUri(bean.getM3u8())
                                    .setLiveConfiguration(
                                            new MediaItem.LiveConfiguration.Builder()
                                                    .setMaxOffsetMs(0)
                                                    .build())
                                    .build();
                            link = bean.getM3u8();
                        }
                        // Set before the media item is applied, so it is already true when prepare
                        // starts.
                        WAppFullscreenActivity.rewardCountdownPending = true;
                        player.setMediaItem(mediaItem);
                        player.prepare();
                        player.addListener(myPlayerListener);
                    }
                    // True only when a source link was chosen, so a missing ad listener makes it
                    // false.
                    if (loadStateListener != null)
                        loadStateListener.onLoadResult(!TextUtils.isEmpty(link));

                } else {
                    if (loadStateListener != null)
                        loadStateListener.onLoadResult(false);
                }
            }
        });
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    private static void setAdShowing(boolean flag) {
        adShowing = flag;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setListener(AdListener listener) {
        wAdListener = listener;
    }

    public static void notifyActivityDialogShow(WAdBean adBean) {
        if (wAdListener != null) wAdListener.onDialogShow(adBean);
    }

    public static void notifyActivityDialogClick(WAdBean adBean, String msg) {
        if (wAdListener != null) wAdListener.onDialogClick(adBean, msg);
    }

    public static void notifyActivityShow(WAdBean adBean, String msg) {
        if (wAdListener != null) wAdListener.onAdShow(adBean);
    }

    public static void notifyActivityClick(WAdBean adBean, String msg) {
        if (wAdListener != null) wAdListener.onAdClick(adBean, msg);
    }

    /**
     * The showing flag is cleared even when no listener is set.
     */
    public static void notifyActivityClosed(WAdBean adBean, String msg) {
        setAdShowing(false);
        if (wAdListener != null) wAdListener.onAdClosed(adBean, msg);
    }

    public static void notifyActivitySkipClick(WAdBean adBean, String msg) {
        if (wAdListener != null) wAdListener.onSkipClick(adBean, msg);
    }

    /**
     * Only readiness is reset; the player and currentBean stay.
     */
    public static void releaseState() {
        isReady = false;
    }


    public void showAd(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (player == null)
                return;
            // With a prefer value and an empty stored value, the dialog opens first and a positive
            // click calls showAd again with the same activity.
            if (currentBean != null && currentBean.getPrefer() != null && TextUtils.isEmpty(PreferenceStore.getValue(""))) {
                TransparentDialogActivity.setListener(new DialogListener() {
                    @Override
                    public void onDialogPositiveClick(String data) {
                        showAd(activity);
                    }

                    @Override
                    public void onDialogNegativeClick() {
                    }
                });
                TransparentDialogActivity.start(activity, currentBean);
            } else {
                //If the current orientation differs from the one at load time, update the player source
                if (orientation != activity.getResources().getConfiguration().orientation && currentBean != null && player != null) {
                    // A qualifying m3u8 source is kept; otherwise the source is rebuilt as v1 for
                    // portrait or v2 for any other orientation.
                    if (!StringDecoder.decode("1").equals(currentBean.getK3()) || TextUtils.isEmpty(currentBean.getM3u8()) || currentBean.getConf() == null) {
                        player.clearMediaItems();

                        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? currentBean.getV1() : currentBean.getV2()));
                        player.setMediaItem(mediaItem);
                        player.prepare();
                    }

                    // The start waits 1500 ms on the calling thread's looper and rechecks the
                    // activity, player and bean before handing the player over.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && player != null && currentBean != null) {
                                WAppFullscreenActivity.sharedPlayer = player;
                                // Rewarded ads pass 1 as the last argument. The shared player must
                                // be set before start().
                                WAppFullscreenActivity.start(activity, currentBean, 1);
                                setAdShowing(true);
                            }
                        }
                    }, 1500);
                } else {
                    // With the load-time orientation unchanged, the player is handed over and
                    // shown immediately.
                    if (player != null && currentBean != null) {
                        WAppFullscreenActivity.sharedPlayer = player;
                        WAppFullscreenActivity.start(activity, currentBean, 1);
                        setAdShowing(true);
                    }
                }
            }
        }
    }
}
