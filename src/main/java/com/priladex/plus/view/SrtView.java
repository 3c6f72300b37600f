/*
 * A holder that is never instantiated; it only nests SrtRowView, a LinearLayout with the
 * constructors used from code and from layout XML.
 */
package com.priladex.plus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Subtitle (SRT) views. */
public class SrtView {
    /**
     * Private, so the holder cannot be constructed.
     */
    private SrtView() {
    }

    /** A row of subtitle settings. */
    public static class SrtRowView extends LinearLayout {
        public SrtRowView(Context context) {
            super(context);
        }

        public SrtRowView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
