/*
 * Connects MovieHomeFragment's refresh layout, recycler view, loading view and retry button to
 * views in its layout, and forwards debounced clicks on the retry button to onRetryClick. unbind
 * clears those fields, detaches the listener and throws if it is called a second time.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieHomeFragment_ViewBinding implements Unbinder {
    private MovieHomeFragment target;

    private View clickView;

    @UiThread
    public MovieHomeFragment_ViewBinding(final MovieHomeFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", CustomRecyclerView.class);
        // The loading view is bound as a plain View, so no cast is made.
        target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
        // The retry button is both a bound field and the click target, and it is kept in clickView
        // so unbind can remove its listener.
        clickView = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
        target.retryButton = Utils.castView(clickView, R.id.dgiE, "field 'fgrys'", Button.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieHomeFragment target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.retryButton = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
