/*
 * Looks up the ChoiceDialog2 views in a root view, stores them in the dialog's package-visible
 * fields, and attaches debounced click listeners that call the three option handlers. unbind
 * undoes all of this and works only once: after it clears the target, a second call throws
 * IllegalStateException.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class ChoiceDialog2_ViewBinding implements Unbinder {
    private ChoiceDialog2 target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * dialog's own fields have been nulled.
     */
    private View option2ClickView;

    private View option3ClickView;

    private View option4ClickView;

    @UiThread
    public ChoiceDialog2_ViewBinding(ChoiceDialog2 target) {
        // The window's decor view is used as the lookup root, so every view in the dialog's
        // content can be found. The content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceDialog2_ViewBinding(final ChoiceDialog2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type. The
        // string is only used in that exception message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        target.extraView = Utils.findRequiredViewAsType(source, R.id.dqSw, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dAoK, "field 'ffz43' and method 'ff3az'");
        target.option2View = Utils.castView(view, R.id.dAoK, "field 'ffz43'", TextView.class);
        option2ClickView = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not run
        // the callback and dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOption2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dQqm, "field 'ffywb' and method 'fffb0'");
        target.option3View = Utils.castView(view, R.id.dQqm, "", TextView.class);
        option3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOption3Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dFUV, "field 'fgugp' and method 'f7hy4'");
        target.option4View = Utils.castView(view, R.id.dFUV, "", TextView.class);
        option4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOption4Clicked();
            }
        });
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dqTO, "", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceDialog2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated unbind stops at the guard
        // above.
        this.target = null;

        target.titleView = null;
        target.extraView = null;
        target.option2View = null;
        target.option3View = null;
        target.option4View = null;
        target.rootLayout = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the dialog.
        option2ClickView.setOnClickListener(null);
        option2ClickView = null;
        option3ClickView.setOnClickListener(null);
        option3ClickView = null;
        option4ClickView.setOnClickListener(null);
        option4ClickView = null;
    }
}
