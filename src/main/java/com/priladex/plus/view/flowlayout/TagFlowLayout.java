/*
 * Lays out the views an Adapter builds, one per item, in rows that wrap when the next view would
 * pass the inner width. onMeasure and onLayout repeat the same wrapping rule on the children's
 * measured sizes, so both find the same line breaks. Every view is built by setAdapter at once,
 * and none is reused.
 */
package com.priladex.plus.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/** Lays out the views of an adapter (one per tag) left to right, wrapping to new lines. */
public class TagFlowLayout extends ViewGroup {
    /**
     * The same 8 dp spacing separates views within a line and lines from each other.
     */
    private final int spacing;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new view for each item; views added
            // without layout params get the default below.
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Gives adapter views that come with no layout params a size that wraps their content.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width, available is effectively unlimited and everything stays on
        // one line.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Example with an inner width of 100 and views 60 and 50 wide: after the first view x
            // is 68, and 68 + 50 > 100, so the second view starts a new line lower by the first
            // line's height plus spacing.
            if (x > 0 && x + w > available) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // Tracks the widest line without its trailing spacing.
            maxWidth = Math.max(maxWidth, x - spacing);
        }
        // y covers every finished line, and lineHeight adds the last one; with no children only
        // the padding is left.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap test as onMeasure, against the width actually given in layout.
            if (x > 0 && x + w > available) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
