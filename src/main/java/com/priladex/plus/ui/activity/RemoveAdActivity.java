/*
 * Shows a purchase screen and picks one of three fragments for the container dR.id.dMUY. The
 * choice depends on a festival flag passed in the intent and, when that flag is false, on how long
 * ago a stored cancel time lies. startActivity() writes the source, festival flag and background
 * image into the intent, and onCreate() reads them back. While the screen is open, a RefreshEvent
 * from the RxBus opens another screen whenever the user is not a VIP.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.event.RefreshEvent;
import com.priladex.plus.ui.fragment.PriceFragment;
import com.priladex.plus.ui.fragment.VipPurchaseFragment;
import com.priladex.plus.ui.fragment.VipPurchaseFragment2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RemoveAdActivity extends BaseActivity {
    private PriceFragment removeAdFragment;
    private VipPurchaseFragment removeAdNormalFragment;
    private VipPurchaseFragment2 removeADFragmentChangeBg;
    private boolean isFestival;
    private int mSource;
    private String mBgImg;


    /**
     * Packs the three arguments as intent extras. The keys must match the ones onCreate() reads,
     * or those reads fall back to their defaults.
     */
    public static void startActivity(Context context, int source, String bgImg, boolean isFestival) {

        Intent intent = new Intent(context, RemoveAdActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{},new byte[]{}), source);
        intent.putExtra(StringResolver.decode(new byte[]{},new byte[]{}), isFestival);
        intent.putExtra(StringResolver.decode(new byte[]{},new byte[]{}), bgImg);
        context.startActivity(intent);
    }


    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.k13frontiers_initial;
    }

    @Override
    protected String pageName() {
        return null;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to source 1, festival false and a null background image.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{},new byte[]{}), 1);
        isFestival = getIntent().getBooleanExtra(StringResolver.decode(new byte[]{},new byte[]{}), false);
        mBgImg = getIntent().getStringExtra(StringResolver.decode(new byte[]{},new byte[]{}));
        if (isFestival) {
            // Only the festival branch passes the background image on to its fragment.
            removeAdFragment = PriceFragment.newInstance(mSource, mBgImg);
            setFragment(removeAdFragment, R.id.dMUY);
        } else {//非节日
            // The stored cancel time is subtracted from the current time in seconds, so it must
            // also be in seconds for this comparison to hold.
            long lastFestivalCancelTime = ScreenUtils.getLastCancelTime();
            long currentTimeSecond = System.currentTimeMillis() / 1000;
            // The threshold is 28 * 3600 = 100800 seconds. For example, with a cancel time of 1000
            // and a current time of 101801, the difference is 100801, so VipPurchaseFragment2 is
            // shown. At exactly 100800 the comparison is false, and VipPurchaseFragment is used.
            if (currentTimeSecond - lastFestivalCancelTime > 28 * 3600) {
                removeADFragmentChangeBg = VipPurchaseFragment2.newInstance(true, mSource);
                setFragment(removeADFragmentChangeBg, R.id.dMUY);
            } else {
                removeAdNormalFragment = VipPurchaseFragment.newInstance(true, mSource);
                setFragment(removeAdNormalFragment, R.id.dMUY);
            }
        }

    }


    @Override
    protected Subscription subscribeEvents() {
        // Events are handled on the main thread because the handler may launch an activity.
        return RxBus.getDefault()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {

                        if (event instanceof RefreshEvent) {
                            // VIP status is checked again for each RefreshEvent, so a user who
                            // became VIP is not redirected.
                            if (!UserManager.isVip()) {
                                IntentLauncher.launch(RemoveAdActivity.this, "28", "");
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultHandler());
    }

}
