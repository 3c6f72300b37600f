/*
 * Loads one interstitial video ad and hands it to a fullscreen activity for display. loadAd adds
 * request fields to the caller's map and sends them, encrypted into a single "v" entry when
 * encryption yields text. It fetches an ad bean off the main thread and prepares an ExoPlayer with
 * the portrait, landscape or m3u8 source. The player listener marks the ad ready and calls
 * onAdReady, after which showAd either opens TransparentDialogActivity first or starts
 * WAppFullscreenActivity with the shared player. The ready flag, the showing flag and the ad
 * listener are static, so every instance shares them, and the static notify methods let the
 * activities report events back. loadAd must run before showAd, which returns early while no
 * player exists.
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
 * 插屏广告
 */
@SuppressWarnings("unused")
public class WInterstitialAd {
    /**
     * Read in loadAd from the activity, or from the application context as a fallback; showAd
     * compares it with the current orientation to decide whether to swap the source.
     */
    private int orientation;
    private String type;
    private Activity activity;
    private WAdBean currentBean;
    /**
     * Static, so one value covers every instance: set by the player listener, cleared by loadAd,
     * STATE_ENDED and releaseState.
     */
    private static boolean isReady;
    /**
     * Static and replaced by each setListener call; onResult only prepares the player when this is
     * non-null at response time.
     */
    private static AdListener wAdListener;
    private static boolean adShowing = false;
    /**
     * A new player is built on every load; once handed to WAppFullscreenActivity.sharedPlayer it
     * is not released by the next loadAd.
     */
    private ExoPlayer player;

