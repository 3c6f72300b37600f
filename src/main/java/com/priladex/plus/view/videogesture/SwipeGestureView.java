package com.priladex.plus.view.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The layer over a video that takes the player's swipe gestures. */
public class SwipeGestureView extends FrameLayout {
    /**
     * A plain FrameLayout with the constructors used from code and from layout XML; it adds
     * nothing of its own.
     */
    public SwipeGestureView(Context context) {
        super(context);
    }

    public SwipeGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
