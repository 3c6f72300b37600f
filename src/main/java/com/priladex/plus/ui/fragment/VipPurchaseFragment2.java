/*
 * Subscription offer screen that shows one of six rotating banner-and-headline variants, queries
 * prices from BillingManager and starts a purchase from the buy button. onViewCreated reads
 * mSource from the arguments, runs initView to pick the banner and sType, then calls getPriceData.
 * That callback fills the price texts through setPriceShow and stores the product to buy in
 * g_p_trial_id. A buy click goes through buyProduct, then getProductUrl, where a subscription
 * check must succeed before BillingManager.startPurchase runs. mSource, sType and buyKid are
 * shared by the click handlers as event report values.
 */
package com.priladex.plus.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseLazyFragment;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.HomeBannerBean;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.ui.activity.SearchActivity2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.List;

public class VipPurchaseFragment2 extends BaseLazyFragment {
    @BindView(R.id.dpsc)
    TextView trialPriceText;
    @BindView(R.id.drYp)
    TextView trialDetailText;
    @BindView(R.id.dhpa)
    TextView priceText;
    @BindView(R.id.dfJn)
    TextView detailsLinkText;
    @BindView(R.id.dPwT)
    ImageView bannerImage;
    @BindView(R.id.dRWT)
    TextView headlineText;
    @BindView(R.id.dRwG)
    TextView subtitleText;
    @BindView(R.id.dIkm)
    IconImageView trialBadgeView;

    /**
     * Source value passed to event reports and to SearchActivity2; it is 1 unless the arguments
     * supply one.
     */
    private int mSource = 1;
    /**
     * Product the buy button purchases. It is null until setPriceShow runs, then holds either the
     * trial or the monthly price data.
     */
    private PriceBean.PriceData g_p_trial_id;
    /**
     * Variant code set by initView: 6 to 11 for rotation indices 0 to 5. It keeps 6 when no banner
     * was shown.
     */
    int sType = 6;

    /**
     * Report code sent on purchase: 9 when the trial is offered, 2 for the monthly price. It is
     * set in the same call as g_p_trial_id.
     */
    int buyKid;

    private void initView() {
        detailsLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        detailsLinkText.setText(StringResolver.getInstance().resolve(924));

        // Rotates through six banner variants, one step per display
        int trialIndex = PreferenceUtil.getInt2(getContext(), TextConstants.encodedString151, 0);
        // The stored counter only grows, so the modulo maps it back into 0 to 5; for example, a
        // stored 7 gives index 1.
        trialIndex = trialIndex % 6;
        PreferenceUtil.putString2(getContext(), TextConstants.encodedString150, "");
        List<HomeBannerBean.DataBean2> banners = AppConfig.getInstance().homeBanners;

        // Nothing is shown, advanced or reported unless the list has an entry at trialIndex. With
        // too few banners the rotation stays on the same index and sType stays 6.
        if (banners != null && banners.size() > 0 && banners.size() > trialIndex) {
            HomeBannerBean.DataBean2 bannerData = banners.get(trialIndex);
            // Index 5 shows banner 2's image and falls back to banner 5's own link if that load
            // throws. banners.get(2) is in range here, since size is above 5.
            if (trialIndex == 5) {
                try {
                    ImageLoader2.load(getContext(), bannerImage, banners.get(2).link);
                }
                catch (Exception e) {
                    ImageLoader2.load(getContext(), bannerImage, bannerData.link);
                }
            } else {
                ImageLoader2.load(getContext(), bannerImage, bannerData.link);
            }

            // Stores the next raw index. The modulo above wraps it, so after index 5 the stored 6
            // reads back as 0.
            PreferenceUtil.putInt2(getContext(), TextConstants.encodedString151, trialIndex + 1);
            if (trialIndex == 0) {
                sType = 6;
                headlineText.setText(StringResolver.getInstance().resolve(1184));
                subtitleText.setText(StringResolver.getInstance().resolve(1176));
            } else if (trialIndex == 1) {
                sType = 7;
                headlineText.setText(StringResolver.getInstance().resolve(1201));
                subtitleText.setText(StringResolver.getInstance().resolve(1173));
            } else if (trialIndex == 2) {
                sType = 8;
                headlineText.setText(StringResolver.getInstance().resolve(1200));
                subtitleText.setText(StringResolver.getInstance().resolve(1174));
            } else if (trialIndex == 3) {
                sType = 9;
                headlineText.setText(StringResolver.getInstance().resolve(1205));
                subtitleText.setText(StringResolver.getInstance().resolve(1171));
            } else if (trialIndex == 4) {
                sType = 10;
                headlineText.setText(StringResolver.getInstance().resolve(1204));
                subtitleText.setText(StringResolver.getInstance().resolve(1172));
            } else if (trialIndex == 5) {
                sType = 11;
                headlineText.setText(StringResolver.getInstance().resolve(1200));
                subtitleText.setText(StringResolver.getInstance().resolve(1174));
            }
            // The event is reported only on this path, after a banner was chosen, and carries the
            // chosen sType.
            EventReporter.reportIntPairWithFlag(mSource, sType);
        }
    }


