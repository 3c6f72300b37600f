/*
 * A confirm dialog shown when sign-in finds no account. Its message shows the account set through
 * setAccount, and confirm opens RegisterActivity with the source page and that account filled in;
 * CenterConfirmDialog then closes it.
 */
package com.priladex.plus.ui.dialogs;

import android.content.Context;
import android.content.Intent;

import com.priladex.plus.mvc.activity.RegisterActivity;
import com.priladex.plus.util.StringResolver;

/**
 * Shown when sign-in finds no such account: confirming opens sign-up with the account filled in.
 */
public class AccountNotFoundDialog extends CenterConfirmDialog {

    private final String fromPage;
    private String account;

    public AccountNotFoundDialog(Context context, String fromPage) {
        super(context);
        this.fromPage = fromPage;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    void onConfirmClicked() {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), fromPage);
        intent.putExtra(RegisterActivity.EMAIL_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    void showMessage() {
        // Call setAccount before the views are populated, because the text is copied only here.
        messageText.setText(account);
    }
}
