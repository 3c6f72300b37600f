/*
 * Shows one tab of movies as a paged, pull-to-refresh list fed by ApiRequests.submitBatchRecords.
 * The url path, tab name, request params and a force flag arrive through arguments set by
 * newInstance and are read in onViewCreated, which builds the list and, if forced, loads at once;
 * otherwise lazyLoad starts the first load. Refresh resets page to 1 and load-more raises it, and
 * loadData's callback parses the reply and hands the movies to setDataNotify, which folds them
 * into a few section items in dataList. A matching EventBus string scrolls to the top and
 * refreshes, and an RxBus RemoveItemEvent removes a section.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.BannerBean;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.event.RemoveItemEvent;
import com.priladex.plus.ui.adapter.MovieAdapter;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.StatsTracker;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.RxBus;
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

/**
 * Describe：分页加载的影片列表fragment
 */
public class MovieListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by the first loadData and never cleared, so lazyLoad starts a load at most once per
     * fragment instance.
     */
    private boolean load = false;
    private Subscription rxSubscription;
    /**
     * viewCreated keeps lazyLoad waiting until the views exist; forceLoad comes from the arguments
     * and is cleared by loadData once a load starts.
     */
    private boolean viewCreated = false,forceLoad;
    /**
     * Page sent with each request, starting at 1; onLoadMore raises it before the request and
     * onFailed lowers it again so a failed page is asked for anew.
     */
    private int page = 1;
    private int page_size = 30;
    private MovieAdapter mVerAdapter;
    private String urlPath,tabName;
    /**
     * Holds section items, not single movies; setDataNotify builds it and the RxBus handler
     * removes from it by index.
     */
    private List<ListItem> dataList;
    /**
     * Request parameters from the arguments, passed with every page request.
     */
    private ArrayList<BannerBean.Params> params;
    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dAWU)
    View emptyView;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.deaH)
    LinearLayout hintLayout;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    /**
     * Stops the load-more animation; a false success also sets no-more-data, which
     * SmartRefreshLayout shows as the end of the list and stops offering load-more.
     */
    private void finishLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!success) {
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
     * Runs after the arguments are read, since the adapter takes tabName. It also subscribes to
     * RxBus, and onDestroyView releases that subscription. The adapter is given this same dataList
     * object, so edits to it only need a notify.
     */
    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVerAdapter = new MovieAdapter(getActivity(),"1",tabName);
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);
        hintLayout.setVisibility(View.GONE);
    }

    /**
     * Requests the current page and updates the views in the callback. tab is true for first and
     * retry loads, and only then is the outcome reported to StatsTracker with the elapsed time;
     * refresh and load-more pass false.
     */
    private void loadData(boolean tab) {
        load = true;
        forceLoad = false;
        //显示loading页
        if (page == 1) {
            // The full loading view covers only the first page; later pages rely on the refresh
            // layout's footer.
            loadingView.setVisibility(View.VISIBLE);
        }
        //隐藏重试按钮
        retryButton.setVisibility(View.GONE);
        //获取开始时间
        final long startTime = System.currentTimeMillis();
        ApiRequests.submitBatchRecords(urlPath, params, page, page_size, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String content) {
                //获取结束时间
                long endTime = System.currentTimeMillis();
                //算出请求消耗时间
                long loadTime = endTime - startTime;
                //隐藏loading页面
                loadingView.setVisibility(View.GONE);
                //关闭刷新控件
                finishRefresh();
                //关闭加载控件
                finishLoadMore(true);
                // A first page replaces everything: old sections are dropped before parsing, so a
                // reply that fails to parse leaves the list empty.
                if (page == 1) {
                    dataList.clear();
                    mVerAdapter.notifyDataSetChanged();
                }
                ExploreResponse exploreResponse = JsonParser.fromJson(content, ExploreResponse.class);
                // When tab is true, code "3" is reported for an unparsable or dataless reply and
                // "1" otherwise.
                if (exploreResponse == null || exploreResponse.data == null) {
                    if (tab) {
                        StatsTracker.reportFourStringsWithNetworkState("3", "", tabName, loadTime + "");
                    }
                } else {
                    if (tab) {
                        StatsTracker.reportFourStringsWithNetworkState("1", "", tabName, loadTime + "");
                    }
                    // An empty or missing movie list ends paging instead of adding sections.
                    if (exploreResponse.data.minfo != null && exploreResponse.data.minfo.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        setDataNotify(exploreResponse.data.minfo);
                    } else {
                        finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String content) {
                if (tab) {
                    long endTime = System.currentTimeMillis();
                    long loadTime = endTime - startTime;
                    // The status code picks the report: -2 gives code "2" with no text, any other
                    // failure gives "4" with the response content.
                    if (statusCode == -2) {
                        StatsTracker.reportFourStringsWithNetworkState("2", "", tabName, loadTime + "");
                    } else {
                        StatsTracker.reportFourStringsWithNetworkState("4", content, tabName, loadTime + "");
                    }
                }
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // Undoes onLoadMore's increment so the next load-more asks for the same page; page
                // is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                System.out.println();
            }
        });
    }

    /**
     * Packs the four values into the Bundle under keys built by ByteHelper.decode; onViewCreated
     * reads them back with matching calls, so a key changed here must change there too.
     */
    public static MovieListFragment newInstance(String urlPath,boolean force, String TabName,ArrayList<BannerBean.Params> params) {
        Bundle args = new Bundle();
        byte[] forceKeyBytes = new byte[]{};
        byte[] forceKeyMask = new byte[]{};
        args.putBoolean(ByteHelper.decode(forceKeyBytes, forceKeyMask), force);
        byte[] urlKeyBytes = new byte[]{};
        byte[] urlKeyMask = new byte[]{};
        args.putString(ByteHelper.decode(urlKeyBytes, urlKeyMask), urlPath);
        byte[] tabKeyBytes = new byte[]{};
        byte[] tabKeyMask = new byte[]{};
        args.putString(ByteHelper.decode(tabKeyBytes, tabKeyMask), TabName);
        byte[] paramsKeyBytes = new byte[]{};
        byte[] paramsKeyMask = new byte[]{};
        args.putSerializable(ByteHelper.decode(paramsKeyBytes, paramsKeyMask), params);
        MovieListFragment fragment = new MovieListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns one page of movies into sections of dataList. A first page with six or more movies
     * gives three items: a type-7 item with the first six, a type-2 item, and a type-7 item with
     * the rest; 30 movies give 6, the type-2 item, then 24. A shorter first page gives one type-7
     * item with all of them and a type-2 item.
     */
    private void setDataNotify(List<SearchResultBean2.SearchMovieDetailBean2> data) {
        if (data != null) {
            if (page == 1) {
                if (data.size()>=6){
                    ListItem item = new ListItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<>();//新建并且分配内存空间
                    item.SearchData.addAll(data.subList(0,6));
                    dataList.add(item);

                    ListItem item1 = new ListItem();
                    item1.type = 2;
                    dataList.add(item1);

                    ListItem item2 = new ListItem();
                    item2.type = 7;
                    item2.SearchData = new ArrayList<>();//新建并且分配内存空间
                    item2.SearchData.addAll(data.subList(6,data.size()));
                    dataList.add(item2);

                }else {
                    ListItem item = new ListItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<>();//新建并且分配内存空间
                    item.SearchData.addAll(data);
                    dataList.add(item);

                    ListItem item1 = new ListItem();
                    item1.type = 2;
                    dataList.add(item1);
                }
            } else {
                // Later pages grow the third section when dataList holds exactly three items, else
                // add a new type-7 item. Example: a first page of 4 movies leaves two items, so
                // page 2 adds a third, and page 3 then finds three items and appends to it.
                if (dataList.size()==3){
                    ListItem item2 = dataList.get(2);
                    item2.SearchData.addAll(data);
                }else {
                    ListItem item = new ListItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<>();//新建并且分配内存空间
                    item.SearchData.addAll(data);
                    dataList.add(item);
                }

            }
        }
        // Sections are changed in place, so a full notify redraws them all.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        //重试点击事件
        page = 1;
        // Retry always restarts from page 1 and reports as a tab load.
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d10news_choices;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Skips until the view exists and after any earlier load, including one started by
        // forceLoad in onViewCreated.
        if (!viewCreated || load) {
            return;
        }
        loadData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated; the RxBus subscription is dropped too so
        // events no longer reach the old views.
        EventBus.getDefault().unregister(MovieListFragment.this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
    }

    @Subscribe
    public void onEvent(String event) {//通知滑动到顶部
        // Acts only when both this fragment and its parent report themselves visible.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, TextConstants.encodedString96)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    // autoRefresh leads into onRefresh, which reloads page 1.
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because the view can be created again on the same instance, and EventBus rejects
        // registering one subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are read before initView, which passes tabName to the adapter.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(ByteHelper.decode(new byte[]{}, new byte[]{}));
            urlPath = getArguments().getString(ByteHelper.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(ByteHelper.decode(new byte[]{}, new byte[]{}));
            params = (ArrayList<BannerBean.Params>) getArguments().getSerializable(ByteHelper.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        // A forced tab loads right away; loadData then sets load so lazyLoad won't repeat it.
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists, hence the adapter null checks. Becoming
        // visible restarts ad refresh only when an ad view exists; becoming hidden destroys the
        // ad.
        if (isVisibleToUser) {
            if (mVerAdapter != null && mVerAdapter.adView!=null) {
                mVerAdapter.startADRefresh();
            }
        } else {
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }
    }
    public void toSubscribeEvents() {
        // Observed on the main thread so the handler can touch dataList and the adapter directly.
        rxSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && o instanceof RemoveItemEvent) {
                    RemoveItemEvent event = (RemoveItemEvent)o;
                    // event.position indexes dataList sections; a position at or past its size is
                    // ignored.
                    if (dataList != null && dataList.size() > event.position) {
                        dataList.remove(event.position);
                        mVerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
