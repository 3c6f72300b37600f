/*
 * Binds PlatformDeltaDialog to its views. Five views are stored into the dialog's fields, and two
 * get debounced click listeners. One listener, on the close-link text, forwards to onCloseClicked;
 * the other, on a view that has no field, forwards to onOpenLinkClicked. unbind nulls the fields
 * and detaches both listeners, and it can run only once.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class PlatformDeltaDialog_ViewBinding implements Unbinder {
    private PlatformDeltaDialog target;

    private View closeLinkView;

    private View openLinkView;

    @UiThread
    public PlatformDeltaDialog_ViewBinding(PlatformDeltaDialog target) {
        // Looks up views under the window's decor view, so the dialog's content must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformDeltaDialog_ViewBinding(final PlatformDeltaDialog target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dhyX, "field 'fe5ev' and method 'f7hy4'");
        target.closeLinkText = Utils.castView(view, R.id.dhyX, "", TextView.class);
        closeLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
        target.footerText = Utils.findRequiredViewAsType(source, R.id.dknL, "", TextView.class);
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.dByf, "", IconImageView.class);
        // This view is needed only for its click, so no field of the dialog receives it; it is
        // kept here for unbind.
        view = Utils.findRequiredView(source, R.id.dmjM, "method 'ff3az'");
        openLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenLinkClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformDeltaDialog target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.subtitleText = null;
        target.closeLinkText = null;
        target.footerText = null;
        target.iconImage = null;

        // Detaching the listeners means a click that arrives after unbind cannot reach the
        // released dialog.
        closeLinkView.setOnClickListener(null);
        closeLinkView = null;
        openLinkView.setOnClickListener(null);
        openLinkView = null;
    }
}
