package com.priladex.plus.ui.dialogs;

import android.content.Context;

import com.priladex.plus.mvc.activity.ResetPasswordActivity;

/**
 * Confirms the address a password reset goes to; confirming opens the reset page for it.
 */
public class ForgotPasswordDialog extends CenterConfirmDialog {

    private String email;

    public ForgotPasswordDialog(Context context) {
        super(context);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    void onConfirmClicked() {
        ResetPasswordActivity.startActivity(context, email);
    }

    @Override
    void showMessage() {
        messageText.setText(email);
    }
}
