/*
 * Binds MessageDialog2's title text and icon image by id and clears them in unbind. No click
 * listeners are attached, so unbind only nulls the two fields.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class MessageDialog2_ViewBinding implements Unbinder {
    private MessageDialog2 target;



    @UiThread
    public MessageDialog2_ViewBinding(MessageDialog2 target) {
        // Looks the views up under the window decor view; a missing id throws at bind time.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDialog2_ViewBinding(final MessageDialog2 target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dRtm, "", TextView.class);
        target.iconImage = Utils.findRequiredViewAsType(source, R.id.dqNG, "", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDialog2 target = this.target;
        // Throws on a second unbind, since the target is already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.iconImage = null;


    }
}
