/*
 * Connects the views of an EntitleMessageDialog's layout to its fields and wires three of them to
 * click handlers, then undoes all of it in unbind. The one-argument constructor searches under the
 * dialog window's decor view and delegates to the two-argument one, which looks each view up by id
 * and throws if any is missing. The target reference and the three clickable views are kept so
 * that unbind can clear the dialog's fields and detach the listeners, and unbind can run only once
 * per binding.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class EntitleMessageDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks this binding as already
     * cleared.
     */
    private EntitleMessageDialog target;

    /**
     * titleText3, titleText2 and titleText1 hold the primary, link and close views respectively,
     * and are kept only so unbind can remove their listeners.
     */
    private View titleText3;
    private View titleText2;
    private View titleText1;

    @UiThread
    public EntitleMessageDialog_ViewBinding(EntitleMessageDialog target) {
        // The root is the dialog window's decor view, so the dialog's content must already be set
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntitleMessageDialog_ViewBinding(final EntitleMessageDialog target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dRWT, "field 'fexnk'", TextView.class);
        target.valueText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dIYV, "field 'ffyji' and method 'fffj8'");
        target.primaryButton = Utils.castView(view, R.id.dIYV, "", TextView.class);
        titleText3 = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // handled the first, so a double tap runs onPrimaryClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrimaryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dOhf, "field 'fgwuo' and method 'ff2ky'");
        target.linkButton = Utils.castView(view, R.id.dOhf, "", TextView.class);
        titleText2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlternateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.drOw, "field 'fgkk0' and method 'f7hy4'");
        target.closeIcon = Utils.castView(view, R.id.drOw, "", IconImageView.class);
        titleText1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.noticeText = Utils.findRequiredViewAsType(source, R.id.dGtQ, "field 'feuce'", TextView.class);
        target.headerIcon = Utils.findRequiredViewAsType(source, R.id.dRUT, "field 'ffrab'", IconImageView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.dmAj, "field 'ffreg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntitleMessageDialog target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first one nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.valueText = null;
        target.primaryButton = null;
        target.linkButton = null;
        target.closeIcon = null;
        target.noticeText = null;
        target.headerIcon = null;
        target.adContainer = null;

        // Detaching the listeners drops the anonymous classes' references to the dialog.
        titleText3.setOnClickListener(null);
        titleText3 = null;
        titleText2.setOnClickListener(null);
        titleText2 = null;
        titleText1.setOnClickListener(null);
        titleText1 = null;
    }
}
