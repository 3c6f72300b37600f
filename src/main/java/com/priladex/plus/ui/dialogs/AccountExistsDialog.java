/*
 * A dialog shown when sign-up finds the account already exists. The caller sets the account,
 * password and app info, and populateViews copies them into the views once: it shows the account,
 * shows the app name or hides the message when there is none, and loads the icon with Glide.
 * Confirm starts LoginActivity carrying source, type, account and password, then closes; cancel,
 * or the second close view, only closes. show refuses to open over a finishing Activity and sizes
 * the window to four fifths of the screen width, centred.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priladex.plus.R;
import com.priladex.plus.mvc.activity.LoginActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

/**
 * Shown when sign-up finds the account already registered (type "1" email, "2" phone): it names the
 * app the account belongs to and offers to sign in with what was typed.
 */
public class AccountExistsDialog extends BaseDialog {

    private TextView messageText;
    private TextView detailText;
    private TextView cancelButton;
    private IconImageView iconView;

    private final String source;
    private final String type;
    /**
     * The account and password are read only when confirm is tapped, but the shown account text is
     * copied once in populateViews.
     */
    private String account;
    private String password;
    private String appName;
    private String iconLink;

    public AccountExistsDialog(Context context, String source, String type) {
        super(context, R.style.NoBackGroundDialog);
        this.source = source;
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppInfo(String appName, String iconLink) {
        this.appName = appName;
        this.iconLink = iconLink;
    }

    private void onConfirmClicked() {
        Intent intent = new Intent(context, LoginActivity.class);
        // The source and type given to the constructor go to LoginActivity together with the typed
        // credentials.
        intent.putExtra(StringResolver.decrypt(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.decrypt(new byte[]{}, new byte[]{}), type);
        intent.putExtra(LoginActivity.EMAIL_ACCOUNT, account);
        intent.putExtra(LoginActivity.EMAIL_PWD, password);
        context.startActivity(intent);
        // The dialog is dismissed after the activity is started, in either case.
        dismiss();
    }

    private void onCancelClicked() {
        dismiss();
    }

    @Override
    public void populateViews() {
        messageText = findViewById(R.id.dqoy);
        detailText = findViewById(R.id.dexX);
        cancelButton = findViewById(R.id.dHpQ);
        iconView = findViewById(R.id.dLhW);
        findViewById(R.id.dbnd).setOnClickListener(v -> onConfirmClicked());
        // Both this view and the one below only close the dialog.
        findViewById(R.id.dHpQ).setOnClickListener(v -> onCancelClicked());
        findViewById(R.id.dlyQ).setOnClickListener(v -> onCancelClicked());
        cancelButton.setText(StringResolver.getInstance().getString(589));
        detailText.setText(account);
        // An empty or null appName hides the message line instead of leaving it blank.
        if (TextUtils.isEmpty(appName)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setText(appName);
        }
        // Without an icon link, the icon view keeps what its layout gives it.
        if (!TextUtils.isEmpty(iconLink)) {
            Glide.with(context).load(iconLink).into(iconView);
        }
    }

    @Override
    public void show() {
        // The context must be an Activity, or this cast throws. A finishing Activity skips showing
        // entirely, so no window is added to it.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is four fifths of the screen, truncated, e.g. 1080 / 5 = 216, and 216 * 4 =
        // 864 px.
        params.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.b18subscribe_position;
    }
}
