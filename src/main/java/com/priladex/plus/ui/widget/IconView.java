/*
 * Adds nothing to IconImageView: setMyImageDrawable is inherited, and only two of the parent's
 * three constructors are exposed.
 */
package com.priladex.plus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** An icon shown by its number in the app's icon set, as IconImageView does. */
public class IconView extends IconImageView {
    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
