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
     * Set only by loadAd, which stores Configuration.orientation here. showAd compares it with the
     * current orientation to decide whether the source must be switched.
     */
    private int car_currentPos;
    private String var_type;
    private Activity var_activity;
    private WAdBean var_CurrentBean;
    /**
     * Static, so readiness is shared by every instance of this class. A second loadAd resets it
     * for all of them, and releaseState clears it globally.
     */
    private static boolean var_isReady;
    /**
     * Static: setListener on any instance replaces the callback target for all instances and for
     * the static notify methods.
     */
    private static AdListener wAdListener;
    private static boolean var_currentMineAdShow = false;
    private ExoPlayer var_player;

    /**
     * Readiness follows the player's state, not the network response. STATE_READY marks the ad
     * ready and reports the current bean, and STATE_ENDED clears the flag.
     */
    private Player.Listener myPlayerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_ENDED:
                    var_isReady = false;
                    break;
                case Player.STATE_READY:
                    var_isReady = true;
                    wAdListener.onAdReady(var_CurrentBean);
                    break;
                case Player.STATE_IDLE:
                    break;
            }

        }
    };

    public WInterstitialAd(String type, Activity activity) {
        this.var_type = type;
        this.var_activity = activity;
    }

    /**
     * Adds atype, age, ecpm and p1 entries to the caller's params map in place. A successful
     * onLoadResult(true) only means a media link was chosen; isReady turns true later, when the
     * player reaches STATE_READY.
     */
    public void loadAd(Map<String, String> params, double ecpm, AdLoadStateListener loadStateListener) {
        var_isReady = false;

        // Each load builds a fresh player. The previous one is not reused, and showAd hands
        // whichever player is current to the fullscreen activity.
        if (var_player != null) {
            var_player.removeListener(myPlayerListener);
            if (WAppFullscreenActivity.shared_p != var_player)
                var_player.release();
        }
        var_player = new ExoPlayer.Builder(AppContextHolder.getInstance().getContext()).build();
        var_player.removeListener(myPlayerListener);

        // Falls back to the application context when the activity is gone, so the orientation can
        // still be read during a load.
        Context rootContext = var_activity;
        if (var_activity == null || var_activity.isDestroyed() || var_activity.isFinishing())
            rootContext = AppContextHolder.getInstance().getContext();
        car_currentPos = rootContext.getResources().getConfiguration().orientation;
        params.put(StringDecoder.decode("atype"), var_type);
        params.put(StringDecoder.decode("age"), PreferenceStore.toValue(PreferenceStore.getValue("0")));
        // String concatenation of a double, e.g. 1.5 gives "1.5" and 2.0 gives "2.0".
        params.put(StringDecoder.decode("ecpm"), ecpm + "");
        params.put(StringDecoder.decode("p1"), "1");
        // Read before encryption, because only its presence matters: a non-empty value selects the
        // withWws variant of the API.
        String wws = params.get("wws");
        Map<String, String> encryptedParams = new HashMap<String, String>();
        String param = AdCrypto.encrypt(AdCrypto.buildQuery(params).getBytes(), AppContextHolder.getInstance().getAppKey());
        if (!TextUtils.isEmpty(param)) {
            encryptedParams.put("v", param);
        }
        // When encryption yields an empty string, the plain params are sent instead of the single
        // "v" entry.
        AdApi.instance.withWws(!TextUtils.isEmpty(wws)).ht_GetAdData(encryptedParams.isEmpty() ? params : encryptedParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultCallback<BaseHttpResult<WAdBean>>() {
            @Override
            public void ht_onError(Throwable e) {
                WAdBeanError var_obj = new WAdBeanError();
                // Every transport error is reported with code 100. The load listener hears false
                // before the ad listener gets the message.
                var_obj.setMyCode(100);
                if (loadStateListener != null)
                    loadStateListener.onLoadResult(false);
                if (wAdListener != null)
                    wAdListener.onAdError(e.getMessage(), var_obj);
            }

            @Override
            public void ht_onNextAction(BaseHttpResult<WAdBean> response) {
                WAdBean var_bean = response.getData();
                String link = "";
                // A response without data or with an empty id counts as a failed load.
                if (var_bean != null && !TextUtils.isEmpty(var_bean.getId())) {
                    // Without an ad listener nothing is prepared and link stays empty, so the load
                    // is reported as false.
                    if (wAdListener != null) {
                        var_CurrentBean = var_bean;
                        boolean var_isM3U8 = StringDecoder.decode("1").equals(var_bean.getK3()) && !TextUtils.isEmpty(var_bean.getM3u8()) && var_bean.getConf() != null;
                        MediaItem mediaItem = null;
                        // 1 is Configuration.ORIENTATION_PORTRAIT: portrait uses v1, any other
                        // orientation uses v2. This matches the selection in showAd.
                        if (1 == car_currentPos) {
                            if (!var_isM3U8) {
                                mediaItem = MediaItem.fromUri(Uri.parse(var_bean.getV1()));
                                link = var_bean.getV1();
                            }
                        } else {
                            if (!var_isM3U8) {
                                mediaItem = MediaItem.fromUri(Uri.parse(var_bean.getV2()));
                                link = var_bean.getV2();
                            }
                        }
                        // A usable M3U8 source (K3 flag matches, URL non-empty, conf present)
                        // overrides the orientation choice.
                        if (var_isM3U8) {
                            mediaItem = MediaItem.fromUri(Uri.parse(var_bean.getM3u8()));
                            link = var_bean.getM3u8();
                        }
                        var_player.setMediaItem(mediaItem);
                        var_player.prepare();
                        WAppFullscreenActivity.is_ccd = true;
                        // The listener is attached after prepare, but state changes are delivered
                        // asynchronously on the player's looper, so STATE_READY is still observed.
                        var_player.addListener(myPlayerListener);
                    }
                    if (loadStateListener != null)
                        loadStateListener.onLoadResult(!TextUtils.isEmpty(link));
                } else {
                    if (loadStateListener != null)
                        loadStateListener.onLoadResult(false);
                }

            }
        });
    }

    public boolean ht_isMineAdShow() {
        return var_currentMineAdShow;
    }

    private static void ht_setMineAdShow(boolean flag) {
        var_currentMineAdShow = flag;
    }

    public boolean isReady() {
        return var_isReady;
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

    public static void notifyActivityClosed(WAdBean adBean, String msg) {
        ht_setMineAdShow(false);
        if (wAdListener != null) wAdListener.onAdClosed(adBean, msg);
    }

    public static void notifyActivitySkipClick(WAdBean adBean, String msg) {
        if (wAdListener != null) wAdListener.onSkipClick(adBean, msg);
    }

    public static void releaseState() {
        var_isReady = false;
    }


    /**
     * Does nothing unless the activity passed to the constructor is alive and a load has created a
     * player.
     */
    public void showAd() {
        if (var_activity != null && !var_activity.isFinishing() && !var_activity.isDestroyed()) {
            if (var_player == null)
                return;
            // While the stored preference is empty and the bean carries a prefer object, a dialog
            // is shown instead of the ad. A positive click re-enters showAd, which shows the
            // dialog again unless the preference is non-empty by then. A negative click shows
            // nothing.
            if (var_CurrentBean != null && var_CurrentBean.getPrefer() != null && TextUtils.isEmpty(PreferenceStore.getValue(""))) {
                TransparentDialogActivity.setListener(new DialogListener() {
                    @Override
                    public void onDialogPositiveClick(String data) {
                        showAd();
                    }

                    @Override
                    public void onDialogNegativeClick() {

                    }
                });
                TransparentDialogActivity.start(var_activity, var_CurrentBean);
            } else {
                //If the current orientation differs from the one at load time, update the player source.
                if (car_currentPos != var_activity.getResources().getConfiguration().orientation && var_CurrentBean != null && var_player != null) {
                    // Only non-M3U8 sources depend on orientation. An M3U8 source is kept as
                    // loaded.
                    if (!StringDecoder.decode("1").equals(var_CurrentBean.getK3()) || TextUtils.isEmpty(var_CurrentBean.getM3u8()) || var_CurrentBean.getConf() == null) {
                        var_player.clearMediaItems();

                        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(var_activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? var_CurrentBean.getV1() : var_CurrentBean.getV2()));
                        var_player.setMediaItem(mediaItem);
                        var_player.prepare();
                    }

                    // The launch waits 1.5 s after re-preparing. The activity, player and bean are
                    // checked again because they can change during the wait.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (var_activity != null && !var_activity.isFinishing() && !var_activity.isDestroyed() && var_player != null && var_CurrentBean != null) {
                                // The player is handed over before start2 so the fullscreen
                                // activity finds it when it starts. Interstitials pass 2 as the
                                // last argument.
                                WAppFullscreenActivity.shared_p = var_player;
                                WAppFullscreenActivity.start2(var_activity, var_CurrentBean, 2);
                                // Set only after a launch attempt, and cleared again by
                                // notifyActivityClosed.
                                ht_setMineAdShow(true);
                            }
                        }
                    }, 1500);
                } else {
                    if (var_player != null && var_CurrentBean != null) {
                        WAppFullscreenActivity.shared_p = var_player;
                        WAppFullscreenActivity.start2(var_activity, var_CurrentBean, 2);
                        ht_setMineAdShow(true);
                    }
                }
            }
        }
    }

    /**
     * Same flow as showAd(), but uses the given activity for the liveness check, the orientation
     * and the launch instead of the constructor's activity.
     */
    public void showAd(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (var_player == null)
                return;
            if (var_CurrentBean != null && var_CurrentBean.getPrefer() != null && TextUtils.isEmpty(PreferenceStore.getValue(""))) {
                TransparentDialogActivity.setListener(new DialogListener() {
                    @Override
                    public void onDialogPositiveClick(String data) {
                        showAd(activity);
                    }

                    @Override
                    public void onDialogNegativeClick() {
                    }
                });
                TransparentDialogActivity.start(activity, var_CurrentBean);
            } else {
                //If the current orientation differs from the one at load time, update the player source
                if (car_currentPos != activity.getResources().getConfiguration().orientation && var_CurrentBean != null && var_player != null) {
                    if (!StringDecoder.decode("1").equals(var_CurrentBean.getK3()) || TextUtils.isEmpty(var_CurrentBean.getM3u8()) || var_CurrentBean.getConf() == null) {
                        var_player.clearMediaItems();

                        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? var_CurrentBean.getV1() : var_CurrentBean.getV2()));
                        var_player.setMediaItem(mediaItem);
                        var_player.prepare();
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && var_player != null && var_CurrentBean != null) {
                                WAppFullscreenActivity.shared_p = var_player;
                                WAppFullscreenActivity.start2(activity, var_CurrentBean, 2);
                                ht_setMineAdShow(true);
                            }
                        }
                    }, 1500);
                } else {
                    if (var_player != null && var_CurrentBean != null) {
                        WAppFullscreenActivity.shared_p = var_player;
                        WAppFullscreenActivity.start2(activity, var_CurrentBean, 2);
                        ht_setMineAdShow(true);
                    }
                }
            }
        }
    }
}
