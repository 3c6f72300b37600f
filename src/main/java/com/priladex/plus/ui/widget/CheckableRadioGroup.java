/*
 * A LinearLayout that gives every CompoundButton anywhere in its subtree one shared check listener
 * and keeps a single choice by walking the subtree. Buttons are hooked when inflation finishes and
 * whenever a view is added directly to the group. The walk that unchecks the others is guarded by
 * a flag, so its own setChecked(false) calls do not start another walk.
 */
package com.priladex.plus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

/**
 * A radio group whose buttons may sit anywhere below it (in nested rows), not only as direct children.
 * Checking one button unchecks the others and tells the listener.
 */
public class CheckableRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableRadioGroup group, @IdRes int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * True while uncheckOthers runs. The shared listener ignores every event during that time.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks are ignored, so the group listener only hears about a newly checked button.
            // An uncheck by any means produces no callback.
            if (updating || !isChecked) return;
            // The flag is set before the walk because the setChecked(false) calls below re-enter
            // this same listener.
            updating = true;
            uncheckOthers(CheckableRadioGroup.this, button);
            updating = false;
            // Reported after the walk, so only this button in the subtree is still checked. For
            // example, with A checked and B tapped, A is unchecked first and then the listener
            // gets B's id.
            if (listener != null) listener.onCheckedChanged(CheckableRadioGroup.this, button.getId());
        }
    };

    public CheckableRadioGroup(Context context) {
        super(context);
    }

    public CheckableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hooks the buttons inflated from XML, including ones nested in rows, once the whole
        // subtree exists. Passing this group itself makes attach walk all of it.
        attach(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // onViewAdded fires only for direct children, so a button added later inside an already
        // attached row is not hooked by this.
        attach(child);
    }

    private void attach(View view) {
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) attach(group.getChildAt(i));
        }
    }

    private void uncheckOthers(View view, CompoundButton keep) {
        if (view instanceof CompoundButton) {
            // Every other CompoundButton is unchecked, including ones attach never hooked.
            if (view != keep) ((CompoundButton) view).setChecked(false);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) uncheckOthers(group.getChildAt(i), keep);
        }
    }

    /**
     * Only one group listener is kept; a new call replaces it, and null stops the callbacks.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
