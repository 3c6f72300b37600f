/*
 * Fills SelectListPopupWindow's dismissArea, recyclerView and closeButton from the inflated layout
 * when ButterKnife.bind is called, and clears them on unbind.
 */
package com.priladex.plus.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class SelectListPopupWindow_ViewBinding implements Unbinder {
    private SelectListPopupWindow target;

    @UiThread
    public SelectListPopupWindow_ViewBinding(SelectListPopupWindow target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, so the popup's layout
        // must define all three.
        target.dismissArea = Utils.findRequiredViewAsType(source, R.id.dJga, "field 'ffsv3'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBiA, "field 'ferh3'", RecyclerView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.drOw, "field 'fgkk0'", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a repeated unbind throw IllegalStateException.
        SelectListPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissArea = null;
        target.recyclerView = null;
        target.closeButton = null;
    }
}
