/*
 * Shows a notice that can be left only through its three buttons, because touches outside are
 * ignored and every key event is consumed. populateViews fills a title, a message and one links
 * line whose two clickable runs open WebViewActivity on the terms URL or the privacy URL. Agreeing
 * stores two preference flags and closes the dialog. The checkbox writes NOTICE_KEY on each
 * toggle, and exiting closes the dialog and finishes the host Activity. Preference writes use the
 * activity field supplied by setActivity, while show and the links use the constructor's context.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.mvc.activity.WebViewActivity;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class NoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Preference key written by onAgreeClick (always true) and by the checkbox (its checked
     * state).
     */
    public static final String NOTICE_KEY = "SHOW_NOTICE";
    @BindView(R.id.dkyC)
    TextView titleText;
    @BindView(R.id.dKyc)
    TextView linksText;

    @BindView(R.id.dexX)
    TextView messageText;

    @BindView(R.id.dkga)
    CheckBox dontShowAgain;
    /**
     * Context handed to PreferenceUtil; it is set only through setActivity and is separate from
     * the constructor's context.
     */
    private Activity activity;

    public NoticeDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @OnClick(R.id.dlyQ)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.dbnd)
    public void onExitClick() {
        dismiss();
        // Because of the instanceof check, exit only closes the dialog when the context is not an
        // Activity, whereas show casts the context unconditionally.
        if (context instanceof Activity) ((Activity) context).finish();
    }

    @OnClick(R.id.ddxP)
    public void onAgreeClick() {
        // Both flags are written as true whatever the checkbox says, so agreeing overrides an
        // earlier false written to NOTICE_KEY by unchecking.
        PreferenceUtil.putBoolean2(activity, TextConstants.KEY_NOTICE_AGREED, true);
        PreferenceUtil.putBoolean2(activity, NOTICE_KEY, true);
        dismiss();
    }

    @Override
    public void populateViews() {
        // Every text comes from StringResolver.decode. The links line is built from five parts:
        // first, the terms link, the separator, the policy link, then third.
        messageText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        titleText.setText(StringResolver.decode(new byte[]{},
                new byte[]{}));

        String first = StringResolver.decode(new byte[]{}, new byte[]{});
        String terms = StringResolver.decode(new byte[]{},
                new byte[]{});
        String and = StringResolver.decode(new byte[]{}, new byte[]{});
        String policy = StringResolver.decode(new byte[]{},
                new byte[]{});
        String third = StringResolver.decode(new byte[]{}, new byte[]{});

        // setText resets the line before the appends below, so calling populateViews again
        // rebuilds the line instead of doubling it.
        linksText.setText(first);

        SpannableString ssLink = new SpannableString(terms);

        // The span covers the whole terms string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
        // next to it out of the clickable range.
        ssLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent toWebViewActivity = new Intent(context, WebViewActivity.class);
                toWebViewActivity.putExtra(WebViewActivity.BUNDLE_URL, ApiUrls.TERMS_URL);
                // The activity starts from the dialog's context, and the dialog is not dismissed,
                // so it is still there on return.
                context.startActivity(toWebViewActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling, the link color and an underline. The
                // color is then replaced and the underline stays.
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aaO));
            }
        }, 0, ssLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linksText.append(ssLink);
        // Spaces on both sides keep the separator apart from the two link texts.
        linksText.append(" " + and + " ");
        ssLink = new SpannableString(policy);
        ssLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent toWebViewActivity = new Intent(context, WebViewActivity.class);
                toWebViewActivity.putExtra(WebViewActivity.BUNDLE_URL, ApiUrls.PRIVACY_URL);
                context.startActivity(toWebViewActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aaO));
            }
        }, 0, ssLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linksText.append(ssLink);
        linksText.append(third);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick, so
        // neither link would open.
        linksText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey consuming every key, this leaves the three buttons as the only ways
        // to close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

        dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Fires on every toggle, so unchecking writes false back to NOTICE_KEY.
                PreferenceUtil.putBoolean2(activity, NOTICE_KEY, isChecked);
            }
        });
    }

    @Override
    public void show() {

        // Skips showing when the host Activity is already finishing, since adding a window to it
        // can fail. The cast throws ClassCastException if the dialog was built with a Context that
        // is not an Activity.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // The window's layout params are changed after super.show() and applied with
        // setAttributes.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Width is four fifths of the screen height in landscape and of the screen width in
            // portrait. Dividing before multiplying drops the remainder: 1083 / 5 = 216, and 216 ×
            // 4 = 864 pixels.
            lp.width = 4 * (ScreenUtils.getScreenHeight(context) / 5);
        } else {
            lp.width = 4 * (ScreenUtils.getScreenWidth(context) / 5);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o8glared_update;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, including Back, so no key can cancel the dialog.
        return true;
    }
}
