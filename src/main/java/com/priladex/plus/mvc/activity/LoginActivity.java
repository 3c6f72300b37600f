/*
 * Runs a sign-in screen with two tabs, email and phone, each with its own account and password
 * fields, plus Google and Facebook buttons. onCreate reads the launch extras, binds the views,
 * sets up the Facebook callback manager and fetches the dial-code list, then may switch tabs and
 * prefill fields from the extras. Every sign-in path sends a server login request, and a reply
 * that carries data leads to getUserInfo. getUserInfo fetches the profile, saves it through
 * UserManager, finishes the activities tracked by SessionManager and posts a login-success event
 * on RxBus. Field errors appear in the TextViews under each input, and each outcome is reported
 * through EventReporter.
 */
package com.priladex.plus.mvc.activity;

import com.priladex.plus.base.BaseActivity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.account.AccountValidator;
import com.priladex.plus.core.account.SessionManager;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.CountryCodeBean;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.mvc.model.UserInfoResponse;
import com.priladex.plus.ui.adapter.CountryAdapter;
import com.priladex.plus.ui.dialogs.AccountNotFoundDialog;
import com.priladex.plus.ui.dialogs.ForgotPasswordDialog;
import com.priladex.plus.ui.dialogs.LoadingDialog;
import com.priladex.plus.ui.popwindow.FullScreenPopup;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.FacebookLoginHelper;
import com.priladex.plus.util.GoogleSignInHelper;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys for the prefill values: onCreate and onNewIntent read the account and password
     * under these two names.
     */
    public static final String EMAIL_ACCOUNT = StringResolver.decrypt(new byte[]{}, new byte[]{});
    public static final String EMAIL_PWD = StringResolver.decrypt(new byte[]{}, new byte[]{});
    /**
     * Plain-text toggle for the email password field. It flips on each tap of passwordIcon and
     * starts false, so the field begins masked; isChecked2 does the same for the phone password
     * field.
     */
    boolean isChecked;
    boolean isChecked2;
    /**
     * Source-page code from the launch intent. It tags every EventReporter call, chooses the
     * notice or title text in initView, and is passed on to the register and phone-code screens.
     */
    private String fromPage;
    private String recoverType;//登录方式form (1:邮箱 2：手机号码)
    /**
     * Prefill values from the intent, which setRecoverData copies into the tab chosen by
     * recoverType. account is also overwritten with the trimmed email on forgot-password taps and
     * in setLogin, and the 502 failure handler reads it back from there.
     */
    private String account, password;

    private TextView phoneTabText, emailTabText;
    private TextView registerLink;
    private TextView emailError, pwdError, phoneError, phonePwdError;
    private EditText emailEditText, pwdEditText, phoneEditText, phonePwdEditText;
    private TextView countryCodeText;
    private IconImageView passwordIcon, phonePwdIcon;
    private LinearLayout bottomLayout;
    private View emailCanvas, emailLoginLayout, phoneLoginLayout, canvas2;
    private LinearLayout emailSelectLayout, phoneSelectLayout;
    private TextView titleHintText, noticeText;
    private IconImageView backImage;
    private LinearLayout facebookLoginLayout, googleLoginLayout;
    private TextView forgotPasswordText, phoneCodeText, loginButton;
    private ImageView closeImage;
    private LinearLayout rootLayout;

    private GoogleSignInHelper googleLoginUtils;
    /**
     * Passed to startSignIn and matched in onActivityResult to pick out the Google sign-in result.
     */
    private int requestCode_google = 101;
    /**
     * Launch flag from the intent; a value of 3 makes getUserInfo post an extra success event.
     */
    private int mtype;

    private FacebookLoginHelper mFacebookLogin;
    /**
     * Created in initFacebookLogin; onActivityResult forwards every result to it so the Facebook
     * login callback can fire.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen so that SessionManager.finishActivities in getUserInfo closes it
        // along with the others after a successful login.
        SessionManager.addActivity(this);
        setContentView(R.layout.d4token_overcoats);
        fromPage = getIntent().getStringExtra(StringResolver.decrypt(new byte[]{}, new byte[]{}));
        recoverType = getIntent().getStringExtra(StringResolver.decrypt(new byte[]{}, new byte[]{}));
        mtype = getIntent().getIntExtra(StringResolver.decrypt(new byte[]{}, new byte[]{}), 0);
        account = getIntent().getStringExtra(EMAIL_ACCOUNT);
        password = getIntent().getStringExtra(EMAIL_PWD);
        googleLoginUtils = GoogleSignInHelper.getInstance(this);
        // initView has to run before the tab logic below: it looks up every view and already calls
        // setRecoverData, so the fields exist before anything touches them.
        initView();
        initFacebookLogin();
        // Starts the dial-code fetch early so countryCodeText can get its tag before a phone login
        // is submitted, and so getCountryCode can reuse the cached list.
        getCountryCode2();
        // recoverType "1" opens the email tab and "2" the phone tab, each focusing its account
        // field; any other value keeps the email tab that initView selected.
        if (TextUtils.equals(recoverType, "1")) {
            emailSelectLayout.setSelected(true);
            phoneSelectLayout.setSelected(false);
            selectEditType(1);
            showKeyboard(emailEditText);
        } else if (TextUtils.equals(recoverType, "2")) {
            emailSelectLayout.setSelected(false);
            phoneSelectLayout.setSelected(true);
            selectEditType(2);
            showKeyboard(phoneEditText);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        recoverType = intent.getStringExtra(StringResolver.decrypt(new byte[]{}, new byte[]{}));
        account = intent.getStringExtra(EMAIL_ACCOUNT);
        password = intent.getStringExtra(EMAIL_PWD);
        setRecoverData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, not only the first, so coming back from another screen reports
        // again.
        EventReporter.reportTwoStrings(fromPage, "2");
    }

    @Override
    protected void setViewText() {
        backImage.setMyImageDrawable(7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding first lets a Facebook login result reach its callback; the Google check below
        // runs on its own request code.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCode_google) {//Google
            // A null account, from a cancelled or failed sign-in, only hides the progress dialog
            // that was opened when the button was tapped.
            GoogleSignInAccount account = googleLoginUtils.getAccountFromIntent(data);
            if (account != null) {
                // Closes the button-tap dialog before toLogin opens its own LoadingDialog. An
                // exception thrown here is reported as a failed grant and shown as a toast.
                try {
                    dismissProgressDialog();
                    toLogin(account);
                    EventReporter.reportThreeStrings2("1", "1", "");// google 授权成功
                } catch (Exception e) {
                    EventReporter.reportThreeStrings2("1", "2", e.getMessage());//google 授权失败
                    ToastUtils.show(e.getMessage());
                }
            } else {
                dismissProgressDialog();
            }
        }
    }

    private void initUi() {
        // Each of these watchers re-runs checkFillStatus after every edit, so the login button
        // style follows whichever tab is selected at that moment.
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        pwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        phonePwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        // Detects the soft keyboard by comparing the root view height with the bottom of the
        // visible frame. For example, a 2000px root with r.bottom at 1200 gives 800, which is
        // above 200, so bottomLayout is hidden; a difference of 200 or less shows it again.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootLayout.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 200) {//关闭键盘
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {//键盘弹起
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Binds every view by id, sets localized texts fetched from StringResolver by numeric id,
     * registers this activity as the click listener for each control, and selects the email tab by
     * default.
     */
    private void initView() {
        backImage = findViewById(R.id.dIZS);
        facebookLoginLayout = findViewById(R.id.dPGM);
        noticeText = findViewById(R.id.dqPy);
        titleHintText = findViewById(R.id.dFfY);
        rootLayout = findViewById(R.id.daQf);
        bottomLayout = findViewById(R.id.dntN);
        closeImage = findViewById(R.id.dfUd);
        emailEditText = findViewById(R.id.dhZW);
        emailError = findViewById(R.id.dlsv);
        passwordIcon = findViewById(R.id.dpJX);
        registerLink = findViewById(R.id.dnuR);
        googleLoginLayout = findViewById(R.id.deuE);
        pwdEditText = findViewById(R.id.dibv);
        pwdError = findViewById(R.id.dizD);
        forgotPasswordText = findViewById(R.id.dIQF);
        phoneCodeText = findViewById(R.id.dFhI);
        loginButton = findViewById(R.id.dhqv);
        phoneSelectLayout = findViewById(R.id.dfwQ);
        emailSelectLayout = findViewById(R.id.daNj);
        emailLoginLayout = findViewById(R.id.dneJ);
        phoneLoginLayout = findViewById(R.id.dOXf);
        emailTabText = findViewById(R.id.dBiP);
        phoneTabText = findViewById(R.id.dEvr);
        emailCanvas = findViewById(R.id.doLV);
        canvas2 = findViewById(R.id.dChH);
        countryCodeText = findViewById(R.id.dBgS);
        phoneEditText = findViewById(R.id.drRn);
        phoneError = findViewById(R.id.dmlE);
        phonePwdEditText = findViewById(R.id.dOdc);
        phonePwdIcon = findViewById(R.id.dbPX);
        phonePwdError = findViewById(R.id.dBKc);

        phonePwdIcon.setMyImageDrawable(212);
        passwordIcon.setMyImageDrawable(212);
        // These two labels are looked up only so they can be hidden.
        TextView google_shake = findViewById(R.id.dpYo);
        TextView facebook_shake = findViewById(R.id.dmfP);
        google_shake.setVisibility(View.GONE);
        facebook_shake.setVisibility(View.GONE);
        emailTabText.setText(StringResolver.getInstance().getString(596));
        phoneTabText.setText(StringResolver.getInstance().getString(1051));
        //初始化监听
        closeImage.setOnClickListener(this);
        passwordIcon.setOnClickListener(this);
        phonePwdIcon.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        phoneCodeText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        googleLoginLayout.setOnClickListener(this);
        facebookLoginLayout.setOnClickListener(this);
        emailSelectLayout.setOnClickListener(this);
        phoneSelectLayout.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        //默认设置
        emailSelectLayout.setSelected(true);
        phoneSelectLayout.setSelected(false);
        emailLoginLayout.setVisibility(View.VISIBLE);
        phoneLoginLayout.setVisibility(View.GONE);
        registerLink.setText(StringResolver.getInstance().getString(324));
        registerLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginButton.setText(StringResolver.getInstance().getString(421));
        forgotPasswordText.setText(StringResolver.getInstance().getString(438));
        phoneCodeText.setText(StringResolver.getInstance().getString(438));
        TextView phone_login_login_btn = findViewById(R.id.dKyc);
        phone_login_login_btn.setText(StringResolver.getInstance().getString(421));
        emailEditText.setHint(StringResolver.getInstance().getString(596));
        pwdEditText.setHint(StringResolver.getInstance().getString(676));
        phoneEditText.setHint(StringResolver.getInstance().getString(793));
        phonePwdEditText.setHint(StringResolver.getInstance().getString(676));

        // The watchers are attached before setRecoverData, so prefilled text also updates the
        // login button style.
        initUi();
        setRecoverData();
        // fromPage "8" or "9" shows the notice line. "28" shows the title hint instead and hides
        // the notice. Any other value leaves both as the layout defines them.
        if (TextUtils.equals(fromPage, "8") || TextUtils.equals(fromPage, "9")) {
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(StringResolver.getInstance().getString(875));
        } else if (TextUtils.equals(fromPage, "28")) {
            titleHintText.setVisibility(View.VISIBLE);
            noticeText.setVisibility(View.GONE);
            titleHintText.setText(StringResolver.getInstance().getString(1305));
        }
    }


    /**
     * 1为邮箱登录  其他为手机登录
     */
    private void selectEditType(int status) {
        // Only 1 selects email; every other value shows the phone tab. The active tab's label and
        // underline get color agW, the inactive label gets afl and its underline aiT.
        if (status == 1) {
            emailLoginLayout.setVisibility(View.VISIBLE);
            phoneLoginLayout.setVisibility(View.GONE);
            emailTabText.setTextColor(ResourceUtils.getColor(R.color.agW));
            emailCanvas.setBackgroundColor(ResourceUtils.getColor(R.color.agW));
            phoneTabText.setTextColor(ResourceUtils.getColor(R.color.afl));
            canvas2.setBackgroundColor(ResourceUtils.getColor(R.color.aiT));
        } else {
            emailLoginLayout.setVisibility(View.GONE);
            phoneLoginLayout.setVisibility(View.VISIBLE);
            emailTabText.setTextColor(ResourceUtils.getColor(R.color.afl));
            emailCanvas.setBackgroundColor(ResourceUtils.getColor(R.color.aiT));
            phoneTabText.setTextColor(ResourceUtils.getColor(R.color.agW));
            canvas2.setBackgroundColor(ResourceUtils.getColor(R.color.agW));
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves every registered view and dispatches on view id. The tab cases set
        // the selected state that the login case and checkFillStatus read later.
        switch (v.getId()) {
            case R.id.dfUd:
                finish();
                break;
            case R.id.dIQF: //email 忘记密码
                EventReporter.reportMixedFields(fromPage, 6, "2", "", "");
                // The trimmed email field is stored in account and prefilled into the
                // forgot-password dialog, even when it is empty.
                account = emailEditText.getText().toString().trim();
                ForgotPasswordDialog forgotPasswordDialog = new ForgotPasswordDialog(context);
                forgotPasswordDialog.setEmail(account);
                forgotPasswordDialog.show();
                break;
            case R.id.daNj:
                emailSelectLayout.setSelected(true);
                phoneSelectLayout.setSelected(false);
                selectEditType(1);
                break;
            case R.id.dfwQ:
                emailSelectLayout.setSelected(false);
                phoneSelectLayout.setSelected(true);
                selectEditType(2);
                break;
            case R.id.dbPX:
                // Swaps between HideReturnsTransformationMethod, which shows the text, and
                // PasswordTransformationMethod, which masks it. setSelection then puts the cursor
                // back at the end of the text, and the icon switches to match.
                isChecked2 = !isChecked2;
                phonePwdEditText.setTransformationMethod(
                        isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                phonePwdEditText.setSelection(phonePwdEditText.length());
                if (isChecked2) {
                    phonePwdIcon.setMyImageDrawable(86);
                } else {
                    phonePwdIcon.setMyImageDrawable(212);
                }
                break;
            case R.id.dpJX:
                isChecked = !isChecked;
                pwdEditText.setTransformationMethod(
                        isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                pwdEditText.setSelection(pwdEditText.length());
                if (isChecked) {
                    passwordIcon.setMyImageDrawable(86);
                } else {
                    passwordIcon.setMyImageDrawable(212);
                }
                break;
            case R.id.dhqv: //登录
                // A single login button serves both tabs; the phone tab's selected state decides
                // which form is validated.
                if (phoneSelectLayout.isSelected()) { //phone 登录
                    setLoginPhone();
                } else { //email 登录
                    setLogin();
                }
                break;
            case R.id.dnuR: //注册
                // Forwards fromPage so the register screen is tagged with the same source page.
                Intent intent = new Intent(context, RegisterActivity.class);
                intent.putExtra(StringResolver.decrypt(new byte[]{}, new byte[]{}), fromPage);
                context.startActivity(intent);
                EventReporter.reportMixedFields(fromPage, 5, "2", "", "");
                break;
            case R.id.dPGM: //facebook 授权
                // The progress dialog opened here is closed by the listener set up in
                // initFacebookLogin, on success and on both error paths.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.logIn();
                }
                EventReporter.reportMixedFields(fromPage, 8, "2", "", "");
                break;
            case R.id.deuE://谷歌登录
                showProgressDialog();
                // Both branches get a fresh helper and start sign-in with requestCode_google; an
                // account that is already signed in is signed out first. The result arrives
                // through onActivityResult.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOut();
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                } else {
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                }
                EventReporter.reportMixedFields(fromPage, 7, "2", "", "");
                break;
            case R.id.dFhI:
                EventReporter.reportMixedFields(fromPage, 10, "2", "", "");
                PhoneCodeActivity.startActivity(context, fromPage);
                break;
            case R.id.dBgS: //选择国家
                // Opens the dial-code picker, fetching the list only when none is cached.
                getCountryCode();
                break;
        }
    }

    /* 验证信息是否填写完整 */
    private void checkFillStatus() {
        // Reads the field pair of the selected tab. For example, on the phone tab with a number
        // typed but an all-space password, the trimmed password is empty, so the button gets the
        // empty-state background and afl text color. Only the look changes; the button stays
        // clickable, because validation happens in setLogin and setLoginPhone.
        String pwd, account;
        if (emailSelectLayout.isSelected()) {
            pwd = pwdEditText.getText().toString().trim();
            account = emailEditText.getText().toString().trim();
        } else {
            pwd = phonePwdEditText.getText().toString().trim();
            account = phoneEditText.getText().toString().trim();
        }
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(account)) {
            loginButton.setBackground(getResources().getDrawable(R.drawable.c10rate_banish));
            loginButton.setTextColor(ResourceUtils.getColor(R.color.afl));
        } else {
            loginButton.setBackground(getResources().getDrawable(R.drawable.o23content_navigation));
            loginButton.setTextColor(ResourceUtils.getColor(R.color.agW));
        }
    }

    /* 邮箱登录 */
    private void setLogin() {
        // Clears all four error labels first, so errors from an earlier attempt or from the other
        // tab do not linger.
        correctUiState();
        boolean isAccount = false;
        boolean isPwd = false;
        // Both fields are checked before returning, so an empty email and an empty password show
        // both errors in a single tap.
        account = emailEditText.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {//账号为空
            emailError.setText(StringResolver.getInstance().getString(521));
            emailError.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // Only an address that passes AccountValidator.isEmail clears the email error and sets
            // isAccount.
            boolean isEmail = AccountValidator.isEmail(account);//验证邮箱格式是否合法
            if (isEmail) {
                emailError.setText("");
                isAccount = true;
            } else {
                emailError.setText(StringResolver.getInstance().getString(536));
                emailError.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
                EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // The password is trimmed before it is checked and sent, so leading and trailing spaces
        // are dropped from it.
        String pwd = pwdEditText.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            pwdError.setText(StringResolver.getInstance().getString(524));
            pwdError.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
        } else {
            isPwd = true;
        }

        if (!isAccount || !isPwd) {
            //验证不通过
            return;
        }

        toLogin(account, pwd);
    }

    /**
     * Sends the email credentials. A success reply with data moves on to getUserInfo with login
     * type "2"; a failure is mapped from its server code to UI feedback.
     */
    private void toLogin(final String account, String inputPassword) {
        // Each request owns its own LoadingDialog, which both callbacks close first.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        dialog.show();
        ApiRequests.submitMediaLog(2, account, inputPassword, 0, "", new ResultCallback() {
            @Override
            public void onFailed(int code, String errorResponse) {
                dismissProgressDialog(dialog);
                // Code 502 opens AccountNotFoundDialog for the address kept in the account field,
                // 503 shows a password error, and -2 shows a toast. Any other code is only
                // reported, together with the error body.
                if (code == 502) {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
                    emailError.setText("");
                    AccountNotFoundDialog accountNotFoundDialog = new AccountNotFoundDialog(context, fromPage);
                    accountNotFoundDialog.setAccount(LoginActivity.this.account);
                    accountNotFoundDialog.show();
                } else if (code == 503) {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
                    pwdError.setText(StringResolver.getInstance().getString(684));
                    pwdError.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
                } else if (code == -2) {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                } else {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "2", errorResponse);
                }
            }

            @Override
            public void onSuccess(int code, String responseData) {
                dismissProgressDialog(dialog);
                // Clears errors left over from an earlier failed attempt before moving on.
                correctUiState();
                // A reply without data only shows a toast, and the flow stops here.
                LoginResponse loginResponse = JsonParser.parse(responseData, LoginResponse.class);
                if (loginResponse.data != null) {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "1", "success");
                    getUserInfo(loginResponse, "2");
                } else {
                    ToastUtils.show(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /*验证手机登录用户信息*/
    private void setLoginPhone() {
        // Same pattern as setLogin, but the number gets no format check: any non-blank text
        // passes.
        correctUiState();
        boolean isPhone = false;
        boolean isPwd = false;
        String phone = phoneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {//账号为空
            phoneError.setText(StringResolver.getInstance().getString(1052));
            phoneError.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
        } else {
            phoneError.setText("");
            isPhone = true;
        }
        String pwd = phonePwdEditText.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            phonePwdError.setText(StringResolver.getInstance().getString(524));
            phonePwdError.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
        } else {
            isPwd = true;
        }

        if (!isPhone || !isPwd) {//验证不通过
            return;
        }

        // The tag holds the dial code set by getCountryCode2 or the picker, and it is joined
        // directly to the number; for example, tag "44" with phone "123" sends "44123". With no
        // tag, the tap does nothing and shows no message.
        String code = (String) countryCodeText.getTag();
        if (!TextUtils.isEmpty(code)) {
            toLoginPhone(code + phone, pwd);
        }
    }

    //手机登录
    private void toLoginPhone(String phone, String pwd) {
        // Phone counterpart of the email login. It has no 502 case, so any code other than 503 or
        // -2 only reports the error body.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        dialog.show();

        ApiRequests.submitEpisodeRecord(2, phone, pwd, 0, "", new ResultCallback() {
            @Override
            public void onFailed(int code, String errorResponse) {
                dismissProgressDialog(dialog);
                if (code == 503) {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
                    phonePwdError.setText(StringResolver.getInstance().getString(684));
                    phonePwdError.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
                } else if (code == -2) {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "2", StringResolver.decrypt(new byte[]{}, new byte[]{}));
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                } else {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "2", errorResponse);
                }
            }

            @Override
            public void onSuccess(int code, String responseData) {
                dismissProgressDialog(dialog);
                correctUiState();

                LoginResponse loginResponse = JsonParser.parse(responseData, LoginResponse.class);
                if (loginResponse.data != null) {
                    EventReporter.reportMixedFields(fromPage, 2, "2", "1", StringResolver.decrypt(new byte[]{}, new byte[]{}));
                    getUserInfo(loginResponse, "2");
                } else {
                    ToastUtils.show(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /*邮箱输入框光标设置*/
    private void setEmailCursor() {
        Drawable iconInput = getResources().getDrawable(R.drawable.f7buffering_truncation);
        iconInput.setBounds(0, 0, iconInput.getMinimumWidth(), iconInput.getMinimumHeight());
        emailEditText.setCompoundDrawables(null, null, null, iconInput);
    }


    /*邮箱输入框错误设置*/
    private void setEmailErrorCursor() {
        Drawable iconInput = getResources().getDrawable(R.drawable.i13changed_inactive);
        iconInput.setBounds(0, 0, iconInput.getMinimumWidth(), iconInput.getMinimumHeight());
        emailEditText.setCompoundDrawables(null, null, null, iconInput);
    }


    /*密码输入框光标设置*/
    private void setPWDCursor() {
        Drawable iconInput = getResources().getDrawable(R.drawable.f7buffering_truncation);
        iconInput.setBounds(0, 0, iconInput.getMinimumWidth(), iconInput.getMinimumHeight());
        pwdEditText.setCompoundDrawables(null, null, null, iconInput);
    }


    /*密码输入框错误设置*/
    private void setPWDErrorCursor() {
        Drawable iconInput = getResources().getDrawable(R.drawable.i13changed_inactive);
        iconInput.setBounds(0, 0, iconInput.getMinimumWidth(), iconInput.getMinimumHeight());
        pwdEditText.setCompoundDrawables(null, null, null, iconInput);
    }

    /**
     * Empties the four error labels. It runs before each validation and after each successful
     * login reply.
     */
    private void correctUiState() {
        emailError.setText("");
        pwdError.setText("");
        phoneError.setText("");
        phonePwdError.setText("");
    }

    /*获取国家区号*/
    private void getCountryCode() {
        // Reuses the list cached by getCountryCode2 or by an earlier call; only a missing or empty
        // list triggers a fetch.
        if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
            showDialog1(countryCodeBeans);
            return;
        }

        ApiRequests.fetchRecentList(new ResultCallback() {
            @Override
            public void onFailed(int code, String errorResponse) {
                ToastUtils.show(errorResponse);
            }

            @Override
            public void onSuccess(int code, String responseData) {
                // Caches the fetched list so later taps open the picker without a new request.
                countryCodeBeans = JsonParser.parse(responseData, CountryCodeBean.class);
                showDialog1(countryCodeBeans);
            }
        });

    }

    /**
     * Dial-code list shared by the startup fetch and the picker. Each row is a list of strings:
     * index 2 is shown next to index 3, the dial code.
     */
    private CountryCodeBean countryCodeBeans;

    /**
     * Fetches the list at startup and preselects the row whose index-2 entry matches, ignoring
     * case, the country from ScreenUtils.getCountry, writing that row to countryCodeText and its
     * tag. The loop does not stop at a match, so the last matching row wins; with no match, the
     * text and tag stay as they were.
     */
    private void getCountryCode2() {
        ApiRequests.fetchRecentList(new ResultCallback() {
            @Override
            public void onFailed(int code, String errorResponse) {
                ToastUtils.show(errorResponse);
            }

            @Override
            public void onSuccess(int code, String responseData) {
                countryCodeBeans = JsonParser.parse(responseData, CountryCodeBean.class);
                String simCountry = ScreenUtils.getCountry(ResourceUtils.getContext());
                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    for (List<String> strings : countryCodeBeans.data) { //外层循环
                        if (strings.get(2).toLowerCase().equals(simCountry.toLowerCase())) {
                            countryCodeText.setText(strings.get(2) + " " + strings.get(3));
                            countryCodeText.setTag(strings.get(3));
                        }
                    }
                }
            }
        });
    }

    /**
     * Filter results, reused across keystrokes: the list is cleared before each new search and
     * handed to the adapter.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    /* 显示国家区号弹窗 */
    private void showDialog1(final CountryCodeBean codeBean) {
        Countrydatas.clear();
        final View view = LayoutInflater.from(this).inflate(R.layout.t25publish_subtitle, null);
        final PopupWindow mPopWindow = new FullScreenPopup(view, null).getPopupWindow();
        RecyclerView recyclerView = view.findViewById(R.id.dKci);
        View layout = view.findViewById(R.id.dBmM);
        final EditText searchEditText = view.findViewById(R.id.dAcj);
        IconImageView searchIcon = view.findViewById(R.id.drQC);
        searchIcon.setMyImageDrawable(289);
        searchEditText.setHint(StringResolver.getInstance().getString(1065));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        final CountryAdapter countryAdapter = new CountryAdapter(this);
        countryAdapter.setDatas(codeBean.data);
        countryAdapter.setItemClickLister(new CountryAdapter.CountryItemClickListener() {
            // Picking a row writes its name and code to countryCodeText, stores the code in the
            // tag that setLoginPhone reads, and closes the popup.
            @Override public void onItemClick(List<String> countryData) {
                countryCodeText.setText(countryData.get(2) + " " + countryData.get(3));
                countryCodeText.setTag(countryData.get(3));//将区号放进去
                mPopWindow.dismiss();
            }
        });
        recyclerView.setAdapter(countryAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Countrydatas.clear();
                // A row matches if the trimmed query is a case-insensitive prefix of index 1 or
                // index 2, or of index 3 after skipping its first character. For example, query
                // "86" matches code "+86": length 2 < 3 and substring(1, 3) is "86". The strict <
                // keeps substring(1, length + 1) within bounds.
                String country = s.toString().trim();
                if (!TextUtils.isEmpty(country)) {
                    for (List<String> strings : codeBean.data) { //外层循环
                        String english = strings.get(1);
                        String chinese = strings.get(2);
                        String phoneCode = strings.get(3);
                        int length = country.length();
                        if (length <= english.length() && english.substring(0, length).toLowerCase().equals(country.toLowerCase())) {
                            Countrydatas.add(strings);
                        } else if (length <= chinese.length() && chinese.substring(0, length).toLowerCase().equals(country.toLowerCase())) {
                            Countrydatas.add(strings);
                        } else if (length < phoneCode.length() && phoneCode.substring(1, length + 1).toLowerCase().equals(country.toLowerCase())) {
                            // 区号跳过首字符比较
                            Countrydatas.add(strings);
                        }
                    }
                    countryAdapter.setDatas(Countrydatas);
                    countryAdapter.notifyDataSetChanged();
                } else {
                    // An empty query restores the full list.
                    Countrydatas.clear();
                    countryAdapter.setDatas(codeBean.data);
                    countryAdapter.notifyDataSetChanged();
                }

            }
        });
        // Tapping the outer area closes the popup; the inner layout's empty listener makes it
        // absorb taps so they do not fall through to this one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /*设置恢复数据*/
    private void setRecoverData() {
        if (TextUtils.equals(recoverType, "1")) {
            if (!TextUtils.isEmpty(account)) {
                emailEditText.setText(account);
                emailEditText.setSelection(account.length());
            }
            if (!TextUtils.isEmpty(password)) {
                pwdEditText.setText(password);
                pwdEditText.setSelection(password.length());
            }
        } else if (TextUtils.equals(recoverType, "2")) {
            if (!TextUtils.isEmpty(account)) {
                phoneEditText.setText(account);
                phoneEditText.setSelection(account.length());
            }
            if (!TextUtils.isEmpty(password)) {
                phonePwdEditText.setText(password);
                phonePwdEditText.setSelection(password.length());
            }
        }
    }

    /**
     * Sets up the Facebook helper with the callback manager that onActivityResult feeds. Each of
     * the three listener paths closes the progress dialog opened by the button tap.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLoginHelper(this, callbackManager);
        mFacebookLogin.setListener(new FacebookLoginHelper.LoginListener() {
            @Override
            public void onLoginError(FacebookException e) {
                EventReporter.reportThreeStrings2("2", "2", e.getMessage());//facebook 授权失败
                dismissProgressDialog();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onProfileSuccess(JSONObject object, GraphResponse response) {
                EventReporter.reportThreeStrings2("2", "1", "");//facebook 授权成功
                dismissProgressDialog();
                // optString returns an empty string for a missing key, so an absent profile field
                // reaches the server as an empty value; the avatar address is built around the
                // profile id.
                String id = object.optString(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                String name = object.optString(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                String email = object.optString(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                String avatar = StringResolver.decrypt(new byte[]{}, new byte[]{}) + id + StringResolver.decrypt(new byte[]{}, new byte[]{});
                toLogin(id, name, avatar, email);
            }

            @Override
            public void onProfileError(JSONObject object, GraphResponse response) {
                // A profile fetch failure shows the raw response text as a toast.
                EventReporter.reportThreeStrings2("2", "2", response.toString());//facebook 信息获取失败
                dismissProgressDialog();
                ToastUtils.show(response.toString());
            }
        });
    }

    /*Google 登录成功后的操作*/
    private void toLogin(final GoogleSignInAccount account) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        dialog.show();
        ApiRequests.submitBookRecord(2, account.getEmail(), account.getEmail(), "", 1, account.getId(), account.getPhotoUrl() + "", account.getDisplayName(), new ResultCallback() {
            @Override
            public void onFailed(int code, String errorResponse) {
                dismissProgressDialog(dialog);
                if (code == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String responseData) {
                dismissProgressDialog(dialog);
                LoginResponse loginResponse = JsonParser.parse(responseData, LoginResponse.class);
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse, "1");// 使用google登录
                } else {
                    ToastUtils.show(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });

    }

    /**
     * Facebook overload of toLogin. It follows the same flow as the Google one, but with an empty
     * second argument and type 2; the overloads are told apart only by their parameter lists.
     */
    private void toLogin(final String id, String name, String avatar, String email) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        dialog.show();
        ApiRequests.submitBookRecord(2, email, "", "", 2, id, avatar, name, new ResultCallback() {
            @Override
            public void onFailed(int code, String errorResponse) {
                dismissProgressDialog(dialog);
                if (code == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String responseData) {
                dismissProgressDialog(dialog);
                LoginResponse loginResponse = JsonParser.parse(responseData, LoginResponse.class);
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse, "1");// 使用facebook登录
                } else {
                    ToastUtils.show(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                }

            }
        });
    }

    //登录成功后请求获取用户信息
    private void getUserInfo(final LoginResponse loginResponse, final String loginType) {
        // Second step after every sign-in method: fetches the profile for the uid in the login
        // reply.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        dialog.show();
        LoginResponse.DataBean getUserInfoData = loginResponse.data;
        final String uid = getUserInfoData.uid;
        final String fav_plid = getUserInfoData.fav_plid;
        ApiRequests.fetchCategoryItems(uid, new ResultCallback() {
            @Override
            public void onFailed(int code, String errorResponse) {
                dismissProgressDialog(dialog);
                if (code == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String responseData) {
                dismissProgressDialog(dialog);
                UserInfoResponse mUserInfo = JsonParser.parse(responseData, UserInfoResponse.class);
                // Without profile data, nothing is saved and only a toast is shown.
                UserInfo userInfo = mUserInfo.data;
                if (userInfo != null) {
                    // loginType is stored on the profile before saving: "2" for email and phone,
                    // "1" for Google and Facebook.
                    userInfo.logtype = loginType;
                    UserManager.saveUser(loginResponse, userInfo);
                    // msync "0" turns sync off and "1" turns it on; any other value leaves it
                    // untouched.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserManager.onSyncOff();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserManager.onSyncOn();
                    }
                    // Closes the tracked activities, this one included, and then announces the
                    // login. Subscribers always get LOGIN_SUCCESS, and also get
                    // LOGIN_SUCCESS_TYPE_THREE when the screen was launched with mtype 3.
                    SessionManager.finishActivities();
                    RxBus.getInstance().post(ApiUrls.LOGIN_SUCCESS);

                    if (LoginActivity.this.mtype == 3) {
                        RxBus.getInstance().post(ApiUrls.LOGIN_SUCCESS_TYPE_THREE);
                    }

                } else {
                    ToastUtils.show(StringResolver.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Focuses the view at once but shows the keyboard 300 ms later through a Handler on the
     * calling thread's looper, giving the freshly created window time to be ready. It is called
     * from onCreate, so it runs on the main thread.
     */
    public static void showKeyboard(final View target) {
        target.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) target.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(target, 0);
                }
            }
        }, 300);
    }
}
