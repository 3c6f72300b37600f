/*
 * Shows a paged movie list under a two-level category filter, with one copy of the filter embedded
 * as the list header and a second copy that can float above the list. onViewCreated reads the
 * arguments and calls initView, which builds both filter copies and the list adapter. loadDataTab
 * then fetches the category config and builds the primary and secondary options into currentBean,
 * and setTabData1 and setTabData2 mark the current selection and start loadData. loadData fetches
 * one page for primaryTabId and secondaryTabId, and setDataNotify groups the results into list
 * rows. Those two ids, page and dataList are shared by the click handlers, the load-more callback
 * and both network callbacks.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.ConfResponse;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.bean.FilterOption;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.event.RemoveItemEvent4;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.ui.adapter.FilterAdapter;
import com.priladex.plus.ui.adapter.MovieListAdapter2;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements OnLoadMoreListener so that SmartRefreshLayout's load-more gesture calls onLoadMore,
 * which requests the next page.
 */
public class CategoryFilterFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dAWU)
    View emptyView;
    @BindView(R.id.dhNL)
    TextView titleText;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.dFDF)
    View titleDivider;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;

    private String source;
    private MovieListAdapter2 mVerAdapter;
    private List<ListItem> dataList;
    @BindView(R.id.dHzE)
    RelativeLayout headerContainer;
    /**
     * mHeaderView is set as the list adapter's header and scrolls away with the rows;
     * mHeaderViewFilter is a second inflation of the same layout, added to headerContainer when it
     * should float above the list.
     */
    private View mHeaderView, mHeaderViewFilter;
    RecyclerView rv_g1, rv_g1_f, rv_g2, rv_g2_f;
    /**
     * Each adapter is shared by the matching strip in both header copies, so a selection made in
     * one copy is drawn in the other as well.
     */
    private FilterAdapter mAdapterPrimary, mAdapterSecondary;

    /**
     * Static, so every instance of this fragment shares the last selected titles; the sticky title
     * text is built from them.
     */
    public static String g1Title;
    public static String g2Title;
    /**
     * Built by loadDataTab from the config response: each primary option carries its own list of
     * secondary options.
     */
    private ExploreResponse.MovieOrTVScreenBean2 currentBean;

    private String tabName;
    /**
     * Set once any request has started; lazyLoad returns early while it is true, and onDestroyView
     * clears it.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * True from a finger down or move until the finger lifts, so the scroll listener removes the
     * floating filter only during touch-driven scrolling.
     */
    boolean isRecyclerScroll = false;

    private boolean forceLoad;
    private Subscription rxSubscription;

    /**
     * Page numbers start at 1. Page 1 replaces the list contents and higher pages append to it.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Used as the initial selection. If no config option has this primary id, setTabData1 marks
     * nothing and never calls loadData.
     */
    String primaryTabId = "100";
    String secondaryTabId = "102";

    /**
     * Stores the index, forceLoad, tabName and source under keys from StringResolver.
     * onViewCreated reads back tabName, forceLoad and source, but not index.
     */
    public static CategoryFilterFragment newInstance(int index, boolean forceLoad, String tabName, String source) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), index);
        bundle.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), tabName);
        bundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        CategoryFilterFragment fragment = new CategoryFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.v5auto_limited;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Uses views bound in onViewCreated and must run before any load, because it creates dataList
     * and both filter adapters.
     */
    private void initView() {
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.y17play_super, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.y17play_super, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_g1 = mHeaderView.findViewById(R.id.dILi);
        rv_g2 = mHeaderView.findViewById(R.id.deWg);
        rv_g1_f = mHeaderViewFilter.findViewById(R.id.dILi);
        rv_g2_f = mHeaderViewFilter.findViewById(R.id.deWg);
        // Hides these two children only in the in-list header; the floating copy keeps them.
        mHeaderView.findViewById(R.id.dRDy).setVisibility(View.GONE);
        mHeaderView.findViewById(R.id.dmPV).setVisibility(View.GONE);
        toSubscribeEvents();
        dataList = new ArrayList<>();


        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mVerAdapter = new MovieListAdapter2(getActivity(), "1", tabName, "",source);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setHeaderView(mHeaderView);
        recyclerView.setAdapter(mVerAdapter);
        mAdapterPrimary = new FilterAdapter(getContext());
        mAdapterSecondary = new FilterAdapter(getContext());
        rv_g1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g1_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g2_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g1.setAdapter(mAdapterPrimary);
        rv_g2.setAdapter(mAdapterSecondary);
        rv_g1_f.setAdapter(mAdapterPrimary);
        rv_g2_f.setAdapter(mAdapterSecondary);
        // Choosing a primary option also selects its first secondary option, or an empty id if it
        // has none. For example, a primary option with subs [a, b] sets secondaryTabId to a's id
        // before page 1 is reloaded.
        mAdapterPrimary.setItemClickLister(new FilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onItemClick(FilterOption filterOption) {
                primaryTabId = filterOption.id;
                secondaryTabId = filterOption.getSecondTitle().isEmpty() ? "" : filterOption.getSecondTitle().get(0).id;
                page = 1;
                setTabData1(false);
            }
        });
        mAdapterSecondary.setItemClickLister(new FilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onItemClick(FilterOption filterOption) {
                secondaryTabId = filterOption.id;
                page = 1;
                setTabData1(false);
            }
        });

        // Returns false so the RecyclerView still receives and handles every touch event.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {

                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                    // Position 0 is the header, so once it has scrolled out of view the combined
                    // primary and secondary titles are shown as a sticky title.
                    if (firstPosition >= 1) {
                        titleText.setText(g1Title + "" + g2Title);
                        titleText.setVisibility(View.VISIBLE);
                        titleDivider.setVisibility(View.VISIBLE);
                    } else {
                        titleText.setVisibility(View.GONE);
                        titleDivider.setVisibility(View.GONE);
                    }
                    if (isRecyclerScroll) {

                        headerContainer.removeView(mHeaderViewFilter);
                    }
                }
            }
        });
        // Tapping the container shows the floating filter. removeView runs first because addView
        // throws IllegalStateException for a child that already has a parent.
        headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerContainer.removeView(mHeaderViewFilter);
                headerContainer.addView(mHeaderViewFilter);

                titleText.setVisibility(View.GONE);
                titleDivider.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Starts over from the config request, not only the list request, so a failed config load can
     * also be retried.
     */
    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        page = 1;
        loadDataTab();
    }

    @Override
    protected void lazyLoad() {
        // Loads only after the view exists and only if nothing has been requested yet. Set
        // forceLoad to skip this wait.
        if (!viewCreated || load) return;
        EventReporter.reportPairEvent("2", source);
        loadDataTab();
    }

    private void finishRefresh() {
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * Resetting load and page makes lazyLoad fetch from page 1 again once the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
        load = false;
        page = 1;
    }

    /**
     * Acts only when both this fragment and its parent are visible: it jumps to the top and
     * triggers the refresh layout.
     */
    @Subscribe
    public void onEvent(String type) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(type, TextConstants.encodedString96)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * The page is incremented before the request; loadData's failure path decrements it so the
     * same page is asked for again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false, false);
    }

    /**
     * Stops the load-more indicator; passing false marks that there is no more data, which stops
     * further load-more calls.
     */
    private void finishLoadMore(boolean more) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (more) {
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Order matters: the arguments must be read before initView, because the list adapter is built
     * with tabName and source.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            tabName = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadDataTab();
        }
    }

    /**
     * Can run before the view exists, hence the null checks; ads restart when the fragment becomes
     * visible and are destroyed when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mVerAdapter != null && mVerAdapter.adView != null)
                mVerAdapter.startADRefresh();
        } else {
            if (mVerAdapter != null)
                mVerAdapter.destroyAd();
        }
    }

    /**
     * Finds the option whose id equals primaryTabId, records its title, marks it selected and
     * passes its secondary list to setTabData2, which starts the list load. With no match, only
     * the adapter is refreshed.
     */
    private void setTabData1(boolean loadHead) {
        if (currentBean != null && currentBean.g1 != null && currentBean.g1.size() > 0) {
            for (FilterOption filterOption : currentBean.g1) {
                if (filterOption.id.equals(primaryTabId)) {
                    primaryTabId = filterOption.id;
                    g1Title = filterOption.title;
                    filterOption.isselect = true;
                    setTabData2(filterOption.getSecondTitle(), loadHead);
                    break;
                }
            }
            mAdapterPrimary.setDatas(currentBean.g1);
        }
        mAdapterPrimary.notifyDataSetChanged();
    }

    /**
     * Marks only the option matching secondaryTabId and clears all others. loadData runs even when
     * the list is empty, and with no match g2Title keeps its previous value.
     */
    private void setTabData2(List<FilterOption> filterOptions, boolean loadHead) {

        if (filterOptions.size() > 0) {
            for (FilterOption filterOption : filterOptions) {
                if (filterOption.id.equals(secondaryTabId)) {
                    secondaryTabId = filterOption.id;
                    g2Title = filterOption.title;
                    filterOption.isselect = true;

                } else {
                    filterOption.isselect = false;
                }
            }
            mAdapterSecondary.setDatas(filterOptions);
        }
        mAdapterSecondary.notifyDataSetChanged();
        loadData(true, loadHead);

    }


    /**
     * Fetches the category config. On success, each config entry becomes a primary FilterOption
     * whose secondary list comes from the entry's subs; setTabData1(true) then selects and loads.
     */
    private void loadDataTab() {
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        ApiRequests.fetchPrivilegeStatus(null, null, false, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                //显示异常
                if (retryButton != null) retryButton.setVisibility(View.VISIBLE);
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int code, String response) {
                if (mHeaderView != null)
                    mHeaderView.setVisibility(View.VISIBLE);

                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);

                // If parsing yields null or there is no conf, no options are built and no list
                // load follows; the loading view is already hidden at this point.
                ConfResponse rspBean = JsonParser.parse(response, ConfResponse.class);
                if (rspBean != null && rspBean.getConf() != null) {

                    List<ConfResponse.ConfBean> confList = rspBean.getConf();
                    ExploreResponse.MovieOrTVScreenBean2 movieOrTVScreenBean = new ExploreResponse.MovieOrTVScreenBean2();
                    movieOrTVScreenBean.g1 = new ArrayList<>();
                    for (ConfResponse.ConfBean confBean : confList) {
                        FilterOption filterOption = new FilterOption();
                        List<FilterOption> optionList = new ArrayList<>();
                        filterOption.setId(confBean.getId());
                        filterOption.setTitle(confBean.getTitle());
                        for (ConfResponse.ConfBean.SubBean subBean : confBean.getSub()) {
                            FilterOption subFilterOption = new FilterOption();
                            subFilterOption.setId(subBean.getSid());
                            subFilterOption.setTitle(subBean.getTitle());
                            optionList.add(subFilterOption);
                        }
                        filterOption.setSecondTitle(optionList);
                        movieOrTVScreenBean.g1.add(filterOption);
                    }
                    currentBean = movieOrTVScreenBean;
                    //初始化tablayout;
                    setTabData1(true);
                }
            }
        });
    }

    /**
     * Passed true from setTabData2 as isTab, so after a filter change succeeds the floating filter
     * is removed and the list returns to the top.
     */
    private void loadData(boolean isTab, boolean reset) {
        load = true;
        forceLoad = false;
        if (page == 1)
            loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        ApiRequests.submitRateRecord(primaryTabId, secondaryTabId, "", page, page_size, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                // Rolls the page back, but never below 1, and keeps load-more enabled so the user
                // can try the same page again.
                if (page > 1) page--;
                finishLoadMore(true);
                //显示异常
                if (retryButton != null) retryButton.setVisibility(View.VISIBLE);
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int code, String response) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // dataList is cleared only after a page-1 success, so a failed refresh leaves the
                // old rows on screen.
                if (page == 1) {
                    dataList.clear();
                }
                ConfResponse rspBean = JsonParser.parse(response, ConfResponse.class);
                // With no data, the empty view appears only on page 1. finishLoadMore(false) then
                // replaces the earlier true call and ends paging.
                if (rspBean == null || rspBean.getData() == null) {
                    if (page == 1) {
                        emptyView.setVisibility(View.VISIBLE);

                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    finishLoadMore(false);
                    setDataNotify(null);
                } else {

                    emptyView.setVisibility(View.GONE);
                    ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> newlist = rspBean.getData();
                    setDataNotify(newlist);

                }
                // a filter change collapses the floating filter and returns to the top
                if (isTab) {
                    headerContainer.removeView(mHeaderViewFilter);
                    recyclerView.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * On page 1 with at least 9 items, the first 9 go into one type-8 row, then a type-2 row, then
     * the rest in a second type-8 row. For example, 30 items give rows of 9, spacer, 21, and
     * exactly 9 gives an empty second row. With 5 items you get one row of 5 plus the spacer. Each
     * later page appends one type-8 row. A null list only refreshes the adapter.
     */
    private void setDataNotify(ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list) {
        if (list != null) {
            if (page == 1) {
                if (list.size() >= 9) {
                    ListItem header = new ListItem();
                    header.type = 8;
                    header.featureData = new ArrayList<>();
                    header.featureData.addAll(list.subList(0, 9));
                    dataList.add(header);
                    ListItem space = new ListItem();
                    space.type = 2;
                    dataList.add(space);
                    ListItem allListItem = new ListItem();
                    allListItem.type = 8;
                    allListItem.featureData = new ArrayList<>();
                    allListItem.featureData.addAll(list.subList(9, list.size()));
                    dataList.add(allListItem);
                } else {
                    ListItem header = new ListItem();
                    header.type = 8;
                    header.featureData = new ArrayList<>();
                    header.featureData.addAll(list);
                    dataList.add(header);

                    ListItem space = new ListItem();
                    space.type = 2;
                    dataList.add(space);
                }
            } else {
                ListItem allListItem = new ListItem();
                allListItem.type = 8;
                allListItem.featureData = new ArrayList<>();
                allListItem.featureData.addAll(list);
                dataList.add(allListItem);
            }
        }
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * Listens on RxBus for RemoveItemEvent4 and removes the row at its position from dataList when
     * that index is in range. The subscription is saved so onDestroyView can cancel it.
     */
    public void toSubscribeEvents() {
        rxSubscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object != null && (object instanceof RemoveItemEvent4)) {
                            RemoveItemEvent4 removeEvent = (RemoveItemEvent4) object;
                            if (!(dataList == null || dataList.size() <= removeEvent.position)) {
                                dataList.remove(removeEvent.position);
                            }
                        }
                    }
                }).subscribe(RxBus.getScheduler());
    }

}
