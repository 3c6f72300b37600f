/*
 * Shows a full-screen guide that promotes a tool, filled from two serializable data objects passed
 * in the launching intent, together with a source code used in every event report. While the
 * activity lives it sets a visible flag on the BillingManager singleton and clears it in
 * onDestroy. Taps on the action text or the first three icons go through goToolsJudge: the first
 * three taps, counted in preferences across launches, show an in-page overlay that opens the tool
 * on tap or after four seconds, and later taps open it directly. goTools opens one web address for
 * a logged-in account; otherwise it calls ShareUtils.shareRecord when a package is installed, or
 * opens a different address.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.data.event.BackPressEvent;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.ImageLoader;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.AppUtils2;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ToolGuideActivity extends BaseActivity {

    @BindView(R.id.drOw)
    ImageView closeIcon;
    @BindView(R.id.dqKT)
    GifImageView gifAnimation;
    @BindView(R.id.dRMp)
    GifImageView gifPreview;
    @BindView(R.id.dMak)
    TextView subtitle;
    @BindView(R.id.dMai)
    TextView subtitle2;

    @BindView(R.id.dArI)
    TextView actionText;
    @BindView(R.id.dgMa)
    TextView skipText;
    @BindView(R.id.dJuk)
    TextView bannerTitle;

    /**
     * Either may be null; initView only fills content and wires the tool handlers when myData is
     * non-null, while myData2 only changes texts and the animated GIF.
     */
    private PriceBean.ToolGuideData myData;
    private PriceBean.ToolGuideData2 myData2;
    /**
     * Passed to every EventReporter call; onCreate falls back to 1 when the intent has no such
     * extra.
     */
    private int mSource;

    @BindView(R.id.dbQZ)
    TextView title;
    @BindView(R.id.demj)
    RelativeLayout dialogLayout;
    @BindView(R.id.dQPx)
    IconImageView closeButton;
    @BindView(R.id.dLOe)
    IconImageView iconView1;
    @BindView(R.id.dPMm)
    IconImageView iconView2;
    @BindView(R.id.dLou)
    IconImageView iconView3;
    @BindView(R.id.dEsr)
    IconImageView iconView4;

    /**
     * Created only by showBottonDialog and removed in closeBottonView and onDestroy, so a pending
     * four-second callback cannot run after either.
     */
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.u0slider_start;
    }

    /**
     * Starts the guide from any Context; onCreate reads source, data and data2 back, the two beans
     * through getSerializableExtra.
     */
    public static void startActivity(Context context, int source, PriceBean.ToolGuideData data, PriceBean.ToolGuideData2 data2) {
        Intent intent = new Intent(context, ToolGuideActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), data);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), data2);
        context.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        // Texts and icons come from numeric indexes resolved by StringResolver and IconImageView,
        // not from Android string resources.
        skipText.setText(StringResolver.getInstance().getString(206));
        bannerTitle.setText(StringResolver.getInstance().getString(1686));
        iconView1.setMyImageDrawable(646);
        iconView2.setMyImageDrawable(645);
        iconView3.setMyImageDrawable(647);
        iconView4.setMyImageDrawable(648);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts BackPressEvent after the default handling so RxBus subscribers are told about the
        // back press.
        RxBus.getInstance().post(new BackPressEvent(0));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the views are filled so the flag is already true while the guide shows;
        // onDestroy resets it.
        BillingManager.getInstance().toolGuideVisible = true;
        // A missing extra yields 1 here, and null for the two casts below, which initView handles.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 1);
        myData = (PriceBean.ToolGuideData) getIntent().getSerializableExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        myData2 = (PriceBean.ToolGuideData2) getIntent().getSerializableExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        initView();
        EventReporter.reportPageShow(mSource,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().toolGuideVisible = false;
        if (handler != null) {
            // Drops any pending auto-open runnable so it cannot call goTools or finish on a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void initView() {
        skipText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by icon or by the skip text reports the same click event and finishes.
                EventReporter.reportClick(8,mSource,1);
                finish();
            }
        });
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportClick(8,mSource,1);
                finish();
            }
        });

        // Without myData the page keeps its layout defaults and only the close and skip views
        // respond to taps.
        if (myData != null) {

            title.setText(StringFormatter.format(StringResolver.getInstance().getString(1696), myData.getT1()));
            String text = StringResolver.getInstance().getString(1716);
            String day = StringResolver.getInstance().getString(1715) + " " + myData.getT3();
            subtitle2.setText(text);
            // Logged-in users get a text built from myData's t1; otherwise the subtitle shows the
            // day line built from t3, and the action text uses myData2 when present, falling back
            // to a resource string joined with myData's t4.
            if (AppUtils2.isLoggedIn()) {
                String text1 = StringResolver.getInstance().getString(1671);
                subtitle.setText(text1);
                String text2 = StringFormatter.format(StringResolver.getInstance().getString(1675),myData.getT1());
                actionText.setText(text2);
            } else {
                subtitle.setText(day);
                if (myData2 != null) {
                    String text2 = StringFormatter.format(StringResolver.getInstance().getString(1693)," "+myData2.getT1());
                    actionText.setText(text2);
                } else
                    actionText.setText(StringResolver.getInstance().getString(1144)+" "+myData.getT4());
            }

            if (myData2 != null) {
                // Only the element at index 1 is used, so a list of size 0 or 1 leaves
                // gifAnimation unloaded; the cast expects that element to be a String.
                if (myData2.getGif() != null && myData2.getGif().size() > 1) {
                    ImageLoader.loadGif(gifAnimation, (String) myData2.getGif().get(1));
                }
            }

            ImageLoader.loadGif(gifPreview, myData.getGif());

            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToolsJudge();
                }
            });

            // Only the first three icons open the tool; iconView4 gets its image in setViewText
            // but no click handler.
            this.iconView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToolsJudge();
                }
            });

            this.iconView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToolsJudge();
                }
            });

            this.iconView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToolsJudge();
                }
            });
        }
    }

    private void goToolsJudge() {
        EventReporter.reportClick(41,mSource,1);
        // Counter kept in preferences across launches, starting at 0. Example: stored 0, 1 and 2
        // each show the overlay and store 1, 2 and 3; from a stored 3 on, taps call goTools
        // directly.
        int toolNum = PreferenceUtil.getInt(this, TextConstants.encodedString236, 0);

        if (toolNum < 3) {
            PreferenceUtil.putInt(this, TextConstants.encodedString236, ++toolNum);
            showBottonDialog();
        } else goTools();

    }

    private void goTools() {
        AccountInfo mAccinfo = AppConfig.getInstance().getAccountInfo();
        // Needs both a logged-in state and account info; this branch adds campaign and mid values
        // read from preferences, each defaulting to an empty string.
        if (AppUtils2.isLoggedIn() && mAccinfo != null) {
            String mid = PreferenceUtil.getString(App.getInstance(), TextConstants.encodedString233, "");
            String campaignId = PreferenceUtil.getString(App.getInstance(), TextConstants.encodedString191, "");
            // resumeFlag is cleared before opening an address, in both URL branches.
            App.resumeFlag = false;
            StoragePaths.openUrl(ToolGuideActivity.this, AppUtils.buildEncodedUrl(mAccinfo.userId, mAccinfo.bundleid, "2", mAccinfo.token, "0", campaignId, mid));
            finish();
        } else {
            // When not logged in, an installed package takes precedence over opening a URL, and
            // this branch does not finish the activity; with neither the package nor account info,
            // the tap does nothing.
            if (ShareUtils.isPackageInstalled(this, ShareUtils.getBundleId())) {
                ShareUtils.shareRecord(this, "1", 0);
            } else if (mAccinfo != null) {
                App.resumeFlag = false;
                StoragePaths.openUrl(ToolGuideActivity.this, AppUtils.buildUrl(mAccinfo.userId, mAccinfo.bundleid, "2", mAccinfo.token, "1", 0));
                finish();
            }

        }
    }

    private void closeBottonView() {
        dialogLayout.setVisibility(View.GONE);
        // myData is non-null here, since the overlay is only reachable through handlers wired when
        // it was set; reloading the preview and restarting gifAnimation undoes what
        // showBottonDialog paused.
        ImageLoader.loadGif(gifPreview, myData.getGif());
        if (gifAnimation.getDrawable() instanceof GifDrawable)
            ((GifDrawable) gifAnimation.getDrawable()).start();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void showBottonDialog() {
        // Pauses the animation while the overlay covers it; closeBottonView restarts it.
        if (gifAnimation.getDrawable() instanceof GifDrawable)
            ((GifDrawable) gifAnimation.getDrawable()).stop();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportDialogClick("2","8");
                closeBottonView();
            }
        });
        EventReporter.reportDialogShow("8");
        dialogLayout.setVisibility(View.VISIBLE);
        // A tap anywhere on the overlay opens the tool at once, the same as waiting for the
        // timeout.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTools();
                closeBottonView();
            }
        });

        // Posts on the main looper so the timeout runs on the UI thread; after 4000 ms it does
        // what a tap on the overlay does, unless closeBottonView or onDestroy removed it first.
        handler = new Handler(App.getInstance().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goTools();
                closeBottonView();
            }
        }, 4000);
    }
}
