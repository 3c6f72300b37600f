/*
 * Shows a purchase and subscription screen with an optional banner ad. setViewText fills the
 * labels from StringResolver indexes and string resources and makes one phrase of the restore line
 * clickable. The price and plan option clicks go through onOptionClick to buyTopicProduct, which
 * only shows a toast. The banner is shown in adContainer on resume and when the page becomes
 * visible, and hidden when it becomes invisible. The same visibility callback also updates the
 * purchase text for subscribed users. initView, called from onViewCreated, strikes through the two
 * price labels.
 */
package com.priladex.plus.ui.colorgame;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.view.ColorClickSpan;

public class PurchaseFragment extends BaseFragment {

    @BindView(R.id.dGoz)
    TextView purchaseText;

    @BindView(R.id.dIFv)
    TextView headerText;

    @BindView(R.id.dRNj)
    TextView subscribeText;

    @BindView(R.id.dKyc)
    TextView adsRemovedText;

    /**
     * The tags of the option layouts carry the product object that onOptionClick passes to
     * buyTopicProduct.
     */
    @BindView(R.id.dnXU)
    LinearLayout lifetimeOption;

    @BindView(R.id.dlfB)
    LinearLayout yearlyOption;

    @BindView(R.id.dFnA)
    LinearLayout monthlyOption;

    @BindView(R.id.dEqv)
    LinearLayout adContainer;

    @BindView(R.id.dNAT)
    TextView monthlyStatus;

    @BindView(R.id.dPJH)
    TextView yearlyStatus;

    @BindView(R.id.dLAD)
    TextView lifetimeStatus;

    @BindView(R.id.dadh)
    TextView androidIdText;

    @BindView(R.id.dJaW)
    TextView oldPriceText;

    @BindView(R.id.dPCl)
    TextView regularPriceText;

    @BindView(R.id.djfn)
    TextView restoreText;

    @BindView(R.id.dgDh)
    TextView bodyText;

    @BindView(R.id.driC)
    LinearLayout oneTimeOption;

    @BindView(R.id.dRxz)
    TextView lifetimeDesc;

    @BindView(R.id.dKuN)
    TextView benefitText2;

    @BindView(R.id.dRXr)
    TextView benefitText;

    @BindView(R.id.dcAB)
    TextView footerText;

    @BindView(R.id.dcZi)
    IconImageView topImage;

    @BindView(R.id.deND)
    IconImageView bottomImage;

    /**
     * Creates the fragment with an empty arguments bundle. No arguments are read back in this
     * class.
     */
    public static PurchaseFragment newInstance() {

        Bundle args = new Bundle();
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o9side_comments;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the strike-through once per view creation, so it is set again when the view is
        // recreated.
        initView();
    }








    /**
     * productObj is not read. Every option produces the same toast built from
     * StringResolver.decode.
     */
    private void buyTopicProduct(Object productObj){

        ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null) {
                AdManager.getInstance().showBanner(adContainer, getActivity());
            }
        } else {
            if (getActivity() != null&&adContainer!=null) {
                AdManager.getInstance().hideBanner();
            }
        }

        // Any exception from AppConfig or the view updates is swallowed, and the text is then left
        // as it was.
        try {
            // A subscribed user qualifies even while the page is hidden. vipStatus == 1 counts
            // only while the page is visible. Example: vipStatus 1, not subscribed, and hidden
            // gives false, so nothing changes.
            if ((isVisibleToUser && AppConfig.getInstance().vipStatus == 1) || AppConfig.getInstance().isSubscribed()) {
                // Only purchaseText is checked; subscribeText is expected to be bound whenever
                // purchaseText is.
                if(purchaseText!=null) {
                    // Sets the same StringResolver entry (459) that setViewText uses, and hides
                    // the subscribe label.
                    purchaseText.setText(StringResolver.getInstance().getString(459));
                    subscribeText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume in addition to the visibility path, so the banner returns after the
        // user comes back to this screen.
        if (getActivity() != null){
            AdManager.getInstance().showBanner(adContainer, getActivity());
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setViewText() {
        // The numeric arguments select entries from IconImageView's and StringResolver's own
        // tables.
        topImage.setMyImageDrawable(64);
        bottomImage.setMyImageDrawable(302);
        headerText.setText(StringResolver.getInstance().getString( 517));
        subscribeText.setText(StringResolver.getInstance().getString( 314));
        purchaseText.setText(StringResolver.getInstance().getString( 459));
        bodyText.setText(StringResolver.getInstance().getString( 787));
        adsRemovedText.setText(ResourceUtils.getString(R.string.all_ads_removed_on));
        // The three plan status labels all show the same success text inside parentheses.
        yearlyStatus.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success)+ ")");
        monthlyStatus.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success)+ ")");
        lifetimeStatus.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success)+")");
        // Displays the device's Android ID obtained through AppUtils.
        androidIdText.setText(AppUtils.getAndroidId(App.getContext()));
        lifetimeDesc.setText(StringResolver.getInstance().getString( 799));
        benefitText2.setText(StringResolver.getInstance().getString( 798));
        benefitText.setText(StringResolver.getInstance().getString( 795));
        footerText.setText(StringResolver.getInstance().getString( 847));
        String textoriginal = ResourceUtils.getString(R.string.tap_Restore_text);

        String betterText = ResourceUtils.getString(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(textoriginal);
        // Tapping the restore phrase does not restore anything. It only shows the string resource
        // telling the user they are not logged in to Google.
        ColorClickSpan restoreClickSpan = new ColorClickSpan(getContext(), "", new ColorClickSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                ToastUtils.show(ResourceUtils.getString(R.string.no_login_google_text));
            }
        });
        // Makes the last occurrence of the restore phrase clickable
        int indexStatr = textoriginal.lastIndexOf(betterText);
        // betterText must occur inside textoriginal. Example: "Tap to restore" with "restore"
        // gives index 7 and a span from 7 to 14. If it is absent, lastIndexOf returns -1 and
        // setSpan throws.
        spannableString.setSpan(restoreClickSpan, indexStatr, betterText.length() + indexStatr,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // A LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpan. The
        // highlight colour sets the pressed background.
        restoreText.setMovementMethod(LinkMovementMethod.getInstance());
        restoreText.setHighlightColor(getResources().getColor(R.color.aAS));
        restoreText.setText(spannableString);
    }

    /**
     * Nine IDs are routed here but only the four option layouts are handled. The other five fall
     * through to default and do nothing.
     */
    @OnClick({R.id.dIRt, R.id.dRNj, R.id.dnXU, R.id.dFnA, R.id.dgte, R.id.dlfB, R.id.driC, R.id.drdp, R.id.dnnf})
    public void onOptionClick(View view) {
        switch (view.getId()) {
            case R.id.dFnA:
                buyTopicProduct(monthlyOption.getTag());
                break;
            case R.id.dlfB:
                buyTopicProduct(yearlyOption.getTag());
                break;
            case R.id.dnXU:
                buyTopicProduct(lifetimeOption.getTag());
                break;
            case R.id.driC:
                buyTopicProduct(oneTimeOption.getTag());
                break;
            default:
                break;
        }
    }

    private void initView() {
        // setFlags replaces the paint's whole flag set, so strike-through is the only flag left on
        // these two views.
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        regularPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
