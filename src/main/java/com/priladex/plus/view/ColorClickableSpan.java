/*
 * A subclass of ColorClickSpan that only passes its arguments on, so both types parse colors and
 * handle clicks alike.
 */
package com.priladex.plus.view;

import android.content.Context;

/** The same colored clickable text part as ColorClickSpan. */
public class ColorClickableSpan extends ColorClickSpan {
    public ColorClickableSpan(Context context, String color, onClockRestore callback) {
        super(context, color, callback);
    }
}
