/*
 * Assigns TitledListPopupWindow's dismissArea, recyclerView, closeButton and titleView from the
 * inflated layout when ButterKnife.bind runs, and clears them on unbind.
 */
package com.priladex.plus.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

/**
 * Holds the popup from construction until unbind.
 */
public class TitledListPopupWindow_ViewBinding implements Unbinder {
    private TitledListPopupWindow target;

    @UiThread
    public TitledListPopupWindow_ViewBinding(TitledListPopupWindow target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view is of another type, so the
        // layout must define all four.
        target.dismissArea = Utils.findRequiredViewAsType(source, R.id.dJga, "field 'ffsv3'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBiA, "field 'ferh3'", RecyclerView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.drOw, "field 'fgkk0'", IconImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dMTF, "field 'ffuoi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before the fields means a second unbind throws IllegalStateException
        // instead of running twice.
        TitledListPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissArea = null;
        target.recyclerView = null;
        target.closeButton = null;
        target.titleView = null;
    }
}
