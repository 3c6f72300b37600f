/*
 * Binds ActionDialog's views and click targets by id and undoes that binding on request. The
 * constructor looks up each required view under a root view and stores it in the dialog's
 * package-visible fields. It also attaches debouncing click listeners that call the dialog's
 * handlers. Each clickable view is kept in a numbered view field so unbind can detach its
 * listener, and unbind may run only once per binder.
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

public class ActionDialog_ViewBinding implements Unbinder {
    private ActionDialog target;

    private View view2131363456;
    private View view2131363318;
    private View view2131363988;

    @UiThread
    public ActionDialog_ViewBinding(ActionDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the content must already be
        // set and must contain every bound id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionDialog_ViewBinding(final ActionDialog target, View source) {
        this.target = target;

        View view;
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
        // The close image is both a field and a click target, so it is looked up once, cast into
        // closeImage and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.drOw, "field 'fgkk0' and method 'f7hy4'");
        target.closeImage = Utils.castView(view, R.id.drOw, "", IconImageView.class);
        view2131363988 = view;
        // ButterKnife's debouncing listener ignores a tap that arrives before the re-enable posted
        // by the previous accepted tap has run, then calls onCloseClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.dRSp, "", IconImageView.class);
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.dDzH, "", IconImageView.class);
        // The cancel and action views are bound only for their clicks, and no dialog field holds
        // them.
        view = Utils.findRequiredView(source, R.id.dhWr, "method 'fe5jk'");
        view2131363456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        // A missing id here throws at bind time, naming the handler in the message.
        view = Utils.findRequiredView(source, R.id.dewo, "method 'fe2k3'");
        view2131363318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionDialog target = this.target;
        // The target reference also marks whether binding is live, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.messageText = null;
        target.closeImage = null;
        target.headerImage = null;
        target.iconImage = null;

        // Removing the listeners stops the views from pointing back at the dialog through the
        // anonymous handlers.
        view2131363988.setOnClickListener(null);
        view2131363988 = null;
        view2131363456.setOnClickListener(null);
        view2131363456 = null;
        view2131363318.setOnClickListener(null);
        view2131363318 = null;
    }
}
