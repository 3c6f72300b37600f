/*
 * Binds ShareDialog2's twelve view fields by id under a root view and nulls them in unbind. No
 * click listeners are attached here, since ShareDialog2 wires its own in bindListeners, so unbind
 * has no listeners to detach. Each lookup is required, so a layout missing any id fails when the
 * binder is built, and a second unbind throws.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class ShareDialog2_ViewBinding implements Unbinder {
    private ShareDialog2 target;

    @UiThread
    public ShareDialog2_ViewBinding(ShareDialog2 target) {
        // The window decor view is the lookup root, so the content must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog2_ViewBinding(ShareDialog2 target, View source) {
        this.target = target;

        // contentLayout's layout params supply the window height in onCreate, so it must be bound
        // before that read.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dplN, "", LinearLayout.class);
        target.copyIcon = Utils.findRequiredViewAsType(source, R.id.dpZz, "", IconImageView.class);
        target.shareIcon = Utils.findRequiredViewAsType(source, R.id.dEJl, "", IconImageView.class);
        target.headerIcon = Utils.findRequiredViewAsType(source, R.id.dkIZ, "", IconImageView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.dAsY, "", TextView.class);
        target.actionText = Utils.findRequiredViewAsType(source, R.id.dQpG, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dlIp, "", TextView.class);
        target.shareLabel = Utils.findRequiredViewAsType(source, R.id.dLNY, "", TextView.class);
        target.saveLabel = Utils.findRequiredViewAsType(source, R.id.dQwv, "", TextView.class);
        target.descLabel = Utils.findRequiredViewAsType(source, R.id.dRUu, "", TextView.class);
        target.cancelLabel = Utils.findRequiredViewAsType(source, R.id.dHOy, "", TextView.class);
        target.closeText = Utils.findRequiredViewAsType(source, R.id.dhyX, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialog2 target = this.target;
        // The target reference doubles as the bound flag: null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("");
        }
        this.target = null;

        // Only the fields are cleared; the listeners set by bindListeners stay on the views.
        target.contentLayout = null;
        target.copyIcon = null;
        target.shareIcon = null;
        target.headerIcon = null;
        target.codeText = null;
        target.actionText = null;
        target.titleText = null;
        target.shareLabel = null;
        target.saveLabel = null;
        target.descLabel = null;
        target.cancelLabel = null;
        target.closeText = null;
    }
}
