/*
 * Binds the GridDialog close button, message view and grid from a root view. A debounced listener
 * on the close button calls onCloseClicked, passing along the tapped view. unbind clears the three
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class GridDialog_ViewBinding implements Unbinder {
    private GridDialog target;

    private View closeClickView;

    @UiThread
    public GridDialog_ViewBinding(GridDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GridDialog_ViewBinding(final GridDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.drOw, "field 'fgkk0' and method 'fgjqg'");
        target.closeButton = Utils.castView(view, R.id.drOw, "", IconImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so that onCloseClicked can compare its ID with
                // drOw.
                target.onCloseClicked(p0);
            }
        });
        // These two views only receive field assignments and no listeners, so unbind has nothing
        // to detach for them.
        target.messageView = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.dLGG, "", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a repeated unbind fail at the guard.
        this.target = null;

        target.closeButton = null;
        target.messageView = null;
        target.gridView = null;

        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
