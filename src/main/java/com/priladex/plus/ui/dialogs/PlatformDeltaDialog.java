/*
 * Shows a centered dialog with an icon and four text lines filled from StringResolver by numeric
 * key, plus a close link and an open-link control. Opening the link reports an event for the
 * source id, starts an ACTION_VIEW intent for a decoded address, and then dismisses. Showing the
 * dialog reports a separate event for the same id. Both reports are skipped when the id is null or
 * empty. The context passed in must be an Activity, since show casts it.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class PlatformDeltaDialog extends BaseDialog {
    @BindView(R.id.dKyc)
    TextView titleText;

    @BindView(R.id.dqoy)
    TextView subtitleText;

    @BindView(R.id.dhyX)
    TextView closeLinkText;

    @BindView(R.id.dknL)
    TextView footerText;

    @BindView(R.id.dByf)
    IconImageView iconImage;

    /**
     * Source id for the two event reports; when it is null or empty, reporting is skipped.
     */
    private String sourceId;

    public PlatformDeltaDialog(Context context, String sid) {
        super(context, R.style.NoBackGroundDialog);
        this.sourceId = sid;
    }

    @OnClick(R.id.dhyX)
    public void onCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.dmjM)
    public void onOpenLinkClicked() {
        // Reports with the code "1" only when a source id exists; the link is opened in either
        // case.
        if (!TextUtils.isEmpty(sourceId)) {
            EventReporter.reportPair2Event(sourceId,"1");
        }
        // Uses the host context to start the viewer; if no activity can handle the intent,
        // startActivity throws ActivityNotFoundException and dismiss is not reached.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{}))));
        dismiss();
    }

    @Override
    public void populateViews() {
        iconImage.setMyImageDrawable(225);
        titleText.setText(StringResolver.getInstance().getString(976));
        subtitleText.setText(StringResolver.getInstance().getString(975));
        closeLinkText.setText(StringResolver.getInstance().getString(586));
        footerText.setText(StringResolver.getInstance().getString(973));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        Activity activity = (Activity) context;
        // Skips both showing and reporting when the host activity is finishing.
        if (activity.isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen height in landscape and the screen width in portrait, as ScreenUtils
        // reports them; height wraps the content.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtils.getScreenHeight(context);
        } else {
            lp.width = ScreenUtils.getScreenWidth(context);
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER); //显示的位置
        // The show event is reported only after super.show() has run, once per call.
        if (!TextUtils.isEmpty(sourceId)) {
            EventReporter.reportSingleStringEvent(sourceId);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.q14platform_delta;
    }
}
