/*
 * Wraps a focusable, wrap-content PopupWindow around a given content view and shows it immediately
 * as a drop-down under the anchor, shifted horizontally by offsetX when that is nonzero. In
 * landscape the content view's system bars are hidden first. With a null anchor the window is
 * created but not shown, and callers reach it through getPopupWindow or the public field.
 */
package com.priladex.plus.ui.popwindow;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.ScreenUtils;

public class AnchoredPopup {
    private View anchor;
    private View contentView;
    public PopupWindow popupWindow;

    public AnchoredPopup(int offsetX, View contentView, View anchor) {
        this.anchor = anchor;
        this.contentView = contentView;
        if (contentView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenUtils.getWidthLandscape(DisplayUtils.getAppContext());
            setFullscreenFlags(contentView);
        } else {
            ScreenUtils.getWidthPortrait(DisplayUtils.getAppContext());
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with unspecified specs gives the content its natural size before the drop-down
        // is placed.
        contentView.measure(0, 0);
        if (anchor != null) {
            // An offset of 0 uses the one-argument overload; any other value shifts the popup that
            // many pixels along x, with no vertical shift.
            if (offsetX == 0) {
                popupWindow.showAsDropDown(anchor);
                return;
            }
            popupWindow.showAsDropDown(anchor, offsetX, 0);
        }
    }

    // Hides the system bars in immersive mode where supported.
    public static void setFullscreenFlags(View view) {
        // Sticky immersive mode exists only from API 19. On those versions the bars reappear
        // briefly after a swipe and then hide again, while older versions get the LOW_PROFILE
        // dimming flag instead.
        view.setSystemUiVisibility(Build.VERSION.SDK_INT >= 19
                ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }
}
