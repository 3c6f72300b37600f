/*
 * A ListView that takes the full height of all its rows when its parent leaves the height
 * unspecified, as a scrolling parent does, instead of showing a single row.
 */
package com.priladex.plus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of a movie's items, placed in a scrolling page: it measures to its full height. */
public class ItemListView extends ListView {
    public ItemListView(Context context) {
        super(context);
    }

    public ItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // MeasureSpec keeps its mode in the top two bits, so the largest usable size is
            // Integer.MAX_VALUE shifted right by two. In AT_MOST mode ListView adds up its rows'
            // heights.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
