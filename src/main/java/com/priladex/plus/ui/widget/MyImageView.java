/*
 * Adds nothing to IconImageView. Its two constructors forward unchanged, so layouts using it get
 * the inherited number-to-drawable lookup.
 */
package com.priladex.plus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** An image shown by its number in the app's icon set, as IconImageView does. */
public class MyImageView extends IconImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
