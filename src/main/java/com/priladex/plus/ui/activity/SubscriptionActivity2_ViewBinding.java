/*
 * Connects SubscriptionActivity2's view fields and click handler to the inflated layout. The
 * constructors find each required view by id, cast it into the matching activity field, and attach
 * a debouncing listener that forwards to onViewClicked for the five clickable ids. unbind clears
 * those fields and removes the listeners, and it may run only once per binding.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.MyImageView;

public class SubscriptionActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind uses null to detect a second call.
     */
    private SubscriptionActivity2 target;

    /**
     * These references exist so unbind can remove each listener. The close view has no activity
     * field and is held only here.
     */
    private View manageView;
    private View loginView;
    private View helpView;
    private View invoiceView;
    private View closeView;

    @UiThread
    public SubscriptionActivity2_ViewBinding(SubscriptionActivity2 target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionActivity2_ViewBinding(final SubscriptionActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and it
        // puts the description string in that message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dMIi, "field 'ferox' and method 'fgjqg'");
        target.changePlanText = Utils.castView(view, R.id.dMIi, "field 'ferox'", TextView.class);
        manageView = view;
        // The debouncing listener collapses rapid repeat taps, then hands the view to the
        // activity's single click handler, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.dQUe, "", RelativeLayout.class);
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.dlFA, "field 'feflv'", ImageView.class);
        target.userNameText = Utils.findRequiredViewAsType(source, R.id.dlSy, "", TextView.class);
        target.accountText = Utils.findRequiredViewAsType(source, R.id.dnTe, "field 'fgrip'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.drPA, "");
        target.bindAccountLayout = Utils.castView(view1, R.id.drPA, "", LinearLayout.class);
        loginView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.dhqv, "field 'ffby0' and method 'fgjqg'");
        target.loginText = Utils.castView(view2, R.id.dhqv, "field 'ffby0'", TextView.class);
        helpView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.subNameText = Utils.findRequiredViewAsType(source, R.id.dNMg, "", TextView.class);
        target.expireDateText = Utils.findRequiredViewAsType(source, R.id.dQDs, "", TextView.class);
        target.expireTitleText = Utils.findRequiredViewAsType(source, R.id.dmEc, "field 'fg4e8'", TextView.class);
        target.expireLayout = Utils.findRequiredViewAsType(source, R.id.denL, "field 'fe83z'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.dOZE, "");
        target.manageSubText = Utils.castView(view3, R.id.dOZE, "", TextView.class);
        invoiceView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topImage = Utils.findRequiredViewAsType(source, R.id.ddwj, "field 'f7h4c'", MyImageView.class);
        // The close button is bound only for its click and sets no activity field.
        View view4 = Utils.findRequiredView(source, R.id.dNVx, "");
        closeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SubscriptionActivity2 target = this.target;
        // A second call throws, so each binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeated unbind is rejected even if
        // field clearing is interrupted.
        this.target = null;

        target.titleText = null;
        target.changePlanText = null;
        target.userInfoLayout = null;
        target.avatarImage = null;
        target.userNameText = null;
        target.accountText = null;
        target.bindAccountLayout = null;
        target.loginText = null;
        target.subNameText = null;
        target.expireDateText = null;
        target.expireTitleText = null;
        target.expireLayout = null;
        target.manageSubText = null;
        target.topImage = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable after unbind.
        manageView.setOnClickListener(null);
        manageView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
