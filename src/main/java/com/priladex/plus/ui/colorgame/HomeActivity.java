/*
 * Hosts three fragments in a pager with one tab button per page, and hands off to a deep link on a
 * bus event. initView builds the fragments and the adapter once, and tapping a tab button moves
 * the pager and swaps the button icons. onCreate shows a notice dialog unless the SHOW_NOTICE
 * preference is true. subscribeEvents runs on the main thread and acts on the EVENT_ENTER_APP
 * string only while ApiRequests.isFeatureEnabled() returns true. It opens a deep link built from
 * this activity's intent, calls ActivityStack.finishAll and finishes this activity.
 */
package com.priladex.plus.ui.colorgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.ui.adapter.FragmentTabAdapter;
import com.priladex.plus.ui.dialogs.NoticeDialog;
import com.priladex.plus.ui.widget.CommentPanel;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ActivityStack;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.dLCJ)
    CommentPanel pager;
    @BindView(R.id.dDWf)
    IconImageView tabButton1;
    @BindView(R.id.dgbU)
    IconImageView tabButton2;
    @BindView(R.id.dgcN)
    IconImageView tabButton3;

    private CodeEntryFragment fragment1;
    private SettingsFragment fragment2;
    private PurchaseFragment fragment3;

    /**
     * List order is page order for the adapter, so the indexes 0, 1 and 2 used in onClick depend
     * on it.
     */
    ArrayList<Fragment> frags = new ArrayList<>();


    private void initView() {
        tabButton1.setOnClickListener(this);
        tabButton2.setOnClickListener(this);
        tabButton3.setOnClickListener(this);

        fragment1 = new CodeEntryFragment();
        fragment2 = SettingsFragment.newInstance();
        fragment3 = PurchaseFragment.newInstance();

        // Adds give page 0 the code entry fragment, page 1 settings and page 2 purchase, matching
        // the tab buttons in onClick.
        frags.add(fragment1);

        frags.add(fragment2);
        frags.add(fragment3);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), frags, null);
        pager.setAdapter(adapter);
        // All three callbacks are empty, so swiping changes pages without updating tab icons; only
        // taps in onClick change them.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Restores all three unselected icons; onClick calls this before setting the chosen button's
     * selected icon, and reversing that order would erase the highlight.
     */
    private void resetBottomUi() {
        tabButton1.setImageResource(R.drawable.p6attributed_timestamp);
        tabButton2.setImageResource(R.drawable.s4unleashed_more);
        tabButton3.setImageResource(R.drawable.s24length_hateful);

    }

    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dDWf:
                pager.setCurrentItem(0);
                resetBottomUi();
                tabButton1.setImageResource(R.drawable.i12policy_unnerved);

                break;
            case R.id.dgbU:
                pager.setCurrentItem(1);
                resetBottomUi();
                tabButton2.setImageResource(R.drawable.o10quick_skipped);

                break;
            case R.id.dgcN:
                pager.setCurrentItem(2);
                resetBottomUi();
                tabButton3.setImageResource(R.drawable.b9dotage_scale);

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        initView();
        // With default false, the dialog shows when the key was never stored; the early return
        // skips only the dialog, since initView has already run.
        if (PreferenceUtil.getBoolean2(this, "SHOW_NOTICE", false)) {
            return;
        }
        NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.show();
    }

    /**
     * 事件订阅
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Non-string events and other strings are ignored, and TextUtils.equals
                        // tolerates null; the feature check runs on each matching event, not once
                        // at subscription.
                        if (o instanceof String && TextUtils.equals((String) o, TextConstants.EVENT_ENTER_APP)&&ApiRequests.isFeatureEnabled()) {
                            // Forwards this activity's launch extras and data, so whatever started
                            // the home screen reaches the deep link target.
                            IntentLauncher.openDeepLink(HomeActivity.this, getIntent().getExtras(), getIntent().getData());
                            ActivityStack.finishAll();
                            finish();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.r1last_limited;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }

}
