/*
 * Builds a swipeable set of chart pages, one for each sub-category in the passed list, with a tab
 * strip over a ViewPager. newInstance packs the arguments and onActivityCreated unpacks them. The
 * view is then built at once when forceLoad is set, or later through lazyLoad, and the load flag
 * stops it from being built twice. While the user swipes, the selected sub id and title are kept
 * in fields and reported. A share event is reported once after each build.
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
import com.priladex.plus.data.bean.ConfResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.CategoryTabActivity;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StringResolver;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabbedChartFragment extends BaseFragment {

    @BindView(R.id.dgpT)
    TabLayout tabLayout;
    @BindView(R.id.dLCJ)
    ViewPager viewPager;
    @BindView(R.id.dfgn)
    FrameLayout loadingContainer;
    @BindView(R.id.dsLu)
    TextView titleView;
    @BindView(R.id.dqGQ)
    ImageView backButton;
    /**
     * frags and titles are parallel lists: index i holds the page and tab title for mSubData entry
     * i. Both are cleared and refilled on each build.
     */
    ArrayList<Fragment>  frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private String channelId,selectedSubId, source,parentId,tabName;
    private boolean forceLoad;
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData;
    private ArrayList<ConfResponse.ConfBean.SubBean> mSubData;
    /**
     * load becomes true once initTabView has run. viewCreated is set in onActivityCreated, so
     * lazyLoad cannot build before the arguments and views exist.
     */
    private boolean load=false, viewCreated=false;
    private String chartName;


    private void initTabView() {
        // Set first so that a lazyLoad arriving during or after this build does not start a second
        // one.
        load=true;
        forceLoad=false;
        titles.clear();
        frags.clear();
        loadingContainer.setVisibility(View.GONE);
        // With a null or empty sub list no pages or tabs are made, but the back button and the
        // share report below still run.
        if (mSubData!=null&&mSubData.size() > 0) {
            int currentIndex=0;
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                // Only the page whose sid matches selectedSubId gets the preloaded mListData. For
                // example, sids s1, s2, s3 with selectedSubId s2 give pages (s1: true, null), (s2:
                // true, list), (s3: false, null) and currentIndex 1.
                if(TextUtils.equals(selectedSubId, mSubData.get(i).getSid())) {
                    frags.add(ChartMoviesFragment.newInstance(mSubData.get(i).getTitle(), channelId, mSubData.get(i).getSid(), parentId, true, mListData, 1, source));
                    currentIndex=i;
                }else
                    frags.add(ChartMoviesFragment.newInstance(mSubData.get(i).getTitle(), channelId, mSubData.get(i).getSid(), parentId, i==0?true:false, null, 1, source));
            }
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            for (int i = 0; i < titles.size(); i++)
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            tabLayout.setupWithViewPager(viewPager);
            // A limit equal to the page count keeps every page's fragment alive, so swiping back
            // does not recreate it.
            viewPager.setOffscreenPageLimit(mSubData.size());
            viewPager.setAdapter(adapter);

            // If no sid matched, currentIndex stays 0 and selectedSubId is reset to the first
            // sub's sid, so later reports carry an id that exists in the list.
            chartName=mSubData.get(currentIndex).getTitle();
            selectedSubId=mSubData.get(currentIndex).getSid();
            viewPager.setCurrentItem(currentIndex);
            // The listener is added after setCurrentItem, so the initial jump to currentIndex is
            // not reported; only later page changes are.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mSubData!=null&&mSubData.size()>=position) {
                        // Keeps the fields read by pointShowSh and by the report below in step
                        // with the visible page.
                        selectedSubId=mSubData.get(position).getSid();
                        chartName=mSubData.get(position).getTitle();
                        EventReporter.reportDownloadEvent("2", CategoryTabActivity.tabId, CategoryTabActivity.tabName, selectedSubId, chartName,"",1);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // The title is hidden here even though setViewText fills in its text.
        titleView.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // The share event is reported when the hosting CategoryTabActivity's getId1 equals this
        // channel. If the cast or the call throws, as with a different or detached host activity,
        // it is reported anyway.
        try{
            if(TextUtils.equals(((CategoryTabActivity)getActivity()).getId1(),channelId))
                pointShowSh();
        }catch (Exception e){
            pointShowSh();
        }
    }

    // New instance method allows the creation of a new instance of the Fragment
    // while taking in parameters.
    public static TabbedChartFragment newInstance(String source, String tabName, String parentId, String channelId, String selectedSubId, boolean forceLoad, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData, ArrayList<ConfResponse.ConfBean.SubBean> mSubData) {
        // Every argument goes into one Bundle set with setArguments, so it is restored with the
        // fragment; the two lists are stored as Serializable ArrayLists.
        Bundle bundle = new Bundle();
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}),parentId);
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}),channelId);
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}),selectedSubId);
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}),source);
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}),tabName);
        bundle.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}),forceLoad);
        bundle.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}),mListData);
        bundle.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}),mSubData);
        TabbedChartFragment fragment = new TabbedChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the current field values, so it is called after initTabView has set chartName and
     * selectedSubId for the first page shown.
     */
    private void pointShowSh(){
        EventReporter.reportShareEvent(source, channelId, tabName, selectedSubId, chartName);
    }

    @Override
    protected void lazyLoad() {
        // Runs the build only after the arguments have been read, and only if it has not run yet.
        if(viewCreated&&!load) {
            initTabView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated=true;
        // Reset so that a recreated activity lets lazyLoad build the view again.
        load=false;
        if (getArguments()!=null) {
            parentId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            channelId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            selectedSubId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            // These casts are unchecked; each value comes back as whatever newInstance stored.
            mListData = (ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
            mSubData = (ArrayList<ConfResponse.ConfBean.SubBean>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        // forceLoad skips waiting for lazyLoad; initTabView clears it afterwards.
        if(forceLoad)
            initTabView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setViewText() {
        titleView.setText(StringResolver.getInstance().getText(238));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t20attributed_color;
    }
}
