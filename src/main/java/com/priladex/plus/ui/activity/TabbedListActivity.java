/*
 * Shows a tabbed pager of category lists whose tabs come from a network request. onCreate reads
 * source and title, wires the back and retry buttons, and calls loadData. A parsed TabListResponse
 * with all four parts present goes to initTabView, which builds one CategoryTabFragment per config
 * entry. The entry with id "100" gets the preloaded chart data and becomes the initial tab. The
 * static tabName and tabId mirror the selected tab for other code to read and are reset to empty
 * strings in onDestroy.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.CategoryInfo;
import com.priladex.plus.data.bean.ChartResponse;
import com.priladex.plus.data.bean.TabListResponse;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.ui.fragment.CategoryTabFragment;
import com.priladex.plus.util.StringResolver;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabbedListActivity extends BaseActivity {

    @BindView(R.id.dfUd)
    ImageView backButton;
    @BindView(R.id.dNew)
    TextView titleText;

    @BindView(R.id.dHTX)
    TabLayout tabLayout;
    @BindView(R.id.dLCJ)
    ViewPager viewPager;
    @BindView(R.id.dfgn)
    FrameLayout loadingLayout;
    @BindView(R.id.dfLv)
    LinearLayout errorLayout;
    @BindView(R.id.dgiE)
    Button retryButton;

    String title;
    String source;


    /**
     * Static, so shared by all instances and still set after this screen is gone until onDestroy
     * runs; written from initTabView and the page listener.
     */
    public static String tabName;
    public static String tabId;


    /**
     * frags and titles are filled together in initTabView, so entry i of each belongs to tab i;
     * they are appended to and not cleared here.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private void initTabView(List<TabListResponse.Data2> confList, ArrayList<ChartResponse.Data> homeDataList, CategoryInfo categoryInfo) {
        // Defaults to the first tab; when several entries have id "100" the last one wins, e.g.
        // ids [5, 100, 7] select index 1.
        int selectedIndex = 0;
        if (confList != null && confList.size() > 0) {
            for (int i = 0; i < confList.size(); i++) {
                titles.add(confList.get(i).getTitle());
                if (TextUtils.equals("100", confList.get(i).getId())) {
                    selectedIndex = i;
                    // Only this tab receives homeDataList and a true flag; the others get null
                    // data and a flag that is true just for index 0.
                    frags.add(CategoryTabFragment.newInstance(source, confList.get(i).getTitle(), "100", "100", true, homeDataList, confList.get(i).getG2(),categoryInfo));
                } else {
                    frags.add(CategoryTabFragment.newInstance(source, confList.get(i).getTitle(), confList.get(i).getId(), "", i == 0, null, confList.get(i).getG2(),categoryInfo));
                }

            }

        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), frags, titles);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the tab count keeps every page's fragment alive once created instead of
        // destroying off-screen ones.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(adapter);

        // setCurrentItem runs before the page listener is added, so the initial tab's name and id
        // are stored here by hand.
        if (confList != null && confList.size() > 0) {
            tabName = confList.get(selectedIndex).getTitle();
            tabId = confList.get(selectedIndex).getId();
        }

        viewPager.setCurrentItem(selectedIndex);



        final List<TabListResponse.Data2> finalConfList = confList;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Any exception from the lookup is swallowed, leaving the previous tabName and
                    // tabId in place.
                    if(finalConfList!=null && finalConfList.size() >= position) {
                        tabName = finalConfList.get(position).getTitle();
                        tabId = finalConfList.get(position).getId();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadData(){
        // Both layouts are shown while the request runs; the callbacks then switch them.
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        ApiRequests.fetchFileChunk("100", "100", 1, 30, new ResultCallback() {
            @Override
            public void onFailed(int code, final String data) {
                // After a failure the loading layout stays visible, the error layout is hidden and
                // the retry button is shown; retry runs loadData again.
                loadingLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, final String data) {
                loadingLayout.setVisibility(View.GONE);
                TabListResponse tabList = JsonParser.parse(data, TabListResponse.class);
                // If any part is missing no tabs are built, and since loadingLayout is already
                // hidden the screen stays empty.
                if (tabList == null || tabList.getData() == null || tabList.getConf() == null || tabList.getDl()==null) {
                    //数据为空、bug格式解析错误
                } else {
                    initTabView(tabList.getConf(), tabList.getData(), tabList.getDl());
                }
            }
        });
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v13inline_moon;
    }

    public static void startActivity(Context context, String source, String title) {
        Intent intent = new Intent(context, TabbedListActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        source = getIntent().getStringExtra(StringResolver.resolve(new byte[]{}, new byte[]{}));
        title = getIntent().getStringExtra(StringResolver.resolve(new byte[]{}, new byte[]{}));
        titleText.setText(title);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset to empty strings, not null, so readers after this screen closes see no selected
        // tab.
        tabName = "";
        tabId = "";
    }
}
