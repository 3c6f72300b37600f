/*
 * Shows a confirm-style dialog with a title, a highlighted message, three dismissing tap targets,
 * a two-state toggle image and a banner ad area. The width is four fifths of the screen, measured
 * against the screen height when mode is 2 and against the width otherwise. Close, secondary and
 * link taps each call the matching DialogListener method and then dismiss. The toggle only flips
 * local state, which callers read through getToggled. show starts a banner load into adContainer,
 * and dismiss destroys the banner through the same AdManager singleton.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.priladex.plus.R;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StringResolver;

public class ConfirmDialog4 extends BaseDialog {


    @BindView(R.id.dKyc)
    TextView messageText;

    @BindView(R.id.dRWT)
    TextView titleText;

    @BindView(R.id.dFEa)
    TextView secondaryText;

    @BindView(R.id.dGTy)
    TextView linkText;

    @BindView(R.id.drOw)
    IconImageView closeImage;

    @BindView(R.id.dRfr)
    IconImageView toggleImage;

    @BindView(R.id.dKki)
    TextView actionText;

    @BindView(R.id.dmAj)
    RelativeLayout adContainer;


    /**
     * Gates every dismissing tap: with a null listener the close, secondary and link taps leave
     * the dialog open.
     */
    private DialogListener listener;

    /**
     * Chooses the width basis in show: 2 selects the screen height, and any other value selects
     * the screen width.
     */
    private int mode;

    public ConfirmDialog4(final Context context, int mode, DialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void dismiss() {
        // The banner is destroyed after the dialog is dismissed, on every dismiss path, including
        // the tap handlers below.
        super.dismiss();
        AdManager.getInstance().destroyBanner();
    }

    @OnClick(R.id.drOw)
    public void onConfirmClick() {


        // Bound to the close image; it reports onClose and then dismisses.
        if (listener != null) {
            listener.onClose();
            dismiss();

        }

    }

    /**
     * Starts true to match drawable 93, which populateViews sets. Each toggle tap flips it and
     * swaps between drawables 93 and 81.
     */
    boolean toggled = true;

    @OnClick(R.id.dRfr)
    public void onToggleClick(){
        toggled =! toggled;
        if(toggled){
            toggleImage.setMyImageDrawable(93);
        }else{
            toggleImage.setMyImageDrawable(81);
        }
    }


    @OnClick(R.id.dFEa)
    public void onSecondaryClick() {

        if (listener != null) {
            listener.onSecondary();
            dismiss();

        }

    }

    @OnClick(R.id.dGTy)
    public void onLinkClick() {
        if (listener != null) {
            listener.onLink();
            dismiss();

        }

    }

    @Override
    public void populateViews() {
        closeImage.setMyImageDrawable(205);
        toggleImage.setMyImageDrawable(93);
        titleText.setText(StringResolver.getInstance().getString(776));
        SpannableString span = SpanUtil.highlight(context.getResources().getColor(R.color.akq), StringResolver.getInstance().getString(1059), StringResolver.getInstance().getString(1049));
        messageText.setText(span);
        secondaryText.setText(StringResolver.getInstance().getString(774));
        linkText.setText(StringResolver.getInstance().getString(770));
        actionText.setText(StringResolver.getInstance().getString(784));
        // setFlags replaces every paint flag with the underline flag, which clears anti-aliasing,
        // so it is switched back on right after.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkText.getPaint().setAntiAlias(true);

    }

    /**
     * Lets a caller read the toggle, for example inside onClose. It is true unless the toggle was
     * tapped an odd number of times.
     */
    public boolean getToggled(){
        return toggled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void show() {
        // Requires an Activity context; when the activity is finishing, show returns before
        // showing and before any banner load.
        if(((Activity)context).isFinishing()) return;

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Division runs before the multiply. A 1920-pixel height in mode 2 gives 1920 / 5 * 4 =
        // 1536, and a 1082-pixel width otherwise gives 216 * 4 = 864.
        if(mode == 2){
            lp.width = ScreenUtils.getScreenHeight(context) / 5 * 4;
        } else{
            lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        }

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // A banner load starts on every show. The container becomes visible only once an ad loads,
        // and the other callbacks do nothing, so a failed load leaves the container as the layout
        // set it.
        AdManager.getInstance().loadBanner(adContainer, (Activity) context, new MaxAdViewAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                // The null check covers a load that finishes after the binder has cleared
                // adContainer.
                if(adContainer != null) adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });

    }

    /**
     * onClose, onSecondary and onLink match the close image, the secondary text and the link text
     * taps, and each call is followed by dismiss.
     */
    public interface DialogListener {
        void onClose();
        void onSecondary();
        void onLink();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.p14eggnog_shadow;
    }

}