    /**
     * dPsh buys. dfJn reports 16 and opens SearchActivity2. drOw reports 8. Both dfJn and drOw
     * finish the hosting activity, not just this fragment.
     */
    @OnClick({R.id.dPsh, R.id.dfJn, R.id.drOw})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dPsh:
                buyProduct(g_p_trial_id);
                break;
            case R.id.dfJn:
                EventReporter.reportThreeIntsWithState(16, mSource, sType);
                SearchActivity2.startActivity(getActivity(), mSource);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.drOw:
                EventReporter.reportThreeIntsWithState(8, mSource, sType);
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
                break;
        }
    }

    /**
     * With no product yet, a click only re-runs the price query and buys nothing; a purchase needs
     * another press after prices arrive. Otherwise buyKid, set together with the product, is
     * reported before the purchase starts.
     */
    private void buyProduct(PriceBean.PriceData priceData) {
        if (priceData == null) {
            getPriceData();
        } else {
            EventReporter.reportThreeIntsWithState(buyKid, mSource, sType);
            getProductUrl(priceData);
        }
    }

    /**
     * startPurchase is reached only from verifySp's success callback, whichever Boolean it passes.
     * A verification failure leaves no purchase started. priceData goes to startPurchase as-is,
     * together with AppConfig's googlePayType.
     */
    private void getProductUrl(final Object priceData) {
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onVerified(boolean verified) {
                BillingManager.getInstance().startPurchase(getActivity(), AppConfig.getInstance().googlePayType, priceData, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object tag) {
                    }
                    @Override
                    public void onFailure(Object tag) {

                    }
                });
            }
            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        verifySp(null);
    }

    /**
     * Only a PriceBean.Data tag updates the screen. Any other success tag, and any failure, leave
     * the prices and g_p_trial_id as they were.
     */
    private void getPriceData() {
        BillingManager.getInstance().queryPrices(new PurchaseCallback() {
            @Override
            public void onSuccess(Object tag) {
                if (tag instanceof PriceBean.Data) {
                    setPriceShow((PriceBean.Data) tag);
                }
            }
            @Override
            public void onFailure(Object tag) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * showClose and source are stored under keys built by StringResolver.decode; onViewCreated
     * reads an int back with the same decode expression.
     */
    public static VipPurchaseFragment2 newInstance(boolean showClose, int source) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), showClose);
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        VipPurchaseFragment2 fragment = new VipPurchaseFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView's event report uses mSource, so this read comes before it. Without arguments
        // mSource stays 1.
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        getPriceData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setPriceShow(PriceBean.Data priceData) {
        PriceBean.PriceData priceData1 = priceData.getMonth();
        PriceBean.PriceData trialData = priceData.getTrail();

        // The trial branch is taken only when the show flag equals "1". Any other value, including
        // null, falls through to the monthly price.
        if (TextUtils.equals("1", trialData.getShow())) {
            buyKid = 9;
            trialBadgeView.setVisibility(View.VISIBLE);
            trialPriceText.setVisibility(View.VISIBLE);
            try {
                // cntNew is split on "##". For "A##B", priceText gets A and the decoded format is
                // filled with B. With no "##" the second element is missing, so the index throws
                // and the catch shows the whole cntNew in trialDetailText, while priceText already
                // holds that same string.
                if (!TextUtils.isEmpty(trialData.getCntNew())) {
                    String[] priceTextArr = trialData.getCntNew().split("##");
                    priceText.setText(priceTextArr[0]);
                    String detailText = StringResolver.decode(new byte[]{}, new byte[]{});
                    trialDetailText.setText(String.format(detailText, priceTextArr[1]));
                }
            }
            catch (Exception e) {
                trialDetailText.setText(trialData.getCntNew());
            }

            // The trial line formats the resolved template with price + "/" + name; for example,
            // price 0.99 and name week give 0.99/week.
            String trialText = StringFormatter.format(StringResolver.getInstance().resolve(1142), trialData.getPrice() + "/" + trialData.getName());
            trialPriceText.setText(trialText);
            g_p_trial_id = trialData;
        } else {
            // The monthly branch hides the trial views and appends a decoded suffix to the monthly
            // price.
            buyKid = 2;
            trialBadgeView.setVisibility(View.GONE);
            priceText.setText(priceData1.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{}));
            trialPriceText.setVisibility(View.GONE);
            g_p_trial_id = priceData1;
        }
    }

    @Override
    public void setViewText() {
        trialBadgeView.setMyImageDrawable(336);
    }

    /**
     * onSuccess casts tag to Boolean before passing it on, so BillingManager has to deliver a
     * Boolean there. With a null callback the check runs without any follow-up.
     */
    private void verifySp(final BillingManager.VerifyCallback callback) {
        BillingManager.getInstance().verifySubscription(new PurchaseCallback() {
            @Override
            public void onSuccess(Object tag) {
                if (callback != null)
                    callback.onVerified((Boolean) tag);
            }
            @Override
            public void onFailure(Object tag) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q10concern_remind;
    }

}
