/*
 * Shows two tabs in a pager. onViewCreated reads isFree and source from the arguments built by
 * newInstance, and initView then builds a MovieFilterFragment and a CategoryFilterFragment and
 * links them to the TabLayout through TabPagerAdapter. lazyLoad loads only the first tab, only
 * once, and only after the view exists. setUserVisibleHint reports the source the first time the
 * tab becomes visible and posts a TabVisibleEvent every time.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.event.TabVisibleEvent;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabsFragment2 extends BaseFragment {
    @BindView(R.id.dgpT)
    TabLayout tabLayout;
    @BindView(R.id.dLCJ)
    ViewPager viewPager;
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private boolean isFree;

    MovieFilterFragment sFragmentAll;

    /**
     * load makes sFragmentAll.lazyLoad() run at most once per instance; viewCreated blocks it
     * until onViewCreated has run initView.
     */
    private boolean load = false;
    private boolean viewCreated = false;

    private String source;
    /**
     * Stays true until the first visible hint reports the source, then stays false for the life of
     * the instance.
     */
    boolean isReport = true;

    /**
     * Clears both lists first, since they are instance fields; a recreated view would otherwise
     * append a second pair of titles and fragments.
     */
    private void initView() {
        titles.clear();
        frags.clear();
        titles.add(StringResolver.getInstance().getString(1216));
        titles.add(StringResolver.getInstance().getString(1323));

        sFragmentAll = MovieFilterFragment.newInstance(100, isFree, "1", source);
        // The second tab always passes false where the first passes isFree.
        CategoryFilterFragment sFragmentTop = CategoryFilterFragment.newInstance(1,
                false, "1", source);
        frags.add(sFragmentAll);
        frags.add(sFragmentTop);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.setupWithViewPager(viewPager);

        // An offscreen limit equal to the tab count (2) keeps both pages alive, so switching tabs
        // does not rebuild the filter fragments.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(adapter);
    }

    /**
     * Stores isFree and source under decoded keys. onViewCreated reads them back with the same
     * decode calls, so the two pairs of keys must stay in step.
     */
    public static TabsFragment2 newInstance(boolean isFree, String source) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), isFree);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        TabsFragment2 fragment = new TabsFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load && sFragmentAll != null) {
            load = true;
            sFragmentAll.lazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

        if (getArguments() != null) {
            // The defaults false and "" apply when a key is absent. With no arguments at all,
            // isFree stays false and source stays null.
            isFree = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), false);
            source = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}), "");
        }
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reports the pair event only on the first visible hint, so paging back and forth does
            // not log it again. If the hint arrives before onViewCreated, source is still null.
            if (isReport) {
                EventReporter.reportPairEvent("1", source);
                isReport = false;
            }

            // Posted on every visible hint, repeats included.
            RxBus.getDefault().post(new TabVisibleEvent());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b7tracking_minimum;
    }

    @Override
    public void setViewText() {
    }
}
