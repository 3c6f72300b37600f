/*
 * Connects an OptionalChoiceDialog to its layout. It finds the title and the three button views by
 * id, stores them in the dialog's fields, and gives each button a debounced listener. All three
 * listeners call the same onOptionClicked(View), passing the clicked view so the dialog can branch
 * on its id. The button views are kept here so unbind() can detach them and clear the fields,
 * which it can do once.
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

public class OptionalChoiceDialog_ViewBinding implements Unbinder {
    private OptionalChoiceDialog target;

    private View actionView;
    private View optionalView;
    private View closeView;

    @UiThread
    public OptionalChoiceDialog_ViewBinding(OptionalChoiceDialog target) {
        // Searches from the root of the dialog's window, so any id in its content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OptionalChoiceDialog_ViewBinding(final OptionalChoiceDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the description string, if the id is absent or the
        // view is not a TextView.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'ff3is'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dhOT, "field 'ffg3k' and method 'fgjqg'");
        target.actionButton = Utils.castView(view, R.id.dhOT, "field 'ffg3k'", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onOptionClicked reads its id to choose the branch, so
                // the same view must be passed through.
                target.onOptionClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dhsE, "field 'ferkw' and method 'fgjqg'");
        target.optionButton = Utils.castView(view, R.id.dhsE, "field 'ferkw'", TextView.class);
        optionalView = view;
        // The debounced listener drops further clicks until the main thread has moved past the
        // handled one. This stops a double tap from writing the preference and reporting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dFUV, "field 'ffa0o' and method 'fgjqg'");
        target.closeButton = Utils.castView(view, R.id.dFUV, "field 'ffa0o'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any second call throw. Removing the three listeners drops
        // the dialog references they captured.
        OptionalChoiceDialog dialog = target;
        if (dialog != null) {
            target = null;
            dialog.titleText = null;
            dialog.actionButton = null;
            dialog.optionButton = null;
            dialog.closeButton = null;
            actionView.setOnClickListener((View.OnClickListener) null);
            actionView = null;
            optionalView.setOnClickListener((View.OnClickListener) null);
            optionalView = null;
            closeView.setOnClickListener((View.OnClickListener) null);
            closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
