/*
 * The end compound drawable found at construction is kept and shown or hidden by resetting the
 * compound drawables after every text change. A touch release over that area is consumed as a
 * clear action. Every TextWatcher callback is forwarded to one optional listener, and the icon is
 * updated before afterTextChanged is passed on.
 */
package com.priladex.plus.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search field with a clear icon at its end (the layout's end compound drawable). The icon shows
 * while there is text; tapping it tells the OnCancelClickListener. Text changes are passed on to the
 * watcher given to setListener.
 */
public class SearchEditText extends AppCompatEditText {

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    private Drawable clearDrawable;
    private OnCancelClickListener cancelListener;
    /**
     * Receives every TextWatcher callback in the order the field fires them; null means nothing is
     * forwarded.
     */
    private SimpleTextWatcher listener;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of the relative array is the end drawable. It is read only once here, so an end
        // drawable set later is never taken as the clear icon. A layout without an end drawable
        // leaves clearDrawable null, which turns off all icon handling.
        clearDrawable = getCompoundDrawablesRelative()[2];
        // Applied right away, so a field that starts empty shows no icon.
        updateClearDrawable();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) listener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearDrawable();
                if (listener != null) listener.afterTextChanged(s);
            }
        });
    }

    /** Sets the bounds of the clear icon, in pixels. */
    public void setClearDrawableBound(int left, int top, int right, int bottom) {
        if (clearDrawable != null) {
            clearDrawable.setBounds(left, top, right, bottom);
            // Re-applied so the new bounds take effect on screen at once.
            updateClearDrawable();
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Only one watcher is kept; a new call replaces it, and null stops forwarding.
     */
    public void setListener(SimpleTextWatcher listener) {
        this.listener = listener;
    }

    private void updateClearDrawable() {
        if (clearDrawable == null) return;
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = length() > 0;
        // Only the end slot changes; the other three drawables are kept.
        // setCompoundDrawablesRelative draws each drawable at its current bounds, which is why
        // setClearDrawableBound sets them.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on a release, and only when the icon exists and is currently shown, that is,
        // while the field has text.
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null && getCompoundDrawablesRelative()[2] != null) {
            // The tappable strip is measured inward from the right edge by the icon's bounds
            // width. For example, width 600, right padding 20 and a 48 px icon give 532, so any
            // release at x 532 or more counts.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconStart) {
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                } else {
                    // Without a cancel listener the field clears itself, which fires
                    // afterTextChanged and hides the icon. With a listener, clearing is left to
                    // it.
                    setText("");
                }
                // Returning true keeps the release from reaching the EditText's own touch
                // handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
