/*
 * Shows a purchase screen with three controls: the cover image starts a purchase of trial price
 * data, the underlined text opens a search screen, and a close control ends the activity. On view
 * creation it reads the source code and background image URL from its arguments. It then queries
 * prices from BillingManager, loads the image and reports an exposure event. The trial data from
 * the query is kept in a field that a later tap on the image passes to the purchase flow. The
 * query is asynchronous, so a tap before it returns finds no data, and the tap re-queries and
 * shows a toast instead of buying.
 */
package com.priladex.plus.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.billing.PurchaseCallback;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.ui.activity.SearchActivity2;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;

public class PriceFragment extends BaseFragment {

    @BindView(R.id.dPwT)
    ImageView coverImage;
    @BindView(R.id.dfJn)
    TextView unlockText;
    /**
     * Source code attached to every event report and passed to SearchActivity2; stays 1 when the
     * fragment was created without arguments.
     */
    private int source = 1;
    private String bgImageUrl;

    /**
     * Set only by setPriceShow after a successful price query, so it is null until one returns;
     * buyTopicProduct treats null as data not yet available.
     */
    private PriceBean.PriceData trialData;

    private void buyTopicProduct(Object data) {
        // With no price data yet, starts a fresh query so a later tap can succeed, and shows a
        // toast for this tap.
        if (data == null) {
            getPriceData();
            ToastUtils.show(ResourceUtils.getString(R.string.no_login_google_text));
            return;
        }

        // The purchase uses the pay type held in AppConfig and the trial data exactly as the query
        // returned it.
        BillingManager.getInstance().purchase(getActivity(),
                AppConfig.getInstance().googlePayType, data, new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(Object data) {

                    }
                });

    }

    private void getPriceData() {
        BillingManager.getInstance().queryPrice(new PurchaseCallback() {
            @Override
            public void onSuccess(Object data) {

                // Results of any other type are ignored and leave trialData unchanged.
                if (data instanceof PriceBean.Data) {
                    setPriceShow((PriceBean.Data) data);
                }

            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x16disobeyed_expand;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void setViewText() {

    }

    private void initView() {
        getPriceData();

        // Runs after onViewCreated has read the arguments, so bgImageUrl is already set when the
        // image loads.
        ImageLoader2.load(getActivity(), coverImage,bgImageUrl,0);
        unlockText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        unlockText.setText(StringResolver.getInstance().resolve(924));

    }

    public static PriceFragment newInstance(int source,String bgImageUrl) {
        Bundle args = new Bundle();
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), bgImageUrl);
        PriceFragment fragment = new PriceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, source keeps its default of 1 and bgImageUrl stays null.
        if (getArguments() != null) {
            source = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            bgImageUrl = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
        }

        // The same exposure event is also sent from setUserVisibleHint each time the page becomes
        // visible.
        initView();
        //曝光
        EventReporter.reportIntPairWithFlag(source, 2);

    }

    //显示时上报
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventReporter.reportIntPairWithFlag(source, 2);
        }
    }


    @OnClick({R.id.dPwT, R.id.dfJn, R.id.drOw})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dPwT:
                EventReporter.reportThreeIntsWithState(9,source,2);
                buyTopicProduct(trialData);
                break;
            case R.id.dfJn:
                // getActivity can be null once the fragment is detached, and the guard skips
                // navigation then; otherwise unlock opens search with the same source and closes
                // the current screen.
                if (getActivity() != null) {
                    SearchActivity2.startActivity(getActivity(), source);
                    getActivity().finish();
                }
                break;
            case R.id.drOw:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    private void setPriceShow(PriceBean.Data data) {
        // Only the trial entry is kept; any other price data in the result goes unused.
        trialData = data.getTrail();
    }


}
