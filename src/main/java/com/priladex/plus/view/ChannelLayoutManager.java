/*
 * A GridLayoutManager with spanCount columns and the default vertical, non-reversed layout; it
 * adds no behavior of its own.
 */
package com.priladex.plus.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid of channel and hot-word lists: spanCount columns, laid out vertically. */
public class ChannelLayoutManager extends GridLayoutManager {
    public ChannelLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
