/*
 * Shows a VIP subscription offer: benefit texts, a price that is either a trial or the monthly
 * price, and actions to buy, close or move to SearchActivity2. On view creation it reads the
 * source argument, reports the show event, then queries prices through BillingManager.
 * setPriceShow picks the offer on display and stores it in selectedPrice, which the buy action
 * uses. A purchase only starts after a subscription check succeeds, and the same check also runs
 * on every resume.
 */
package com.priladex.plus.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseViewFragment;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.pay.config.PayConfig;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.ui.activity.SearchActivity2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ResourceUtils;

public class VipPurchaseFragment extends BaseViewFragment {

    @BindView(R.id.dpsc)
    TextView trialDescText;

    @BindView(R.id.drYp)
    TextView trialPriceText;

    @BindView(R.id.dfJn)
    TextView restoreText;

    @BindView(R.id.djWz)
    TextView headingText;
    @BindView(R.id.djVo)
    TextView benefitTwoText;
    @BindView(R.id.djVV)
    TextView benefitOneText;
    @BindView(R.id.djUw)
    TextView benefitThreeText;
    @BindView(R.id.djvM)
    TextView benefitFourText;
    @BindView(R.id.dRWT)
    TextView benefitFiveText;
    @BindView(R.id.dRwG)
    TextView benefitSixText;
    @BindView(R.id.djqg)
    IconImageView logoView;


    /**
     * The offer the buy button purchases; null until a price query succeeds.
     */
    private PriceBean.PriceData selectedPrice;

    /**
     * Starts at 1 and keeps that value when there are no arguments; sent with every report and to
     * SearchActivity2.
     */
    private int mSource = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.y21gesture_filter;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setViewText() {
        logoView.setMyImageDrawable(40);
        headingText.setText(StringResolver.getInstance().getString(923));
        benefitTwoText.setText(StringResolver.getInstance().getString(915));
        benefitOneText.setText(StringResolver.getInstance().getString(918));
        benefitThreeText.setText(StringResolver.getInstance().getString(982));
        benefitFourText.setText(StringResolver.getInstance().getString(933));
        benefitFiveText.setText(StringResolver.getInstance().getString(1193));
        benefitSixText.setText(StringResolver.getInstance().getString(1207));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Checks the subscription on each resume; with a null callback a success result is passed
        // nowhere and a failure is ignored.
        verifySp(null);
    }

    /**
     * Stores both values under resolved keys; onViewCreated reads back only the source.
     */
    public static VipPurchaseFragment newInstance(boolean fromGuid, int source) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), fromGuid);
        bundle.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        VipPurchaseFragment vipPurchaseFragment = new VipPurchaseFragment();
        vipPurchaseFragment.setArguments(bundle);
        return vipPurchaseFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // If arguments exist but lack this key, getInt returns 0, replacing the default 1.
            mSource = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
        }

        // Source 7 is not reported as a show event.
        if (mSource != 7) {
            EventReporter.reportVipShow(mSource, 1);
        }
        initView();
        getPriceData();
    }

    private void initView() {
        // setFlags replaces the paint's flags with the underline flag alone rather than adding it
        // to the existing ones.
        restoreText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        restoreText.setText(StringResolver.getInstance().getString(924));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Only a PriceBean.Data result is shown; a failure leaves the texts and selectedPrice as they
     * were.
     */
    private void getPriceData() {
        BillingManager.getInstance().queryPrice(new PurchaseCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof PriceBean.Data) {
                    PriceBean.Data data = (PriceBean.Data) object;
                    setPriceShow(data);
                }

            }

            @Override
            public void onFailure(Object object) {
            }
        });
    }

    /**
     * The trial is shown when its show value is "1", otherwise the monthly price; either way
     * selectedPrice becomes the offer on display.
     */
    private void setPriceShow(PriceBean.Data data) {
        PriceBean.PriceData m = data.getMonth();
        PriceBean.PriceData t = data.getTrail();
        if (TextUtils.equals("1", t.getShow())) {
            trialDescText.setVisibility(View.VISIBLE);
            try {
                // cntNew is split on "##" into two parts for intr_price, so "a##b" gives a and b.
                // Without "##", str[1] throws and the catch shows cntNew unchanged; an empty
                // cntNew leaves the price text as it was.
                if (!TextUtils.isEmpty(t.getCntNew())) {
                    String cnt = t.getCntNew();
                    String str[] = cnt.split("##");
                    trialPriceText.setText(String.format(ResourceUtils.getString(R.string.intr_price), str[0], str[1]));
                }
            }catch (Exception e){
                trialPriceText.setText(t.getCntNew());
            }

            // The description fills string 1170 with price/name; for example, price 4.99 and name
            // Week give "4.99/Week".
            trialDescText.setText(StringFormatter.format(StringResolver.getInstance().getString(1170), t.getPrice() + "/" + t.getName()));
            selectedPrice = t;
        } else {
            trialPriceText.setText(m.getPrice() + StringResolver.decode(new byte[]{}, new byte[]{}));
            trialDescText.setVisibility(View.GONE);
            selectedPrice = m;
        }
    }

    /**
     * All three ids land here, and each case acts on the view id.
     */
    @OnClick({R.id.dPsh, R.id.dfJn, R.id.drOw})
    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.dfJn:
                // Opens SearchActivity2 with the source, then closes this screen's activity.
                SearchActivity2.startActivity(getActivity(), mSource);
                if (getActivity() != null) getActivity().finish();
                break;
            case R.id.dPsh:
                EventReporter.reportVipClick(9, mSource, 1);
                buyProduct(selectedPrice);
                break;
            case R.id.drOw:
                if (getActivity() != null) getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void buyProduct(PriceBean.PriceData data) {
        // With no offer loaded yet, a tap only re-queries prices; the user must tap again once
        // they arrive.
        if (data == null) {
            getPriceData();
        } else {
            getProductUrl(data);
        }

    }

    private void getProductUrl(Object object) {
        // The purchase runs only when the subscription check succeeds; on failure onFailure is
        // empty and the tap does nothing.
        verifySp(new BillingManager.VerifyCallback() {
            @Override
            public void onVerified(boolean sub) {
                // The purchase uses PayConfig's price together with the chosen PriceData, which is
                // passed on as a plain Object.
                String price = PayConfig.getInstance().price;

                BillingManager.getInstance().purchase(getActivity(), price, object, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onFailure(Object object) {
                    }
                });
            }

            @Override
            public void onError(String msg) {

            }

        });

    }

    /**
     * callback may be null; the success value is cast to boolean, so it must be a Boolean.
     */
    private void verifySp(BillingManager.VerifyCallback callback) {
        BillingManager.getInstance().verifySubscription(new PurchaseCallback() {
            @Override
            public void onSuccess(Object object) {
                if (callback != null) {
                    callback.onVerified((boolean) object);
                }
            }

            @Override
            public void onFailure(Object object) {
            }
        });
    }
}
