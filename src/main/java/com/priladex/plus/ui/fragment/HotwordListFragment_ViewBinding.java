/*
 * Binds the fragment's list, retry button, refresh layout and loading layout from the inflated
 * view. It wires the button's click through a DebouncingOnClickListener to retry(), and keeps the
 * button in retryView so unbind can detach that listener. The required-view lookups throw if a
 * view is missing or has the wrong type. unbind nulls the target first, so a second call throws.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotwordListFragment_ViewBinding implements Unbinder {
    private HotwordListFragment target;

    private View retryView;

    @UiThread
    public HotwordListFragment_ViewBinding(final HotwordListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
        target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
        retryView = view;
        // The debouncing listener drops clicks that arrive too close together, so rapid taps do
        // not start several requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retry();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HotwordListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.retryButton = null;
        target.refreshLayout = null;
        target.loadingLayout = null;

        // Removing the listener here releases the listener's reference to the fragment after the
        // fields are cleared.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
