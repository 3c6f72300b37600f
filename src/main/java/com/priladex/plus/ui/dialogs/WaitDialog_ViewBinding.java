/*
 * Binds WaitDialog's title, card, message and cancel views. Card clicks go to onConfirmClick and
 * cancel-view clicks go to onCancelClick, both through debounced listeners. A missing id throws
 * during binding. unbind clears the four fields and both listeners, and throws if it has already
 * run.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class WaitDialog_ViewBinding implements Unbinder {
    private WaitDialog target;

    /**
     * The card and the cancel view, held only so that unbind can detach their listeners.
     */
    private View cardClickView;
    private View cancelView;

    @UiThread
    public WaitDialog_ViewBinding(WaitDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitDialog_ViewBinding(final WaitDialog target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dMZs, "field 'ff8sg' and method 'fffj8'");
        target.card = Utils.castView(view, R.id.dMZs, "", CardView.class);
        cardClickView = view;
        // Debouncing drops a second tap on the card that arrives before the first is handled,
        // which limits duplicate onConfirm calls while the dialog stays open.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dIYV, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dFUV, "field 'ffa0o' and method 'f7hy4'");
        target.cancelButton = Utils.castView(view, R.id.dFUV, "", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.card = null;
        target.messageText = null;
        target.cancelButton = null;

        cardClickView.setOnClickListener(null);
        cardClickView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
