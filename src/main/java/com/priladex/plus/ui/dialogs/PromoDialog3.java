/*
 * Shows a full-width promo sheet at the bottom of the screen for the guide held in AppConfig's
 * currentGuide. The sheet has a cover image, a title, a message and an indicator view that blinks
 * while the sheet is showing. Tapping the cover or the title calls the listener's onConfirm,
 * reports an event, opens the guide link and dismisses. The close control calls close, reports and
 * dismisses. currentGuide is read again at each use and each read is null-checked, so a missing
 * guide only skips the reporting, image and link steps.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.GuideInfo;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PromoDialog3 extends BaseDialog {

    @BindView(R.id.dlik)
    IconImageView coverImage;

    @BindView(R.id.dEHn)
    TextView messageText;

    @BindView(R.id.dMQY)
    TextView titleText;

    @BindView(R.id.dpuw)
    View blinkView;

    /**
     * Set anew by each show and disposed in dismiss. It is not in BaseDialog's disposables, so it
     * needs its own disposal.
     */
    Disposable blinkTimer;

    private Listener listener;

    /**
     * The listener may be null; each handler checks it before calling.
     */
    public PromoDialog3(Context context, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.h8ding_conspired;
    }

    /**
     * Only delegates. Layout, binding and populateViews all run in BaseDialog.onCreate.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dismiss() {
        // super.dismiss also releases BaseDialog's containers. The timer is disposed separately
        // because it was never added to them.
        super.dismiss();
        if (blinkTimer != null) {
            blinkTimer.dispose();
        }
    }

    /**
     * The listener is notified before the link opens and before dismiss. The cover and title
     * handlers differ only in the first reported value, 4 here and 1 in onSendClicked.
     */
    @OnClick(R.id.dlik)
    public void onShareClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
        if (AppConfig.getInstance().currentGuide != null) {
            GuideInfo guideInfo = AppConfig.getInstance().currentGuide;
            EventReporter.reportIntFiveStrings(4, "6","1", guideInfo.getCid(), guideInfo.getTitle());
            ScreenUtils.openUrl(context, AppUtils.buildGuideLink(guideInfo.getKlink(), "", "", "", "","","","5"));
        }
        dismiss();
    }

    @OnClick(R.id.dMQY)
    public void onSendClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
        if (AppConfig.getInstance().currentGuide != null) {
            GuideInfo guideInfo = AppConfig.getInstance().currentGuide;
            EventReporter.reportIntFiveStrings(1, "6","1", guideInfo.getCid(), guideInfo.getTitle());
            ScreenUtils.openUrl(context, AppUtils.buildGuideLink(guideInfo.getKlink(), "", "", "", "","","","5"));
        }
        dismiss();
    }

    /**
     * Unlike the other two handlers, this one reports but opens no link, and it calls close rather
     * than onConfirm.
     */
    @OnClick(R.id.djdc)
    public void onCloseClicked() {
        if (listener != null) {
            listener.close();
        }
        if (AppConfig.getInstance().currentGuide != null) {
            GuideInfo guideInfo = AppConfig.getInstance().currentGuide;
            EventReporter.reportIntFiveStrings(6, "6","1", guideInfo.getCid(), guideInfo.getTitle());
        }
        dismiss();
    }

    /**
     * Called once from onCreate, on the first show. The cover therefore shows the guide current at
     * that moment, not at any later show.
     */
    @Override
    public void populateViews() {
        titleText.setText(StringResolver.getInstance().getText(2049));

        if (AppConfig.getInstance().currentGuide != null) {
            ImageLoader2.loadImage(context, coverImage, AppConfig.getInstance().currentGuide.getCover());
        }

        messageText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void show() {
        // When the hosting activity is finishing, nothing is shown, so no timer starts and no
        // impression is reported.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // Window attributes are changed after super.show, once the window exists. The result is
        // full width, content height, pinned to the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        // Reports an impression each time the sheet actually shows.
        if (AppConfig.getInstance().currentGuide != null) {
            EventReporter.reportFourStringsFlag("6","1", AppConfig.getInstance().currentGuide.getCid(), AppConfig.getInstance().currentGuide.getTitle());
        }

        // Toggles the indicator view between visible and invisible
        blinkTimer = Observable.interval(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Runs every 400 ms on the main thread, because interval emits on a background
                    // scheduler and views must be touched on the main thread. One
                    // visible-invisible cycle takes 800 ms, and INVISIBLE keeps the view's layout
                    // space so the sheet does not shift.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (blinkView.getVisibility() == View.VISIBLE) {
                            blinkView.setVisibility(View.INVISIBLE);
                        } else {
                            blinkView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * onConfirm follows a cover or title tap, and close follows the close control.
     */
    public interface Listener {
        public void onConfirm();
        public void close();
    }
}
