/*
 * Shows a reward screen whose layout depends on the integer type extra. Type 1 shows the claim
 * text, reward text and cancel icon; any other type shows the content layout, action button and
 * close image. For logged-in users, that second layout also asks the server for a status, which
 * decides how the action button looks. Tapping claim or action either opens a stored reward URL or
 * shows a ModeDialog, depending on the user's login and ubt flag. Close and cancel finish the
 * activity, and each interaction reports an event through EventReporter.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.UserStatusResponse;
import com.priladex.plus.ui.dialogs.ModeDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;

public class RewardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.dAFJ)
    TextView headerText;
    @BindView(R.id.dAgJ)
    TextView subtitleText;
    @BindView(R.id.dAGw)
    TextView titleText;
    @BindView(R.id.dduK)
    TextView rewardText;
    @BindView(R.id.dAeb)
    TextView descriptionText;
    @BindView(R.id.dAEX)
    TextView footerText;
    @BindView(R.id.dREf)
    TextView claimText;
    @BindView(R.id.dOnb)
    TextView actionButton;
    @BindView(R.id.dNVx)
    ImageView closeButton;
    @BindView(R.id.drOw)
    IconImageView cancelButton;

    @BindView(R.id.dJtK)
    LinearLayout contentLayout;
    @BindView(R.id.dAYE)
    IconImageView firstIcon;
    @BindView(R.id.dcsv)
    IconImageView secondIcon;

    private int mSource;

    /**
     * 1 selects the claim layout and any other value the action-button layout; sendBPoint reports
     * only when this is 0.
     */
    private int mType;


    /**
     * Puts source and type as int extras, which onCreate reads back with 0 as the default.
     */
    public static void startMyActivity(Context context, int source, int type) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }


    /**
     * Listeners are attached to all four controls whatever the type; only visibility changes. The
     * status request is made only for a logged-in user outside type 1.
     */
    private void initView() {
        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        claimText.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        if (mType == 1) {
            contentLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            claimText.setVisibility(View.VISIBLE);
            rewardText.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            claimText.setVisibility(View.GONE);
            rewardText.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
        if (UserManager.isLoggedIn() && mType != 1) {
            loadData(0);
        }
    }


    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f6delay_selected;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mType must be read before initView, because visibility and the initial status request
        // depend on it.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        mType = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        initView();
        if (mType == 1) {
            // Type 1 reports its opening event straight away.
            EventReporter.reportIntLevel(8);

        }
    }


    @Override
    protected void setViewText() {

        // The icons and texts are looked up by numeric resource ids. The app name is substituted
        // once into the title and twice into the footer.
        cancelButton.setMyImageDrawable(299);
        firstIcon.setMyImageDrawable(43);
        secondIcon.setMyImageDrawable(82);
        headerText.setText(StringResolver.getInstance().getString(1234));
        subtitleText.setText(StringResolver.getInstance().getString(1232));
        titleText.setText(StringFormatter.format(StringResolver.getInstance().getString(1233), ResourceUtils.getString(R.string.app_name)));
        rewardText.setText(StringResolver.getInstance().getString(1230));
        descriptionText.setText(StringResolver.getInstance().getString(1253));
        footerText.setText(StringFormatter.format(StringResolver.getInstance().getString(1228), ResourceUtils.getString(R.string.app_name), ResourceUtils.getString(R.string.app_name)));
        actionButton.setText(StringResolver.getInstance().getString(1249));
        claimText.setText(StringResolver.getInstance().getString(1249));
    }


    /**
     * Sends status to fetchItemPage with the user's uid. A parsed data.status of 1 stores the
     * reward flag and switches the button to its disabled style; any other value re-enables it. An
     * unparseable response changes nothing, and a failure is only printed. For example, status 1
     * with mType 0 leads to setButtonType(1), which reports 2.
     */
    private void loadData(int status) {
        if (UserManager.isLoggedIn()) {
            ApiRequests.fetchItemPage(UserManager.getUser().uid, status, new ResultCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    UserStatusResponse signResponse = JsonParser.fromJson(response, UserStatusResponse.class);
                    if (signResponse != null) {
                        if (signResponse.data.status == 1) {
                            PreferenceUtil.putBoolean2(App.getContext(), TextConstants.KEY_REWARD_STATUS, true);
                            setButtonType(1);

                        } else {
                            setButtonType(0);
                        }
                    }

                }

                @Override
                public void onFailed(int code, String err) {
                    System.out.println();
                }
            });
        }
    }

    private void sendBPoint(int status) {
        // Only type 0 reports; type 1 and every other type send nothing.
        if (mType == 0) {
            EventReporter.reportIntValue(status);
        }
    }

    private void setButtonType(int status) {
        // Status 1 makes the button unclickable with its alternate background, colour and text,
        // and reports 2. Anything else restores the clickable style and reports 1.
        if (status == 1) {
            actionButton.setClickable(false);
            actionButton.setBackground(ResourceUtils.getDrawable(R.drawable.c10rate_banish));
            actionButton.setTextColor(ResourceUtils.getColor(R.color.acD));
            actionButton.setText(StringResolver.getInstance().getString(237));
            sendBPoint(2);
        } else {
            actionButton.setClickable(true);
            actionButton.setBackground(ResourceUtils.getDrawable(R.drawable.b6shovel_real));
            actionButton.setTextColor(ResourceUtils.getColor(R.color.aGL));
            actionButton.setText(StringResolver.getInstance().getString(1249));
            sendBPoint(1);
        }
    }

    @Override
    public void onClick(View v) {
        // The claim and action branches differ only in the event they report. Both else branches
        // show the same ModeDialog, so login without ubt and no login behave alike.
        switch (v.getId()) {
            case R.id.dREf:
                if (UserManager.isLoggedIn() && UserManager.getUser().ubt) {
                    // loadData(1) is fired without waiting for its reply; the browser opens at
                    // once if a reward URL has been stored.
                    loadData(1);
                    String str = (String) PreferenceStore.getPreference(RewardActivity.this, TextConstants.KEY_REWARD_URL, "");
                    if (!TextUtils.isEmpty(str)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                        // The flag is set only when a non-empty URL was actually launched.
                        App.externalLinkOpened = true;
                    }
                } else if (UserManager.isLoggedIn() && !UserManager.getUser().ubt) {
                    ModeDialog modeDialog=new ModeDialog(RewardActivity.this,mType);
                    modeDialog.show();
                } else {
                    ModeDialog modeDialog=new ModeDialog(RewardActivity.this,mType);
                    modeDialog.show();
                }
                EventReporter.reportTwoInts(8,2);
                break;
            case R.id.dOnb:
                if (UserManager.isLoggedIn() && UserManager.getUser().ubt) {
                    loadData(1);
                    String str = (String) PreferenceStore.getPreference(RewardActivity.this, TextConstants.KEY_REWARD_URL, "");
                    if (!TextUtils.isEmpty(str)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                        App.externalLinkOpened = true;
                    }
                } else if (UserManager.isLoggedIn() && !UserManager.getUser().ubt) {
                    ModeDialog modeDialog=new ModeDialog(RewardActivity.this,mType);
                    modeDialog.show();
                } else {
                    ModeDialog modeDialog=new ModeDialog(RewardActivity.this,mType);
                    modeDialog.show();
                }
                EventReporter.reportIntOnly(1);
                break;
            case R.id.dNVx:
                finish();
                // Close finishes the activity and reports the same event pair as cancel.
                EventReporter.reportTwoInts(8,1);
                break;
            case R.id.drOw:
                //取消按钮直接关闭界面
                EventReporter.reportTwoInts(8,1);
                finish();
                break;
            default:
                break;
        }
    }
}
