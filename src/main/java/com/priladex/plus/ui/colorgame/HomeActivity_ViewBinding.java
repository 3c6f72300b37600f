/*
 * Binds HomeActivity's pager and three tab buttons by id, casting each to its field type and
 * throwing if one is missing or mistyped; unbind nulls them again and throws IllegalStateException
 * on a second call.
 */
package com.priladex.plus.ui.colorgame;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.CommentPanel;
import com.priladex.plus.ui.widget.IconImageView;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Looks views up from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "", CommentPanel.class);
        target.tabButton1 = Utils.findRequiredViewAsType(source, R.id.dDWf, "field 'fg8l3'", IconImageView.class);
        target.tabButton2 = Utils.findRequiredViewAsType(source, R.id.dgbU, "", IconImageView.class);
        target.tabButton3 = Utils.findRequiredViewAsType(source, R.id.dgcN, "field 'fg82g'", IconImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabButton1 = null;
        target.tabButton2 = null;
        target.tabButton3 = null;
    }
}
