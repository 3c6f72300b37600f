/*
 * Draws one circle per page in a horizontally centred row: the selected dot in opaque white, the
 * rest in half-transparent white. The radius is 3 dp and the gap 6 dp, both converted with the
 * screen density. setDateSize changes the count and asks for a new measure and a redraw, while
 * setSelectNum only redraws.
 */
package com.priladex.plus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** A row of dots, one per page, the selected one drawn opaque. */
public class DotIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int selected;

    public DotIndicatorView(Context context) {
        this(context, null);
    }

    public DotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    /** Sets the number of dots. */
    public void setDateSize(int count) {
        this.count = Math.max(0, count);
        // Shrinking the count to the selection or below moves the selection back to the first dot,
        // so whenever count is above zero onDraw has a dot to highlight.
        if (selected >= this.count) selected = 0;
        requestLayout();
        invalidate();
    }

    /** Marks the dot at this index as selected. */
    public void setSelectNum(int index) {
        // Indexes outside 0..count-1 are ignored, and so is the current index, which saves a
        // redraw.
        if (index < 0 || index >= count || index == selected) return;
        selected = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the radius is 6 and the gap 12. Four dots then need 4*12 + 3*12 = 84 px
        // plus padding, and zero dots need only the padding.
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        float total = count * 2 * radius + (count - 1) * gap;
        // x starts one radius into the centred row, at the first dot's centre, and each step adds
        // one diameter plus one gap.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
