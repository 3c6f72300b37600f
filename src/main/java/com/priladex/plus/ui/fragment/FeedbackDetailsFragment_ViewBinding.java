/*
 * Connects FeedbackDetailsFragment's view fields to views in its inflated layout and routes clicks
 * on the content container to onFeedbackClick. The constructor finds each required view by id and
 * casts it to the field's type; unbind clears the fields and the listener and may run only once.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 详情
 */
public class FeedbackDetailsFragment_ViewBinding implements Unbinder {
    private FeedbackDetailsFragment target;

    private View clickView;

    @UiThread
    public FeedbackDetailsFragment_ViewBinding(final FeedbackDetailsFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dNsz, "field 'fg5l8'", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
        target.replyRecyclerView = Utils.findRequiredViewAsType(source, R.id.dnab, "", RecyclerView.class);
        // The container is kept as clickView so unbind can detach its listener.
        clickView = Utils.findRequiredView(source, R.id.dbnd, "field 'f7hrn' and method 'fgjqg'");
        target.contentContainer = Utils.castView(clickView, R.id.dbnd, "", RelativeLayout.class);
        // The debouncing listener ignores further clicks that arrive in quick succession after the
        // first, so a double tap opens the reply page once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedbackClick();
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dEUW, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackDetailsFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Once these fields are null, the fragment's late network callbacks depend on the null
        // checks in hideProgress.
        target.refreshLayout = null;
        target.loadingView = null;
        target.replyRecyclerView = null;
        target.contentContainer = null;
        target.titleView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
