/*
 * Connects the popup's layout to its fields and click handler in the ButterKnife style. The
 * constructor looks up each view by id, casts and stores eleven of them on the target, and
 * attaches a debouncing listener to six clickable ids that forwards to onButtonClick. unbind
 * reverses this by clearing the target's fields, detaching the six listeners and dropping the
 * references it kept. The view tree passed in must contain every id, since each lookup is a
 * required one.
 */
package com.priladex.plus.ui.popwindow.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

/**
 * Holds the target until unbind, and keeps the six clickable views so their listeners can be
 * removed later.
 */
public class CommentLoginPopup_ViewBinding implements Unbinder {
    private CommentLoginPopup target;

    /**
     * Kept only so unbind can detach the listener; none of these is read anywhere else.
     */
    private View facebookLoginView;
    private View googleLoginView;
    private View agreementView;
    private View privacyView;
    private View requestView;
    private View closeView;

    @UiThread
    public CommentLoginPopup_ViewBinding(final CommentLoginPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dJGH, "");
        // The same view serves as the target's field and as the click source, so the field and the
        // listener always refer to one object.
        target.facebookLoginButton = Utils.castView(view, R.id.dJGH, "", TextView.class);
        facebookLoginView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onButtonClick(p0);
                    }
                }
        );
        view = Utils.findRequiredView(source, R.id.dgzP, "");
        target.googleLoginButton = Utils.castView(view, R.id.dgzP, "", TextView.class);
        googleLoginView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onButtonClick(p0);
                    }
                }
        );
        view = Utils.findRequiredView(source, R.id.dOuy, "");
        target.agreementButton = Utils.castView(view, R.id.dOuy, "", TextView.class);
        agreementView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onButtonClick(p0);
                    }
                }
        );
        view = Utils.findRequiredView(source, R.id.dbLm, "");
        target.privacyButton = Utils.castView(view, R.id.dbLm, "", TextView.class);
        privacyView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onButtonClick(p0);
                    }
                }
        );
        view = Utils.findRequiredView(source, R.id.dadL, "");
        target.pickerButton = Utils.castView(view, R.id.dadL, "", TextView.class);
        requestView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onButtonClick(p0);
                    }
                }
        );
        // These views get no click handling, so they are fetched directly as their types and not
        // kept here.
        target.agreementText = Utils.findRequiredViewAsType(source, R.id.doIe, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
        target.facebookIconView = Utils.findRequiredViewAsType(source, R.id.dAoS, "", IconImageView.class);
        target.requestImageView = Utils.findRequiredViewAsType(source, R.id.dawn, "", IconImageView.class);
        target.facebookImageView = Utils.findRequiredViewAsType(source, R.id.dGwB, "", IconImageView.class);
        target.googleImageView = Utils.findRequiredViewAsType(source, R.id.dDGf, "", IconImageView.class);
        // The close view has no field on the target; it is looked up only to forward its clicks.
        view = Utils.findRequiredView(source, R.id.drOw, "");
        closeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onButtonClick(p0);
                    }
                }
        );
    }

    /**
     * Can run only once: the target is cleared first, so a second call finds it null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommentLoginPopup target = this.target;
        if (target == null) throw new IllegalStateException("");
        this.target = null;

        target.facebookLoginButton = null;
        target.googleLoginButton = null;
        target.agreementButton = null;
        target.privacyButton = null;
        target.pickerButton = null;
        target.agreementText = null;
        target.titleText = null;
        target.facebookIconView = null;
        target.requestImageView = null;
        target.facebookImageView = null;
        target.googleImageView = null;

        // Detaching the listeners stops later clicks from reaching onButtonClick on a popup whose
        // fields are now null.
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
        googleLoginView.setOnClickListener(null);
        googleLoginView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        requestView.setOnClickListener(null);
        requestView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
