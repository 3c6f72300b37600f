/*
 * Runs the last step of email sign-up, where the user types the code that was sent to them and the
 * account is created and logged in. onCreate reads the email, password, source and type from the
 * intent, and initView fills the screen. Tapping submit checks the code in setVerifyAndSignUp,
 * then toVerifyAndSignUp sends it and picks a branch from the response code. On success,
 * getUserInfo saves the user and offers to rename them through showChangeUserNameDialog. Leaving
 * the dialog closes the session's activities, while a changed name goes through submit and then
 * upUserInfo.
 */
package com.priladex.plus.mvc.activity;

import com.priladex.plus.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.core.account.SessionManager;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.BindPhoneResponse;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.data.event.UserInfoEvent;
import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.mvc.model.UserInfoResponse;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.DetailedCallback;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.ui.dialogs.AccountExistsDialog;
import com.priladex.plus.ui.dialogs.LoadingDialog;
import com.priladex.plus.ui.dialogs.TextInputDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpVerifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys for the email and password; callers must put both values under these keys,
     * and onCreate and onNewIntent read them.
     */
    public static final String EMAIL_ACCOUNT = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String EMAIL_PASSWARD = StringResolver.decode(new byte[]{}, new byte[]{});
    private TextView accountTipView;
    private TextView submitButton;
    private IconImageView iconView;
    private ImageView backButton;
    private TextView emailView;
    /**
     * Shown in emailView, sent with the password and code, and passed to AccountExistsDialog when
     * the account already exists.
     */
    private String email;
    private String password;
    private ImageView clearButton;
    private TextView headerView;
    private EditText codeInput;
    private TextView messageView;
    /**
     * Passed to every EventReporter call on this screen, so events can be grouped by where sign-up
     * was started.
     */
    private String source;
    /**
     * Defaults to 0 when the extra is missing; the value 3 makes both ways out of the rename
     * dialog also post ApiUrls.currentUrl.
     */
    private int type;
    private TextView titleView;

    /**
     * Called after a successful verification, so the error text left by an earlier wrong or empty
     * code is cleared.
     */
    private void correctUiState() {
        iconView.setMyImageDrawable(226);
        messageView.setText("");
    }

    /**
     * Fetches the profile for the uid in the login response and stores it with that response, so
     * UserManager holds the new session before the rename dialog opens.
     */
    private void getUserInfo(LoginResponse response) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        String uid = response.data.uid;
        String fav_plid = response.data.fav_plid;
        com.priladex.plus.network.ApiRequests.fetchCategoryItems(uid, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                // The loading dialog is closed first in both callbacks, so it never stays up after
                // the request ends.
                dismissProgressDialog(loadingDialog);
                UserInfoResponse userInfoResponse = JsonParser.fromJson(message, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                if (userInfo != null) {
                    // Marks the saved profile with login type "2" before it is stored.
                    userInfo.logtype = "2";
                    UserManager.saveUser(response, userInfo);
                    // Only "0" and "1" change the sync setting; any other value, null included,
                    // leaves it as it was.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserManager.setSyncOff();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserManager.setSyncOn();
                    }
                    showChangeUserNameDialog(userInfo);
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissProgressDialog(loadingDialog);
                // Only code -2 shows a toast; other failures just close the loading dialog.
                if (code == -2) {
                    ToastUtils.show(StringResolver.getInstance().getText(334));
                }
            }
        });
    }

    private void initUi() {
        // Shows the clear button only while the code field has text, including when the field is
        // emptied by the clear button or after a rejected code.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {
        // These lookups need the layout set in onCreate first, or findViewById returns null.
        backButton = findViewById(R.id.dfUd);
        headerView = findViewById(R.id.dKyc);
        titleView = findViewById(R.id.dHes);
        emailView = findViewById(R.id.dHds);
        codeInput = findViewById(R.id.dbOX);
        clearButton = findViewById(R.id.dKGG);
        iconView = findViewById(R.id.dmHs);
        messageView = findViewById(R.id.dKFF);
        submitButton = findViewById(R.id.dluD);
        accountTipView = findViewById(R.id.dHYT);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        accountTipView.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        titleView.setText(StringResolver.getInstance().getText(840));
        // The template is filled with the email that onCreate read, so initView must run after the
        // extras are read.
        emailView.setText(String.format(StringResolver.getInstance().getText(835), email));
        codeInput.setHint(StringResolver.getInstance().getText(860));
        submitButton.setText(StringResolver.getInstance().getText(837));
        headerView.setText(StringResolver.getInstance().getText(337));

        initUi();
        setShowAccountTipUI();
    }

    private void setShowAccountTipUI() {
        // Builds the tip as plain text, then a space, then a clickable link part.
        String login = StringResolver.getInstance().getText(627);
        String toLoginText = StringResolver.getInstance().getText(361);

        accountTipView.setText(login + " ");

        SpannableString spannableString = new SpannableString(toLoginText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opening login from this screen is reported under the same source as the sign-up
                // events.
                EventReporter.reportSource(2, source, "", 1);
                IntentLauncher.openLogin(context, "0");
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Calling super first keeps the default underline, and only the link color is
                // replaced.
                textPaint.setColor(App.g().getResources().getColor(R.color.aal));
            }
        }, 0, toLoginText.length(), 33);
        accountTipView.append(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        accountTipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setVerifyAndSignUp() {
        // The icon is made visible before the check, so an empty code can show the error drawable.
        iconView.setVisibility(View.VISIBLE);
        boolean isCorrect = true;
        // The input is trimmed, so "  " counts as empty and gets the error message without sending
        // a request.
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            iconView.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.i17skip_animation));
            messageView.setText(StringResolver.getInstance().getText(850));
            EventReporter.reportSource(1, source, StringResolver.decode(new byte[]{}, new byte[]{}), 1);
            isCorrect = false;
        }
        if (!isCorrect) {
            return;
        }

        toVerifyAndSignUp(email, password, code);
    }

    /**
     * Both buttons end the flow, but only a new name that differs from the current one triggers a
     * server update.
     */
    private void showChangeUserNameDialog(UserInfo userInfo) {
        TextInputDialog textInputDialog = new TextInputDialog(this);
        textInputDialog.setInitialText(userInfo.user_name);
        textInputDialog.setListener(new TextInputDialog.InputListener() {
            @Override
            public void onConfirm(String userName) {
                // Confirming with no text or with the same name acts like cancel. For example,
                // with user_name "anna", confirming "anna" sends nothing and just closes the
                // activities.
                if (TextUtils.isEmpty(userName) || TextUtils.equals(userName, userInfo.user_name)) {
                    SessionManager.finishActivities();
                    // LOGIN_DONE is posted after the session's activities are asked to finish, so
                    // subscribers learn that the login flow is over.
                    RxBus.getDefault().post(ApiUrls.LOGIN_DONE);
                    if (type == 3) {
                        RxBus.getDefault().post(ApiUrls.currentUrl);
                    }
                } else {
                    submit(userName);
                }
            }

            @Override
            public void onCancel() {
                SessionManager.finishActivities();
                RxBus.getDefault().post(ApiUrls.LOGIN_DONE);
                if (type == 3) {
                    RxBus.getDefault().post(ApiUrls.currentUrl);
                }
            }
        });
        textInputDialog.show();
    }

    /**
     * Sends the new name together with the gender, birth date and phone of the user that
     * getUserInfo just saved, so that save must happen first.
     */
    private void submit(String userName) {
        String userId = PreferenceUtil.getString2(App.g(), TextConstants.KEY_USER_ID, "");
        ApiRequests.uploadFile(userName, UserManager.getUser().user_gender,
                UserManager.getUser().user_birth, userId, "", 0, UserManager.getUser().phone, new ApiCallback<BindPhoneResponse>() {
                    @Override
                    public void onResult(Call<BindPhoneResponse> call, Response<BindPhoneResponse> response) {
                        // The profile is reloaded only when the body and its data are both
                        // present; any other reply closes nothing and shows nothing.
                        if (response.body() != null && response.body().data != null) {
                            upUserInfo();
                        }
                    }

                    @Override
                    public void onError(Call<BindPhoneResponse> call, Throwable throwable) {
                        // Network errors only show the throwable's message, and the user stays on
                        // this screen.
                        ToastUtil.showMessage(SignUpVerifyActivity.this, throwable.getMessage());
                    }
                });
    }

    /**
     * Shows a loading dialog, sends the email, password and code, and picks the screen's reaction
     * from the detailed response code.
     */
    private void toVerifyAndSignUp(String email, String password, String code) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();
        com.priladex.plus.network.ApiRequests.submitMediaLog(1, email, password, 0
                , code, new DetailedCallback() {
                    @Override
                    public void onDetail(int resCode, String message, String response) {
                        dismissProgressDialog(loadingDialog);
                        // Code 504 shows the error icon and message and empties the field, which
                        // also hides the clear button through the watcher.
                        if (resCode == 504) {
                            iconView.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.i17skip_animation));
                            messageView.setText(StringResolver.getInstance().getText(841));
                            codeInput.setText("");
                        } else if (resCode == 501) {
                            EventReporter.reportSource(1, source, StringResolver.decode(new byte[]{}, new byte[]{}), 1);
                            AccountExistsDialog accountExistsDialog = new AccountExistsDialog(SignUpVerifyActivity.this.context, source, "1");
                            accountExistsDialog.setAccount(SignUpVerifyActivity.this.email);

                            LoginResponse loginResponse = JsonParser.fromJson(response, LoginResponse.class);
                            if (loginResponse.data != null) {
                                accountExistsDialog.setAppInfo(loginResponse.data.appname, loginResponse.data.iconlink);
                            }
                            accountExistsDialog.show();
                        } else if (resCode == -2) {
                            EventReporter.reportSource(1, source, StringResolver.decode(new byte[]{}, new byte[]{}), 1);
                            ToastUtils.show(StringResolver.getInstance().getText(334));
                        } else {
                            // Any other code only forwards the raw response to the event reporter,
                            // with no visible feedback.
                            EventReporter.reportSource(1, source, response, 1);
                        }
                    }

                    @Override
                    public void onSuccess(int code, String message) {
                        EventReporter.reportSource(1, source, StringResolver.decode(new byte[]{}, new byte[]{}), 1);
                        dismissProgressDialog(loadingDialog);
                        // Clears any error state from earlier attempts before moving on to load
                        // the profile.
                        correctUiState();
                        LoginResponse loginResponse = JsonParser.fromJson(message, LoginResponse.class);
                        // Only a reply with login data goes on to the profile fetch; otherwise a
                        // toast is shown and the user stays here.
                        if (loginResponse.data != null) {
                            getUserInfo(loginResponse);
                        } else {
                            ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
    }

    // Reloads the user info after the user name was changed and stores it with the current account data.
    private void upUserInfo() {
        // The user id comes from preferences, with "" as the fallback, and is reused as the uid in
        // the rebuilt login data.
        String userId = PreferenceUtil.getString2(App.g(), TextConstants.KEY_USER_ID, "");
        com.priladex.plus.network.ApiRequests.fetchCategoryItems(userId, new ResultCallback() {
            @Override
            public void onFailed(int code, String response) {
                if (code == -2) {
                    ToastUtils.show(StringResolver.getInstance().getText(334));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                UserInfoResponse userInfoResponse = JsonParser.fromJson(response, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                if (userInfo != null) {
                    // Rebuilds the login data from the stored user's fid, master, val and pid;
                    // when no user is stored, loginResponse.data stays null.
                    UserInfo userInfo1 = UserManager.getUser();
                    LoginResponse loginResponse = new LoginResponse();
                    if (userInfo1 != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        dataBean.uid = userId;
                        dataBean.fid = userInfo1.fid;
                        dataBean.master = userInfo1.master;
                        dataBean.val = userInfo1.val;
                        dataBean.pid = userInfo1.pid;
                        loginResponse.data = dataBean;
                    }

                    UserManager.saveUser(loginResponse, userInfo);
                    // Subscribers get the updated profile before the session's activities are
                    // finished.
                    RxBus.getDefault().post(new UserInfoEvent(ApiUrls.USER_INFO_UPDATED, userInfo));
                    SessionManager.finishActivities();
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The tip view's link is handled by its span, so its own click goes to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.dfUd:
                finish();
                return;
            case R.id.dKGG:
                codeInput.setText("");
                return;
            case R.id.dluD:
                setVerifyAndSignUp();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so that SessionManager.finishActivities can close it when the
        // flow ends.
        SessionManager.addActivity(this);
        setContentView(R.layout.d0final_storage);
        // All extras are read before initView, which formats the email and reports with source.
        source = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        type = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        Intent intent = getIntent();
        email = intent.getStringExtra(EMAIL_ACCOUNT);
        password = intent.getStringExtra(EMAIL_PASSWARD);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only email and password are replaced; source, type and the email text already shown keep
        // their values from onCreate.
        email = intent.getStringExtra(EMAIL_ACCOUNT);
        password = intent.getStringExtra(EMAIL_PASSWARD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported each time the screen comes to the front, not just once at creation.
        EventReporter.reportTypedCount(source, 1);
    }

    @Override
    protected void setViewText() {

    }
}
