/*
 * Shows one tab of topic entries in a two-column staggered grid, paging them from a server URL 30
 * at a time with pull-to-refresh and load-more. After the view is created, the arguments are read
 * and the list, adapter, refresh listeners and an RxBus subscription are set up. A first page is
 * then requested either at once, when forced, or later from lazyLoad. Every request goes through
 * loadData, whose callback rebuilds or extends dataList and hands it to the adapter; page is
 * advanced before a load-more and stepped back on failure. Visibility and lifecycle callbacks
 * start and stop the adapter's ad refresh, and onDestroyView releases the EventBus registration
 * and the RxBus subscription made during view creation.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.BannerBean;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.event.ItemRemoveEvent;
import com.priladex.plus.ui.adapter.TopicAdapter;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TopicListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dAcD)
    RecyclerView recyclerView;
    private TopicAdapter mVerAdapter;
    @BindView(R.id.dfLv)
    LinearLayout loadingView;
    @BindView(R.id.dgiE)
    Button reloadButton;


    /**
     * Read from the arguments; when true, the first page is loaded straight from onViewCreated.
     * Each loadData call resets it to false.
     */
    private boolean forceLoad;
    /**
     * One-based page to request next; a value of 1 means a successful reply rebuilds the list from
     * scratch.
     */
    private int page = 1;
    private int page_size = 30;
    private String tabUrl;
    private String tabName;
    /**
     * Set by the first loadData call and never cleared, so lazyLoad triggers a load only when
     * nothing has been requested yet.
     */
    private boolean load = false;
    /**
     * Created in initView on each view creation and released in onDestroyView.
     */
    private Subscription rxSubscription;
    /**
     * 数据
     */
    private List<ListItem> dataList;
    private ArrayList<BannerBean.Params> mParams;
    private boolean viewCreated = false;


    /**
     * 初始化view
     */
    private void initView() {
        toSubscribeEvents();
        // dataList and mVerAdapter must exist before loadData runs, because its callback writes to
        // both.
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mVerAdapter  = new TopicAdapter(getActivity(), 0, tabName, 1);
        recyclerView.setAdapter(mVerAdapter);
    }


    /**
     * 重载数据源
     *
     */
    @OnClick({R.id.dgiE})
    public void onReloadClick() {
        // Restarting at page 1 makes a successful reply replace the list. Passing true means the
        // outcome is reported through EventReporter.
        page = 1;
        loadData(true);
    }

    private void loadData(final boolean isLoadMore) {
        load = true;
        forceLoad = false;
        // The full-screen loading panel appears only for a first page; load-more and refresh rely
        // on the refresh layout's own indicators.
        if (page == 1){
            loadingView.setVisibility(View.VISIBLE);
        }
        reloadButton.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        ApiRequests.fetchFilteredList(tabUrl, mParams, page, page_size, new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                long endTime = System.currentTimeMillis();

                long interval = endTime - startTime;
                // The list is cleared only once a reply arrives, so the old list stays visible
                // during a refresh. It is still replaced even if the reply turns out to be empty.
                if (page == 1) {
                    dataList.clear();
                    mVerAdapter.notifyDataSetChanged();
                }
                finishRefresh();
                finishLoadMore(true);
                loadingView.setVisibility(View.GONE);
                MovieListResponse2 movieListResponse = JsonParser.parse(data, MovieListResponse2.class);
                if (movieListResponse != null && movieListResponse.getData() != null && movieListResponse.getData().size() > 0) {
                    if (isLoadMore) {
                        if (!TextUtils.isEmpty(tabName)) {
                            EventReporter.reportFourStringsWithNetworkState("1", "", tabName, interval + "");
                        }
                    }
                    // Entries whose top_coll is "1" are gathered into one type-12 item. Every
                    // other entry becomes its own type-10 item appended to dataList.
                    ListItem topItem = new ListItem();
                    topItem.type = 12;
                    topItem.newTopicData = new ArrayList<>();

                    for (int i = 0; i < movieListResponse.getData().size(); i++) {

                        MovieListResponse2.DataBeanX beanX = movieListResponse.getData().get(i);
                        ListItem listItem = new ListItem();
                        if (TextUtils.equals(beanX.getTop_coll(), "1")) {
                            topItem.newTopicData.add(beanX);
                        } else {
                            listItem.type = 10;
                            listItem.newTopicData = new ArrayList<>();
                            listItem.newTopicData.add(beanX);
                            dataList.add(listItem);
                        }
                        // On page 1 with more than six entries, a type-2 item is appended right
                        // after the entry at index 6 is handled. Example: 10 plain entries give
                        // entries 0–6, then the type-2 item, then entries 7–9, for 11 items in
                        // all. With exactly 6 entries, no type-2 item is added.
                        if (page == 1) {
                            if (movieListResponse.getData().size() <= 6 || i != 6) {
                                continue;
                            }
                            ListItem open = new ListItem();
                            open.type = 2;
                            dataList.add(open);
                        }
                    }
                    // The grouped item is put first only on page 1; on later pages, the top
                    // entries collected above are not added to the list.
                    if (topItem.newTopicData.size() > 0 && page == 1) {
                        dataList.add(0, topItem);
                    }
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                } else {
                    finishLoadMore(false);
                    if (isLoadMore) {
                        if (!TextUtils.isEmpty(tabName)) {
                            EventReporter.reportFourStringsWithNetworkState("3", "", tabName, interval + "");
                        }

                    }

                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isLoadMore) {
                    if (!TextUtils.isEmpty(tabName)) {
                        long endTime = System.currentTimeMillis();
                        long interval = endTime - startTime;
                        // Code -2 is reported under its own category, separate from other
                        // failures, which also carry the message.
                        if (code == -2) {
                            EventReporter.reportFourStringsWithNetworkState("2", "", tabName, interval + "");
                        } else {
                            EventReporter.reportFourStringsWithNetworkState("4", msg, tabName, interval + "");
                        }
                    }
                }
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (reloadButton != null){
                    reloadButton.setVisibility(View.VISIBLE);
                }
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. Example: page 3 fails, page drops to 2, and the next load-more
                // requests 3 again.
                if (page > 1) {
                    page--;
                }
            }

        });
    }


    /**
     * Packs the tab URL, the forced-load flag and the tab name into arguments that onViewCreated
     * reads back.
     */
    public static TopicListFragment newInstance(String url, boolean forCeLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forCeLoad);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), url);
        TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other overload, but also stores the filter params, which loadData passes along
     * with every request.
     */
    public static TopicListFragment newInstance(String url, boolean forCeLoad, String tabName, ArrayList<BannerBean.Params>mParams) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forCeLoad);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), url);
        args.putSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}), mParams);
        TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated. The Rx subscription is released too, so a
        // recreated view can subscribe afresh in initView.
        EventBus.getDefault().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
    }

    @Subscribe
    public void onEvent(String tabId) {
        // Reacts only when both this fragment and its parent are marked visible and the posted id
        // matches the constant. It then scrolls to the top and triggers a pull-to-refresh, which
        // calls onRefresh.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(tabId, TextConstants.encodedString96)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request, and onFailed steps it back on error. Passing false
        // keeps this load out of the EventReporter counts.
        page++;
        loadData(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        stopAdReFresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, so a successful reply replaces the whole list.
        page = 1;
        loadData(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Ads restart only if this tab is the visible one; setUserVisibleHint handles tab
        // switches.
        if (getUserVisibleHint()) {
            startAdReFresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null){
            // Arguments are read before initView because the adapter is built with tabName, and
            // loadData uses tabUrl and mParams.
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<BannerBean.Params>) getArguments().getSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
        initView();
        if (forceLoad){
            loadData(true);
        }
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected  int getLayoutId(){
        return R.layout.i20response_ratio;
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view exists and no load has yet been started, so a later visibility
        // change does not reload.
        if (viewCreated){
            if (!load){
                loadData(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Ad refresh follows tab visibility: it is started when the tab is shown, and the
        // adapter's ad is destroyed when the tab is hidden.
        if (isVisibleToUser) {
            startAdReFresh();
        } else {
            stopAdReFresh();
        }

    }

    private void finishLoadMore(boolean isSuccess) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            // A failed page, meaning an empty or unparsable reply, also marks no more data, so
            // load-more stops firing.
            if (!isSuccess) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();

        }
    }

    /**
     * 开启广告刷新
     */
    private void startAdReFresh() {
        if (mVerAdapter != null && mVerAdapter.adView != null) {
            mVerAdapter.startADRefresh();
        }
    }

    /**
     * 关闭广告刷新
     */
    private void stopAdReFresh() {

        if (mVerAdapter != null) {
            mVerAdapter.destroyAd();
        }
    }

    public void toSubscribeEvents() {
        rxSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object object) {
                if (object == null) {
                    return;
                }
                // Only events of type 1 that arrive while this tab is visible remove an entry, and
                // only when the position lies inside dataList.
                if (getUserVisibleHint() && object instanceof ItemRemoveEvent) {
                    ItemRemoveEvent event = (ItemRemoveEvent) object;

                    if (event.type != 1) {
                        return;
                    }
                    if (dataList != null && dataList.size() > event.position) {
                        dataList.remove(event.position);
                    }
                }

            }
        }).subscribe(RxBus.getScheduler());
    }
}
