/*
 * Creates a focusable, full-window popup with a white background around the given view and shows
 * it centred at once from the constructor, also calling showAsDropDown when an anchor is given.
 * reshow repeats the same show calls. getPopupWindow exposes the window so that callers such as
 * AdPopup can add a dismiss listener and close it.
 */
package com.priladex.plus.ui.popwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class FullScreenPopup {
    private View anchor;
    private View parentView;
    public PopupWindow popupWindow;

    public FullScreenPopup(View parentView, View anchor) {
        this.anchor = anchor;
        this.parentView = parentView;
        PopupWindow popup = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow = popup;
        popup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    /**
     * Uses the same order as the constructor: a centred show first, then the drop-down when an
     * anchor exists.
     */
    public void reshow() {
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }
}
