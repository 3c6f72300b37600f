package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;
    private View submitView;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment fragment, View source) {
        this.target = fragment;
        fragment.adviceInput = Utils.findRequiredViewAsType(source, R.id.dqdn, "", EditText.class);
        fragment.emailInput = Utils.findRequiredViewAsType(source, R.id.dHNv, "", EditText.class);
        View view = Utils.findRequiredView(source, R.id.dbnd, "");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.submitFeedback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.adviceInput = null;
            target.emailInput = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        throw new IllegalStateException("");
    }
}
