/*
 * Shows a paged two-column staggered grid of topic items fetched from
 * ApiRequests.fetchEpisodeList, with pull-to-refresh, load-more and a retry button. The page
 * counter drives the flow: refresh and retry set it to 1, load-more increments it, and a failed
 * request above page 1 rolls it back. Each successful response is turned into ListItem rows, with
 * pinned entries merged into one header row on page 1. The first load starts in onViewCreated when
 * forced, or otherwise in lazyLoad, at most once per instance. Ad refresh follows visibility and
 * pause and resume, while EventBus and RxBus subscriptions live from view creation to
 * onDestroyView.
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
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.event.ItemRemoveEvent;
import com.priladex.plus.ui.adapter.TopicAdapter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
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

public class TopicListFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.dfLv)
    LinearLayout loadingView;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dAcD)
    RecyclerView recyclerView;

    /**
     * Created fresh in initView and handed to the adapter through setDatas; page 1 clears it and
     * later pages append to it.
     */
    private List<ListItem> dataList;
    private TopicAdapter mVerAdapter;
    /**
     * One-based number of the page to request next; see onRefresh, onLoadMore and the rollback in
     * onFailed.
     */
    private int page = 1;
    private int page_size = 30;
    private String tabName;
    /**
     * Set by the first loadData call and never cleared, so lazyLoad starts loading at most once
     * for this instance.
     */
    private boolean load = false;
    private Subscription rxSubscription;
    private boolean forceLoad;
    /**
     * lazyLoad can run before the view exists; this flag keeps it from calling loadData against
     * unbound views.
     */
    private boolean viewCreated = false;

    /**
     * hasMore false marks the list as exhausted so load-more stops; true does not clear an earlier
     * no-more-data mark.
     */
    private void finishLoadMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if(!hasMore){
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }


    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Lets the shared pool keep up to 5 recycled holders of view type 101 instead of the
        // pool's default.
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mVerAdapter = new TopicAdapter(getActivity(),0, tabName,3);

        recyclerView.setAdapter(mVerAdapter);

    }

    /**
     * first is true only for the initial or retry load of the tab; only then are timing results
     * reported. The full-screen loading view is shown only for page 1.
     */
    private void loadData(boolean first) {
        load=true;
        forceLoad = false;
        if (page == 1) {
            loadingView.setVisibility(View.VISIBLE);
        }
        retryButton.setVisibility(View.GONE);
        // Captured before the request so both callbacks can report the elapsed milliseconds.
        long startTime=System.currentTimeMillis();
        ApiRequests.fetchEpisodeList(page, page_size, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                long usedTime=System.currentTimeMillis()-startTime;
                // Page 1 replaces the list, while other pages keep the existing rows and append to
                // them.
                if (page == 1) {
                    dataList.clear();
                    mVerAdapter.notifyDataSetChanged();
                }

                finishRefresh();
                // Always ends load-more with hasMore true first; the empty-response branch below
                // then calls it again with false.
                finishLoadMore(true);

                loadingView.setVisibility(View.GONE);
                MovieListResponse2 movieListBean = JsonParser.fromJson(response, MovieListResponse2.class);
                if (movieListBean != null && movieListBean.getData() != null && movieListBean.getData().size() > 0) {
                    if(first&&!TextUtils.isEmpty(tabName)) {
                        EventReporter.reportFourStringsWithNetworkState("1", "", tabName, usedTime + "");
                    }
                    // Collects every pinned entry (top_coll equal to "1") into one type 12 row
                    // instead of one row per entry.
                    ListItem topListItem = new ListItem();
                    topListItem.type = 12;
                    topListItem.newTopicData = new ArrayList<>();
                    for (int i = 0; i < movieListBean.getData().size(); i++) {
                        MovieListResponse2.DataBeanX my = movieListBean.getData().get(i);
                        ListItem listItem = new ListItem();
                        if (TextUtils.equals(my.getTop_coll(), "1")) {//置顶的合并到同一个条目
                            topListItem.newTopicData.add(my);
                        }else {
                            listItem.type = 10;
                            listItem.newTopicData = new ArrayList<>();
                            listItem.newTopicData.add(my);
                            dataList.add(listItem);

                        }
                        // On page 1 with at least 7 entries, a type 2 row is appended while
                        // handling the seventh entry (i == 6). For example, 10 unpinned entries
                        // give entry rows 0 to 6, the type 2 row at 7, then 3 more. Pinned entries
                        // add no rows, so the type 2 row can follow fewer entries.
                        if(page==1&&movieListBean.getData().size()>=7&&i==6){
                            ListItem listItem1=new ListItem();
                            listItem1.type=2;
                            dataList.add(listItem1);
                        }
                    }
                    // The pinned row goes to index 0 only on page 1; on later pages pinned entries
                    // are not added to the list.
                    if (topListItem.newTopicData.size()>0&&page==1) {
                        dataList.add(0,topListItem);
                    }
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                }else {
                    finishLoadMore(false);
                    if(first&&!TextUtils.isEmpty(tabName)) {
                        EventReporter.reportFourStringsWithNetworkState("3", "", tabName, usedTime + "");
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                long usedTime=System.currentTimeMillis()-startTime;
                if(first&&!TextUtils.isEmpty(tabName)) {
                    // Reporting branches on the code: -2 reports "2" without a message, any other
                    // code reports "4" with the message.
                    if (code == -2) {
                        EventReporter.reportFourStringsWithNetworkState("2", "", tabName, usedTime + "");
                    } else {
                        EventReporter.reportFourStringsWithNetworkState("4", msg, tabName, usedTime + "");
                    }
                }
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                // Rolls back the increment made by onLoadMore so the next load-more asks for the
                // same page. For example, a failed page 3 sets page to 2, and the next load-more
                // requests page 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Stores the force flag and tab name in the arguments; onViewCreated reads them back before
     * initView and the first load.
     */
    public static TopicListFragment2 newInstance(boolean force, String tabName) {
        Bundle arguments;
        TopicListFragment2 tabFragment = new TopicListFragment2();
        arguments = new Bundle();
        String forceLoad = StringResolver.decode(new byte[]{}, new byte[]{});
        arguments.putBoolean(forceLoad, force);
        arguments.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);
        tabFragment.setArguments(arguments);
        return tabFragment;
    }

    /**
     * Ad refresh starts only once the adapter has an ad view to refresh.
     */
    private void startAdReFresh() {
        if (mVerAdapter != null&&mVerAdapter.adView!=null) {
            mVerAdapter.startADRefresh();
        }
    }

    private void stopAdReFresh() {
        if (mVerAdapter != null) {
            mVerAdapter.destroyAd();
        }
    }


    /**
     * Retry restarts from page 1 and counts as a first load, so its result is reported.
     */
    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        page=1;
        loadData(true);
    }

    @Override
    protected void lazyLoad() {

        // Loads only when the view exists and no load has run yet; later visibility changes do not
        // reload.
        if (viewCreated&&!load) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i20response_ratio;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated, so each view lifetime has one EventBus
        // registration.
        EventBus.getDefault().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
    }

    @Subscribe
    public void onEvent(String msg) {
        // Acts only when both the parent and this fragment are visible: it jumps to the top and
        // starts a refresh, which then reaches onRefresh.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(msg, TextConstants.EVENT_TAB_REFRESH)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before loading; onFailed undoes this if the request fails.
        page += 1;
        loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAdReFresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 but passes first as false, so it is not reported.
        page = 1;
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getUserVisibleHint()){
            startAdReFresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;

        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        // A forced tab loads immediately rather than waiting for lazyLoad.
        if (forceLoad) {
            loadData(true);
        }
    }

    /**
     * Starts ad refresh when the tab becomes visible and destroys the adapter's ad when it is
     * hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startAdReFresh();
        } else {
            stopAdReFresh();
        }
    }

    public void toSubscribeEvents() {
        // Each call creates a new subscription; initView calls it once per view, and onDestroyView
        // releases it.
        rxSubscription = RxBus.getInstance().asObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event != null && getUserVisibleHint()) {
                            if (event instanceof ItemRemoveEvent) {
                                ItemRemoveEvent responseBean = (ItemRemoveEvent) event;
                                // Only removal events of type 3 apply to this list.
                                if (responseBean.type != 3) {
                                    return;
                                }
                                // Removes the row at the event's position only when that index is
                                // below the list size.
                                if (dataList != null && dataList.size() > responseBean.position) {
                                    dataList.remove(responseBean.position);
                                }
                            }
                        }
                    }
                }).subscribe(RxBus.getIoScheduler());
    }
}
