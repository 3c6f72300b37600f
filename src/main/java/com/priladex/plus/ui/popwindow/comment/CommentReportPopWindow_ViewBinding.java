/*
 * Binds the views of a report window's layout into the fields of a CommentReportPopWindow and
 * routes clicks on two views to its onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor runs on the UI thread once the layout exists. unbind must be called exactly once
 * when the window is done with its views; it drops every reference, and a second call throws.
 */
package com.priladex.plus.ui.popwindow.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.CheckableRadioGroup;

public class CommentReportPopWindow_ViewBinding implements Unbinder {
    /**
     * The window being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CommentReportPopWindow target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners. The second one
     * has no field in the target at all.
     */
    private View viewdEUW;
    private View viewdrOw;

    @UiThread
    public CommentReportPopWindow_ViewBinding(final CommentReportPopWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another class, so the
        // layout must contain every one of these views with these types.
        target.reportTitle = Utils.findRequiredViewAsType(source, R.id.dRwG, "", TextView.class);
        target.reportDesc = Utils.findRequiredViewAsType(source, R.id.dRwT, "", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.drQj, "", CheckableRadioGroup.class);
        target.edCommentContent = Utils.findRequiredViewAsType(source, R.id.dCLn, "", EditText.class);
        target.commentReportCause = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
        // The submit view is looked up once and used three ways: stored as a TextView in the
        // target, kept for unbinding, and given the click listener.
        view = Utils.findRequiredView(source, R.id.dEUW, "");
        target.reportSubmit = Utils.castView(view, R.id.dEUW, "", TextView.class);
        viewdEUW = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread,
        // so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same method with the clicked view, which is the
                // only way the two sources can be told apart there.
                target.onViewClicked(p0);
            }
        });
        target.rootScroll = Utils.findRequiredViewAsType(source, R.id.dCRe, "", ScrollView.class);
        target.firstRadio = Utils.findRequiredViewAsType(source, R.id.diOq, "", RadioButton.class);
        target.secRadio = Utils.findRequiredViewAsType(source, R.id.dinj, "", RadioButton.class);
        target.thirdRadio = Utils.findRequiredViewAsType(source, R.id.diLO, "", RadioButton.class);
        target.fourRadio = Utils.findRequiredViewAsType(source, R.id.diMI, "", RadioButton.class);
        target.fiveRadio = Utils.findRequiredViewAsType(source, R.id.diMN, "", RadioButton.class);
        target.sixRadio = Utils.findRequiredViewAsType(source, R.id.diNW, "", RadioButton.class);
        target.sevenRadio = Utils.findRequiredViewAsType(source, R.id.diNo, "", RadioButton.class);
        // The second clickable view is only looked up and wired; no field of the target holds it.
        view = Utils.findRequiredView(source, R.id.drOw, "");
        viewdrOw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared first, so a second call throws instead of nulling the fields
        // of a window that is no longer bound.
        CommentReportPopWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every view field of the window is null, so code in the window must not touch
        // them after unbind.
        target.reportTitle = null;
        target.reportDesc = null;
        target.radioGroup = null;
        target.edCommentContent = null;
        target.commentReportCause = null;
        target.reportSubmit = null;
        target.rootScroll = null;
        target.firstRadio = null;
        target.secRadio = null;
        target.thirdRadio = null;
        target.fourRadio = null;
        target.fiveRadio = null;
        target.sixRadio = null;
        target.sevenRadio = null;

        // Removing the listeners stops the views from holding the window through the anonymous
        // listener classes.
        viewdEUW.setOnClickListener(null);
        viewdEUW = null;
        viewdrOw.setOnClickListener(null);
        viewdrOw = null;
    }
}
