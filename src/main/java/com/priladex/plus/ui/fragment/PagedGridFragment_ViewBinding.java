/*
 * Connects PagedGridFragment's recycler view, retry button, refresh layout and loading view to
 * views in its layout, and forwards debounced retry clicks to onReloadClick. Each lookup is
 * required and casts the view to the field's type. unbind nulls the fields, detaches the click
 * listener and throws if it is called again.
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

public class PagedGridFragment_ViewBinding implements Unbinder {
    private PagedGridFragment target;

    private View clickView;

    @UiThread
    public PagedGridFragment_ViewBinding(final PagedGridFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "", RecyclerView.class);
        // The retry button is held as clickView as well as bound, so unbind can remove its
        // listener.
        clickView = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
        target.retryButton = Utils.castView(clickView, R.id.dgiE, "field 'fgrys'", Button.class);
        // Taps that arrive in quick succession after the first are ignored, which keeps a double
        // tap from starting two reloads.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReloadClick();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagedGridFragment target = this.target;
        // A cleared target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.retryButton = null;
        target.refreshLayout = null;
        target.loadingView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
