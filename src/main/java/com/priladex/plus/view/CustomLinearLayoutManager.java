/*
 * A LinearLayoutManager with the given orientation and reverseLayout fixed to false; it adds no
 * behavior of its own.
 */
package com.priladex.plus.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The linear layout manager of the channel result list. */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
}
