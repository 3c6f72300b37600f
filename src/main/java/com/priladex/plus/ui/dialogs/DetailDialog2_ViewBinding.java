/*
 * Connects a DetailDialog2 to its views. The constructor looks up nine views by id and stores each
 * one in a field of the dialog. It attaches debounced click listeners to the close view and to the
 * left and right containers, and these forward to onCloseClicked, onLeftClicked and
 * onRightClicked. The three clicked views are also kept here so that unbind can detach their
 * listeners. Both steps run on the UI thread, and unbind succeeds only once per instance.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class DetailDialog2_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks this binding as already released.
     */
    private DetailDialog2 target;

    /**
     * Kept only so unbind can remove the listener; the dialog stores the same view as closeView.
     */
    private View closeClickView;

    private View leftClickView;

    private View rightClickView;

    @UiThread
    public DetailDialog2_ViewBinding(DetailDialog2 target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set;
        // any required id that is not found makes the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailDialog2_ViewBinding(final DetailDialog2 target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        View view;
        // The view is fetched untyped first because it serves twice: it is cast into the closeView
        // field and given a click listener. The description string only appears in the exception
        // message when the id is missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.dFUV, "field 'fgugp' and method 'f7hy4'");
        target.closeView = Utils.castView(view, R.id.dFUV, "", TextView.class);
        closeClickView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // onCloseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dqTO, "", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.djDl, "field 'fex9i' and method 'fes6y'");
        target.leftContainer = Utils.castView(view, R.id.djDl, "", LinearLayout.class);
        leftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClicked();
            }
        });
        target.leftTitleView = Utils.findRequiredViewAsType(source, R.id.dMak, "", TextView.class);
        target.leftTextView = Utils.findRequiredViewAsType(source, R.id.dhDk, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.djEp, "field 'fgcp8' and method 'fffb0'");
        target.rightContainer = Utils.castView(view, R.id.djEp, "", LinearLayout.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClicked();
            }
        });
        target.rightTitleView = Utils.findRequiredViewAsType(source, R.id.dMai, "field 'fevo8'", TextView.class);
        target.rightTextView = Utils.findRequiredViewAsType(source, R.id.ddvB, "field 'ffbav'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailDialog2 target = this.target;
        // A second unbind hits this check and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.closeView = null;
        target.rootLayout = null;
        target.leftContainer = null;
        target.leftTitleView = null;
        target.leftTextView = null;
        target.rightContainer = null;
        target.rightTitleView = null;
        target.rightTextView = null;

        // Listeners are removed so the views no longer hold anonymous classes that reference the
        // dialog.
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
