/*
 * Shows hot-word tags for one ptype in a two-column ChannelLayoutManager list. The first
 * successful fetch through fetchAccountDetail is cached in hotwordBean, and later loadData calls
 * only rebind that cache. Loading starts from onActivityCreated when forceLoad is set, and from
 * lazyLoad once the view exists. It also starts from the retry button, the refresh and load-more
 * callbacks, or an outside call to setshowData. While the request runs, the loading layout is
 * shown and retry is hidden; a failure hides the loading layout and shows retry.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.HotwordBean;
import com.priladex.plus.ui.adapter.HotwordAdapter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.ChannelLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HotwordListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dAcD)
    RecyclerView recyclerView;

    @BindView(R.id.dgiE)
    Button retryButton;

    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.dfLv)
    LinearLayout loadingLayout;

    private int page = 1;
    private int page_size = 30;
    private boolean load = false;
    private boolean viewCreated = false;
    private HotwordAdapter hotwordAdapter;


    /**
     * Passed unchanged to HotwordAdapter.
     */
    private SearchFragment.OnTagClickListener lister;
    private int mPtype;
    /**
     * When set by the constructor, onActivityCreated loads at once; a successful fetch also sets
     * it.
     */
    private boolean forceLoad;
    private int mSource;
    /**
     * Once non-null, loadData never requests again, even if its data list came back empty.
     */
    private HotwordBean hotwordBean;
    private List<String> dataList;

    /**
     * The no-argument constructor leaves the listener null, ptype 0 and forceLoad false.
     */
    public HotwordListFragment(SearchFragment.OnTagClickListener lister, int ptype, boolean forceLoad) {
        this.lister = lister;
        this.mPtype = ptype;
        this.forceLoad = forceLoad;
    }


    public HotwordListFragment() {
    }

    @Override
    protected void setViewText() {

    }


    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Passing false would also mark the list as having no more data; every call here passes true.
     */
    private void finishLoadMore(boolean isLoadMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!isLoadMore) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Both pull gestures are disabled even though the refresh listener is registered. The adapter
     * takes mSource, so onActivityCreated sets it first.
     */
    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        ChannelLayoutManager manager = new ChannelLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        hotwordAdapter = new HotwordAdapter(getActivity(), mPtype, lister, mSource);
        recyclerView.setAdapter(hotwordAdapter);
        hotwordAdapter.notifyDataSetChanged();
    }

    /**
     * Returns before the views are bound. With a cache present, it only rebinds non-empty data and
     * never shows the loading layout.
     */
    private void loadData() {
        if (loadingLayout == null || loadingLayout == null) return;
        if (hotwordBean != null) {
            if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
                hotwordAdapter.setDatas(hotwordBean.data);
                hotwordAdapter.notifyDataSetChanged();
            }
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        ApiRequests.fetchAccountDetail(mPtype, new ResultCallback() {
            @Override
            public void onSuccess(int status, String message) {
                forceLoad = true;
                finishRefresh();
                finishLoadMore(true);
                loadingLayout.setVisibility(View.GONE);
                // If parsing yields null, hotwordBean stays null and the next call requests again;
                // an object with empty data is cached but not shown.
                hotwordBean = JsonParser.parseObject(message, HotwordBean.class);
                if (hotwordBean != null && hotwordBean.data != null && hotwordBean.data.size() > 0) {
                    hotwordAdapter.setDatas(hotwordBean.data);
                    hotwordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // hotwordBean stays null on failure, so retry issues a fresh request.
                loadingLayout.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.dgiE)
    public void retry() {
        page = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i20response_ratio;
    }

    /**
     * Skips until onActivityCreated has built the views and adapter, which loadData needs.
     */
    @Override
    protected void lazyLoad() {
        if (!viewCreated) {
            return;
        }
        if (!load) {
            loadData();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initView so the adapter is built with the intent's value, defaulting to 0.
        mSource = getActivity().getIntent().getIntExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page changes, but loadData serves the cache whenever one exists.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    public void setshowData() {
        loadData();
    }
}
