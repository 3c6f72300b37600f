/*
 * Shows chart items in a two-column grid with pull-to-refresh and paged loading. newInstance packs
 * the arguments, and onActivityCreated reads them and builds the adapter. It loads at once when
 * forceLoad is set; otherwise the first lazyLoad call does the load. A list passed in the
 * arguments is shown on that first load without a request, while refresh, load-more and retry
 * discard it and fetch pages of page_size items from the server. The page counter is shared by
 * these paths and is stepped back when a later page fails.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.bean.CategoryInfo;
import com.priladex.plus.data.bean.ChartResponse;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.ui.adapter.ChartListAdapter;
import com.priladex.plus.util.StringResolver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 2列GRID LIst
 */
public class PagedGridFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private String chartName;
    private List<ChartResponse.Data> dataList;
    private CategoryInfo categoryInfo;
    @BindView(R.id.dAcD)
    RecyclerView recyclerView;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dfLv)
    LinearLayout loadingView;
    /**
     * Pages are counted from 1, and each request asks for 30 items.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Set by every loadData call, so lazyLoad triggers at most one load.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private ChartListAdapter mVerAdapter;
    private boolean forceLoad;
    /**
     * Preloaded items from the arguments; while this is non-null, loadData shows them instead of
     * making a request.
     */
    private ArrayList<ChartResponse.Data> mListData;
    private String groupId, subGroupId;
    private int fromType;
    private String source;


    @Override
    protected int getLayoutId() {
        return R.layout.i20response_ratio;
    }

    @Override
    protected void setViewText() {
    }

    /**
     * Appends rather than replaces, so existing rows are kept.
     */
    private void dealWithData(ArrayList<ChartResponse.Data> movies) {
        dataList.addAll(movies);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

    }

    /**
     * Passing false also marks that no more data exists, which stops further load-more requests.
     */
    private void finishLoadMore(boolean isHasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!isHasData) {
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
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter takes values read from the arguments, so initView has to run after they are
        // read.
        mVerAdapter = new ChartListAdapter(getActivity()
                , getFragmentManager(), fromType, chartName, subGroupId, source, categoryInfo);
        recyclerView.setAdapter(mVerAdapter);

    }

    /**
     * Each value is stored under a key from StringResolver.resolve, and onActivityCreated reads it
     * back with the matching call; id becomes groupId.
     */
    public static PagedGridFragment newInstance(String id, String subGroupId, String chartName
            , boolean forceLoad, ArrayList<ChartResponse.Data> listData, int fromType, String source
            , CategoryInfo categoryInfo) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}), listData);
        args.putSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}), categoryInfo);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), chartName);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), subGroupId);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), id);
        args.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), fromType);
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        PagedGridFragment fragment = new PagedGridFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick({R.id.dgiE})
    public void onReloadClick() {
        // Retry drops the preloaded items and restarts from page 1.
        mListData = null;
        page = 1;
        loadData();
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData();
        }
    }

    private void loadData() {
        load = true;
        forceLoad = false;
        // The preloaded path returns before the loading view, retry button or refresh layout are
        // touched.
        if (mListData != null) {
            dealWithData(mListData);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        ApiRequests.fetchFileChunk(groupId, subGroupId, page, page_size, new ResultCallback() {
            @Override
            public void onFailed(int p0, String p1) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                // Failure finishes load-more with true, so the no-more-data state is not set.
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                // Example: if page 3 fails, the counter drops to 2, so the next load-more asks for
                // page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(int p0, String p1) {
                // Page 1 comes from a refresh, a retry or a first network load, so earlier rows
                // are cleared and the grid is replaced instead of extended.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                finishLoadMore(true);
                loadingView.setVisibility(View.GONE);
                ChartResponse listResponse = JsonParser.fromJson(p1, ChartResponse.class);
                // An unparseable or empty response appends nothing and leaves the adapter
                // unnotified.
                if (listResponse != null && listResponse.getData() != null && listResponse.getData().size() > 0) {
                    dataList.addAll(listResponse.getData());
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready so lazyLoad may now load.
        viewCreated = true;
        if (getArguments() != null) {
            mListData = (ArrayList<ChartResponse.Data>) getArguments().getSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}));
            categoryInfo = (CategoryInfo) getArguments().getSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
            groupId = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            subGroupId = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            chartName = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            fromType = getArguments().getInt(StringResolver.resolve(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }

        initView();
        // Without forceLoad, the first load waits for lazyLoad.
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Moves to the next page and drops the preloaded list, so the request goes to the server.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        page++;
        loadData();
    }

    /**
     * Restarts from page 1, so a successful response replaces the grid's rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        page = 1;
        loadData();
    }
}
