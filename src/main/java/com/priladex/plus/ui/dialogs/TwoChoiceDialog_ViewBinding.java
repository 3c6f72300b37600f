/*
 * Connects a TwoChoiceDialog to its layout. It stores the message and title views in the dialog's
 * fields and sends debounced clicks on two action views, which have no fields, to onPrimaryClicked
 * and onSecondaryClicked. The action views are kept here so unbind() can detach their listeners.
 * unbind() clears the fields and can succeed only once; a second call throws.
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

public class TwoChoiceDialog_ViewBinding implements Unbinder {
    private TwoChoiceDialog target;

    private View primaryView;
    private View secondaryView;

    @UiThread
    public TwoChoiceDialog_ViewBinding(TwoChoiceDialog target) {
        // Searches from the root of the dialog's window, so ids anywhere in its content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoChoiceDialog_ViewBinding(final TwoChoiceDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the description string, if the id is missing or the
        // view is not a TextView.
        target.messageText = Utils.findRequiredViewAsType(source, R.id.diDJ, "field 'fgj20'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dPha, "field 'ffi3g'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dlsF, "method 'f7hy4'");
        primaryView = view;
        // The debounced listener drops further clicks until the main thread has moved past the
        // handled one, so one tap calls the listener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrimaryClicked();
            }
        });
        // Like the primary view, this one is only a click target and gets no field in the dialog.
        view = Utils.findRequiredView(source, R.id.dmYE, "method 'ffj30'");
        secondaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondaryClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first sends any later call to the throw. Removing the listeners drops
        // the dialog references they captured.
        TwoChoiceDialog dialog = target;
        if (dialog != null) {
            target = null;
            dialog.messageText = null;
            dialog.titleText = null;
            primaryView.setOnClickListener((View.OnClickListener) null);
            primaryView = null;
            secondaryView.setOnClickListener((View.OnClickListener) null);
            secondaryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
