/*
 * Runs the sign-up screen. The user fills either an email panel or a phone panel with an account
 * and password, asks the server for a verification code, and on success moves to a verify screen
 * carrying the account and password. Facebook and Google sign-in instead pass the third-party
 * identity to ApiRequests.thirdPartyLogin, then getUserInfo fetches and stores the profile and
 * posts login events. onCreate reads mtype and source from the intent, chooses the layout, binds
 * views through initView, and calls getCountryCode2 to preselect the dial code that the phone path
 * prepends to the number. The country list is cached in countryData between picker openings, and
 * two countdown timers lock the code buttons until they finish or onDestroy cancels them.
 */
package com.priladex.plus.mvc.activity;

import com.priladex.plus.base.BaseActivity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.account.AccountValidator;
import com.priladex.plus.core.account.SessionManager;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.CountryCodeBean;
import com.priladex.plus.data.bean.StatusBean;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.mvc.model.UserInfoResponse;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.DetailedCallback;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.ui.adapter.CountryAdapter;
import com.priladex.plus.ui.dialogs.LoadingDialog;
import com.priladex.plus.ui.dialogs.AccountExistsDialog;
import com.priladex.plus.ui.popwindow.FullScreenPopup;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.FacebookLoginHelper;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.GoogleSignInHelper;
import com.priladex.plus.util.ResourceUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private IconImageView titleIcon;

    private IconImageView backButton;
    private ImageView closeButton;
    private EditText passwordInput, emailInput;
    private TextView tipText;
    private View emailTabIndicator, phoneTabIndicator;
    private LinearLayout facebookLayout, googleLayout;
    private TextView titleView;

    private LinearLayout phoneTabLayout;
    private LinearLayout emailTabLayout;
    private View emailPanel, phonePanel;
    private TextView emailTabText, phoneTabText;
    private EditText phoneInput;

    /**
     * Analytics source from the intent. It is passed to every EventReporter call and forwarded to
     * the login, verify and account-exists screens.
     */
    private String source;
    /**
     * Intent extra key holding an email address to prefill. onCreate and onNewIntent read it into
     * emailAccount.
     */
    public static final String EMAIL_ACCOUNT = StringResolver.decode(new byte[]{}, new byte[]{});
    /**
     * Email to prefill at start. setSendCode overwrites it with the trimmed input, and the 502
     * branch of toSendCode reads that value back for the account-exists dialog.
     */
    private  String emailAccount;

    /**
     * Screen mode from the intent, 0 when absent. Value 3 selects a different layout, can hide the
     * back button and block back presses, and adds a second login event. Values 1 and 2 only
     * change the header and title.
     */
    private int mtype;

    /**
     * Passed to startSignIn and compared in onActivityResult, so only the Google result reaches
     * toLogin(GoogleSignInAccount).
     */
    private int requestCode_google = 1001;

    private GoogleSignInHelper googleSignInHelper;

    /**
     * Created in initFacebookLogin. onActivityResult forwards every result to it so the Facebook
     * SDK can call the listener.
     */
    private CallbackManager callbackManager;
    private FacebookLoginHelper facebookLogin;
    private TextView accountTipText;
    private TextView policyTextView;
    private TextView emailErrorText, phoneErrorText;

    private EditText phonePasswordInput;
    private IconImageView emailPasswordToggle, phonePasswordToggle;
    private TextView emailPasswordErrorText, phonePasswordErrorText;
    private TextView emailGetCodeButton, phoneGetCodeButton;
    private TextView countryCodeText;

    private LinearLayout rootLayout, bottomTipLayout;

    /**
     * Whether the email password is shown in plain text. It starts false, which matches icon 212
     * set in initView, and onClick flips it. isChecked2 does the same for the phone password.
     */
    boolean isChecked;
    boolean isChecked2;
    /**
     * Email code cooldown of 6000 ms with a tick every 1000 ms. Each tick disables the button and
     * appends the whole seconds left, so 4300 ms truncates to (4).
     */
    CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String snect = StringResolver.getInstance().getString(856);
            emailGetCodeButton.setEnabled(false);
            emailGetCodeButton.setText(snect + "(" + millisUntilFinished / 1000 + ")");
        }
        @Override
        public void onFinish() {
            // Re-enables the button and puts back the plain label from setNextTv, dropping the
            // countdown suffix.
            emailGetCodeButton.setEnabled(true);
            setNextTv();
        }
    };

    /**
     * Phone code cooldown of 60000 ms. getVCode starts it before the request is sent, so the
     * button locks even when the request fails.
     */
    CountDownTimer countDownTimerPhone = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String snct = StringResolver.getInstance().getString(856);
            phoneGetCodeButton.setEnabled(false);
            phoneGetCodeButton.setText(snct + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            phoneGetCodeButton.setEnabled(true);
            setNextTvPhone();
        }
    };

    /**
     * Styling only. When both trimmed fields have text the button gets the active drawable and
     * colour, otherwise the inactive ones. It does not enable or disable the button; setSendCode
     * does the real validation on click.
     */
    private void checkFillStatus() {
        String pwdStr = passwordInput.getText().toString().trim();
        String emailStr = emailInput.getText().toString().trim();

        if (!TextUtils.isEmpty(pwdStr) && !TextUtils.isEmpty(emailStr)) {
            emailGetCodeButton.setBackground(getResources().getDrawable(R.drawable.o23content_navigation));
            emailGetCodeButton.setTextColor(getResources().getColor(R.color.agW));
        } else {
            emailGetCodeButton.setBackground(getResources().getDrawable(R.drawable.c10rate_banish));
            emailGetCodeButton.setTextColor(getResources().getColor(R.color.afl));
        }
    }


    /**
     * Same styling rule as checkFillStatus, applied to the phone number and phone password.
     */
    private void checkFillStatusPhone() {
        String pwdStr = phonePasswordInput.getText().toString().trim();
        String emailStr = phoneInput.getText().toString().trim();

        if (!TextUtils.isEmpty(pwdStr) && !TextUtils.isEmpty(emailStr)) {
            phoneGetCodeButton.setBackground(getResources().getDrawable(R.drawable.o23content_navigation));
            phoneGetCodeButton.setTextColor(getResources().getColor(R.color.agW));
        } else {
            phoneGetCodeButton.setBackground(getResources().getDrawable(R.drawable.c10rate_banish));
            phoneGetCodeButton.setTextColor(getResources().getColor(R.color.afl));
        }
    }

    /**
     * Runs after a successful email code request. It clears the email error and resets the
     * password line to string 523 in the neutral colour aax. setSendCode shows that same string in
     * the error colour acM when the password is invalid.
     */
    private void correctUiState() {
        emailErrorText.setText("");
        emailPasswordErrorText.setText(StringResolver.getInstance().getString(523));
        emailPasswordErrorText.setTextColor(App.getInstance().getResources().getColor(R.color.aax));
    }

    /**
     * 获取国家码
     *
     */
    private void getCountryCode() {
        // Opens the picker straight from the cached list when it has rows. Otherwise it fetches
        // the list, stores the parsed result in countryData for later openings, and opens the
        // picker. A failed fetch only shows the server message.
        if (countryData!= null && countryData.data != null && countryData.data.size() > 0){
            showDialog1(countryData);
        } else {
            ApiRequests.getCountryCodes(new ResultCallback() {
                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(int code, String response) {
                    countryData = JsonParser.parse(response, CountryCodeBean.class);
                    showDialog1(countryData);
                }
            });
        }
    }

    /**
     * Shared cache of the country list. getCountryCode2 fills it at startup, so the first picker
     * opening usually needs no second request.
     */
    private  CountryCodeBean countryData;



    /**
     * 获取国家码
     *
     */
    private void getCountryCode2() {
        // Startup fetch that preselects the dial code. Each row is a list of strings. Index 2 is
        // compared case-insensitively with the device country code; on a match the label shows
        // index 2, a space and index 3, and the tag stores index 3. The loop does not break, so
        // the last matching row wins. With no match the tag stays unset and setPhoneSeanCode sends
        // nothing.
        ApiRequests.getCountryCodes(new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(int code, String response) {
                countryData = JsonParser.parse(response, CountryCodeBean.class);
                    String deviceCountryCode = ScreenUtils.getCountryCode(ResourceUtils.getContext());
                    if (countryData != null && countryData.data != null && countryData.data.size() > 0) {
                        for (List<String> data : countryData.data) {
                            String countrycode = data.get(2);
                            if (countrycode.toLowerCase().equals(deviceCountryCode.toLowerCase())) {
                                countryCodeText.setText(data.get(2) + " " +  data.get(3));
                                countryCodeText.setTag( data.get(3));
                            }
                        }
                    }
            }
        });
    }



    /**
     * Second step of both third-party logins. It shows its own loading dialog and requests the
     * profile for the uid in the login response. On success it stores the login response and
     * profile through UserManager, calls the msync hook for "0" or "1", notifies SessionManager
     * and posts EVENT_LOGIN_SUCCESS.
     */
    private void getUserInfo(LoginResponse loginResponse) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();

        String serverUid = loginResponse.data.uid;
        String serverLogtoken = loginResponse.data.fav_plid;

        ApiRequests.fetchUserInfo(serverUid, new ResultCallback() {

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog(loadingDialog);
                // Only code -2 shows a message (string 334). Other failure codes just close the
                // dialog.
                if (code == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                UserInfoResponse userInfoResponse = JsonParser.parse(response, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                // When the profile is present, logtype is set to "1" before the user is saved.
                if (userInfo != null) {// 正常返回值
                    userInfo.logtype = "1";
                    UserManager.saveUser(loginResponse, userInfo);

                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserManager.onSyncZero();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserManager.onSyncOne();
                    }

                    SessionManager.onLoginSuccess();
                    RxBus.getInstance().post(ApiUrls.EVENT_LOGIN_SUCCESS);
                    // Mode 3 posts an extra forced-login event after the normal one.
                    if(mtype == 3){
                        RxBus.getInstance().post(ApiUrls.EVENT_FORCED_LOGIN_SUCCESS);
                    }
                } else {
                    // A response without profile data gives a toast and skips saving and all
                    // events.
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Opens SignUpVerifyActivity after the email code was sent. It forwards source, mtype, the
     * account and the password as extras.
     */
    private void goSignUpVerifyPage(String account, String pwd) {
        Intent intent = new Intent(RegisterActivity.this.context, SignUpVerifyActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), mtype);
        intent.putExtra(SignUpVerifyActivity.EMAIL_ACCOUNT, account);
        intent.putExtra(SignUpVerifyActivity.EMAIL_PASSWARD, pwd);
        context.startActivity(intent);
    }

    /**
     * Must run before any activity result arrives, because onActivityResult forwards to
     * callbackManager only when it is non-null. Each listener path reports the outcome ("1"
     * success, "2" failure) and dismisses the progress dialog that the Facebook click in onClick
     * opened.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        facebookLogin = new FacebookLoginHelper(this, callbackManager);
        facebookLogin.setListener(new FacebookLoginHelper.LoginListener() {
            @Override
            public void onLoginError(FacebookException exception) {
                EventReporter.reportThirdPartyLogin("2", "2", exception.getMessage());
                dismissProgressDialog();
                ToastUtils.show(exception.getMessage());
            }

            @Override
            public void onProfileSuccess(JSONObject object, GraphResponse response) {
                EventReporter.reportThirdPartyLogin("2", "1", "");
                dismissProgressDialog();

                // Builds the id, name, email and icon URL from the profile JSON; the icon URL is
                // built around the id. These go to the four-argument toLogin in the order uid,
                // name, photo, email.
                String facebookId = object.optString("");
                String facebookName = object.optString("name");
                String facebookEmail = object.optString(StringResolver.decode(new byte[]{}, new byte[]{}));
                String facebookIcon = StringResolver.decode(new byte[]{}, new byte[]{}) + facebookId + StringResolver.decode(new byte[]{}, new byte[]{});

                toLogin(facebookId, facebookName, facebookIcon, facebookEmail);
            }

            @Override
            public void onProfileError(JSONObject object, GraphResponse response) {
                EventReporter.reportThirdPartyLogin("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtils.show(response.toString());
            }
        });
    }

    /**
     * Sets up the header for the mode. Modes 1 and 2 show the title and back button. Mode 3 also
     * shows them, but hides back when the preference KEY_FORCE_REGISTER is "1". Any other mode,
     * including the default 0, shows the close button and makes the tip INVISIBLE, which keeps its
     * space.
     */
    private void initUi() {
        if (mtype == 1 || mtype == 2) {
            titleView.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        } else if (mtype == 3) {
            titleView.setVisibility(View.VISIBLE);
            if(TextUtils.equals(PreferenceUtil.getString(App.getInstance(), TextConstants.KEY_FORCE_REGISTER, ""),"1")){
                backButton.setVisibility(View.GONE);
            }else{
                backButton.setVisibility(View.VISIBLE);
            }

            closeButton.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.INVISIBLE);
        }

        // All four watchers re-run the fill check after each edit, so the button style follows the
        // fields as the user types.
        emailInput.addTextChangedListener(new TextWatcher() {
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

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatusPhone();
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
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

        phonePasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               checkFillStatusPhone();
            }
        });

        // Detects the soft keyboard from the visible frame. For example, a root height of 2000 px
        // with a frame bottom of 1200 px gives 800 px, which is above 200, so the bottom tip is
        // hidden. A frame bottom of 1950 px gives 50 px, so the tip is shown.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootLayout.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight <= 200) {
                    // keyboard is closed
                    bottomTipLayout.setVisibility(View.VISIBLE);
                } else {
                    // keyboard is opened
                    bottomTipLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Binds the views and must run after setContentView in onCreate. It routes every clickable
     * control to onClick, and starts on the email tab with the password fields hidden.
     */
    private void initView() {
        titleIcon = findViewById(R.id.dIZS);
        tipText = findViewById(R.id.dqPy);
        facebookLayout = findViewById(R.id.dPGM);
        policyTextView = findViewById(R.id.doIe);
        googleLayout = findViewById(R.id.deuE);
        rootLayout = findViewById(R.id.daQf);
        bottomTipLayout = findViewById(R.id.dRUL);
        closeButton = findViewById(R.id.dfUd);
        emailInput = findViewById(R.id.dhZW);
        emailErrorText = findViewById(R.id.dlsv);
        emailPasswordToggle = findViewById(R.id.dpJX);
        passwordInput = findViewById(R.id.dibv);
        emailPasswordErrorText = findViewById(R.id.dizD);
        emailGetCodeButton = findViewById(R.id.dpYo);
        accountTipText = findViewById(R.id.dhRn);
        phoneTabLayout = findViewById(R.id.dfwQ);
        emailTabLayout = findViewById(R.id.daNj);
        emailPanel = findViewById(R.id.dneJ);
        phonePanel = findViewById(R.id.dOXf);
        emailTabText = findViewById(R.id.dBiP);
        phoneTabText = findViewById(R.id.dEvr);
        emailTabIndicator = findViewById(R.id.doLV);
        phoneTabIndicator = findViewById(R.id.dChH);
        titleView = findViewById(R.id.dFfY);
        backButton = findViewById(R.id.drOw);
        countryCodeText = findViewById(R.id.dBgS);
        phoneGetCodeButton = findViewById(R.id.dmfP);
        phoneInput = findViewById(R.id.drRn);
        phoneErrorText = findViewById(R.id.dmlE);
        phonePasswordInput = findViewById(R.id.dOdc);
        phonePasswordToggle = findViewById(R.id.dbPX);
        // Icon 212 marks the hidden-password state. onClick switches to 86 when the text is shown
        // and back to 212 when it is hidden.
        phonePasswordToggle.setMyImageDrawable(212);
        emailPasswordToggle.setMyImageDrawable(212);
        phonePasswordErrorText = findViewById(R.id.dBKc);
        emailTabText.setText(StringResolver.getInstance().getString(596));
        phoneTabText.setText(StringResolver.getInstance().getString(1051));

        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        emailPasswordToggle.setOnClickListener(this);
        phonePasswordToggle.setOnClickListener(this);
        emailGetCodeButton.setOnClickListener(this);
        phoneGetCodeButton.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        emailTabLayout.setOnClickListener(this);
        phoneTabLayout.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);

        // The email tab starts selected, which matches the visible email panel set just below.
        emailTabLayout.setSelected(true);
        phoneTabLayout.setSelected(false);
        backButton.setSelected(false);

        emailPanel.setVisibility(View.VISIBLE);
        phonePanel.setVisibility(View.GONE);
        emailPasswordErrorText.setText(StringResolver.getInstance().getString(523));
        phonePasswordErrorText.setText(StringResolver.getInstance().getString(523));

        // Sets the initial code-button labels; the timers later add a countdown to the same text.
        setNextTv();
        setNextTvPhone();

        ((TextView) findViewById(R.id.dKyc)).setText(StringResolver.getInstance().getString(337));
        googleLayout.setOnClickListener(this);

        emailInput.setHint(StringResolver.getInstance().getString(596));
        phoneInput.setHint(StringResolver.getInstance().getString(793));
        passwordInput.setHint(StringResolver.getInstance().getString(676));
        phonePasswordInput.setHint(StringResolver.getInstance().getString(676));

        // initUi needs the bound views. setRecoverData prefills the email from emailAccount, and
        // initFacebookLogin creates callbackManager before any login can start.
        initUi();
        setRecoverData();
        setShowAccountTipUI();
        setShowPolicyServiceUI();
        initFacebookLogin();

        // Source "8" or "9" overrides the tip visibility that initUi chose and shows string 875.
        if(TextUtils.equals(source, "8")||TextUtils.equals(source, "9")){
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(StringResolver.getInstance().getString(875));
        }
    }

    /**
     * Holds the search matches. It is cleared each time the picker opens and on every keystroke
     * before being filled again.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();
    /**
     * Shows the country list in a full-screen popup. Tapping a row sets the label and tag the same
     * way getCountryCode2 does, then closes the popup.
     */
    private void showDialog1(CountryCodeBean body) {
        Countrydatas.clear();
        View contentView = LayoutInflater.from(RegisterActivity.this).inflate(R.layout.t25publish_subtitle, null);
        PopupWindow popupWindow = new FullScreenPopup(contentView, null).getPopupWindow();
        RecyclerView countryList = contentView.findViewById(R.id.dKci);
        EditText searchInput = contentView.findViewById(R.id.dAcj);
        View bodys = contentView.findViewById(R.id.dBmM);
        IconImageView searchBack = contentView.findViewById(R.id.drQC);
        searchBack.setMyImageDrawable(289);
        searchInput.setHint(StringResolver.getInstance().getString(1065));
        LinearLayoutManager manager = new LinearLayoutManager(RegisterActivity.this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        countryList.setLayoutManager(manager);

        CountryAdapter mAdapter = new CountryAdapter(RegisterActivity.this);
        mAdapter.setDatas(body.data);
        mAdapter.setItemClickLister(new CountryAdapter.CountryItemClickListener() {
            @Override
            public void onItemClick(List<String> home) {
                countryCodeText.setText(home.get(2) + " " + home.get(3));
                countryCodeText.setTag(home.get(3));
                popupWindow.dismiss();
            }
        });
        countryList.setAdapter(mAdapter);

        // Filters the list as the user types in the search field.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A row matches when index 1 or index 2 starts with the trimmed query, or when index 3
            // minus its first character starts with it, ignoring case. For example, query "44"
            // against index 3 "+44" compares substring(1, 3) "44" and matches. The continue
            // statements stop a row being added twice, and the length checks keep substring in
            // range. An empty query restores the full list.
            @Override
            public void afterTextChanged(Editable s) {
                Countrydatas.clear();
                String pwdStr = s.toString().trim();
                if (!TextUtils.isEmpty(pwdStr)) {
                        for (List<String> data : body.data) {
                            String name = data.get(1);
                            String name2 = data.get(2);
                            String name3 = data.get(3);
                            if (pwdStr.length() <= name.length()){
                                String nameSub = name.substring(0, pwdStr.length());
                                if (nameSub.toLowerCase().equals(pwdStr.toLowerCase())) {
                                    Countrydatas.add(data);
                                    continue;
                                }
                            }

                            if (pwdStr.length() <= name2.length()){
                                String nameSub = name2.substring(0, pwdStr.length());
                                if (nameSub.toLowerCase().equals(pwdStr.toLowerCase())) {
                                    Countrydatas.add(data);
                                    continue;
                                }
                            }

                            // the dial code is matched without its leading character
                            if (pwdStr.length() < name3.length()){
                                String nameSub3 = name3.substring(1, pwdStr.length() +1);
                                if (nameSub3.toLowerCase().equals(pwdStr.toLowerCase())) {
                                    Countrydatas.add(data);
                                }
                            }
                        }
                        mAdapter.setDatas(Countrydatas);
                        mAdapter.notifyDataSetChanged();
                } else {
                    Countrydatas.clear();
                    mAdapter.setDatas(body.data);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


        // Tapping the backdrop closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The empty listener makes the inner panel consume taps, so they do not reach the backdrop
        // listener that closes the popup.
        bodys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 1 shows the email panel; any other value shows the phone panel. The active tab text and
     * indicator use agW; the inactive text uses afl and its indicator uses aiT.
     */
    private void selectEditType(int i) {
        if (i == 1) {
            emailPanel.setVisibility(View.VISIBLE);
            phonePanel.setVisibility(View.GONE);
            emailTabText.setTextColor(ResourceUtils.getColor(R.color.agW));
            emailTabIndicator.setBackgroundColor(ResourceUtils.getColor(R.color.agW));
            phoneTabText.setTextColor(ResourceUtils.getColor(R.color.afl));
            phoneTabIndicator.setBackgroundColor(ResourceUtils.getColor(R.color.aiT));
        } else {
            emailPanel.setVisibility(View.GONE);
            phonePanel.setVisibility(View.VISIBLE);
            emailTabText.setTextColor(ResourceUtils.getColor(R.color.afl));
            emailTabIndicator.setBackgroundColor(ResourceUtils.getColor(R.color.aiT));
            phoneTabText.setTextColor(ResourceUtils.getColor(R.color.agW));
            phoneTabIndicator.setBackgroundColor(ResourceUtils.getColor(R.color.agW));
        }
    }

    /**
     * Sets a bottom drawable on the email field. setCompoundDrawables uses the drawable's own
     * bounds, so setBounds to its minimum size is needed or nothing is drawn. The three methods
     * below follow the same pattern.
     */
    private void setEmailCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.f7buffering_truncation);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emailInput.setCompoundDrawables(null, null, null, drawable);
    }

    private void setEmailErrorCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.i13changed_inactive);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emailInput.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Plain label, string 856. The countdown ticks use the same string with the seconds added.
     */
    private void setNextTv() {
        emailGetCodeButton.setText(StringResolver.getInstance().getString(856));
    }

    private void setNextTvPhone() {
        phoneGetCodeButton.setText(StringResolver.getInstance().getString(856));
    }

    private void setPWDCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.f7buffering_truncation);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        passwordInput.setCompoundDrawables(null, null, null, drawable);
    }

    private void setPWDErrorCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.i13changed_inactive);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        passwordInput.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Checks the number and the password together and sets every error before returning, so both
     * messages can appear at once. Each failure reports a category-9 event with outcome "2".
     */
    private void setPhoneSeanCode() {
        boolean canContinue = true;
        String phoneNumber = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            EventReporter.reportEvent(source, 9, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));
            canContinue = false;
            phoneErrorText.setText(StringResolver.getInstance().getString(1052));
        } else {
            phoneErrorText.setText("");

        }

        String pwdStr = phonePasswordInput.getText().toString().trim();
        if (TextUtils.isEmpty(pwdStr)) {
            phonePasswordErrorText.setText(StringResolver.getInstance().getString(524));
            phonePasswordErrorText.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            canContinue = false;
            EventReporter.reportEvent(source, 9, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));
        } else if (!AccountValidator.isValidPassword(pwdStr)) {
            phonePasswordErrorText.setText(StringResolver.getInstance().getString(523));
            phonePasswordErrorText.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            canContinue = false;
            EventReporter.reportEvent(source, 9, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));
        } else {
            phonePasswordErrorText.setText("");
        }

        if (!canContinue) return;

        // The tag holds the dial code picked at startup or in the picker, and it is prepended with
        // no separator. For example, tag "44" and input "7700" send "447700". Without a tag
        // nothing is sent and only a failure event is reported.
        String code = (String) countryCodeText.getTag();
        if (!TextUtils.isEmpty(code)){
            getVCode(code + phoneNumber, pwdStr);
            EventReporter.reportEvent(source, 9, "1", "0",StringResolver.decode(new byte[]{}, new byte[]{}));
        } else {
            EventReporter.reportEvent(source, 9, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefills the email and puts the cursor at the end. A null or empty value leaves the field as
     * it is.
     */
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccount)) {
            emailInput.setText(emailAccount);
            emailInput.setSelection(emailAccount.length());
        }
    }

    /**
     * Email version of the phone check, reporting category 2. The trimmed email is kept in
     * emailAccount because the account-exists dialog in toSendCode reads it from there.
     */
    private void setSendCode() {
        boolean canContinue = true;
        emailAccount = emailInput.getText().toString().trim();
        if (TextUtils.isEmpty(emailAccount)) {
            emailErrorText.setText(StringResolver.getInstance().getString(521));
            canContinue = false;
            EventReporter.reportEvent(source, 2, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));
        } else {
            if (AccountValidator.isValidEmail(emailAccount)) {
                emailErrorText.setText("");

            } else {
                canContinue = false;
                emailErrorText.setText(StringResolver.getInstance().getString(536));
                EventReporter.reportEvent(source, 2, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));
            }
        }

        String pwdStr = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(pwdStr)) {
            emailPasswordErrorText.setText(StringResolver.getInstance().getString(524));
            emailPasswordErrorText.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            canContinue = false;
            EventReporter.reportEvent(source, 2, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));
        } else if (!AccountValidator.isValidPassword(pwdStr)) {
            emailPasswordErrorText.setText(StringResolver.getInstance().getString(523));
            emailPasswordErrorText.setTextColor(App.getInstance().getResources().getColor(R.color.acM));
            canContinue = false;
            EventReporter.reportEvent(source, 2, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));

        } else {
            emailPasswordErrorText.setText("");
        }

        if (!canContinue) return;

        toSendCode(emailAccount, pwdStr);
    }

    /**
     * Appends a clickable span after string 627. The span opens LoginActivity and forwards source
     * and mtype. LinkMovementMethod is required for the span to receive clicks.
     */
    private void setShowAccountTipUI() {
        String str1 = StringResolver.getInstance().getString(627);
        String str2 = StringResolver.getInstance().getString(361);
        accountTipText.setText(str1 + " ");
        SpannableString spannableString = new SpannableString(str2);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventReporter.reportEvent(source, 5, "1", "", "");
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
                intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), mtype);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link style first; the colour set after it replaces the
                // link colour with aal.
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aal));
            }
        };
        spannableString.setSpan(clickableSpan, 0, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        accountTipText.append(spannableString);
        accountTipText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds a line with two links, one to the policy URL and one to the service URL, both opened
     * in WebViewActivity.
     */
    private void setShowPolicyServiceUI() {
        String str1 = StringResolver.getInstance().getString(694);
        String str2 = StringResolver.getInstance().getString(693);
        String str3 = StringResolver.getInstance().getString(692);
        String str4 = StringResolver.getInstance().getString(691);
        String str5 = StringResolver.getInstance().getString(690);
        policyTextView.setText(str1 + " ");
        SpannableString spannableString = new SpannableString(str2);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ApiUrls.URL_POLICY);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aal));
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyTextView.append(spannableString);

        policyTextView.append(" " + str3 + " ");
        SpannableString spannableString2 = new SpannableString(str4);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ApiUrls.URL_SERVICE);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aal));
            }
        };
        spannableString2.setSpan(clickableSpan2, 0, spannableString2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyTextView.append(spannableString2);

        // String 690 is appended only when string 633 resolves to an empty string.
        if ("".equalsIgnoreCase(StringResolver.getInstance().getString(633))) {
            policyTextView.append(" " + str5);
        }
        policyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Exchanges a Google account for a server login. The email is sent as both account and
     * password, the Google id as channel uid, and the display name as nickname. The fifth argument
     * is 1 here and 2 in the Facebook path.
     */
    private void toLogin(GoogleSignInAccount googleSignInAccount) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();

        final String account = googleSignInAccount.getEmail();
        final String pwd = googleSignInAccount.getEmail();
        final String email = "";
        final String channelUid = googleSignInAccount.getId();
        final String channelPhotoURL = "" + googleSignInAccount.getPhotoUrl();
        final String nickName = googleSignInAccount.getDisplayName();
        ApiRequests.thirdPartyLogin(2, account, pwd, email, 1, channelUid, channelPhotoURL, nickName,  new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog(loadingDialog);
                if (code == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                LoginResponse loginResponse = JsonParser.parse(response, LoginResponse.class);
                // A response with data goes on to getUserInfo, which opens its own loading dialog;
                // without data the user sees a toast.
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse);
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Requests an email code. The response arrives through one of three callbacks: onDetail,
     * onFailed or onSuccess.
     */
    private void toSendCode(String account, String pwd) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();

        ApiRequests.sendEmailCode(account, new DetailedCallback() {
            @Override
            public void onDetail(int code, String msg, String response) {
                dismissProgressDialog(loadingDialog);
                // 502 opens AccountExistsDialog with the typed email and password, and adds the
                // app name and icon when the response carries data. Other onDetail codes only
                // close the dialog.
                if (code == 502) {
                    EventReporter.reportEvent(source, 2, "1", "2",StringResolver.decode(new byte[]{}, new byte[]{}));
                    AccountExistsDialog accountExistsDialog = new AccountExistsDialog(context, source, "1");
                    accountExistsDialog.setAccount(emailAccount);
                    accountExistsDialog.setPassword(passwordInput.getText().toString().trim());
                    LoginResponse loginResponse = JsonParser.parse(response, LoginResponse.class);
                    if(loginResponse.data!=null){
                        accountExistsDialog.setAppInfo(loginResponse.data.appname,loginResponse.data.iconlink);
                    }
                    accountExistsDialog.show();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog(loadingDialog);
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                // Resets the error lines before reading the status, so any earlier errors
                // disappear on any success response.
                correctUiState();

                StatusBean statusBean = JsonParser.parse(response, StatusBean.class);
                // Only status 200 starts the cooldown and opens the verify page. A null parse
                // result or any other status shows a toast.
                if (statusBean != null && statusBean.status == 200) {
                    EventReporter.reportEvent(source, 2, "1", "1",StringResolver.decode(new byte[]{}, new byte[]{}));
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    goSignUpVerifyPage(account, pwd);
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Requests a phone code for the full number. It uses the shared progress dialog and starts the
     * phone cooldown at once.
     */
    public void getVCode(String value, String spawd) {
        showProgressDialog(0);
        if (countDownTimerPhone != null) {
            countDownTimerPhone.start();
        }
        ApiRequests.sendVerifyCode(value, 0, new DetailedCallback() {

            // Shows the server message under the phone field and reports it as a code event.
            @Override
            public void onDetail(int code, String msg, String response) {
                dismissProgressDialog();
                phoneErrorText.setText(msg);
                EventReporter.reportVerifyCode(4, source, msg, 2);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                EventReporter.reportVerifyCode(4, source, msg, 2);
                // On 502, msg is parsed as a LoginResponse to fill the account-exists dialog,
                // which receives the full number and the password.
                if (code == 502) {
                    AccountExistsDialog accountExistsDialog = new AccountExistsDialog(context, source, "2");
                    accountExistsDialog.setAccount(value);
                    accountExistsDialog.setPassword(spawd);
                    LoginResponse loginResponse = JsonParser.parse(msg, LoginResponse.class);
                    if(loginResponse.data!=null){
                        accountExistsDialog.setAppInfo(loginResponse.data.appname,loginResponse.data.iconlink);
                    }
                    accountExistsDialog.show();
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                // On success it opens the phone verify screen with the number, password, source
                // and mtype.
                dismissProgressDialog();
                phoneErrorText.setText("");
                IntentLauncher.startPhoneVerify(RegisterActivity.this, value, spawd, source, mtype);
                ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportVerifyCode(4, source, StringResolver.decode(new byte[]{}, new byte[]{}), 2);
            }
        });

    }

    /**
     * Every result goes to the Facebook callback manager. Only results with the Google request
     * code are read as a Google account. A null account just closes the progress dialog opened on
     * click.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == requestCode_google) {
            GoogleSignInAccount googleSignInAccount = googleSignInHelper.getAccountFromIntent(data);
            if (googleSignInAccount != null) {
                // An exception thrown while starting the server login is reported as a Google
                // failure ("1", "2") and shown as a toast.
                try {
                    dismissProgressDialog();
                    toLogin(googleSignInAccount);
                    EventReporter.reportThirdPartyLogin("1", "1", "");
                } catch (Exception e) {
                    EventReporter.reportThirdPartyLogin("1", "2", e.getMessage());
                    ToastUtils.show(e.getMessage());
                }
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * In mode 3 with KEY_FORCE_REGISTER set to "1", back presses are ignored. Every other case
     * uses the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if(mtype == 3){
            if(!TextUtils.equals(PreferenceUtil.getString(App.getInstance(), TextConstants.KEY_FORCE_REGISTER, ""),"1")){
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }

    /**
     * One handler for all controls registered in initView, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dfUd:
                finish();
                break;
            case R.id.dpYo:
                setSendCode();
                break;
            case R.id.dpJX:
                // Switches between plain and masked password, then moves the cursor to the end
                // because changing the transformation resets the selection.
                isChecked = !isChecked;
                passwordInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                passwordInput.setSelection(passwordInput.length());
                if (isChecked) {
                    emailPasswordToggle.setMyImageDrawable(86);
                } else {
                    emailPasswordToggle.setMyImageDrawable(212);
                }
                break;
            case R.id.dbPX:
                isChecked2 = !isChecked2;
                phonePasswordInput.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                phonePasswordInput.setSelection(phonePasswordInput.length());
                if (isChecked2) {
                    phonePasswordToggle.setMyImageDrawable(86);
                } else {
                    phonePasswordToggle.setMyImageDrawable(212);
                }
                break;
            case R.id.drOw:
                EventReporter.reportEvent(source, 13, "1", "", "");
                finish();
                break;
            case R.id.dmfP:
                setPhoneSeanCode();
                break;
            case R.id.dBgS:
                getCountryCode();
                break;
            case R.id.dPGM:
                // The progress dialog opened here is closed by one of the Facebook listener
                // callbacks.
                showProgressDialog();
                if (facebookLogin != null) {
                    facebookLogin.logIn();
                }

                EventReporter.reportEvent(source, 8, "1", "", "");
                break;
            case R.id.deuE:
                showProgressDialog();
                // An already signed-in Google account is signed out first, so startSignIn begins
                // from a fresh state. The helper is fetched again in both branches and
                // null-checked before use.
                if (googleSignInHelper.isSignedIn()) {
                    googleSignInHelper.signOut();
                    googleSignInHelper = GoogleSignInHelper.getInstance(this);
                    if (googleSignInHelper != null) {
                        googleSignInHelper.startSignIn(requestCode_google);
                    }
                } else {
                    googleSignInHelper = GoogleSignInHelper.getInstance(this);
                    if (googleSignInHelper != null) {
                        googleSignInHelper.startSignIn(requestCode_google);
                    }
                }

                EventReporter.reportEvent(source, 7, "1", "", "");
                break;
            case R.id.daNj:
                emailTabLayout.setSelected(true);
                phoneTabLayout.setSelected(false);
                selectEditType(1);
                break;
            case R.id.dfwQ:
                emailTabLayout.setSelected(false);
                phoneTabLayout.setSelected(true);
                selectEditType(2);
                break;
        }
    }

    /**
     * mtype must be read before setContentView because it picks the layout. source and
     * emailAccount must be read before initView, which uses them. getCountryCode2 runs last
     * because its callback writes to countryCodeText.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.register(this);
        mtype = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);

        if(mtype == 3){
            setContentView(R.layout.c0blocking_back);
        }else {
            setContentView(R.layout.c11live_ivar);
        }

        source = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        emailAccount = getIntent().getStringExtra(EMAIL_ACCOUNT);
        googleSignInHelper = GoogleSignInHelper.getInstance(this);

        initView();
        getCountryCode2();
    }

    /**
     * Cancels both timers so later ticks do not update views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        if(countDownTimerPhone != null){
            countDownTimerPhone.cancel();
        }
    }

    /**
     * A new intent for this activity replaces emailAccount and prefills again. A missing extra
     * leaves the field unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        emailAccount = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    /**
     * Reports a page-show event on every resume, including returns from the verify and web
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventReporter.reportPageShow(source, "1");
    }

    /**
     * Chooses the title by mode; with KEY_FORCE_REGISTER "1", mode 3 uses string 2071. Other modes
     * set no title, which fits initUi hiding the title for them.
     */
    @Override
    protected void setViewText() {
        if (mtype == 1) {
            titleView.setText(StringResolver.getInstance().getString(1461));
        } else if (mtype == 2) {
            titleView.setText(StringResolver.getInstance().getString(1507));
        } else if(mtype == 3){
            if(TextUtils.equals(PreferenceUtil.getString(App.getInstance(), TextConstants.KEY_FORCE_REGISTER, ""),"1")){
                titleView.setText(StringResolver.getInstance().getString(2071));
            }else{
                titleView.setText(StringResolver.getInstance().getString(1557));
            }
        }
        titleIcon.setMyImageDrawable(7);
    }

    /**
     * Exchanges the Facebook profile for a server login. The email is sent as the account with an
     * empty password, and 2 is passed where the Google path passes 1. Success then goes through
     * getUserInfo the same way.
     */
    private void toLogin(String channelUid, String nickName, String channelPhotoURL, String email) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.text_loading));
        loadingDialog.show();

        final int type = 2;
        final String account = email;
        final String pwd = "";

        ApiRequests.thirdPartyLogin(type, account, pwd, "", 2, channelUid, channelPhotoURL, nickName, new ResultCallback() {

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog(loadingDialog);
                if (code == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }

            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                LoginResponse loginResponse = JsonParser.parse(response, LoginResponse.class);
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse);
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }


}
