/*
 * A FrameLayout with no behavior of its own. The context-and-attributes constructor is the one
 * used when it is inflated from layout XML.
 */
package com.priladex.plus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of a detail screen's comment panel (the comment list fragment goes in it). */
public class CommentPanel2 extends FrameLayout {
    public CommentPanel2(Context context) {
        super(context);
    }

    public CommentPanel2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
