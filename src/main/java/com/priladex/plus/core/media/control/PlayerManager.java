/*
 * A single process-wide holder of the channel player: reset stops and drops the current ExoPlayer,
 * then runs the optional callback whether or not a player existed.
 */
package com.priladex.plus.core.media.control;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Holds the player of the live channels. reset stops and releases it, so the next channel starts
 * on a new player.
 */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    private ExoPlayer player;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public ExoPlayer getPlayer() {
        return player;
    }


    /** Stops and releases the player; done runs afterwards when given. */
    public void reset(Context context, Runnable done) {
        // Stopping before release and then clearing the field makes a second reset a no-op instead
        // of touching a released player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (done != null) {
            done.run();
        }
    }
}
