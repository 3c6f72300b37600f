/*
 * Lets the user share a URL through two fixed target apps or a generic chooser, with a close
 * control. Every share path goes through shareTo. For non-VIP users, shareTo compares a per-item
 * share count with AppConfig's shareLimit, then reports an event and starts the intent. When a
 * target app is not installed, its market page opens instead. populateViews sets the icons and
 * texts and shows or hides each app icon depending on whether its package is installed. Each share
 * button dismisses the dialog after shareTo returns, whichever path was taken.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.activity.SearchActivity2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class ShareDialog3 extends BaseDialog {

    @BindView(R.id.dAPr)
    IconImageView primaryAppIcon;

    @BindView(R.id.daGk)
    IconImageView secondaryAppIcon;

    @BindView(R.id.dizF)
    TextView cancelText;

    @BindView(R.id.dRFF)
    TextView titleText;

    @BindView(R.id.dFJf)
    TextView subtitleText;

    @BindView(R.id.dkLM)
    TextView footerText;

    @BindView(R.id.dFkh)
    TextView primaryText;

    @BindView(R.id.doDn)
    IconImageView moreIcon;

    @BindView(R.id.dDuU)
    IconImageView linkIcon;

    @BindView(R.id.drOw)
    IconImageView closeIcon;

    /**
     * Passed as the data URI for the chooser path and as the EXTRA_TEXT of the app-specific path,
     * and also included in every report.
     */
    private String shareUrl;

    private int type;

    /**
     * Key for the share counter in AppConfig, so each item has its own limit count.
     */
    private int itemId;

    private String sourceId;

    private String contentId;

    /**
     * Package names of the two target apps. shareTo compares against PRIMARY_APP to choose which
     * value to report.
     */
    public static final String PRIMARY_APP = StringResolver.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_APP = StringResolver.decode(new byte[]{}, new byte[]{});

    /**
     * Shares the URL to the given package, or opens it through a chooser when the package is empty.
     * Once the share limit is reached, activity 21 is opened instead.
     */
    private void shareTo(String packageName) {
        // An empty package means the "more" button, which opens the URL through a chooser built
        // around ACTION_VIEW.
        if (TextUtils.isEmpty(packageName)) {
            // For example, with a shareLimit of 3, a non-VIP user with a count of 3 is sent to
            // SearchActivity2 with 21 and the count stays 3. With a count of 2, the count becomes
            // 3 and sharing proceeds. VIP users always pass.
            int shareCount = AppConfig.getInstance().getShareCount(itemId);
            if(!AppConfig.getInstance().isVip() && shareCount >= AppConfig.getInstance().shareLimit){
                SearchActivity2.startActivity(context, 21);
            }else {
                // The count goes up before the chooser opens, so a chooser the user backs out of
                // still counts as a share.
                AppConfig.getInstance().addShareCount(itemId);
                EventReporter.reportElevenStrings("1", contentId, sourceId,"4", "17","1", "","", shareUrl,"","");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_VIEW);
                sendIntent.setDataAndType(Uri.parse(shareUrl), StringResolver.decode(new byte[]{}, new byte[]{}));
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(sendIntent, StringResolver.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            int shareCount = AppConfig.getInstance().getShareCount(itemId);
            if(!AppConfig.getInstance().isVip() && shareCount >= AppConfig.getInstance().shareLimit){
                SearchActivity2.startActivity(context, 21);
            }else {
                // The limit is checked before installation, so a user over the limit reaches
                // SearchActivity2 even if the app is missing. The market path does not increase
                // the count.
                if (!ShareUtils.isPackageInstalled(context, packageName)) {
                    // The reported value depends on the path: 13 or 15 when the app is missing, 14
                    // or 16 when sharing to it, and 17 for the chooser.
                    EventReporter.reportElevenStrings("1", contentId, sourceId,"4", TextUtils.equals(packageName, PRIMARY_APP) ? "13" : "15","1", "","", shareUrl,"","");
                    AppUtils.openMarket(context, packageName);
                    return;
                }

                AppConfig.getInstance().addShareCount(itemId);
                EventReporter.reportElevenStrings("1", contentId, sourceId,"4", TextUtils.equals(packageName, PRIMARY_APP) ? "14" : "16","1", "","", shareUrl,"","");
                Intent sendIntent = new Intent();
                // setPackage limits the send intent to the chosen app, and the chooser still wraps
                // it.
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage(packageName);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                sendIntent.setType(StringResolver.decode(new byte[]{}, new byte[]{}));
                context.startActivity(Intent.createChooser(sendIntent, StringResolver.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    public ShareDialog3(Context context, String shareUrl, String contentId, String sourceId, int type, int itemId) {
        super(context, R.style.NoBackGroundDialog);
        this.shareUrl = shareUrl;
        this.contentId = contentId;
        this.sourceId = sourceId;
        this.type = type;
        this.itemId = itemId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.a17checked_right;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Bound to the close icon, not to the cancel text view, which only receives a label.
     */
    @OnClick(R.id.drOw)
    public void onCancelClicked() {
        dismiss();
    }

    /**
     * Dismisses whether shareTo shared, opened the market, or redirected because of the limit.
     */
    @OnClick(R.id.dbAD)
    public void onPrimaryAppClicked() {
        shareTo(PRIMARY_APP);
        dismiss();
    }

    @OnClick(R.id.dbcb)
    public void onSecondaryAppClicked() {
        shareTo(SECONDARY_APP);
        dismiss();
    }

    @OnClick(R.id.dbBb)
    public void onMoreClicked() {
        shareTo("");
        dismiss();
    }

    /**
     * Runs once from BaseDialog.onCreate, after binding. Both app icons get the same drawable id.
     */
    @Override
    public void populateViews() {
        closeIcon.setMyImageDrawable(115);
        moreIcon.setMyImageDrawable(490);
        linkIcon.setMyImageDrawable(489);
        primaryAppIcon.setMyImageDrawable(488);
        secondaryAppIcon.setMyImageDrawable(488);

        // Each app icon is hidden when its package is installed and shown when it is not. The
        // install state is checked only once, when the views are populated.
        if (ShareUtils.isPackageInstalled(context, PRIMARY_APP)) {
            primaryAppIcon.setVisibility(View.GONE);
        } else {
            primaryAppIcon.setVisibility(View.VISIBLE);
        }

        if (ShareUtils.isPackageInstalled(context, SECONDARY_APP)) {
            secondaryAppIcon.setVisibility(View.GONE);
        } else {
            secondaryAppIcon.setVisibility(View.VISIBLE);
        }

        titleText.setText(StringResolver.getInstance().getText(1066));
        subtitleText.setText(StringResolver.getInstance().getText(1070));
        cancelText.setText(StringResolver.getInstance().getText(1079));
        footerText.setText(StringResolver.getInstance().getText(1370));
        primaryText.setText(StringResolver.getInstance().getText(1077));
    }

    @Override
    public void show() {
        // When the hosting activity is finishing, the dialog returns without showing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is set in pixels to the full screen width, after super.show has created the
        // window. The dialog is centred.
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }
}
