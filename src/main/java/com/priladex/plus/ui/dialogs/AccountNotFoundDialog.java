package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.mvc.activity.RegisterActivity;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

/**
 * Shown when sign-in finds no such account: confirming opens sign-up with the account filled in.
 */
public class AccountNotFoundDialog extends BaseDialog {

    private TextView messageText;
    private TextView cancelButton;
    private TextView confirmButton;

    private final String fromPage;
    private String account;

    public AccountNotFoundDialog(Context context, String fromPage) {
        super(context, R.style.NoBackGroundDialog);
        this.fromPage = fromPage;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    private void onButtonClicked(View view) {
        if (view.getId() == R.id.dHli) {
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), fromPage);
            intent.putExtra(RegisterActivity.EMAIL_ACCOUNT, account);
            context.startActivity(intent);
        }
        dismiss();
    }

    @Override
    public void populateViews() {
        messageText = findViewById(R.id.dqoy);
        cancelButton = findViewById(R.id.dQkL);
        confirmButton = findViewById(R.id.dHli);
        findViewById(R.id.dHli).setOnClickListener(v -> onButtonClicked(v));
        findViewById(R.id.dQkL).setOnClickListener(v -> onButtonClicked(v));
        messageText.setText(account);
        cancelButton.setText(StringResolver.getInstance().getString(589));
        confirmButton.setText(StringResolver.getInstance().getString(598));
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.a1strewed_idiom;
    }
}
