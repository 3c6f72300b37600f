/*
 * The constructor adds the spinner before any children from an XML layout are added. apply sets
 * every child's visibility from the noMoreData flag, and it runs after inflation and on each
 * setNoMoreData call.
 */
package com.priladex.plus.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The footer under a paged list: a loading spinner while more can come; once setNoMoreData(true), the
 * spinner goes and the footer's own children (the "no more" content of its layout) show.
 */
public class ContentView extends FrameLayout {
    private final ProgressBar progress;
    private boolean noMoreData;

    public ContentView(Context context) {
        this(context, null);
    }

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        // 24 dp converted to pixels, for example 72 px at density 3.0.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Without this call the inflated children would show beside the spinner until
        // setNoMoreData is first called.
        apply();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        apply();
    }

    private void apply() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == progress) {
                child.setVisibility(noMoreData ? GONE : VISIBLE);
            } else {
                // Children added after the last apply keep their own visibility until apply runs
                // again.
                child.setVisibility(noMoreData ? VISIBLE : GONE);
            }
        }
    }
}
