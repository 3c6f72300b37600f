/*
 * Connects an IconConfirmDialog to its layout. It looks up each view by id under a root view,
 * stores the views in the dialog's package-private fields, and sends clicks on the cancel, close
 * and confirm views to the dialog's handlers. The three click views are also kept here so that
 * unbind() can detach their listeners and drop every reference. Binding must run before the
 * dialog's handlers or populateViews use the fields. Each binding can be unbound only once.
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

public class IconConfirmDialog_ViewBinding implements Unbinder {
    private IconConfirmDialog target;

    private View cancelView;
    private View closeView;
    private View confirmView;

    @UiThread
    public IconConfirmDialog_ViewBinding(IconConfirmDialog target) {
        // Uses the root of the dialog's window as the search root, so any id in the dialog's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IconConfirmDialog_ViewBinding(final IconConfirmDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the description string, if
        // the id is missing or the view has a different type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dqoy, "field 'fgb4p'", TextView.class);
        target.detailText = Utils.findRequiredViewAsType(source, R.id.dexX, "field 'fg2sz'", TextView.class);
        // The cancel view is both a field and a click target, so it is looked up once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.dHpQ, "field 'fey6x' and method 'fecjz'");
        target.cancelButton = Utils.castView(view, R.id.dHpQ, "field 'fey6x'", TextView.class);
        cancelView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until
        // the main thread has moved past the click it handled. This keeps a double tap from
        // calling a handler and dismiss() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        target.iconView = Utils.findRequiredViewAsType(source, R.id.dLhW, "field 'ffca8'", IconImageView.class);
        // The close and confirm views have no field in the dialog; they are held here only so
        // unbind() can remove their listeners.
        view = Utils.findRequiredView(source, R.id.dlyQ, "method 'f7hy4'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dbnd, "method 'fffj8'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
    }

    /**
     * Sets target to null first, so a second call takes the throwing branch. Removing the
     * listeners stops the views from keeping the dialog reachable through the anonymous listeners,
     * which capture target.
     */
    @Override
    @CallSuper
    public void unbind() {
        IconConfirmDialog dialog = target;
        if (dialog != null) {
            target = null;
            dialog.titleText = null;
            dialog.messageText = null;
            dialog.detailText = null;
            dialog.cancelButton = null;
            dialog.iconView = null;
            cancelView.setOnClickListener((View.OnClickListener) null);
            cancelView = null;
            closeView.setOnClickListener((View.OnClickListener) null);
            closeView = null;
            confirmView.setOnClickListener((View.OnClickListener) null);
            confirmView = null;
            return;
        }
        // Reached when unbind() runs again on a binding whose target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
