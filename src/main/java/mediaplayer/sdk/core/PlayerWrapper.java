/*
 * Wraps one ExoPlayer built at construction and keeps it for the wrapper's whole life. The call
 * order is setDataSource, then prepare, then start, pause and seekTo as needed, and release at the
 * end. The stored config decides whether prepare also starts playback on its own.
 */
package mediaplayer.sdk.core;

import android.content.Context;
import android.net.Uri;

import com.android.playersdk.common.PlayerConfig;
import com.android.playersdk.common.PlayerType;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

/**
 * The app's player over ExoPlayer: set a source, prepare, start, pause, seek, release.
 */
public class PlayerWrapper {
    private final ExoPlayer exoPlayer;
    private final PlayerType type;
    /**
     * Never null, because setConfig replaces null with a default, so prepare can always read it.
     */
    private PlayerConfig config = new PlayerConfig();
    private MediaSource mediaSource;

    public PlayerWrapper(Context context, PlayerType type) {
        this.type = type;
        // Built with the application context, so the player keeps no reference to an activity
        // passed in.
        this.exoPlayer = new ExoPlayer.Builder(context.getApplicationContext()).build();
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public PlayerType getType() {
        return type;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config == null ? new PlayerConfig() : config;
    }

    /** Sets the video to play, with the request headers to send for it (may be null). */
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        // Cross-protocol redirects let a request that starts on http follow a redirect to https,
        // or the reverse.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            // These headers go with every HTTP request made for this source.
            httpFactory.setDefaultRequestProperties(headers);
        }
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context.getApplicationContext(), httpFactory);
        // DefaultMediaSourceFactory infers the media type from the URI; local and non-HTTP URIs go
        // through DefaultDataSource.
        mediaSource = new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        // Replaces any earlier source; nothing loads until prepare is called.
        exoPlayer.setMediaSource(mediaSource);
    }

    public void prepare() {
        // When the config is enabled, playback starts by itself once enough is buffered, with no
        // call to start.
        exoPlayer.setPlayWhenReady(config.isEnabled());
        exoPlayer.prepare();
    }

    public void start() {
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
    }

    public void stop() {
        exoPlayer.stop();
    }

    /**
     * After this the player cannot be used again, and the wrapper offers no way to rebuild it.
     */
    public void release() {
        exoPlayer.release();
    }

    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    public long getDuration() {
        // ExoPlayer reports C.TIME_UNSET while the duration is still unknown, for example before
        // preparation finishes.
        return exoPlayer.getDuration();
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }
}
