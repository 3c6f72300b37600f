package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.mvc.activity.ResetPasswordActivity;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

/**
 * Confirms the address a password reset goes to; confirming opens the reset page for it.
 */
public class ForgotPasswordDialog extends BaseDialog {

    private TextView messageText;
    private TextView cancelButton;
    private TextView confirmButton;

    private String email;

    public ForgotPasswordDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private void onButtonClicked(View view) {
        if (view.getId() == R.id.dHli) {
            ResetPasswordActivity.startActivity(context, email);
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
        messageText.setText(email);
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
