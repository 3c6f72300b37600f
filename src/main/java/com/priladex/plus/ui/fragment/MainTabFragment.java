/*
 * Hosts three child pages, EpisodePlayerFragment, ChannelFragment and HistoryFragment, in a
 * ViewPager with a TabLayout. initViewPaper builds the titles, pages and adapter. It runs from
 * onViewCreated when the forceLoad argument is true, or from lazyLoad once the view exists. The
 * load flag keeps lazyLoad from building again after either path has run. Once the pager is built,
 * each visibility change of this fragment is posted on RxBus as a VisibilityEvent.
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
import com.priladex.plus.data.event.VisibilityEvent;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainTabFragment extends BaseFragment {

    @BindView(R.id.dPHH)
    TabLayout tabLayout;

    @BindView(R.id.dLCJ)
    ViewPager viewPager;

    /**
     * True after the pager has been built; it gates both lazyLoad and the VisibilityEvent posts.
     */
    private boolean load = false;
    // OK to load the Fragment to the interface
    private boolean viewCreated = false;
    private boolean misVisibleToUser = false;
    private boolean forceLoad;
    private int source;
    ArrayList<Fragment> frags = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public EpisodePlayerFragment forYouFragment;
    public ChannelFragment moreDramasFragment;
    public HistoryFragment historyFragment;

    private void initViewPaper() {
        // Titles are looked up by numeric id and added in the same order as the fragments below,
        // so title i labels page i.
        String tab1 = StringResolver.instance().resolve(2123);
        String tab2 = StringResolver.instance().resolve(2124);
        String tab3 = StringResolver.instance().resolve(284);
        titles.add(tab1);
        titles.add(tab2);
        titles.add(tab3);

        EpisodePlayerFragment forYouFragment = EpisodePlayerFragment.newInstance(1, true);
        this.forYouFragment = forYouFragment;
        frags.add(forYouFragment);

        ChannelFragment moreDramasFragment = ChannelFragment.newInstance(false);
        this.moreDramasFragment = moreDramasFragment;
        frags.add(moreDramasFragment);

        // Created with forceLoad false, so it does not load in its own onViewCreated and waits for
        // its lazyLoad and visibility path.
        HistoryFragment historyFragment = HistoryFragment.newInstance(false);
        this.historyFragment = historyFragment;
        frags.add(historyFragment);

        // The child fragment manager nests the pages under this fragment rather than under the
        // activity.
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);

        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.setupWithViewPager(viewPager);

        // With three pages the limit is 3, which covers every other page from any position, so no
        // page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(frags.size());
        viewPager.setAdapter(pagerAdapter);

        // Both listeners are registered with empty bodies, so page and tab changes trigger nothing
        // here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int postion) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * The factory method delivers the parameters required by the Fragment
     *
     * @param forceLoad OnViewCreated refresh by default
     * @return instance
     */
    public static MainTabFragment newInstance(boolean forceLoad, int source) {
        Bundle bundle = new Bundle();
        // Both values are stored under keys from StringResolver.decode; onViewCreated reads them
        // back with the same calls.
        bundle.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        MainTabFragment fragment = new MainTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i16fade_newest;
    }


    @Override
    protected void lazyLoad() {
        // Builds the pager on the first call after the view exists; later calls do nothing.
        if (viewCreated) {
            if (!load) {
                load = true;
                initViewPaper();

            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
        }

        // Building here sets load first, so a later lazyLoad does not build the pager a second
        // time.
        if (forceLoad) {
            load = true;
            initViewPaper();

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The state is recorded on every call, but the event is posted only after the pager
        // exists, so nothing is sent before the tabs are built.
        misVisibleToUser = isVisibleToUser;
        // Determine if it is ready to distribute
        if (load) {
            RxBus.getInstance().post(new VisibilityEvent(isVisibleToUser));
        }
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are observed on the main thread and ignored; errors go to RxBus.errorAction.
        Subscription subscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                })
                .subscribe(RxBus.errorAction());
        return subscription;
    }

    @Override
    protected void setViewText() {

    }
}
