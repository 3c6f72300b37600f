/*
 * Builds a drawable's resource name at run time from a number and shows that drawable, or clears
 * the image when no such drawable exists. IconView and MyImageView add nothing and use this same
 * lookup.
 */
package com.priladex.plus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows an icon of the app's icon set by its number. Icon number n is the drawable
 * resource named "ic_" + n; a number without such a drawable clears the image.
 */
public class IconImageView extends AppCompatImageView {
    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyImageDrawable(int code) {
        Context context = getContext();
        // getIdentifier searches by name and returns 0 when nothing matches; for example, code 7
        // looks for a drawable named ic_7. A negative code gives a name such as ic_-3, which no
        // resource can have because '-' is not allowed in resource names, so the image is cleared.
        int resId = context.getResources().getIdentifier("ic_" + code, "drawable", context.getPackageName());
        if (resId != 0) {
            setImageResource(resId);
        } else {
            setImageDrawable(null);
        }
    }
}
