/*
 * Abstract base for popups that can dim the screen behind them. Subclasses supply the content
 * view, its size and whether a backdrop is wanted. The constructor binds views with ButterKnife
 * and sets up a focusable popup that closes on outside touches. When needsBackdrop returns true,
 * showAsDropDown(View) and showAtLocation add a translucent full-screen panel to the anchor's
 * window before showing, and dismiss removes it first, so the backdrop lives exactly as long as
 * the popup.
 */
package com.priladex.plus.ui.popwindow;

import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BackdropPopup extends PopupWindow {
    /**
     * Null whenever no backdrop is attached; removeBackdrop relies on this, so repeated dismiss
     * calls do nothing extra.
     */
    private View backdropView;
    protected FragmentActivity activity;
    private WindowManager windowManager;

    public BackdropPopup(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        // "window" is the Context.WINDOW_SERVICE name.
        windowManager = ((WindowManager)activity.getSystemService("window"));
        // The abstract methods run from this constructor, so fields that a subclass sets in its
        // own constructor are not yet assigned when they are called.
        ButterKnife.bind(this, inflateContentView());
        setContentView(inflateContentView());
        setHeight(getContentHeight());
        setWidth(getContentWidth());
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());
    }

    // Dims the window behind the popup with a full-screen translucent view that swallows the back key.
    private void addBackdrop(IBinder token) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // A panel window with the anchor's token attaches to that activity window, so the backdrop
        // sits above its content and below the popup shown right after it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.token = token;
        backdropView = new View(activity);
        backdropView.setBackgroundColor(2130706432);
        backdropView.setFitsSystemWindows(false);
        backdropView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Returns true only for the back key, consuming it; every other key is left
                // unhandled.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        windowManager.addView(backdropView, layoutParams);
    }

    private void removeBackdrop() {
        if (backdropView != null) {
            // Removal is synchronous, so the backdrop is gone before the popup itself starts
            // dismissing.
            windowManager.removeViewImmediate(backdropView);
            backdropView = null;
        }
    }

    @Override
    public void dismiss() {
        removeBackdrop();
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The backdrop is added before calling super, so its window is created first and lies
        // beneath the popup.
        if (needsBackdrop()) {
            addBackdrop(anchor.getWindowToken());
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (needsBackdrop()) {
            addBackdrop(parent.getWindowToken());
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    protected abstract int getContentHeight();

    protected abstract int getContentWidth();

    protected abstract View inflateContentView();

    protected abstract boolean needsBackdrop();
}
