/*
 * Shows a feedback form whose submit button is enabled only while the input holds text. The form
 * opens the soft keyboard shortly after it starts. Submitting sends the text and the user's email
 * through ApiRequests, then returns RESULT_OK to the caller and finishes. The back and close views
 * finish without setting a result. Callers open it through startActivity so the result arrives
 * with FEEDBACK_CODE.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.util.StringResolver;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.dqdn)
    EditText feedbackInput;
    @BindView(R.id.dFEa)
    TextView submitButton;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dHMV)
    TextView descriptionText;

    /**
     * Request code passed to startActivityForResult; the caller's onActivityResult matches
     * requestCode against this value.
     */
    public static int FEEDBACK_CODE = 0x97;

    /**
     * Needs an Activity, not just a Context, because the result is delivered back to that
     * activity's onActivityResult.
     */
    public static void startActivity(Activity context, int code) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // The receiving side must read the extra with the same StringResolver-produced key.
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), code);
        context.startActivityForResult(intent, FeedbackActivity.FEEDBACK_CODE);
    }

    @Override
    protected void setViewText() {
        // Labels are looked up in StringResolver by numeric id rather than taken from the layout.
        titleText.setText(StringResolver.getInstance().getString(0x37b));
        descriptionText.setText(StringResolver.getInstance().getString(0x37d));
        submitButton.setText(StringResolver.getInstance().getString(0x306));
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that FeedbackActivity_ViewBinding requires, or binding
        // throws.
        return R.layout.q17separator_prefers;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView uses the bound fields, so it depends on super.onCreate having set the layout
        // and bound the views.
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        // Starts disabled because the TextWatcher reacts only to changes; a field that stays empty
        // never triggers it.
        submitButton.setEnabled(false);

        // The submit button is enabled only while the input holds text.
        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any content counts. Typing three spaces gives length 3 and enables the button,
                // and deleting the last character gives length 0 and disables it again.
                if (charSequence.length() > 0) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.r4foresee_navigation);
                    submitButton.setTextColor(getResources().getColor(R.color.aAT));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.v21frontiers_reachable);
                    submitButton.setTextColor(getResources().getColor(R.color.aax));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // showSoftInput acts on a focused view, so focus is requested before the delayed call.
        feedbackInput.requestFocus();
        // Show the soft keyboard after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(feedbackInput, 0);
            }
        }, 500);
    }


    // Sends the entered text and closes without waiting for the result.
    private void cancelSub() {
        // Disabling the button before sending blocks a second submission while the activity is
        // finishing.
        submitButton.setEnabled(false);
        // Only the typed text and the current user's email vary between calls; the other arguments
        // are fixed. Both callbacks are empty, so a failure is never shown to the user.
        ApiRequests.submitOrderRequest(18, "", 0, "", feedbackInput.getText().toString(),
                UserManager.getUserInfo().email, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String message) {

                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });

        // The caller gets RESULT_OK with FEEDBACK_CODE even if the request later fails.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The back and close ids finish without setResult, so the caller receives the default
     * RESULT_CANCELED.
     */
    @OnClick({R.id.dNVx, R.id.dkpw, R.id.dFEa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dNVx:
            case R.id.dkpw:
                finish();
                break;
            case R.id.dFEa:
                cancelSub();
                break;
        }
    }
}
