/*
 * Adds nothing to ViewPager. The context-and-attributes constructor is the one used when it is
 * inflated from layout XML.
 */
package com.priladex.plus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager of panels (home tabs, the comment bar's pages). */
public class CommentPanel extends ViewPager {
    public CommentPanel(Context context) {
        super(context);
    }

    public CommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
