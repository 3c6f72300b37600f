/*
 * Connects a LinkActionDialog to its layout. It finds the action link, message and secondary text
 * views by id, stores them in the dialog's fields, and sends clicks on the link and on the
 * separate secondary view to the dialog's two handlers. The clicked views are kept here so
 * unbind() can detach their listeners and clear the fields. unbind() can succeed only once.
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

public class LinkActionDialog_ViewBinding implements Unbinder {
    private LinkActionDialog target;

    private View actionLinkView;
    private View secondaryView;

    @UiThread
    public LinkActionDialog_ViewBinding(LinkActionDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkActionDialog_ViewBinding(final LinkActionDialog target, View source) {
        this.target = target;

        // The link view is both the actionLink field and a click target. findRequiredView throws
        // IllegalStateException if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.dQkL, "field 'ffqln' and method 'f7hy4'");
        target.actionLink = Utils.castView(view, R.id.dQkL, "field 'ffqln'", TextView.class);
        actionLinkView = view;
        // The debounced listener drops repeat clicks until the main thread has moved past the
        // handled one, so one tap reports one stats event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionLinkClicked();
            }
        });
        target.messageText = Utils.findRequiredViewAsType(source, R.id.dCLn, "field 'fe50q'", TextView.class);
        target.secondaryText = Utils.findRequiredViewAsType(source, R.id.dMhu, "field 'ffipl'", TextView.class);
        // The secondary click target is looked up on its own and has no field, unlike
        // secondaryText, which is bound from another id.
        view = Utils.findRequiredView(source, R.id.dLtQ, "method 'fgpvl'");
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
        // Clearing target first makes a second call throw. Removing the listeners drops the views'
        // references to the dialog held by the captured target.
        LinkActionDialog dialog = target;
        if (dialog != null) {
            target = null;
            dialog.actionLink = null;
            dialog.messageText = null;
            dialog.secondaryText = null;
            actionLinkView.setOnClickListener((View.OnClickListener) null);
            actionLinkView = null;
            secondaryView.setOnClickListener((View.OnClickListener) null);
            secondaryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
