/*
 * Runs a screen where the user types a code sent to a phone number and logs in with it. Other
 * screens open it through the static startActivity helper, which packs the phone number, word,
 * source and type as intent extras that onCreate reads back. Submitting calls loginWithCode, and
 * getUserInfo then saves the user and opens a name dialog. A changed name is uploaded by
 * submit(String), after which upUserInfo fetches and saves the profile again. A one-second Handler
 * loop, sharing state through countDownTime, controls the resend button, and each EventReporter
 * call is tagged with source.
 */
package com.priladex.plus.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.DetailedCallback;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.core.account.SessionManager;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.data.bean.BindPhoneResponse;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.data.event.UserInfoEvent;
import com.priladex.plus.mvc.model.UserInfoResponse;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.ui.dialogs.TextInputDialog;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.util.ResourceUtils;

/**
 * Registered with SessionManager in onCreate, so the SessionManager.finishAll calls at the end of
 * the login paths can reach this screen.
 */
public class VerifyPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.dfUd)
    public ImageView backImage;
    @BindView(R.id.dDfp)
    public TextView submitButton;
    @BindView(R.id.dqoy)
    public TextView tipText;
    @BindView(R.id.dhQv)
    public TextView phoneText;
    @BindView(R.id.dNIS)
    public EditText codeInput;
    @BindView(R.id.daHi)
    public TextView resendButton;
    @BindView(R.id.dDDj)
    public TextView errorText;
    @BindView(R.id.dlih)
    public TextView linkText;
    @BindView(R.id.dIuw)
    public TextView subtitleText;
    @BindView(R.id.daSv)
    public TextView otherActionText;
    /**
     * Seconds left before resend is allowed. It counts down from 60 and is reset to 60 when it
     * reaches zero, so the next countDown call starts a full minute again.
     */
    private int countDownTime = 60;
    /**
     * Copied from the launch intent in onCreate: word and phoneNumber go to loginWithCode, source
     * tags every EventReporter call, and a type of 3 adds a second login-finished event.
     */
    private String word;
    private String phoneNumber;
    private String source;
    private int type;


    @Override
    protected int getLayoutId() {
        return R.layout.c8cloister_cloud;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so phoneNumber is already set if the base
        // class's creation path calls setViewText, which formats it.
        phoneNumber = getIntent().getStringExtra(StringResolver.resolve(new byte[]{}, new byte[]{}));
        word = getIntent().getStringExtra(StringResolver.resolve(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringResolver.resolve(new byte[]{}, new byte[]{}));
        // type is 0 when the extra is absent.
        type = getIntent().getIntExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
        super.onCreate(savedInstanceState);
        SessionManager.register(this);
        initView();
        // The page view is reported with source and the constant 2, which every EventReporter call
        // in this class also passes last.
        EventReporter.reportPageView(source, 2);
        // Starts the resend lockout as soon as the screen opens.
        countDown();
    }

    @Override
    protected void setViewText() {
        otherActionText.setText(StringResolver.getInstance().getString(421));
        subtitleText.setText(StringResolver.getInstance().getString(1024));
        codeInput.setHint(StringResolver.getInstance().getString(1044));
        linkText.setText(StringResolver.getInstance().getString(1082));
        errorText.setText(StringResolver.getInstance().getString(1080));
        resendButton.setText(StringResolver.getInstance().getString(1057));
        tipText.setText(StringResolver.getInstance().getString(1063));
        // setFlags replaces all paint flags, so antialiasing has to be turned back on after the
        // underline flag is set.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkText.getPaint().setAntiAlias(true);
        // Colors only the first occurrence of the number. For example, with number 5551234 and
        // text "Code sent to 5551234", the span covers indexes 13 to 20. If the number is null or
        // not found in the text, the span call throws, and the catch leaves phoneText as it was.
        String text = String.format(StringResolver.getInstance().getString(1022), phoneNumber);
        try {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.akq)), text.indexOf(phoneNumber), text.indexOf(phoneNumber) + phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneText.setText(spannableString);
        } catch (Exception e) {
        }
    }

    // Ticks the resend countdown once per second until it runs out, then re-enables the button.
    private void countDown() {
        // Each call schedules one tick a second later, and that tick calls countDown again to
        // schedule the next. The chain ends when countDownTime reaches 0 or the activity is
        // finishing.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the chain once the activity is finishing, so no view is touched after
                // finish.
                if (isFinishing()) {
                    return;
                }
                if (countDownTime > 0) {
                    countDownTime--;
                    // Starting at 60, the first tick shows 59 and the last shows 0. The tick after
                    // that takes the else branch, so the button becomes clickable again after 61
                    // seconds.
                    resendButton.setText(StringResolver.getInstance().getString(1057) + " " + countDownTime + "");
                    resendButton.setClickable(false);
                    resendButton.setTextColor(ResourceUtils.getColor(R.color.afl));
                    countDown();
                } else {
                    countDownTime = 60;
                    resendButton.setClickable(true);
                    resendButton.setText(StringResolver.getInstance().getString(1057));
                    resendButton.setTextColor(ResourceUtils.getColor(R.color.akq));
                }
            }
        }, 1000);
    }

    private void initView() {
        backImage.setOnClickListener(this);
        linkText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        otherActionText.setOnClickListener(this);
        // The submit button starts disabled and greyed out; only the watcher below enables it.
        submitButton.setClickable(false);
        submitButton.setBackground(ResourceUtils.getDrawable(R.drawable.c10rate_banish));
        codeInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        errorText.setVisibility(View.INVISIBLE);
                        String content = codeInput.getText().toString();
                        // Every edit hides the error text. Four or more characters enable submit,
                        // and fewer grey it out again; the length test alone already rules out
                        // empty input.
                        if (!TextUtils.isEmpty(content) && content.length() >= 4) {
                            submitButton.setClickable(true);
                            submitButton.setTextColor(ResourceUtils.getColor(R.color.agW));
                            submitButton.setBackground(ResourceUtils.getDrawable(R.drawable.o23content_navigation));
                        } else {
                            submitButton.setClickable(false);
                            submitButton.setTextColor(ResourceUtils.getColor(R.color.afl));
                            submitButton.setBackground(ResourceUtils.getDrawable(R.drawable.c10rate_banish));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Submit and resend first hide the error text left from an earlier attempt.
        switch (view.getId()) {
            case R.id.dDfp:
                errorText.setVisibility(View.INVISIBLE);
                submit();
                break;
            case R.id.dfUd:
            // The back image and the link both report action 3 and close the screen.
            case R.id.dlih:
                EventReporter.reportAction(3,source,"",2);
                finish();
                break;
            case R.id.daHi:
                errorText.setVisibility(View.INVISIBLE);
                // Restarts the countdown and then asks the server for a new code.
                countDown();
                getVCode();
                break;
            case R.id.daSv:
                // Opens LoginActivity with an int extra of 0, reports action 2 and closes this
                // screen.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
                startActivity(intent);
                EventReporter.reportAction(2,source,"",2);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The four extras are written under the same resolved keys that onCreate reads, so the keys in
     * both places must stay matched.
     */
    public static void startActivity(Context context, String phoneNumber, String source, String word, int type) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), phoneNumber);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), word);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    private void submit() {
        showProgressDialog(0);
        // The code is trimmed before it is sent.
        String code = codeInput.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            // Sends the code together with phoneNumber and word. Every callback dismisses the
            // progress dialog before acting on the result.
            ApiRequests.loginWithCode(1, phoneNumber, word, 0, code, new DetailedCallback() {
                @Override
                public void onDetail(int errorCode, String byteToString, String msg) {
                    dismissProgressDialog();
                    EventReporter.reportAction(1,source,byteToString,2);
                    // Code 504 shows the inline error text instead of a toast. Code -2 shows a
                    // fixed string, and 501 or any other code shows the server's byteToString
                    // text.
                    if (errorCode == 501) {
                        ToastUtils.show(byteToString);
                    } else if (errorCode == 504) {
                        errorText.setVisibility(View.VISIBLE);
                    } else if (errorCode == -2) {
                        ToastUtils.show(StringResolver.getInstance().getString(334));
                    } else {
                        ToastUtils.show(byteToString);
                    }
                }

                @Override
                public void onFailed(int error, String errorMsg) {
                    dismissProgressDialog();
                    ToastUtils.show(errorMsg);
                }

                @Override
                public void onSuccess(int code, String response) {
                    dismissProgressDialog();
                    LoginResponse loginResponse = JsonParser.parse(response, LoginResponse.class);
                    // Only a body with data goes on to fetch the user profile; otherwise a fixed
                    // message is shown.
                    if (loginResponse.data != null) {
                        getUserInfo(loginResponse);
                    } else {
                        ToastUtils.show(StringResolver.resolve(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Fetches the profile for the uid returned by login. On success it saves the profile together
     * with the login response, then asks for a user name.
     */
    private void getUserInfo(final LoginResponse loginResponse) {
        showProgressDialog(0);
        final String uid = loginResponse.data.uid;
        final String fav_plid = loginResponse.data.fav_plid;
        ApiRequests.fetchUserInfo(uid, new ResultCallback() {
            @Override
            public void onFailed(int error, String errorMsg) {
                dismissProgressDialog();
                // Only error -2 is shown to the user; other failures just close the progress
                // dialog.
                if (error == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog();
                UserInfoResponse userInfoResponse = JsonParser.parse(response,
                        UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                EventReporter.reportAction(1,source,
                        StringResolver.resolve(new byte[]{}, new byte[]{}),2);
                if (userInfo != null) {
                    // The user is marked with logtype "2" before being saved.
                    userInfo.logtype = "2";
                    UserManager.saveUser(loginResponse, userInfo);
                    // msync "0" turns sync off and "1" turns it on; any other value leaves the
                    // sync setting unchanged.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserManager.disableSync();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserManager.enableSync();
                    }
                    showChangeUserNameDialog(userInfo);
                } else {
                    ToastUtils.show(StringResolver.resolve(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Requests a new code for phoneNumber. Every path reports action 4 with its outcome text and
     * shows a toast.
     */
    public void getVCode() {
        showProgressDialog(0);
        ApiRequests.sendVerifyCode(phoneNumber, 0, new DetailedCallback() {
            @Override
            public void onDetail(int errorCode, String byteToString, String msg) {
                dismissProgressDialog();
                ToastUtils.show(byteToString);
                EventReporter.reportAction(4,source,byteToString,2);

            }

            @Override
            public void onFailed(int error, String errorMsg) {
                dismissProgressDialog();
                EventReporter.reportAction(4,source,errorMsg,2);
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog();
                ToastUtils.show(StringResolver.resolve(new byte[]{}, new byte[]{}));
                EventReporter.reportAction(4,source,StringResolver.resolve(new byte[]{}, new byte[]{}),2);

            }
        });
    }

    /**
     * Shows a dialog filled in with the current user name. Cancelling, or confirming an empty or
     * unchanged name, ends the login at once; a new name is uploaded first.
     */
    private void showChangeUserNameDialog(final UserInfo userInfo) {
        TextInputDialog textInputDialog = new TextInputDialog(this);
        textInputDialog.setInitialText(userInfo.user_name);
        textInputDialog.setListener(new TextInputDialog.InputListener() {
            @Override
            public void onCancel() {
                SessionManager.finishAll();
                RxBus.getDefault().post(ApiUrls.LOGIN_FINISHED);
                // Type 3 posts a second event after the common one.
                if (type == 3) {
                    RxBus.getDefault().post(ApiUrls.LOGIN_FINISHED_TYPE_THREE);
                }
            }

            @Override
            public void onConfirm(String s) {
                // For example, with user_name "x1", confirming "" or "x1" finishes immediately,
                // while "x2" goes to submit(String).
                if (TextUtils.isEmpty(s) || TextUtils.equals(s, userInfo.user_name)) {
                    SessionManager.finishAll();
                    RxBus.getDefault().post(ApiUrls.LOGIN_FINISHED);
                    if (type == 3) {
                        RxBus.getDefault().post(ApiUrls.LOGIN_FINISHED_TYPE_THREE);
                    }
                } else {
                    submit(s);
                }
            }
        });
        textInputDialog.show();

    }


    private void submit(String s) {
        // The uid comes from preferences, or is empty if none is stored. Gender, birth date and
        // phone come from the stored user.
        String uid = PreferenceUtil.getString(App.getInstance(), TextConstants.USER_ID_KEY, "");
        com.priladex.plus.database.ApiRequests.uploadFile(s,
                UserManager.getUser().user_gender,
                UserManager.getUser().user_birth,
                uid,
                "", 0, UserManager.getUser().phone, new ApiCallback<BindPhoneResponse>() {

                    @Override
                    public void onFailure(Call<BindPhoneResponse> call, Throwable t) {
                        // A network failure shows the throwable's message. A response without body
                        // or data is ignored with no feedback.
                        ToastUtil.show(VerifyPhoneActivity.this, t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<BindPhoneResponse> call, Response<BindPhoneResponse> response) {
                        if (response.body() != null && response.body().data != null) {
                            upUserInfo();
                        }
                    }

                });
    }

    /**
     * Fetches the profile again after the name change and saves it. A LoginResponse is rebuilt
     * from the previously stored user so that its login fields survive the save.
     */
    private void upUserInfo() {
        final String uid = PreferenceUtil.getString(App.getInstance(), TextConstants.USER_ID_KEY, "");
        ApiRequests.fetchUserInfo(uid, new ResultCallback() {
            @Override
            public void onFailed(int error, String errorMsg) {
                if (error == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                UserInfoResponse userInfoResponse = JsonParser.parse(response,
                        UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse.data;
                if (userInfo != null) {
                    UserInfo oldUserInfo = UserManager.getUser();
                    LoginResponse loginResponse = new LoginResponse();
                    // If no user was stored, the LoginResponse is saved with null data.
                    if (oldUserInfo != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        dataBean.uid = uid;
                        dataBean.fid = oldUserInfo.fid;
                        dataBean.master = oldUserInfo.master;
                        dataBean.val = oldUserInfo.val;
                        dataBean.pid = oldUserInfo.pid;
                        loginResponse.data = dataBean;
                    }
                    UserManager.saveUser(loginResponse, userInfo);
                    // Posts the new profile on RxBus and then finishes the registered screens.
                    // Unlike the dialog's finish paths, this path does not post LOGIN_FINISHED.
                    RxBus.getDefault().post(new UserInfoEvent(ApiUrls.USER_INFO_CHANGED, userInfo));
                    SessionManager.finishAll();
                } else {
                    ToastUtils.show(StringResolver.resolve(new byte[]{}, new byte[]{}));
                }
            }
        });

    }


}
