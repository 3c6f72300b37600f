/*
 * Full-screen dialog showing a grid of fixed icons plus texts whose wording depends on type (0 or
 * 1). One button hands off to a target app, or to a web link when that app is missing; the other
 * button only dismisses. The constructor stores type and data, and populateViews sets logType and
 * derives selectedCode from data. The click handler, openTargetApp and show later read those two
 * values. Outside touches do not cancel the dialog and every key event is consumed.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.priladex.plus.base.App;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class OptionGridDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dKCd)
    IconImageView headerImage;
    @BindView(R.id.dmxf)
    TextView titleText;
    @BindView(R.id.drcD)
    TextView subtitleText;
    @BindView(R.id.dbGJ)
    TextView hintText;
    @BindView(R.id.dMBt)
    TextView descText;
    @BindView(R.id.dCQX)
    TextView linkText;
    @BindView(R.id.dhjs)
    IconImageView image6;
    @BindView(R.id.dhkP)
    IconImageView image4;
    @BindView(R.id.dhIs)
    IconImageView image3;
    @BindView(R.id.dhip)
    IconImageView image2;
    @BindView(R.id.dhil)
    IconImageView image1;
    @BindView(R.id.dFfV)
    IconImageView image7;
    @BindView(R.id.dqJQ)
    IconImageView image8;
    @BindView(R.id.dqoy)
    TextView contentText;
    @BindView(R.id.dJpp)
    TextView footerText;
    @BindView(R.id.dKqb)
    TextView actionText;
    @BindView(R.id.dLEJ)
    TextView cancelText;
    /**
     * Only 0 and 1 have text branches. Any other value leaves descText and contentText with their
     * layout text and logType at 0.
     */
    private int type = 0;
    /**
     * Searched for markers in populateViews. Null or empty skips the search entirely, leaving
     * selectedCode at "0".
     */
    private String data;
    /**
     * Code sent with either the share handoff or the report URL. It stays "0" unless a marker in
     * data matches.
     */
    private String selectedCode = "0";
    private Context hostContext;
    /**
     * Event value used in every report from this dialog: populateViews sets it to 62 for type 0
     * and 61 for type 1, and before that it is 0.
     */
    private int logType = 0;

    public OptionGridDialog(Context context, int type, String data) {
        super(context, R.style.NoBackGroundDialog);
        this.hostContext = context;
        this.type = type;
        this.data = data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.m25selected_desc;
    }

    @OnClick({R.id.dLyg, R.id.dMLE})
    public void onButtonClick(View view) {
        // Both buttons report with logType and a trailing 1, differing only in the first value (52
        // for the action button, 62 for the other), and both then dismiss.
        switch (view.getId()) {
            case R.id.dLyg:
                openTargetApp();
                EventReporter.reportThreeIntsWithState(52, logType, 1);
                dismiss();
                break;
            case R.id.dMLE:

                EventReporter.reportThreeIntsWithState(62, logType, 1);
                dismiss();
                break;
            default:
                break;
        }
    }

    // Hands off to the installed target app, or opens its web link when it is missing.
    private void openTargetApp() {
        // Account info is only used on the fallback path. When the target app is absent and there
        // is no account info, nothing opens and the click just reports and dismisses.
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        if (ShareUtils.isPackageInstalled(hostContext, ShareUtils.getBundleId())) {

            // Casts hostContext to Activity, so the dialog must be constructed with an Activity
            // for this path to work.
            ShareUtils.shareRecord((Activity) hostContext, selectedCode, 0);
        } else if (accountInfo != null) {
            // Clears the global App.showAd flag before the URL is opened; nothing in this class
            // sets it back.
            App.showAd = false;
            // The URL is built from the account's host, bundle id and path, the fixed "2", the
            // current selectedCode and 0. So the code picked in populateViews is what gets sent.
            StoragePaths.openUrl(hostContext, AppUtils.buildReportUrl(accountInfo.host, accountInfo.bundleid, "2",
                    accountInfo.path, selectedCode, 0));
        }
    }


    @Override
    public void populateViews() {
        headerImage.setMyImageDrawable(669);
        image1.setMyImageDrawable(662);
        image3.setMyImageDrawable(661);
        image2.setMyImageDrawable(660);
        image4.setMyImageDrawable(664);
        image6.setMyImageDrawable(663);
        image7.setMyImageDrawable(667);
        image8.setMyImageDrawable(668);
        // The two types differ only in three strings and the logType value. In each, the content
        // line is SpanUtil.formatSpan applied to a main string and one sub-string, using highlight
        // color aHa.
        if (type == 0) {
            descText.setText(StringResolver.getInstance().getString(2068));
            String content = StringResolver.getInstance().getString(2072);
            String subContent = StringResolver.getInstance().getString(2073);
            contentText.setText(SpanUtil.formatSpan(ResourceUtils.getColor(R.color.aHa), content, new String[]{subContent}));
            logType = 62;
        } else if (type == 1) {
            descText.setText(StringResolver.getInstance().getString(2079));
            String content = StringResolver.getInstance().getString(2066);
            String subContent = StringResolver.getInstance().getString(2067);
            contentText.setText(SpanUtil.formatSpan(ResourceUtils.getColor(R.color.aHa), content, new String[]{subContent}));
            logType = 61;
        }
        subtitleText.setText(StringResolver.getInstance().getString(2069));
        hintText.setText(StringResolver.getInstance().getString(2064));
        linkText.setText(StringResolver.getInstance().getString(2057));
        // Paint.setFlags replaces every existing paint flag with the underline flag alone; it does
        // not add underline to the flags already set.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        actionText.setText(StringResolver.getInstance().getString(923));
        cancelText.setText(StringResolver.getInstance().getString(918));
        titleText.setText(StringResolver.getInstance().getString(982));
        footerText.setText(StringResolver.getInstance().getString(780));
        // Markers are checked in order and the first one contained in data wins; if none match,
        // selectedCode keeps its "0" default. Type 0 can give "6", "1" or "0", while every other
        // type (not only 1) takes the else branch and can give "7", "3" or "2".
        if (!TextUtils.isEmpty(data)) {
            if (this.type == 0) {
                if (data.contains(StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                    selectedCode = "6";
                } else if (data.contains(StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                    selectedCode = "1";
                } else if (data.contains(StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                    selectedCode = "0";
                }
            } else {
                if (data.contains(StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                    selectedCode = "7";
                } else if (data.contains(StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                    selectedCode = "3";
                } else if (data.contains(StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                    selectedCode = "2";
                }

            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches do not dismiss, and registering this class as key listener lets onKey
        // swallow back presses.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

    }

    @Override
    public void show() {
        // Same Activity cast as in openTargetApp. A finishing host returns before the preference
        // write and the event below, so neither is recorded.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Unlike the other dialogs, this window fills the screen in both directions.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        // The time the dialog was shown is stored under KEY_RECALL_TIME. The impression event then
        // reports logType, which is only 61 or 62 if populateViews has already run.
        PreferenceUtil.putLong2(ResourceUtils.getContext(), TextConstants.KEY_RECALL_TIME, System.currentTimeMillis());
        EventReporter.reportIntPairWithFlag(logType, 1);
    }

    // Consumes every key event so the back key cannot close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
