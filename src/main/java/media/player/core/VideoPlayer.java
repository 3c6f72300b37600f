/*
 * Exposes PlayerWrapper under other names: getPlayer returns the wrapper's single ExoPlayer, and
 * setParams stores the params as its config.
 */
package media.player.core;

import android.content.Context;

import com.android.playersdk.common.PlayerParams;
import com.android.playersdk.common.PlayerType;
import com.google.android.exoplayer2.ExoPlayer;

import mediaplayer.sdk.core.PlayerWrapper;

/** The app's player wrapper as the episode player names it. */
public class VideoPlayer extends PlayerWrapper {
    public VideoPlayer(Context context, PlayerType type) {
        super(context, type);
    }

    public ExoPlayer getPlayer() {
        return getExoPlayer();
    }

    public void setParams(PlayerParams params) {
        // A null value makes the wrapper fall back to a new default config.
        setConfig(params);
    }
}
