/*
 * Shows a non-modal, undimmed promo bar near the bottom of the screen for a PromoBean. The promo
 * link opens when the user taps the bar, or when a three-second countdown ends while the bar is
 * still showing. All setup happens in the constructor, including starting the countdown, so the
 * timer runs from construction rather than from show. The close control reports and dismisses
 * without opening the link. Every self-dismiss goes through dismissIfAlive, which skips dismissing
 * for a non-activity context or an activity that is finishing or destroyed.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.PromoBean;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;

public class ToastDialog extends Dialog {

    private Context context;

    public static final int COUNTDOWN_MILLIS = 3000;

    /**
     * Starts at 3000 / 1000 + 1 = 4, and onTick subtracts one before displaying, so the first tick
     * shows 3 and later ticks count down from there.
     */
    private int secondsLeft = COUNTDOWN_MILLIS / 1000 + 1;

    /**
     * Not cancelled on dismiss. onFinish checks isShowing instead, so a bar already closed does
     * not open the link when time runs out.
     */
    CountDownTimer countdownTimer;

    public ToastDialog(@NonNull final Context context, final String url, String title, String promoTitle, String cover, final PromoBean promo) {
        super(context, R.style.XToastDialogStyle);
        this.context = context;
        // Attributes are applied in the constructor, before setContentView, so they are in place
        // when the window is first shown.
        final Window win= getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // This assignment replaces all other window flags. FLAG_NOT_TOUCH_MODAL lets touches
        // outside the bar reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // verticalMargin is a fraction of the screen height. With bottom gravity it lifts the bar
        // by 9% of that height.
        params.verticalMargin = 0.09f;//设置属性
        win.setBackgroundDrawableResource(R.color.aAS);
        // A dim amount of zero leaves the content behind the bar fully visible.
        win.setDimAmount(0.0f);
        win.setAttributes(params);

        // Returning false lets the default back handling run as well as the explicit dismiss.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        setContentView(R.layout.v0comers_inhale);
        // Close control: reports, then dismisses without opening the link.
        findViewById(R.id.dazQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportErrorDetail("11", "7", promo.id, promo.title);
                dismissIfAlive();
            }
        });

        // Tapping the body reports a different value from the close control, opens the promo link,
        // then dismisses.
        findViewById(R.id.dKpk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportErrorDetail("11", "1", promo.id, promo.title);
                ScreenUtils.openUrl(context, AppUtils.buildPromoLink(url, promo.id, promo.title, "11"));
                dismissIfAlive();
            }
        });

        // The placeholder drawable is shown until the cover loads, or if it fails to load.
        ImageLoader2.loadImageWithPlaceholder((IconImageView) findViewById(R.id.dRUT), cover, R.drawable.y19welcomed_maggot);

        ((TextView) findViewById(R.id.dFwr)).setText(promoTitle);
        ((TextView) findViewById(R.id.ddhd)).setText(title + " " + promo.title);

        // Declared final so the countdown callback can update it.
        final TextView countdownText = findViewById(R.id.dCyM);

        countdownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondsLeft -= 1;
                countdownText.setText(String.format("", secondsLeft));
            }

            @Override
            public void onFinish() {
                // Opens the link automatically only if the bar is still on screen when time runs
                // out.
                if (isShowing()) {
                    EventReporter.reportErrorDetail("11", "13", promo.id, promo.title);
                    ScreenUtils.openUrl(context, AppUtils.buildPromoLink(url, promo.id, promo.title, "11"));
                    dismissIfAlive();
                }

            }
        };

        countdownTimer.start();
    }

    private void dismissIfAlive() {
        // For a non-activity context the bar never dismisses itself, and the same holds once the
        // activity is finishing.
        if (context == null || !(context instanceof Activity) || ((Activity)context).isFinishing()) {
            return;
        }

        if (context != null && ((Activity)context).isDestroyed()) {
            return;
        }

        dismiss();
    }

    /**
     * Only delegates to Dialog.dismiss; the countdown keeps running.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // A non-activity context never shows the bar, and the event is reported only after
        // super.show succeeds.
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();

        EventReporter.reportSearchEvent("11");
    }
}
