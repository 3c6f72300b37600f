/*
 * Connects ReplyFragment to its inflated layout: the constructor finds the input and progress
 * views and sends debounced clicks on the submit view to onSubmitClick, and unbind reverses every
 * step.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class ReplyFragment_ViewBinding implements Unbinder {

    private ReplyFragment target;

    private View submitView;

    @UiThread
    public ReplyFragment_ViewBinding(final ReplyFragment target, View source) {
        this.target = target;

        View view;
        target.replyInput = Utils.findRequiredViewAsType(source, R.id.dfFD, "", EditText.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dbnd, "");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, ReplyFragment.hideProgress must check for null before using
        // them.
        target.replyInput = null;
        target.progressLayout = null;

        // The anonymous listener holds the fragment, so removing it lets the view stop referencing
        // the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
