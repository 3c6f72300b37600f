/*
 * Assigns TipPopupWindow's five view fields, including the coverImage IconImageView, from the
 * inflated layout when ButterKnife.bind runs, and nulls them on unbind.
 */
package com.priladex.plus.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

/**
 * Keeps a reference to the popup only until unbind.
 */
public class TipPopupWindow_ViewBinding implements Unbinder {
    private TipPopupWindow target;

    @UiThread
    public TipPopupWindow_ViewBinding(TipPopupWindow target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is of another type, so the
        // layout must contain all five ids.
        target.dismissArea = Utils.findRequiredViewAsType(source, R.id.dJga, "field 'ffsv3'", LinearLayout.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.drOw, "field 'fgkk0'", IconImageView.class);
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.drhF, "field 'fezrg'", IconImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.djGv, "field 'fga6j'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.dqeL, "field 'ffkil'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
        // silent second pass.
        TipPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissArea = null;
        target.closeButton = null;
        target.coverImage = null;
        target.titleView = null;
        target.messageView = null;
    }
}
