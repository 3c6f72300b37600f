/*
 * Shows a paged, pull-to-refresh list of trailers from ApiRequests.fetchPagedList. Arguments from
 * newInstance are read in onViewCreated; a forced tab loads there and others wait for lazyLoad,
 * while refresh resets page to 1 and load-more raises it. Each reply's trailers are appended to
 * dataList, which is cleared first on page 1, and item taps are reported to StatsTracker with the
 * tab name. A matching EventBus string scrolls the visible tab to the top and refreshes it.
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
import com.priladex.plus.data.bean.TrailerResponse;
import com.priladex.plus.ui.adapter.TrailerAdapter2;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.StatsTracker;
import com.priladex.plus.util.TextConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Describe：预告片列表fragment
 */
public class TrailerListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by the first loadData so lazyLoad loads at most once.
     */
    private boolean load = false;
    private boolean viewCreated = false, forceLoad;
    /**
     * Raised by onLoadMore before the request and lowered again by onFailed.
     */
    private int page = 1;
    private int page_size = 30;
    private TrailerAdapter2 mVerAdapter;
    /**
     * Flat list of every trailer loaded so far, handed whole to the adapter after each page.
     */
    private ArrayList<TrailerResponse.TrailerBean> dataList;
    private String tabName;
    @BindView(R.id.dAcD)
    RecyclerView recyclerView;
    @BindView(R.id.dfLv)
    LinearLayout loadingLayout;
    @BindView(R.id.dgiE)
    Button retryBtn;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;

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

    private void initView() {
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mVerAdapter = new TrailerAdapter2(getActivity());
        recyclerView.setAdapter(mVerAdapter);
        // The listener looks up the tapped trailer in dataList by position, so it relies on the
        // adapter showing dataList in order.
        mVerAdapter.setOnClickListener(new TrailerAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps are reported only for a non-empty tab name.
                if (!TextUtils.isEmpty(tabName)) {
                    StatsTracker.reportOctetEvent(tabName, "6", dataList.get(position).getYid(), dataList.get(position).getName(), "4", "", "", "");
                }
            }
        });
    }

    /**
     * Unlike the movie list, the loading layout shows for every page, not only the first. tab is
     * true for first and retry loads and decides whether StatsTracker is told.
     */
    private void loadData(boolean tab) {
        load = true;
        forceLoad = false;
        loadingLayout.setVisibility(View.VISIBLE);
        retryBtn.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        ApiRequests.fetchPagedList(page, page_size, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String content) {
                long endTime = System.currentTimeMillis();
                long loadTime = endTime - startTime;
                // Page 1 clears old trailers before parsing, so a refresh with nothing usable
                // leaves the list empty.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                finishLoadMore(true);
                loadingLayout.setVisibility(View.GONE);
                TrailerResponse trailerResponse = JsonParser.fromJson(content, TrailerResponse.class);
                // A missing response, data or trailer list ends paging through
                // finishLoadMore(false), after the call just above has stopped the animation.
                if (trailerResponse == null || trailerResponse.getData() == null || trailerResponse.getData().getTrailer() == null) {
                    finishLoadMore(false);
                    if (tab) {
                        StatsTracker.reportFourStringsWithNetworkState("3", "", tabName, loadTime + "");
                    }
                } else {
                    if (tab) {
                        StatsTracker.reportFourStringsWithNetworkState("1", "", tabName, loadTime + "");
                    }
                    // New trailers go to the end, then the whole list is given back to the adapter
                    // and redrawn.
                    dataList.addAll(trailerResponse.getData().getTrailer());
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int statusCode, String content) {
                if (tab) {
                    long endTime = System.currentTimeMillis();
                    long loadTime = endTime - startTime;
                    // -2 reports code "2" alone; other failures report "4" with the content.
                    if (statusCode == -2) {
                        StatsTracker.reportFourStringsWithNetworkState("2", "", tabName, loadTime + "");
                    } else {
                        StatsTracker.reportFourStringsWithNetworkState("4", content, tabName, loadTime + "");
                    }
                }
                loadingLayout.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryBtn != null) {
                    retryBtn.setVisibility(View.VISIBLE);
                }
                // Rolls back onLoadMore's increment so the next load-more retries the failed page.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Packs the force flag and tab name under keys built by ByteHelper.decode, matching the reads
     * in onViewCreated.
     */
    public static TrailerListFragment newInstance(boolean force, String TabName) {
        Bundle args = new Bundle();
        byte[] forceKeyBytes = new byte[]{};
        byte[] forceKeyMask = new byte[]{};
        args.putBoolean(ByteHelper.decode(forceKeyBytes, forceKeyMask), force);
        byte[] tabKeyBytes = new byte[]{};
        byte[] tabKeyMask = new byte[]{};
        args.putString(ByteHelper.decode(tabKeyBytes, tabKeyMask), TabName);
        TrailerListFragment fragment = new TrailerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        // Retry restarts at page 1 and counts as a tab load for reporting.
        page = 1;
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i20response_ratio;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Waits for the view and runs at most once, also after a forced load.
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
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(TrailerListFragment.this);
    }

    @Subscribe
    public void onEvent(String event) {//通知滑动到顶部
        // Responds only when this fragment's hint and its parent's hint both say visible.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, TextConstants.encodedString96)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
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
        // Guarded since EventBus refuses to register one subscriber twice when the view is
        // recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(ByteHelper.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(ByteHelper.decode(new byte[]{}, new byte[]{}));
        }
        // initView must come before loadData, which needs dataList, the adapter and the bound
        // views.
        initView();
        if (forceLoad) {
            loadData(true);
        }
    }
}
