/*
 * A ProgressBar that both constructors set to indeterminate mode, so it spins instead of showing a
 * value.
 */
package com.priladex.plus.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The spinning loading indicator shown over a player while it buffers. */
public class StatusView extends ProgressBar {
    public StatusView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setProgressColor(int color) {
        // Tints the spinning drawable with one colour for every state.
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
