package com.priladex.plus.view.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The layer over a video that takes the player's touch gestures. */
public class VideoGestureView extends FrameLayout {
    /**
     * A plain FrameLayout with the constructors used from code and from layout XML; it adds
     * nothing of its own.
     */
    public VideoGestureView(Context context) {
        super(context);
    }

    public VideoGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
