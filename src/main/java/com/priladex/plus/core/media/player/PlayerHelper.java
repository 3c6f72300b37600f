/*
 * Entry point the home screen uses to start an episode: play picks a Context from the request and
 * hands all its fields to IntentLauncher, while stopPlayback clears isPlaying and delegates to
 * PlayerManager.reset. Ad readiness depends on a weakly held host Activity and the private loaded
 * flag, both of which release clears.
 */
package com.priladex.plus.core.media.player;

import android.app.Activity;
import android.content.Context;

import com.priladex.plus.core.media.control.PlayerManager;
import com.priladex.plus.data.event.PlaybackRequest;
import com.priladex.plus.util.IntentLauncher;

import java.lang.ref.WeakReference;

/**
 * The player entry of the home screen with its ad, over a plain ad stand-in: no ad is ever loaded,
 * so it is never ready and shows no ad, and a requested playback starts without one. isPlaying and
 * homeReady are the flags the screens share.
 */
public class PlayerHelper {

    /** A video is playing on screen. */
    public static boolean isPlaying;

    /** The home screen has been created. */
    public static boolean homeReady;

    private static final PlayerHelper INSTANCE = new PlayerHelper();

    /**
     * Held weakly so the singleton does not keep a destroyed Activity alive; isReady checks both
     * the reference and its target.
     */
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

    /** Starts the episode playback of request (there is no ad to show first); false without one. */
    public boolean play(Context context, PlaybackRequest request) {
        // The request's own context wins over the argument; a null request yields null here, which
        // also keeps the field reads below from throwing.
        Context from = request == null ? null : (request.context != null ? request.context : context);
        if (from == null) {
            return false;
        }
        IntentLauncher.startEpisodePlaybackDirect(from, request.TVtitle, request.title, request.cover,
                request.path, request.movieId, request.watch_id, request.season_id, request.source,
                request.beanlist, false, 0, request.ttsource);
        return true;
    }

    /** Stops what the channel player plays. */
    public void stopPlayback(Context context, Runnable done) {
        // Cleared before the reset, and done runs synchronously inside reset, so done already sees
        // the flag as false.
        isPlaying = false;
        PlayerManager.getInstance().reset(context, done);
    }

    public void release() {
        host = null;
        loaded = false;
    }
}
