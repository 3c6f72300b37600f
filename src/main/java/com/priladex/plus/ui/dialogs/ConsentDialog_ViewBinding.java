/*
 * Binds the ConsentDialog views from a root view: two text fields are assigned, and three
 * debounced click listeners route to the later, agree and refuse handlers. unbind nulls the fields
 * and listeners, and a second call throws IllegalStateException.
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

public class ConsentDialog_ViewBinding implements Unbinder {
    private ConsentDialog target;

    private View agreeView;

    private View refuseView;

    private View laterView;

    @UiThread
    public ConsentDialog_ViewBinding(ConsentDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsentDialog_ViewBinding(final ConsentDialog target, View source) {
        this.target = target;

        View view;
        // The same view becomes the linkView field and the click target for onAgreeClicked.
        view = Utils.findRequiredView(source, R.id.dHAV, "field 'fg5a8' and method 'fg26n'");
        target.linkView = Utils.castView(view, R.id.dHAV, "field 'fg5a8'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgreeClicked();
            }
        });
        target.messageView = Utils.findRequiredViewAsType(source, R.id.dCLn, "field 'fe50q'", TextView.class);
        // The dMhu and drOw views have no matching dialog fields. They are looked up only to
        // attach click listeners, and the binder keeps them for unbind.
        view = Utils.findRequiredView(source, R.id.dMhu, "");
        refuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefuseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.drOw, "method 'f7hy4'");
        laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLaterClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsentDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind fail at the guard instead of touching
        // views that are already cleared.
        this.target = null;

        target.linkView = null;
        target.messageView = null;

        // The listeners are detached so the views no longer keep the dialog reachable through the
        // anonymous handlers.
        agreeView.setOnClickListener(null);
        agreeView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
        laterView.setOnClickListener(null);
        laterView = null;
    }
}
