/*
 * Assigns ThreeTextPopupWindow's five view fields from the inflated layout when ButterKnife.bind
 * runs, and sets them back to null on unbind.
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
 * Holds the popup only between construction and unbind.
 */
public class ThreeTextPopupWindow_ViewBinding implements Unbinder {
    private ThreeTextPopupWindow target;

    @UiThread
    public ThreeTextPopupWindow_ViewBinding(ThreeTextPopupWindow target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view has a different type, so
        // the layout must hold all five.
        target.dismissArea = Utils.findRequiredViewAsType(source, R.id.dJga, "field 'ffsv3'", LinearLayout.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.drOw, "field 'fgkk0'", IconImageView.class);
        target.firstTextView = Utils.findRequiredViewAsType(source, R.id.dnso, "field 'ffzgu'", TextView.class);
        target.secondTextView = Utils.findRequiredViewAsType(source, R.id.dkXj, "field 'ffg00'", TextView.class);
        target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.dGdx, "field 'ffcos'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind finds null and throws rather
        // than repeating the work.
        ThreeTextPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissArea = null;
        target.closeButton = null;
        target.firstTextView = null;
        target.secondTextView = null;
        target.thirdTextView = null;
    }
}
