/*
 * Lets the user add a member by typing an e-mail address or a phone number, checks the entry
 * locally, and sends it to the server through ApiRequests.addMember. onCreate resets a stored flag
 * and raises the keyboard on the input field. The submit button runs addMember, which validates
 * the entry, shows a progress dialog and passes the server's code and message to showAddMessage.
 * showAddMessage turns each result code into a default text and then into a dialog, a toast or a
 * cleared input. Tapping avatarView opens a help popup anchored to it, built by showNoticeDialog.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.account.AccountValidator;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.ApiResponse;
import com.priladex.plus.ui.dialogs.MessageDialog;
import com.priladex.plus.ui.popwindow.AnchoredPopup;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ShareHelper;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.math.BigDecimal;

/*加成员*/
public class AddMemberActivity extends BaseActivity {


    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dlsv)
    TextView errorText;
    @BindView(R.id.dqgI)
    IconImageView avatarView;
    @BindView(R.id.dNQU)
    EditText emailEditText;
    @BindView(R.id.dQxr)
    TextView descriptionText;
    @BindView(R.id.dEDF)
    TextView subtitleText;

    public static final int ADD_SUCCESS_CODE = 1011;

    /**
     * Plain launch; the caller gets no result callback.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Launches with requestCode, so the calling Activity's onActivityResult receives the outcome
     * under that code.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z16cobwebs_test;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference is reset to false on every creation, before the view setup below.
        PreferenceUtil.putBoolean2(this, TextConstants.encodedString229, false);
        // Runs after super.onCreate because it uses the bound emailEditText field.
        initView();
    }

    @Override
    protected void setViewText() {
        // Fills the static labels and the input hint from StringResolver by numeric key; the icon
        // gets its drawable by the same kind of key.
        avatarView.setMyImageDrawable(197);
        titleText.setText(StringResolver.getInstance().getString(839));
        emailEditText.setHint(StringResolver.getInstance().getString(824));
        descriptionText.setText(StringResolver.getInstance().getString(859));
        subtitleText.setText(StringResolver.getInstance().getString(1122));
    }

    private void initView() {
        showInputTips(emailEditText);
    }

    /**
     * Only these three ids reach this handler; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.dKqc, R.id.dNVx, R.id.dqgI})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dNVx:
                finish();
                break;
            case R.id.dKqc:
                addMember();
                break;
            case R.id.dqgI:
                showNoticeDialog();
                break;
        }
    }

    private void addMember() {
        // validEmail starts true and is cleared by either check below; the phone fallback can set
        // it back to true.
        var validEmail = true;
        var emailText = emailEditText.getText().toString().trim();
        // An empty entry only flags the field here. It is rejected further down: "".split("\\+")
        // gives one element and isNumeric("") is false, so the final else branch shows the error
        // and returns.
        if (TextUtils.isEmpty(emailText)) {
            validEmail = false;
            setEmailErrorCursor();
        }
        // When the e-mail check passes, any earlier error text and icon are cleared; otherwise the
        // error is shown now and may still be withdrawn by the phone fallback.
        if (!AccountValidator.isValidEmail(emailText)) {
            validEmail = false;
            setEmailErrorCursor();
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(StringResolver.getInstance().getString(971));
        } else {
            errorText.setVisibility(View.GONE);
            errorText.setText("");
            setEmailCursor();
        }
        // Not an e-mail: accept a "+"-prefixed or a long plain phone number instead
        if (!validEmail) {
            var email2 = emailText.trim();
            // Example: "+447911123456" splits into "" and "447911123456". The first part is empty,
            // the second is numeric, and the whole string is 13 characters, inside the 9 to 16
            // range counted with the plus sign, so it passes. A second plus sign gives three parts
            // and fails.
            var temp2 = email2.split("\\+");
            if (temp2.length == 2 && TextUtils.isEmpty(temp2[0]) && isNumeric(temp2[1]) && email2.length() > 8 && email2.length() < 17) {
                errorText.setVisibility(View.GONE);
                errorText.setText("");
                setEmailCursor();
                validEmail = true;
            } else {
                // Without a leading plus sign, the entry must be 15 to 17 characters that
                // BigDecimal can parse, for example "123456789012345".
                if (isNumeric(email2)
                        && email2.length() >= 15
                        && email2.length() <= 17) {
                    errorText.setVisibility(View.GONE);
                    errorText.setText("");
                    setEmailCursor();
                    validEmail = true;
                } else {
                    // Neither form matched, so the error stays visible and no request is sent.
                    setEmailErrorCursor();
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(StringResolver.getInstance().getString(971));
                    return;
                }
            }
        }
        if (!validEmail) {
            return;
        }
        // The keyboard is hidden and the progress dialog shown before the request; each callback
        // dismisses the dialog first.
        ResourceUtils.hideSoftInput(AddMemberActivity.this, emailEditText);
        showProgressDialog(0);
        // The text is read from the field again and trimmed, so an accepted phone number is sent
        // with its leading plus sign as typed.
        ApiRequests.addMember(emailEditText.getText().toString().trim(), new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                showAddMessage(code, msg);
            }

            @Override
            public void onSuccess(int code, String data) {
                dismissProgressDialog();
                // A body that parses to null leaves the screen with no message. Otherwise the
                // server's msg is shown as code 200, and the default success text is used if msg
                // is empty.
                ApiResponse response = JsonParser.fromJson(data, ApiResponse.class);
                if (response != null) {
                    showAddMessage(200, response.getMsg());
                }
            }
        });

    }


    /**
     * Accepts any string BigDecimal can parse, such as "42", "-7", "12.5" or "1E3"; null or
     * unparseable text throws, and the method returns false.
     */
    public static boolean isNumeric(String str) {
        try {
            BigDecimal bigDecimal = new BigDecimal(str);
            bigDecimal.toString();
            return true;
        } catch (Exception e) {
            return false;

        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size first. The fourth argument places it in the field's bottom slot.
     */
    private void setEmailCursor() {
        Drawable drawableRight = getResources().getDrawable(R.drawable.g10message_reward);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        emailEditText.setCompoundDrawables(null, null, null, drawableRight);
    }

    /**
     * Uses the error drawable in the same bottom slot, so each call replaces the icon set by
     * setEmailCursor, and the other way round.
     */
    private void setEmailErrorCursor() {
        Drawable drawableRight = getResources().getDrawable(R.drawable.i13changed_inactive);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        emailEditText.setCompoundDrawables(null, null, null, drawableRight);
    }

    /*返回添加成员信息*/
    private void showAddMessage(int code, String msg) {
        // Default texts apply only when no message was given; a code other than 200, 300, 301, 302
        // or 304 keeps the empty message.
        if (TextUtils.isEmpty(msg)) {
            switch (code) {
                case 200:
                    msg = StringResolver.getInstance().getString(836);
                    break;
                case 300:
                    msg = StringResolver.getInstance().getString(825);
                    break;
                case 301:
                    msg = StringResolver.getInstance().getString(857);
                    break;
                case 302:
                    msg = StringResolver.getInstance().getString(818);
                    break;
                case 304:
                    // For 304 the default text is formatted with the trimmed input, so it names
                    // the entered address or number.
                    msg = String.format(StringResolver.getInstance().getString(966), emailEditText.getText().toString().trim());
                    break;
            }
        }
        // Codes 300 and 302 show a dialog whose confirm puts the focus and keyboard back on the
        // input for a new attempt.
        if (code == 300 || code == 302) {
            new MessageDialog(this, code, msg, "", new MessageDialog.MessageCallback() {
                @Override
                public void onConfirm() {
                    showInputTips(emailEditText);
                }
            }).show();
        } else if (code == 301) {
            // Code 301 clears the input and only shows a toast.
            emailEditText.setText("");
            ToastUtils.show(msg);
        } else if (code == 200 || code == 304) {
            // Codes 200 and 304 share one dialog with an extra resolved string; its confirm calls
            // ShareHelper.shareSong with a decoded string and fixed arguments.
            new MessageDialog(this, code, msg, StringResolver.getInstance().getString(1167), new MessageDialog.MessageCallback() {
                @Override
                public void onConfirm() {
                    ShareHelper.shareSong(AddMemberActivity.this, StringResolver.decode(new byte[]{118, 94, 103}, new byte[]{23, 46}), "", 14, "");
                }
            }).show();
        } else {
            // Any other code, including one with no default text, ends in a toast of msg.
            ToastUtils.show(msg);
        }
    }

    /*弹出键盘*/
    private void showInputTips(EditText editText) {
        // Focus is taken at once, while the keyboard request is posted 500 ms later on a Handler
        // bound to the calling thread's Looper.
        editText.requestFocus();
        new Handler().postDelayed(() -> {
            var inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }, 500);
    }

    private void showNoticeDialog() {
        var dialogView = LayoutInflater.from(this).inflate(R.layout.p10reload_finished, null);
        // The popup is anchored to avatarView; the texts below are filled afterwards by looking up
        // views inside dialogView.
        var popupWindow = new AnchoredPopup(0, dialogView, avatarView).getPopupWindow();
        // This local titleText shadows the bound field of the same name and refers to the popup's
        // own title.
        TextView titleText = dialogView.findViewById(R.id.ditM);
        titleText.setText(StringResolver.getInstance().getString(1090));
        TextView logoText = dialogView.findViewById(R.id.divJ);
        // SpanUtil.highlight colours the given word inside the resolved text with color afm. The
        // lines below do the same for "LOG IN", and highlightAll does it for both "Email" and
        // "Google".
        logoText.setText(SpanUtil.highlight(getResources().getColor(R.color.afm),
                StringResolver.getInstance().getString(1091), "Add"));
        TextView descriptionText = dialogView.findViewById(R.id.diUY);
        descriptionText.setText(StringResolver.getInstance().getString(1092));
        TextView loginText = dialogView.findViewById(R.id.diRv);
        loginText.setText(SpanUtil.highlight(getResources().getColor(R.color.afm),
                StringResolver.getInstance().getString(1085), "LOG IN"));
        TextView googleText = dialogView.findViewById(R.id.diRC);
        googleText.setText(SpanUtil.highlightAll(getResources().getColor(R.color.afm),
                StringResolver.getInstance().getString(1074), new String[]{"Email", "Google"}));
        TextView gotItText = dialogView.findViewById(R.id.disW);
        // Tapping this view dismisses the popup obtained above.
        gotItText.setOnClickListener(view -> popupWindow.dismiss());
    }
}
