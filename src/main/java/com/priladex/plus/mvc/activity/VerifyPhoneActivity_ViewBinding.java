/*
 * Connects the activity's public view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id with findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type. The ids here must match the @BindView ids declared on the
 * activity.
 */
package com.priladex.plus.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
    private VerifyPhoneActivity target;

    @UiThread
    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target, View source) {
        this.target = target;

        target.backImage = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.dDfp, "", TextView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.dhQv, "", TextView.class);
        target.codeInput = Utils.findRequiredViewAsType(source, R.id.dNIS, "field 'ff4h0'", EditText.class);
        target.resendButton = Utils.findRequiredViewAsType(source, R.id.daHi, "", TextView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.dDDj, "", TextView.class);
        target.linkText = Utils.findRequiredViewAsType(source, R.id.dlih, "field 'ffafi'", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dIuw, "field 'ffryb'", TextView.class);
        target.otherActionText = Utils.findRequiredViewAsType(source, R.id.daSv, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPhoneActivity target = this.target;
        // unbind may run only once: the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views, so the activity must not use them after unbind.
        target.backImage = null;
        target.submitButton = null;
        target.tipText = null;
        target.phoneText = null;
        target.codeInput = null;
        target.resendButton = null;
        target.errorText = null;
        target.linkText = null;
        target.subtitleText = null;
        target.otherActionText = null;
    }
}
