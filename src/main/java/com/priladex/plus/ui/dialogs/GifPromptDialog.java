/*
 * Shows a centred prompt with an animated image and a greeting that includes the signed-in
 * account's name. Taps on its two buttons go to a GifPromptListener. The constructor records a
 * report for the source id at once. Each button tap records another report, "1" for the primary
 * button and "2" for close, before dismissing. onCreate blocks outside taps, installs the dialog
 * as its own key listener and starts loading the image address stored in preferences;
 * populateViews fills in the texts.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import pl.droidsonroids.gif.GifImageView;

public class GifPromptDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dqKT)
    GifImageView gifImage;
    @BindView(R.id.dMVh)
    TextView closeButton;
    @BindView(R.id.dDqr)
    TextView primaryButton;
    @BindView(R.id.dqoy)
    TextView titleText;

    /**
     * Final and called without a null check, so a non-null listener must be passed in.
     */
    private final GifPromptListener listener;
    private String sourceId;
    private String tag;
    private Context hostContext;
    private boolean pending = false;

    public GifPromptDialog(Context context, GifPromptListener listener, String tipSource, String tag) {
        super(context, R.style.NoBackGroundDialog);
        this.hostContext = context;
        this.listener = listener;
        this.sourceId = tipSource;
        this.tag = tag;
        // This is reported during construction, so it is counted even when show() later returns
        // early over a finishing activity.
        EventReporter.reportSingleText(tipSource);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o0setup_navigation;
    }

    private void loadGif() {
        // An empty string is passed on to ImageLoader when nothing is stored under this key.
        String gifUrl = PreferenceUtil.getString(App.getContext(), TextConstants.encodedString225, "");
        ImageLoader.load(gifImage, gifUrl);
    }

    @OnClick({R.id.dMVh, R.id.dDqr})
    public void onButtonClick(View view) {
        // Each branch runs in the same order: listener, then report, then dismiss. The listener
        // therefore runs while the dialog is still visible.
        switch (view.getId()) {
            case R.id.dMVh:
                listener.close();
                EventReporter.reportNetworkState("2", sourceId);
                this.dismiss();
                break;
            case R.id.dDqr:
                listener.onPrimary();
                EventReporter.reportNetworkState("1", sourceId);
                this.dismiss();
                break;
        }
    }

    @Override
    public void populateViews() {
        this.primaryButton.setText(StringResolver.getInstance().getString(1530));
        this.closeButton.setText(StringResolver.getInstance().getString(1261));
        this.closeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        AccountInfo user = AppConfig.getInstance().getAccountInfo();
        // A missing account and an empty name both give "", so the format string still gets a
        // value.
        String userName = null != user && null != user.name && !TextUtils.isEmpty(user.name) ? user.name : "";
        this.titleText.setText(StringFormatter.format(StringResolver.getInstance().getString(1688), userName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps are ignored, and the onKey below consumes every key, so back cannot close
        // the dialog; only the two buttons can.
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);
        loadGif();
    }

    @Override
    public void show() {
        Activity ownerActivity = (Activity) this.context;
        if (ownerActivity.isFinishing()) {
            return;
        }

        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // This is the same four-fifths width as the confirmation dialog, rounded down by the
        // integer division.
        wl.width = (ScreenUtils.getScreenWidth(context)) / 5 * 4;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True marks each key event as handled, back included.
        return true;
    }

    public interface GifPromptListener {
        void onPrimary();

        void close();
    }

}
