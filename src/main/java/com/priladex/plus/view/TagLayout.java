package com.priladex.plus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out text labels left to right, wrapping to new lines. setMaxLines(n) shows at most n lines
 * (0: all); getLines() tells how many lines all the labels need.
 */
public class TagLayout extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Zero or below means every line is shown.
     */
    private int maxLines;
    /**
     * Written by onMeasure and counts every line, hidden ones included; it is 0 until the first
     * measure.
     */
    private int lines;
    private final int spacing;
    private OnLabelClickListener labelClickListener;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same 8 dp spacing separates labels within a line and lines from each other.
        spacing = dp(8);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        // Old labels are removed even when the new list is null, which leaves the layout empty.
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            final String data = labels.get(i);
            // Copied into a final local so each click reports its label's own index and text.
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setText(data);
            label.setSingleLine(true);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (labelClickListener != null) labelClickListener.onLabelClick(label, data, position);
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    /** At most this many lines are shown; 0 shows all. */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    /** The number of lines all labels take at the current width. */
    public int getLines() {
        return lines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width nothing wraps, and all labels sit on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        List<Integer> lineHeights = new ArrayList<>();
        int x = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Example with an inner width of 100, a spacing of 8 and three labels 40 wide: x goes
            // to 48, then 96; the third label needs 96 + 40 > 100, so it starts line two. A label
            // wider than the whole line still starts its line, because x is 0 there.
            if (lineHeights.isEmpty() || (x > 0 && x + w > available)) {
                lineHeights.add(0);
                x = 0;
            }
            int line = lineHeights.size() - 1;
            lineHeights.set(line, Math.max(lineHeights.get(line), child.getMeasuredHeight()));
            x += w + spacing;
            // Only lines that will be shown decide the width; here line is zero-based, so line <
            // maxLines keeps the first maxLines lines.
            if (maxLines <= 0 || line < maxLines) maxWidth = Math.max(maxWidth, x - spacing);
        }
        lines = lineHeights.size();
        int shown = maxLines <= 0 ? lines : Math.min(lines, maxLines);
        int shownHeight = 0;
        // Spacing is added between shown lines only, not above the first one; with no labels the
        // height is just the padding.
        for (int i = 0; i < shown; i++) shownHeight += lineHeights.get(i) + (i > 0 ? spacing : 0);
        // An exact width is kept as it is; otherwise the widest shown line plus padding is offered
        // to resolveSize.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (line == 0 || (x > 0 && x + w > available)) {
                if (line > 0) y += lineHeight + spacing;
                line++;
                x = 0;
                lineHeight = 0;
            }
            if (maxLines > 0 && line > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
