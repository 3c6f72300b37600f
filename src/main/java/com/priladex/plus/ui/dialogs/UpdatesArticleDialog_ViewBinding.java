/*
 * Binds UpdatesArticleDialog to its layout. Eleven views are stored into the dialog's fields, and
 * three views get debounced click listeners that forward to the second-action, first-action and
 * close handlers. The second-action view also serves as the actionTwoLayout field, so hiding that
 * layout hides its click target too. The three clicked views are kept here so that unbind can
 * detach their listeners after nulling the fields; unbind throws on a second call.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class UpdatesArticleDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on this.
     */
    private UpdatesArticleDialog target;

    /**
     * Holds the second-action layout, the same view the dialog stores as actionTwoLayout.
     */
    private View listLayoutView;

    private View firstActionView;

    private View closeView;

    @UiThread
    public UpdatesArticleDialog_ViewBinding(UpdatesArticleDialog target) {
        // Uses the decor view, so the dialog's content must be set and must contain all eleven
        // field ids and the two click-only ids, or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatesArticleDialog_ViewBinding(final UpdatesArticleDialog target, View source) {
        this.target = target;

        target.headerText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dpMI, "", TextView.class);
        target.countText = Utils.findRequiredViewAsType(source, R.id.dfSu, "", TextView.class);
        target.maxCountText = Utils.findRequiredViewAsType(source, R.id.dAWy, "field 'feso0'", TextView.class);
        target.fullText = Utils.findRequiredViewAsType(source, R.id.dhRl, "", TextView.class);
        View view;
        // Fetched untyped so that one lookup can both be cast into actionTwoLayout and receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.dlOh, "field 'fg8ez' and method 'fgpbl'");
        target.actionTwoLayout = Utils.castView(view, R.id.dlOh, "", LinearLayout.class);
        listLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSecondActionClicked();
            }
        });
        target.iconTwo = Utils.findRequiredViewAsType(source, R.id.dcpP, "", IconImageView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.didK, "", TextView.class);
        target.iconThree = Utils.findRequiredViewAsType(source, R.id.dNcL, "", IconImageView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.dRrN, "", TextView.class);
        target.iconOne = Utils.findRequiredViewAsType(source, R.id.deDA, "field 'fecoz'", IconImageView.class);
        // The first-action and close views have no dialog field; they are looked up only to attach
        // listeners.
        view = Utils.findRequiredView(source, R.id.dlZF, "");
        firstActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFirstActionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.drOw, "");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatesArticleDialog target = this.target;
        // Throws if unbind has already run, since target was set to null then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
        target.titleText = null;
        target.countText = null;
        target.maxCountText = null;
        target.fullText = null;
        target.actionTwoLayout = null;
        target.iconTwo = null;
        target.subtitleText = null;
        target.iconThree = null;
        target.hintText = null;
        target.iconOne = null;

        // Each kept view has its listener removed before the reference is dropped, so late clicks
        // no longer reach the dialog.
        listLayoutView.setOnClickListener(null);
        listLayoutView = null;
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
