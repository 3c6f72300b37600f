/*
 * Connects a TextInputDialog to its layout. It finds the title, the confirm and cancel buttons and
 * the input field by id, stores them in the dialog's fields, and sends debounced clicks on the two
 * buttons to onConfirmClicked and onCancelClicked. The button views are kept here so unbind() can
 * detach their listeners and clear every field, including the input field that onConfirmClicked
 * reads. unbind() can succeed only once.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class TextInputDialog_ViewBinding implements Unbinder {
    private TextInputDialog target;

    private View confirmView;
    private View cancelView;

    @UiThread
    public TextInputDialog_ViewBinding(TextInputDialog target) {
        // Searches from the root of the dialog's window, so every id in its content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextInputDialog_ViewBinding(final TextInputDialog target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        // The confirm view is both a field and a click target, so it is looked up once and cast. A
        // missing id throws IllegalStateException with the description string.
        View view = Utils.findRequiredView(source, R.id.dpqk, "field 'fgg6v' and method 'ffj30'");
        target.confirmButton = Utils.castView(view, R.id.dpqk, "field 'fgg6v'", TextView.class);
        confirmView = view;
        // The debounced listener drops repeat clicks until the main thread has moved past the
        // first, so confirm does not report the text twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dHhw, "field 'fgzac' and method 'f7hy4'");
        target.cancelButton = Utils.castView(view, R.id.dHhw, "field 'fgzac'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        // Bound last. onCreate uses this field both for the prefill and for the touch listener, so
        // it must be set before onCreate runs.
        target.inputField = Utils.findRequiredViewAsType(source, R.id.dQQt, "field 'fff2f'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated call throw. Removing the listeners drops the
        // dialog references they captured.
        TextInputDialog dialog = target;
        if (dialog != null) {
            target = null;
            dialog.titleText = null;
            dialog.confirmButton = null;
            dialog.cancelButton = null;
            dialog.inputField = null;
            confirmView.setOnClickListener((View.OnClickListener) null);
            confirmView = null;
            cancelView.setOnClickListener((View.OnClickListener) null);
            cancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
