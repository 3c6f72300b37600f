/*
 * Shows a tabbed category screen. onCreate reads the ids, page and source from the launching
 * intent, wires the back, search and retry buttons, then calls loadData. On a successful response,
 * loadData loads the cover image and passes the tab configs to initTabView. initTabView builds one
 * TabbedChartFragment per config, attaches them to the ViewPager and preselects the tab whose id
 * equals selectedId. The static tabName and tabId hold the current tab for event reports, and
 * onDestroy resets them to empty strings.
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
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.ConfResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.adapter.TabPagerAdapter;
import com.priladex.plus.ui.fragment.TabbedChartFragment;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CategoryTabActivity extends BaseActivity {

    @BindView(R.id.dCJH)
    ImageView coverImage;
    @BindView(R.id.dfUd)
    ImageView backButton;
    @BindView(R.id.ddMq)
    ImageView searchButton;
    @BindView(R.id.dNew)
    TextView titleText;

    @BindView(R.id.dHTX)
    TabLayout tabLayout;
    @BindView(R.id.dLCJ)
    ViewPager viewPager;
    @BindView(R.id.dImP)
    AppBarLayout appBarLayout;

    @BindView(R.id.dfgn)
    FrameLayout placeholderLayout;
    @BindView(R.id.dfLv)
    LinearLayout contentLayout;
    @BindView(R.id.dgiE)
    Button retryButton;

    /**
     * Id of the tab to preselect. It is read from the intent and also sent with the request.
     */
    String selectedId;
    String parentId;
    String pageParam;
    String source;
    /**
     * Static, so it is shared by every instance and readable without a reference to the activity;
     * initTabView and onPageSelected write it together with tabId.
     */
    public static String tabName;
    public static String tabId;
    /**
     * Parallel to titles: index i in both lists is the same tab, and TabPagerAdapter receives
     * both.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<String>();

    /**
     * confs may be null or empty; the adapter is then built over empty lists and
     * selectedIdPosition stays 0.
     */
    private void initTabView(List<ConfResponse.ConfBean> confs, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list2) {
        int selectedIdPosition = 0;//选中的位置
        if (confs != null && confs.size() > 0) {
            for (int i = 0; i < confs.size(); i++) {
                titles.add(confs.get(i).getTitle());
                // Only the matching tab gets parentId and the preloaded list2; the others get an
                // empty parentId and a null list. The boolean is true for the match and for index
                // 0. Example: ids [a, b, c] with selectedId b give position 1, and fragments 0 and
                // 1 both get true. With no match the first tab is shown.
                if (TextUtils.equals(selectedId, confs.get(i).getId())) {
                    selectedIdPosition = i;
                    fragments.add(TabbedChartFragment.newInstance(source, confs.get(i).getTitle(), selectedId, parentId, pageParam, true, list2, confs.get(i).getSub()));
                } else {
                    fragments.add(TabbedChartFragment.newInstance(source, confs.get(i).getTitle(), confs.get(i).getId(), "", pageParam, i == 0 ? true : false, null, confs.get(i).getSub()));
                }
            }
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the tab count keeps every page's fragment alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(adapter);
        // The statics are set before setCurrentItem because the page listener is added only
        // afterwards, so the initial selection never reaches onPageSelected and sends no report.
        if (confs != null && confs.size() > 0) {
            tabName = confs.get(selectedIdPosition).getTitle();
            tabId = confs.get(selectedIdPosition).getId();
        }
        viewPager.setCurrentItem(selectedIdPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // tabName and tabId are updated before the report. If getSub() is null or empty,
                // get(0) throws here and the catch drops only the report.
                try {
                    if (confs != null && confs.size() >= position) {
                        tabName = confs.get(position).getTitle();
                        tabId = confs.get(position).getId();
                        EventReporter.reportDownloadEvent("1",tabId,tabName, confs.get(position).getSub().get(0).getSid(),confs.get(position).getSub().get(0).getTitle(),"",1);

                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both outcomes arrive through ResultCallback. A failure shows the placeholder and the retry
     * button and hides the content; the retry button calls this method again.
     */
    private void loadData() {
        ApiRequests.submitTaskReward(selectedId, parentId, pageParam, true, new ResultCallback() {

            @Override
            public void onFailed(int code, String msg) {
                placeholderLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String msg) {
                ConfResponse response = JsonParser.fromJson(msg, ConfResponse.class);

                // A response lacking data or conf changes nothing, so the placeholder keeps
                // whatever visibility it already had.
                if (response != null && response.getData() != null && response.getConf() != null) {
                    placeholderLayout.setVisibility(View.GONE);

                    // The drawable is the fallback shown when the cover URL cannot be loaded.
                    ImageLoader2.loadImage(CategoryTabActivity.this, coverImage, response.getBgcover(), R.drawable.o23rate_guide);

                    initTabView(response.getConf(),response.getData());
                }
            }

        });


        //滑动的语句
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapse range used. Example: range 200 and offset -50 give
                // alpha 0.25, so the cover is at 0.75 and the title at 0.25; fully collapsed
                // (-200) hides the cover and shows the title fully.
                float alpha = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                coverImage.setAlpha(1 - alpha);
                titleText.setAlpha(alpha);
            }
        });
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.o6fade_banish;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for any extra the caller did not put.
        selectedId = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        parentId = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        pageParam = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the current tab's id and name before the search screen opens.
                EventReporter.reportDownloadEvent("4",tabId,tabName,"","","",1);
                IntentLauncher.openSearchHome(CategoryTabActivity.this, 11);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the next screen does not report the tab of a closed one.
        tabName = "";
        tabId = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The quick controls are shown on every resume; the bus events below hide them again.
        showQuickControlsView();
    }

    @Override
    protected Subscription subscribeEvents() {
        // Only two string events act, both hiding the quick controls on the main thread; every
        // other bus object is ignored.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {

            @Override
            public void call(Object o) {
                if (o instanceof String && TextUtils.equals((String) o, TextConstants.EVENT_HIDE_CONTROLS)) {
                    hideQuickControlsView();
                } else if (o instanceof String && TextUtils.equals((String) o, TextConstants.EVENT_HIDE_CONTROLS_ALT)) {
                    hideQuickControlsView();
                }
            }

        }).subscribe(RxBus.defaultSubscriber());
    }


    public String getId1() {
        return selectedId;
    }


    /**
     * Puts no page extra, so pageParam is read from an absent key.
     */
    public static void startActivity(Context mContext, String source, String id1, String id2) {
        Intent intent = new Intent(mContext, CategoryTabActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), id1);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), id2);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        mContext.startActivity(intent);
    }

    /**
     * Same as the overload above, plus the page value.
     */
    public static void startActivity(Context mContext, String source, String id1, String id2, String page) {
        Intent intent = new Intent(mContext, CategoryTabActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), id1);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), id2);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), page);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        mContext.startActivity(intent);
    }

}
