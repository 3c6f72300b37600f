/*
 * Shows one category as a row of swipeable sub-tabs, each page a PagedGridFragment. newInstance
 * packs the category, the selection and any preloaded data into arguments, and onActivityCreated
 * unpacks them into fields. With forceLoad set, onActivityCreated builds the tabs at once;
 * otherwise lazyLoad builds them after viewCreated is true. initTabView fills frags and titles in
 * step, links TabLayout to the ViewPager and opens the page whose id matches selectedId. Later
 * page changes update selectedId and chartName and report the switch through EventReporter.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.bean.CategoryInfo;
import com.priladex.plus.data.bean.ChannelResponse;
import com.priladex.plus.data.bean.ChartResponse;
import com.priladex.plus.ui.activity.CategoryTabActivity;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StringResolver;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabFragment extends BaseFragment {
    @BindView(R.id.dgpT)
    TabLayout tabLayout;
    @BindView(R.id.dLCJ)
    ViewPager viewPager;
    @BindView(R.id.dfgn)
    FrameLayout loadingLayout;
    @BindView(R.id.dsLu)
    TextView titleText;
    @BindView(R.id.dqGQ)
    ImageView backButton;

    /**
     * Sub-tab entries, in order; each one becomes one tab title and one page.
     */
    private ArrayList<ChannelResponse.Data3> mSubData;
    /**
     * Preloaded chart data, handed only to the page whose id matches selectedId.
     */
    private ArrayList<ChartResponse.Data> mListData;
    /**
     * True builds the tabs in onActivityCreated instead of waiting for lazyLoad; initTabView
     * clears it.
     */
    private boolean forceLoad;
    private CategoryInfo channel;
    /**
     * Id of the sub-tab to open first; after initTabView it follows the page being shown.
     */
    private String selectedId;
    private String chartName;
    private String categoryId;
    private String tabName;
    private String source;

    /**
     * initTabView appends pages and titles in parallel, so index i of each list belongs to the
     * same sub-tab.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Set by initTabView so lazyLoad does not build the tabs a second time.
     */
    private boolean load = false;

    /**
     * Set in onActivityCreated; until then lazyLoad does nothing, since the arguments have not
     * been read.
     */
    private boolean viewCreated = false;

    public CategoryTabFragment() {
    }

    /**
     * @param source       page source
     * @param tabName      tabName on home page
     * @param categoryId   category id
     * @param selectedId   selected id
     * @param forceLoad    is selected
     * @param listData     chart data
     * @param mSubData     sub-tab data
     * @param categoryInfo category channel
     */
    public static CategoryTabFragment newInstance(String source, String tabName, String categoryId, String selectedId, boolean forceLoad, ArrayList<ChartResponse.Data> listData, ArrayList<ChannelResponse.Data3> mSubData, CategoryInfo categoryInfo) {
        // The values are read back in onActivityCreated with the same decode calls, so a key
        // changed here must be changed there too.
        Bundle args = new Bundle();
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), categoryId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), selectedId);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);

        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        // The lists and the CategoryInfo go in as Serializable and are cast back to their types
        // when read.
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), listData);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), mSubData);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), categoryInfo);

        CategoryTabFragment fragment = new CategoryTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewText() {
        // The text comes from StringResolver by numeric id, but initTabView hides this view.
        titleText.setText(StringResolver.getInstance().getString(238));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t20attributed_color;
    }


    @Override
    protected void lazyLoad() {
        // Builds the tabs only after onActivityCreated has run and only if they are not built yet.
        if (viewCreated && !load)
            initTabView();
    }

    private void initTabView() {
        // The flags are set first; the loading overlay is hidden even when there are no sub-tabs.
        load = true;
        forceLoad = false;
        loadingLayout.setVisibility(View.GONE);

        if (mSubData != null && mSubData.size() > 0) {
            // Stays 0 when no entry matches selectedId, so the first tab opens by default.
            int selectedPosition = 0;
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                if (TextUtils.equals(selectedId, mSubData.get(i).getId())) {
                    // The matching tab gets mListData and true; its label joins tabName and the
                    // title, e.g. "Movies" and "Action" give "Movies-Action".
                    frags.add(PagedGridFragment.newInstance(tabName + "-" + mSubData.get(i).getTitle(), categoryId, mSubData.get(i).getId(), true, mListData, 1, source, channel));
                    selectedPosition = i;
                } else {
                    // Other tabs get null data, and true only at index 0: with four tabs and a
                    // match at index 2, pages 0 and 2 receive true and the rest false.
                    frags.add(PagedGridFragment.newInstance(tabName + "-" + mSubData.get(i).getTitle(), categoryId, mSubData.get(i).getId(), i == 0, null, 1, source, channel));
                }
            }

            // Uses the child fragment manager because the pages are nested inside this fragment.
            TabPagerAdapter myAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            // tab layout
            for (int i = 0; i < titles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            }
            tabLayout.setupWithViewPager(viewPager);
            // A limit equal to the tab count keeps every page alive, so swiping back does not
            // recreate pages.
            viewPager.setOffscreenPageLimit(mSubData.size());
            viewPager.setAdapter(myAdapter);
            // Derived again from the list so that chartName and selectedId are valid even when
            // nothing matched and position 0 was used.
            chartName = mSubData.get(selectedPosition).getTitle();
            selectedId = mSubData.get(selectedPosition).getId();
            viewPager.setCurrentItem(selectedPosition);
            // The listener is added after setCurrentItem, so opening the first page is not
            // reported as a switch.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mSubData == null || mSubData.size() < position)
                        return;
                    selectedId = mSubData.get(position).getId();
                    chartName = mSubData.get(position).getTitle();
                    // Reports with the hosting activity's static tabId and tabName plus the new
                    // sub-tab's id and title.
                    EventReporter.reportTabSwitch("2", CategoryTabActivity.tabId, CategoryTabActivity.tabName, selectedId, chartName, "", 1);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // The title is hidden in every case, with or without sub-tabs.
        titleText.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached; the click then does nothing.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            categoryId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            selectedId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));

            source = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));

            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            channel = (CategoryInfo) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
            mListData = (ArrayList) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
            mSubData = (ArrayList) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        // This path calls initTabView directly, without checking load.
        if (forceLoad) {
            initTabView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
