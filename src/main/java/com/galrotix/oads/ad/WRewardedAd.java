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
     * Orientation captured at load time. In loadAd, 1 (ORIENTATION_PORTRAIT) picks v1 and any
     * other value picks v2.
     */
    private int car_currentPos;
    private String var_type;
    private Activity var_activity;
    private WAdBean var_CurrentBean;
    /**
     * Static: readiness, the listener and the shown flag are shared by every WRewardedAd instance,
     * and setListener replaces the listener for all of them.
     */
    private static boolean var_isReady;
    private static AdListener wAdListener;
    private static boolean var_currentMineAdShow = false;
    private ExoPlayer var_player;

    public WRewardedAd(String type, Activity activity) {
        this.var_type = type;
        this.var_activity = activity;
    }

    /**
     * Readiness comes from the player: STATE_READY sets it and reports the bean, and STATE_ENDED
     * clears it.
     */
    public Player.Listener myPlayerListener = new Player.Listener() {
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

    /**
     * Puts atype, age, ecpm and p1 into the caller's map. A true load result only means a link was
     * chosen; isReady waits for the player.
     */
    public void loadAd(Map<String, String> params, double ecpm, AdLoadStateListener loadStateListener) {
        var_isReady = false;
        if (var_player != null && WAppFullscreenActivity.shared_p != var_player) {
            var_player.removeListener(myPlayerListener);
            var_player.release();
        }
        var_player = new ExoPlayer.Builder(AppContextHolder.getInstance().getContext()).build();
        var_player.removeListener(myPlayerListener);

        Context rootContext = var_activity;
        if (var_activity == null || var_activity.isDestroyed() || var_activity.isFinishing())
            rootContext = AppContextHolder.getInstance().getContext();
        car_currentPos = rootContext.getResources().getConfiguration().orientation;
        params.put(StringDecoder.decode("atype"), var_type);
        params.put(StringDecoder.decode("age"), PreferenceStore.toValue(PreferenceStore.getValue("0")));
        // e.g. an ecpm of 0.8 is sent as "0.8".
        params.put(StringDecoder.decode("ecpm"), ecpm + "");
        params.put(StringDecoder.decode("p1"), "1");
        String wws = params.get("wws");
        Map<String, String> var_param = new HashMap<String, String>();
        String param = AdCrypto.encrypt(AdCrypto.buildQuery(params).getBytes(), AppContextHolder.getInstance().getAppKey());
        if (!TextUtils.isEmpty(param)) {
            var_param.put("v", param);
        }
        // Falls back to the plain params when encryption returns an empty string. A non-empty
        // "wws" entry selects the withWws request variant.
        AdApi.instance.withWws(!TextUtils.isEmpty(wws)).ht_GetAdData(var_param.isEmpty() ? params : var_param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResultCallback<BaseHttpResult<WAdBean>>() {
            @Override
            public void ht_onError(Throwable e) {
                WAdBeanError var_obj = new WAdBeanError();
                // All transport errors use code 100, and the load listener is told false first.
                var_obj.setMyCode(100);
                if (loadStateListener != null)
                    loadStateListener.onLoadResult(false);
                if (wAdListener != null)
                    wAdListener.onAdError(e.getMessage(), var_obj);
            }

            @Override
            public void ht_onNextAction(BaseHttpResult<WAdBean> response) {
                WAdBean var_new = response.getData();

                String link = "";
                if (var_new != null && !TextUtils.isEmpty(var_new.getId())) {
                    // With no ad listener registered, no media is set and link stays empty, so the
                    // load reports false.
                    if (wAdListener != null) {
                        var_CurrentBean = var_new;
                        boolean var_isM3U8 = StringDecoder.decode("1").equals(var_new.getK3()) && !TextUtils.isEmpty(var_new.getM3u8()) && var_new.getConf() != null;
                        MediaItem mediaItem = null;
                        if (1 == car_currentPos) {
                            if (!var_isM3U8) {
                                mediaItem = MediaItem.fromUri(Uri.parse(var_new.getV1()));
                                link = var_new.getV1();
                            }
                        } else {
                            if (!var_isM3U8) {
                                mediaItem = MediaItem.fromUri(Uri.parse(var_new.getV2()));
                                link = var_new.getV2();
                            }
                        }
                        // M3U8 overrides the orientation choice and is built with a live
                        // configuration whose maximum live offset is 0 ms.
                        if (var_isM3U8) {
                            mediaItem = new MediaItem.Builder()
                                    .setUri(var_new.getM3u8())
                                    .setLiveConfiguration(
                                            new MediaItem.LiveConfiguration.Builder()
                                                    .setMaxOffsetMs(0)
                                                    .build())
                                    .build();
                            link = var_new.getM3u8();
                        }
                        // Set before the media is prepared. The fullscreen activity reads this
                        // static flag when it starts.
                        WAppFullscreenActivity.is_ccd = true;
                        var_player.setMediaItem(mediaItem);
                        var_player.prepare();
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
     * Needs a live activity and a player created by loadAd; otherwise it returns without notifying
     * anyone.
     */
    public void showAd(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (var_player == null)
                return;
            // An empty stored preference plus a prefer object shows the dialog first. A positive
            // click retries this method, and a negative click drops the show.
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
                    // Only non-M3U8 ads switch between v1 and v2 when the orientation has changed
                    // since loading.
                    if (!StringDecoder.decode("1").equals(var_CurrentBean.getK3()) || TextUtils.isEmpty(var_CurrentBean.getM3u8()) || var_CurrentBean.getConf() == null) {
                        var_player.clearMediaItems();

                        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? var_CurrentBean.getV1() : var_CurrentBean.getV2()));
                        var_player.setMediaItem(mediaItem);
                        var_player.prepare();
                    }

                    // The launch runs 1.5 s later on the calling thread's looper, after checking
                    // the activity, player and bean again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && var_player != null && var_CurrentBean != null) {
                                WAppFullscreenActivity.shared_p = var_player;
                                // Rewarded ads pass 1 as the last argument. The shared player must
                                // be set before start2.
                                WAppFullscreenActivity.start2(activity, var_CurrentBean, 1);
                                ht_setMineAdShow(true);
                            }
                        }
                    }, 1500);
                } else {
                    if (var_player != null && var_CurrentBean != null) {
                        WAppFullscreenActivity.shared_p = var_player;
                        WAppFullscreenActivity.start2(activity, var_CurrentBean, 1);
                        ht_setMineAdShow(true);
                    }
                }
            }
        }
    }
}
