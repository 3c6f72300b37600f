/*
 * Registered as a global layout listener on the activity's decor view from the moment get creates
 * it. On every layout it compares the uncovered part of the window with the root view's height.
 * The listener hears only changes between shown and hidden, never the same state twice in a row.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an activity shows and hides, from how much of the window the
 * visible area leaves uncovered.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View root;
    private KeyboardListener listener;
    /**
     * Last reported state. It starts false, so a first layout with the keyboard closed notifies
     * nothing.
     */
    private boolean shown;

    private KeyboardHelper(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardHelper get(Activity activity) {
        return new KeyboardHelper(activity);
    }

    public void setListener(KeyboardListener listener) {
        // May be set or replaced after get. Layouts before that still update shown but tell
        // nobody.
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: root height 2000 with visible bottom 1200 leaves 800 covered, which is more
        // than 500, so the keyboard counts as shown.
        int height = root.getRootView().getHeight();
        // The keyboard covers more than a quarter of the window when it shows.
        boolean nowShown = height - visible.bottom > height / 4;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        if (listener != null) {
            if (shown) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }
}
