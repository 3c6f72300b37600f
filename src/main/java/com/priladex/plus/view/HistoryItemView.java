/*
 * Shows one episode page: a centre-cropped cover under a StyledPlayerView that has no controls and
 * a transparent shutter, so the cover stays visible beneath the player view. Every touch goes to a
 * GestureDetector, which reports single and double taps to the OnRelativeClickListener. setData
 * loads the cover with Glide. setPlayer binds the given ExoPlayer to this page and unbinds it from
 * the page that showed it before; that page is tracked in a static field shared by every instance.
 */
package com.priladex.plus.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.data.bean.DataTypeBean;

/**
 * One full-screen page of the episode pager: shows the episode's cover until the player, once given to
 * this page, draws over it; tells single taps from double taps. The player plays on one page at a time.
 */
public class HistoryItemView extends RelativeLayout {

    public interface OnRelativeClickListener {
        void doubleClick();

        void onSinClick();
    }

    /**
     * Held weakly, so a page that is dropped is not kept alive by this field; the default null
     * means no page is playing yet.
     */
    private static WeakReference<HistoryItemView> playingPage = new WeakReference<>(null);

    private final ImageView coverView;
    private final StyledPlayerView playerView;
    private final GestureDetector detector;
    private OnRelativeClickListener listener;

    public HistoryItemView(Context context) {
        this(context, null);
    }

    public HistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover under the player view added next at index 1, so the video draws
        // over the cover.
        addView(coverView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerView = new StyledPlayerView(context);
        playerView.setUseController(false);
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        addView(playerView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown keeps the detector following the gesture; without it
                // no tap would be reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap timeout passes with no
                // second tap, so a double tap never also counts as a single click.
                if (listener != null) listener.onSinClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.doubleClick();
                return true;
            }
        });
    }

    public void setData(int source, DataTypeBean.Episode episode) {
        // A null episode or a missing or empty cover clears the image, so a reused page does not
        // keep the previous episode's cover.
        if (episode == null || episode.cover == null || episode.cover.isEmpty()) {
            coverView.setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(episode.cover).into(coverView);
    }

    /** Shows the player's video on this page, taking it off the page that showed it before. */
    public void setPlayer(ExoPlayer player) {
        HistoryItemView previous = playingPage.get();
        // Unbinding the old page first means one player is never attached to two pages' views at
        // once; rebinding the same page skips this step.
        if (previous != null && previous != this) previous.playerView.setPlayer(null);
        playerView.setPlayer(player);
        playingPage = new WeakReference<>(this);
    }

    public void setOnRelativeClickListener(OnRelativeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets every event first; the layout's own handling runs only when the
        // detector returns false.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