    private Player.Listener myPlayerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_ENDED:
                    // Completed playback clears readiness, so isReady reports false after the ad
                    // has played through.
                    isReady = false;
                    break;
                case Player.STATE_READY:
                    isReady = true;
                    // This listener is attached only in onResult, inside the branch that checked
                    // wAdListener for null.
                    wAdListener.onAdReady(currentBean);
                    break;
                case Player.STATE_IDLE:
                    break;
            }

        }
    };

    public WInterstitialAd(String type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    public void loadAd(Map<String, String> params, double ecpm, AdLoadStateListener loadStateListener) {
        // Cleared first so isReady stays false until the new player reaches STATE_READY.
        isReady = false;

        if (player != null) {
            player.removeListener(myPlayerListener);
            // The player held by the fullscreen activity as sharedPlayer is left running for that
            // activity; only this class's listener is detached from it.
            if (WAppFullscreenActivity.sharedPlayer != player)
                player.release();
        }
        player = new ExoPlayer.Builder(AppContextHolder.getInstance().getContext()).build();
        // The listener is attached later in onResult, after the media item is set and prepare is
        // called.
        player.removeListener(myPlayerListener);

        // A null, destroyed or finishing activity falls back to the application context so the
        // orientation can still be read.
        Context rootContext = activity;
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            rootContext = AppContextHolder.getInstance().getContext();
        orientation = rootContext.getResources().getConfiguration().orientation;
        // The caller's map is changed in place: type, a stored value, ecpm and a fixed "1" are
        // added under decoded keys.
        params.put(StringDecoder.decode("atype"), type);
        params.put(StringDecoder.decode("age"), PreferenceStore.toValue(PreferenceStore.getValue("0")));
        // The double is concatenated as text, so an ecpm of 2 is sent as "2.0" and 1.5 as "1.5".
        params.put(StringDecoder.decode("ecpm"), ecpm + "");
        params.put(StringDecoder.decode("p1"), "1");
        // A non-empty wws entry in the caller's map switches the request to AdApi.withWws(true).
        String wws = params.get("wws");
        Map<String, String> encryptedParams = new HashMap<String, String>();
        // The whole query, including the fields just added, is encrypted with the app key; when
        // the result is empty, the plain params map is sent instead.
        String param = AdCrypto.encrypt(AdCrypto.buildQuery(params).getBytes(), AppContextHolder.getInstance().getAppKey());
        if (!TextUtils.isEmpty(param)) {
            encryptedParams.put("v", param);
        }
        // The request runs on the IO scheduler and both callbacks run on the main thread, so the
        // player calls in onResult happen there.
        AdApi.instance.withWws(!TextUtils.isEmpty(wws)).getAdData(encryptedParams.isEmpty() ? params : encryptedParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultCallback<BaseHttpResult<WAdBean>>() {
            @Override
            public void onFailure(Throwable e) {
                // A failed request gets error code 100; the load listener hears false before the
                // ad listener gets onAdError.
                WAdBeanError error = new WAdBeanError();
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
                // A bean without an id counts as no fill and reports false to the load listener.
                if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                    // With no ad listener set, no media is prepared and link stays empty, so even
                    // a valid bean reports false.
                    if (wAdListener != null) {
                        currentBean = bean;
                        // An m3u8 bean needs K3 to equal the decoded "1", a non-empty m3u8 and a
                        // non-null conf; it then overrides v1 and v2 in any orientation.
                        boolean isM3u8 = StringDecoder.decode("1").equals(bean.getK3()) && !TextUtils.isEmpty(bean.getM3u8()) && bean.getConf() != null;
                        MediaItem mediaItem = null;
                        // Portrait uses v1, any other orientation uses v2. This matches the
                        // selection in showAd.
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
                            mediaItem = MediaItem.fromUri(Uri.parse(bean.getM3u8()));
                            link = bean.getM3u8();
                        }
                        player.setMediaItem(mediaItem);
                        player.prepare();
                        // Set on every successful prepare, before the listener is attached.
                        WAppFullscreenActivity.rewardCountdownPending = true;
                        player.addListener(myPlayerListener);
                    }
                    // True only when a link was chosen; for example, a portrait non-m3u8 bean with
                    // an empty v1 reports false.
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

    /**
     * The notify methods are static so the dialog and fullscreen activities can reach the shared
     * listener without an instance; each does nothing while no listener is set.
     */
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
     * Only readiness is cleared; the player and currentBean are kept.
     */
    public static void releaseState() {
        isReady = false;
    }


    /**
     * Uses the activity given to the constructor and does nothing if it is finishing or destroyed.
     */
    public void showAd() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (player == null)
                return;
            // When the bean carries a prefer value and the stored value is empty, the dialog comes
            // first; a positive click re-enters showAd, so the dialog appears again unless that
            // stored value has been filled in by then.
            if (currentBean != null && currentBean.getPrefer() != null && TextUtils.isEmpty(PreferenceStore.getValue(""))) {
                TransparentDialogActivity.setListener(new DialogListener() {
                    @Override
                    public void onDialogPositiveClick(String data) {
                        showAd();
                    }

                    @Override
                    public void onDialogNegativeClick() {

                    }
                });
                TransparentDialogActivity.start(activity, currentBean);
            } else {
                //If the current orientation differs from the one at load time, update the player source.
                if (orientation != activity.getResources().getConfiguration().orientation && currentBean != null && player != null) {
                    // An m3u8 source does not depend on orientation, so it is kept; a v1/v2 source
                    // is rebuilt for the new orientation, for example v1 when the ad loaded in
                    // landscape and is shown in portrait.
                    if (!StringDecoder.decode("1").equals(currentBean.getK3()) || TextUtils.isEmpty(currentBean.getM3u8()) || currentBean.getConf() == null) {
                        player.clearMediaItems();

                        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? currentBean.getV1() : currentBean.getV2()));
                        player.setMediaItem(mediaItem);
                        player.prepare();
                    }

                    // After an orientation change the start waits 1500 ms on a Handler bound to
                    // the calling thread's looper, even when the source was kept; the activity and
                    // state are checked again because they can change during the wait.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && player != null && currentBean != null) {
                                // The player is handed over before start() so the fullscreen
                                // activity finds it when it starts. Interstitials pass 2 as the
                                // last argument.
                                WAppFullscreenActivity.sharedPlayer = player;
                                WAppFullscreenActivity.start(activity, currentBean, 2);
                                setAdShowing(true);
                            }
                        }
                    }, 1500);
                } else {
                    // The orientation is the same as at load time, so the prepared player is
                    // handed over at once.
                    if (player != null && currentBean != null) {
                        WAppFullscreenActivity.sharedPlayer = player;
                        WAppFullscreenActivity.start(activity, currentBean, 2);
                        setAdShowing(true);
                    }
                }
            }
        }
    }

    /**
     * Same flow as showAd(), but the given activity is used for the checks, the orientation
     * comparison and the start, and the dialog's positive click retries with it.
     */
    public void showAd(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (player == null)
                return;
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
                    if (!StringDecoder.decode("1").equals(currentBean.getK3()) || TextUtils.isEmpty(currentBean.getM3u8()) || currentBean.getConf() == null) {
                        player.clearMediaItems();

                        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? currentBean.getV1() : currentBean.getV2()));
                        player.setMediaItem(mediaItem);
                        player.prepare();
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && player != null && currentBean != null) {
                                WAppFullscreenActivity.sharedPlayer = player;
                                WAppFullscreenActivity.start(activity, currentBean, 2);
                                setAdShowing(true);
                            }
                        }
                    }, 1500);
                } else {
                    if (player != null && currentBean != null) {
                        WAppFullscreenActivity.sharedPlayer = player;
                        WAppFullscreenActivity.start(activity, currentBean, 2);
                        setAdShowing(true);
                    }
                }
            }
        }
    }
}
