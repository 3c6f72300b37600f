package com.priladex.plus.core.media.player;

import android.app.Activity;
import android.content.Context;

import com.priladex.plus.core.media.control.PlayerManager;
import com.priladex.plus.data.event.PlaybackRequest;

import java.lang.ref.WeakReference;

/**
 * The ad-gated player entry of the home screen, over a plain ad stand-in: no ad is ever loaded,
 * so it is never ready, shows no ad and starts no playback; callers then take their own path.
 * isPlaying and homeReady are the flags the screens share.
 */
public class PlayerHelper {

    /** A video is playing on screen. */
    public static boolean isPlaying;

    /** The home screen has been created. */
    public static boolean homeReady;

    private static final PlayerHelper INSTANCE = new PlayerHelper();

    private WeakReference<Activity> host;
    private boolean loaded;

    public static PlayerHelper getInstance() {
        return INSTANCE;
    }

    /** Attaches to the screen that will host the ad. */
    public void init(Activity activity) {
        host = new WeakReference<Activity>(activity);
    }

    public boolean isReady() {
        return loaded && host != null && host.get() != null;
    }

    /** Shows the ad when one is ready; false when none was shown. */
    public boolean showAd(Context context, Runnable onClosed) {
        return isReady();
    }

    /** Starts request behind an ad; false when it could not (no ad ready). */
    public boolean play(Context context, PlaybackRequest request) {
        return request != null && isReady();
    }

    /** Stops what the channel player plays. */
    public void stopPlayback(Context context, Runnable done) {
        isPlaying = false;
        PlayerManager.getInstance().reset(context, done);
    }

    public void release() {
        host = null;
        loaded = false;
    }
}
