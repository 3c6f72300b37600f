/*
 * The address must be given through setEmail before the dialog is used, because showMessage and
 * onConfirmClicked both read the field. Confirming sends it to the server; only a successful reply
 * opens the reset page.
 */
package com.priladex.plus.ui.dialogs;

import android.content.Context;

import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.mvc.activity.ResetPasswordActivity;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;

/**
 * Confirms the address a password reset goes to; confirming asks the server to mail the code to it and, once it has,
 * opens the reset page for it.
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
        ApiRequests.sendEmailCode(email, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // Opens the reset page only after the server has accepted the request, and passes
                // the same address along.
                ResetPasswordActivity.startActivity(context, email);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure no page opens, and the message from the callback is shown as a toast.
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    void showMessage() {
        messageText.setText(email);
    }
}
