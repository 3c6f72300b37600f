/*
 * Shows a prompt with a close button, a confirm image loaded from a URL, and a confirm text.
 * Callers use startActivity, which puts a source code and an image URL into the intent. onCreate
 * reads them into mSource and mBgImg before initView runs, so the image load and the close report
 * see the values from the intent. Closing posts a BackPressEvent, reports the action and finishes.
 * Tapping the text posts the same event and forwards to the confirm button, which either shares
 * through an installed package or opens a report URL, then finishes.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.event.BackPressEvent;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class ActionPromptActivity extends BaseActivity {

    @BindView(R.id.dPwT)
    IconImageView confirmButton;
    @BindView(R.id.drOw)
    ImageView closeButton;
    @BindView(R.id.dfJn)
    TextView confirmText;

    /**
     * Image URL read from the intent's "url" extra and loaded into the confirm button by initView.
     */
    private String mBgImg;

    /**
     * Launch source, defaulting to 1 when the extra is absent; it is sent with both the show
     * report and the close report.
     */
    private int mSource;

    private void initView() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new BackPressEvent(0));
                // Reports the close as action 8, with the launch source.
                EventReporter.reportPromptAction(8, mSource, 1);
                finish();
            }
        });
        ImageLoader2.loadImage(this, confirmButton, mBgImg, 0);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new BackPressEvent(0));
                // Reuses the confirm handler instead of copying its logic, so a tap on the text
                // also ends in finish().
                confirmButton.performClick();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty when nothing was ever saved; the isEmpty check below then keeps otherApp
                // at "0".
                String userActions = PreferenceUtil.getString(
                        App.getContext(), TextConstants.KEY_USER_ACTIONS, ""
                );
                String otherApp = "0";
                if (!TextUtils.isEmpty(userActions) && userActions.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    otherApp = "1";
                }
                // Shares through the package from ShareUtils.getBundleId when it is installed;
                // otherwise it falls back to a URL built from the account info.
                if (ShareUtils.isPackageInstalled(ActionPromptActivity.this, ShareUtils.getBundleId())) {
                    ShareUtils.shareRecord(ActionPromptActivity.this, otherApp, 0);
                } else {
                    AccountInfo info = AppConfig.getInstance().getAccountInfo();
                    // With no account info nothing is opened, but the activity still finishes
                    // below.
                    if (info != null) {
                        // This process-wide flag on App is cleared only on the URL path, not on
                        // the share path.
                        App.showAdOnResume = false;
                        StoragePaths.openUrl(ActionPromptActivity.this, AppUtils.buildReportUrl(info.l3, info.bundleid,
                                "2", info.l2, otherApp, 0));
                    }
                }
                // Runs after either branch, including when no account info was found.
                finish();
            }
        });
    }

    public static void startActivity(Context context, int source, String bgImg) {
        Intent intent = new Intent(context, ActionPromptActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), bgImg);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x16disobeyed_expand;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to source 1 when the extra is missing, the same default described on mSource.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 1);
        mBgImg = getIntent().getStringExtra("url");
        initView();
        EventReporter.reportPromptShow(mSource, 1);
    }

    /**
     * Left empty, so this screen sets no text through StringResolver.
     */
    @Override
    protected void setViewText() {

    }

    /**
     * Returns null, so this screen supplies no page name.
     */
    @Override
    protected String pageName() {
        return null;
    }
}
