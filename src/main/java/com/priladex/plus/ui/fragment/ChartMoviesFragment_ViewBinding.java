/*
 * Connects ChartMoviesFragment's four annotated view fields to views found by id under the given
 * root, and routes the retry button's clicks to onRetryClick. unbind undoes both and may run only
 * once.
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

public class ChartMoviesFragment_ViewBinding implements Unbinder {
    private ChartMoviesFragment target;

    private View retryButtonView;

    @UiThread
    public ChartMoviesFragment_ViewBinding(final ChartMoviesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different class, so a layout mismatch fails at bind time.
        target.movieRecycler = Utils.findRequiredViewAsType(source, R.id.dAcD, "", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
        target.retryButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
        // Kept so that unbind can remove the click listener.
        retryButtonView = view;
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartMoviesFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so its callbacks must check them.
        target.movieRecycler = null;
        target.retryButton = null;
        target.refreshLayout = null;
        target.loadingLayout = null;

        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
