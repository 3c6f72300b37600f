/*
 * Holds a focusable popup that is as wide as its parent and wraps its height around parentView,
 * without showing it. show() drops it below the anchor when one was given, and otherwise places it
 * at the bottom centre of parentView's window. dismiss and setOnDismissListener forward to the
 * popup.
 */
package com.priladex.plus.ui.popwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHolder {
    private View anchor;
    private View parentView;
    public PopupWindow popupWindow;

    public PopupHolder(View parentView, View anchor) {
        this.anchor = anchor;
        this.parentView = parentView;
        PopupWindow popup = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow = popup;
        // Measures the content with unspecified specs so it has a natural size before any show
        // call.
        parentView.measure(0, 0);
    }

    public void dismiss() {
        PopupWindow popup = popupWindow;
        // popupWindow is a public field that callers can reassign, so dismiss and
        // setOnDismissListener do nothing when it is null.
        if (popup != null) {
            popup.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        PopupWindow popup = popupWindow;
        if (popup != null) {
            popup.setOnDismissListener(listener);
        }
    }

    public void show() {
        View v = anchor;
        if (v != null) {
            popupWindow.showAsDropDown(v);
            return;
        }
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
