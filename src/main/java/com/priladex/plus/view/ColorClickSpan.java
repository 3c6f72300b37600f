/*
 * Parses the color once, when the span is built, and applies it after the default link styling in
 * updateDrawState.
 */
package com.priladex.plus.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable part of a text, drawn in the given color ("#RRGGBB"; empty: the text view's link color)
 * and underlined; a click calls the callback.
 */
public class ColorClickSpan extends ClickableSpan {

    public interface onClockRestore {
        void clockRestore();
    }

    private final Integer color;
    private final onClockRestore callback;

    public ColorClickSpan(Context context, String color, onClockRestore callback) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad color
        // fails when the span is created rather than when it is drawn; null keeps the link color.
        this.color = TextUtils.isEmpty(color) ? null : Color.parseColor(color);
        this.callback = callback;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link color and the underline, and the line after it replaces only the
        // color.
        super.updateDrawState(ds);
        if (color != null) ds.setColor(color);
    }

    @Override
    public void onClick(View widget) {
        if (callback != null) callback.clockRestore();
    }
}
