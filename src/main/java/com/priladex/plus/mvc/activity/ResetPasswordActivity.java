/*
 * Lets a user set a new password for the email account passed in the launching intent, using a
 * reset code. onCreate stores the email and wires the views; setShowAccountTipUI fills the labels,
 * and initUi attaches text watchers that restyle the submit button through checkFillStatus as
 * fields fill. Submit runs setSavePwd, which checks the input locally and only then calls
 * toForgotPwdReset. That method shows a loading dialog, sends the request, and on a status-200
 * reply shows a toast and finishes a second later. The error and status views are shared by
 * validation, clearUiState, correctUiState and the request callbacks, and each of them rewrites
 * those views.
 */
package com.priladex.plus.mvc.activity;

import com.priladex.plus.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.account.AccountValidator;
import com.priladex.plus.core.account.SessionManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.DetailedCallback;
import com.priladex.plus.ui.dialogs.LoadingDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ResourceUtils;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which startActivity stores the email, and under which onCreate and
     * onNewIntent read it back.
     */
    public static final String EMAIL_ACCOUNT = StringResolver.decrypt(new byte[]{}, new byte[]{});
    public static final String EMAIL_PASSWARD = StringResolver.decrypt(new byte[]{}, new byte[]{});
    /**
     * Email the reset applies to. It is shown in the account tip and sent by toForgotPwdReset. It
     * is null when the extra is missing, and setSavePwd then fails its check without setting any
     * message.
     */
    private String accountEmail;
    private ImageView backButton;
    private TextView titleText, descriptionView, accountTipText;
    private EditText codeInput;
    private ImageView clearCodeButton;
    private IconImageView statusIcon, passwordToggleIcon, confirmPasswordToggleIcon;
    private EditText newPasswordInput, confirmPasswordInput;
    private TextView messageText, errorText, footerText, submitButton;
    /**
     * Whether the new password is shown as plain text. It starts false, so the field begins
     * masked; isChecked2 does the same for the confirm field.
     */
    boolean isChecked;
    boolean isChecked2;

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.register(this);
        setContentView(R.layout.b8costume_horizon);
        // Read before initView, because setShowAccountTipUI puts this value into the account tip.
        accountEmail = getIntent().getStringExtra(EMAIL_ACCOUNT);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored email changes here, so the next submit sends the new one.
        accountEmail = intent.getStringExtra(EMAIL_ACCOUNT);
    }

    private void initView() {
        backButton = findViewById(R.id.dfUd);
        titleText = findViewById(R.id.dKyc);
        descriptionView = findViewById(R.id.dHes);
        accountTipText = findViewById(R.id.dHds);
        codeInput = findViewById(R.id.dbOX);
        clearCodeButton = findViewById(R.id.dKGG);
        statusIcon = findViewById(R.id.dmHs);
        messageText = findViewById(R.id.dKFF);
        passwordToggleIcon = findViewById(R.id.dpJX);
        // Starts on icon 212, matching the masked state of a false flag; onClick switches between
        // 212 and 86.
        passwordToggleIcon.setMyImageDrawable(212);
        newPasswordInput = findViewById(R.id.dibv);
        confirmPasswordToggleIcon = findViewById(R.id.dgWE);
        confirmPasswordToggleIcon.setMyImageDrawable(212);
        confirmPasswordInput = findViewById(R.id.dLQX);
        errorText = findViewById(R.id.dHrI);
        footerText = findViewById(R.id.dDNt);
        submitButton = findViewById(R.id.dNFK);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        passwordToggleIcon.setOnClickListener(this);
        confirmPasswordToggleIcon.setOnClickListener(this);
        // Both calls below use the views found above, so they must run after every findViewById.
        setShowAccountTipUI();
        initUi();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUi() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the code field holds text. The text is
                // not trimmed here, so whitespace alone still shows it.
                if (TextUtils.isEmpty(editable.toString())) {
                    clearCodeButton.setVisibility(View.GONE);
                } else {
                    clearCodeButton.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });


        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The reveal toggle appears only when there is a password to reveal.
                if (TextUtils.isEmpty(editable.toString())) {
                    passwordToggleIcon.setVisibility(View.GONE);
                } else {
                    passwordToggleIcon.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });


        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    confirmPasswordToggleIcon.setVisibility(View.GONE);
                } else {
                    confirmPasswordToggleIcon.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });
    }

    private void setSavePwd() {
        // Made visible first so that a code error set below can be seen.
        statusIcon.setVisibility(View.VISIBLE);
        boolean isYes = true;
        String accountEmail = this.accountEmail;
        // A missing email blocks the submit, but no message is shown for it.
        if (TextUtils.isEmpty(accountEmail)) {
            isYes = false;
        }
        String code = this.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            //输入code
            this.statusIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.i17skip_animation));
            this.messageText.setText(StringResolver.getInstance().getString(850));
            isYes = false;
        }
        String passward = this.newPasswordInput.getText().toString().trim();
        String passwardEv = this.confirmPasswordInput.getText().toString().trim();
        // The checks go on after a failure, so an empty code and a password problem are both
        // reported in one tap. The comparison uses trimmed text, so "abc " and "abc" count as
        // equal, while "abc" and "abd" show message 243 in color acM.
        if (!TextUtils.equals(passward, passwardEv)) {
            //两次输入密码不一致
            this.errorText.setText(StringResolver.getInstance().getString(243));
            this.errorText.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            isYes = false;
        } else {
            // Reached only when both entries match, so checking the confirm copy is the same as
            // checking the new password.
            final boolean check18 = AccountValidator.isValidPassword(passwardEv);
            if (!check18) {
                //密码校验未通过
                this.errorText.setText(StringResolver.getInstance().getString(523));
                this.errorText.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
                isYes = false;
            }
        }
        // Any failed check above stops here; the request goes out only when all checks pass.
        if (!isYes) {
            return;
        }

        //提交密码重置
        toForgotPwdReset(accountEmail, code, passward);

    }

    private void setShowAccountTipUI() {
        // The email is wrapped in an HTML font tag and inserted into format string 835. A null
        // email becomes the text "null" through string concatenation.
        String format = String.format(StringResolver.getInstance().getString(835), "<font color='#3CDEF4'>" + this.accountEmail + "</font>");
        // The raw markup is set first and then replaced by the parsed Html version. API 24 and
        // above use the overload that takes flags, and older versions use the one-argument form.
        this.accountTipText.setText(format);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.accountTipText.setText(Html.fromHtml(format, Html.FROM_HTML_MODE_LEGACY));
        } else {
            this.accountTipText.setText(Html.fromHtml(format));
        }
        this.codeInput.setHint((CharSequence) StringResolver.getInstance().getString(860));
        // Message 523 in color aax is the neutral default. Validation reuses the same text in
        // color acM to mark a failure, and clearUiState and correctUiState restore this default.
        this.errorText.setText((CharSequence) StringResolver.getInstance().getString(523));
        this.errorText.setTextColor(App.getInstance().getResources().getColor(R.color.aax));

        this.descriptionView.setText((CharSequence) StringResolver.getInstance().getString(840));
        this.titleText.setText((CharSequence) StringResolver.getInstance().getString(940));
        this.footerText.setText((CharSequence) StringResolver.getInstance().getString(940));
        this.submitButton.setText((CharSequence) StringResolver.getInstance().getString(947));
        this.newPasswordInput.setHint((CharSequence) StringResolver.getInstance().getString(950));
        this.confirmPasswordInput.setHint((CharSequence) StringResolver.getInstance().getString(964));
    }

    public static void startActivity(Context context, String e) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(EMAIL_ACCOUNT, e);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Back finishes the screen, submit checks and sends, and each toggle case flips the
        // visibility of its own field.
        switch (view.getId()) {
            case R.id.dfUd:
                finish();
                break;

            case R.id.dNFK:
                setSavePwd();
                break;
            case R.id.dKGG:
                // Clearing the code fires the code watcher, which hides this button and restyles
                // submit.
                codeInput.setText("");
                break;
            case R.id.dpJX:
                // A true flag shows plain text through HideReturnsTransformationMethod; a false
                // flag masks with PasswordTransformationMethod.
                isChecked = !isChecked;
                if (isChecked) {
                    newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                newPasswordInput.setSelection(newPasswordInput.length());
                if (isChecked) {
                    passwordToggleIcon.setMyImageDrawable(86);
                } else {
                    passwordToggleIcon.setMyImageDrawable(212);
                }
                break;
            case R.id.dgWE:
                // Same toggle as above, with its own flag and icon, for the confirm field.
                isChecked2 = !isChecked2;
                if (isChecked2) {
                    confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                confirmPasswordInput.setSelection(confirmPasswordInput.length());
                if (isChecked2) {
                    confirmPasswordToggleIcon.setMyImageDrawable(86);
                } else {
                    confirmPasswordToggleIcon.setMyImageDrawable(212);
                }
                break;


        }

    }


    private void toForgotPwdReset(String email, String resetCode, String newPassword) {
        // Clears the status left by the previous attempt before the request, so old messages do
        // not stay up while it runs.
        clearUiState();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        // Sends the email, code and new password. The reply arrives in the callbacks below.
        ApiRequests.submitFeedbackRecord(email, resetCode, newPassword, new DetailedCallback() {
            @Override
            public void onSuccess(int responseCode, String res) {
                dismissProgressDialog(loadingDialog);
                // The status UI is reset before the body is checked. A reply that fails to parse,
                // or has a status other than 200, leaves the form neutral with no message.
                correctUiState();
                LoginResponse resBean = null;
                resBean = JsonParser.fromJson(res, LoginResponse.class);
                if (resBean != null) {
                    if (resBean.status == 200) {
                        // Reset password succeed.
                        ToastUtils.show(StringResolver.getInstance().getString(965));
                        // The 1000 ms delay keeps the toast on screen briefly before the screen
                        // closes.
                        ThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000L);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onDetail(int errCode, String r, String msg) {
                dismissProgressDialog(loadingDialog);
                // 504 marks the code as rejected: the status icon and message 841 are shown, and
                // the code field is emptied, which also dims submit through its watcher. 500 only
                // shows message 334 as a toast, and other codes just close the dialog.
                if (errCode == 504) {
                    statusIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.i17skip_animation));
                    messageText.setText(StringResolver.getInstance().getString(841));
                    codeInput.setText("");
                }
                if (errCode == 500) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }
        });
    }

    //清除状态
    private void clearUiState() {
        errorText.setText(StringResolver.getInstance().getString(523));
        errorText.setTextColor(App.getInstance().getResources().getColor(R.color.aax));
        // Resource 0 removes the status image, whereas correctUiState sets icon 226.
        statusIcon.setImageResource(0);
        messageText.setText("");
    }

    /**
     * Same neutral error text as clearUiState; it differs only in putting icon 226 in the status
     * view after a reply.
     */
    private void correctUiState() {
        errorText.setText(StringResolver.getInstance().getString(523));
        errorText.setTextColor(App.getInstance().getResources().getColor(R.color.aax));
        statusIcon.setMyImageDrawable(226);
        messageText.setText("");
    }

    /**
     * Styles submit as active only when all three trimmed fields are non-empty, so a code made of
     * spaces counts as empty. This changes the button's look only, not whether a click works, so
     * setSavePwd still does the real checks.
     */
    private void checkFillStatus() {
        String newPassward = newPasswordInput.getText().toString().trim();
        String confrim = confirmPasswordInput.getText().toString().trim();
        String codeString = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(newPassward) || TextUtils.isEmpty(confrim) || TextUtils.isEmpty(codeString)) {
            submitButton.setBackground(getResources().getDrawable(R.drawable.f9cudgel_setting));
            submitButton.setTextColor(getResources().getColor(R.color.afl));
        } else {
            submitButton.setBackground(getResources().getDrawable(R.drawable.l22selected_accurse));
            submitButton.setTextColor(getResources().getColor(R.color.agW));
        }

    }

}
