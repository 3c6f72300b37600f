/*
 * Offers three choices, rate, send feedback or exit, and each one finishes the stored Activity
 * before dismissing the dialog. Rate opens an ACTION_VIEW Uri built from a decoded prefix plus the
 * app's package name, feedback opens FragmentContainerActivity on the feedback page, and exit only
 * finishes. The dialog cannot be closed by touching outside it or by keys, so one of the buttons
 * has to be pressed. Each show that gets past the finishing check also writes false to a
 * preference flag.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class RateFeedbackDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dEqT)
    TextView rateButton;
    @BindView(R.id.dBSm)
    TextView feedbackButton;
    @BindView(R.id.dFUV)
    TextView exitButton;

    /**
     * Kept alongside the base context because the buttons start activities from it and then finish
     * it.
     */
    private Activity activity;

   
    public RateFeedbackDialog(Activity activity) {
        super(activity,R.style.NoBackGroundDialog);
        this.activity = activity;
    }

    /**
     * The branch is picked by the clicked view's id.
     */
    @OnClick({R.id.dEqT, R.id.dBSm, R.id.dFUV})
    public void onOptionClicked(View view) {
        switch (view.getId()) {
            case R.id.dEqT:
                if (null != activity) {
                    // The Uri is the decoded prefix followed by the package name; the new Activity
                    // is started before the current one finishes.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{}) + activity.getPackageName())));
                    this.activity.finish();
                }
                // Dismissal happens even when activity is null.
                dismiss();
                break;
            case R.id.dBSm:
                if (null != activity) {
                    Intent intent = new Intent(activity, FragmentContainerActivity.class);
                    // The page to open travels as an extra keyed by BUNDLE_KEY_PAGE with
                    // FEEDBACK's value.
                    intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK.getValue());
                    activity.startActivity(intent);
                    // Finished only after startActivity, so the feedback screen has already been
                    // requested.
                    this.activity.finish();
                }
                dismiss();
                break;
            case R.id.dFUV:
                if(null != activity) {
                    this.activity.finish();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void populateViews() {
        titleText.setText(StringResolver.getInstance().getString(712));
        rateButton.setText(StringResolver.getInstance().getString(710));
        feedbackButton.setText(StringResolver.getInstance().getString(709));
        exitButton.setText(StringResolver.getInstance().getString(589));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the key listener set next, this leaves the buttons as the only way to
        // close the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);
    }

    @Override
    public void show() {
        // No dialog is shown for an Activity that is already finishing.
        if (activity.isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division comes first, e.g. 1080 / 5 = 216, times 4 = 864 px.
        params.width = ScreenUtils.getScreenWidth(activity) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Written only when the finishing check above did not return early; the flag under
        // TextConstants.encodedString95 is set to false.
        PreferenceUtil.putBoolean2(context, TextConstants.encodedString95, false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.q5reload_reachable;
    }

    // Consumes every key event, so the dialog cannot be closed with Back
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
