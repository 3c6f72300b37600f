/*
 * Shows a paged movie chart. Arguments from newInstance are read in onActivityCreated, the
 * RecyclerView and MovieChartAdapter are set up, and then either a list passed in the arguments is
 * shown or a page is requested through ApiRequests.submitRateRecord. Pull-to-refresh goes back to
 * page 1 and replaces the rows, load-more asks for the next page and appends, and retry repeats
 * page 1. The page, load and forceLoad fields are shared by these paths and by the request
 * callback, which hides the loading layout and ends the refresh and load-more animations. Loading
 * starts at once when forceLoad is set, and otherwise on the first lazyLoad after the view is
 * ready.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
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
import com.priladex.plus.data.bean.ConfResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.adapter.MovieChartAdapter;
import com.priladex.plus.util.StringResolver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChartMoviesFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bound by ChartMoviesFragment_ViewBinding, whose unbind sets this and the other three view
     * fields to null; that is why the refresh helpers and the failure path check for null.
     */
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dAcD)
    RecyclerView movieRecycler;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.dfLv)
    LinearLayout loadingLayout;
    private MovieChartAdapter mVerAdapter;
    /**
     * One-based page to request next. onLoadMore raises it before the request, and a failed
     * request above page 1 lowers it again so the same page is asked for next time. Example: at
     * page 2 a load-more asks for 3, and if that fails, page goes back to 2.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Rows handed to the adapter. A page-1 reply clears it, while later pages and a passed-in list
     * are appended.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataList;

    private String subCategoryId;
    private String categoryId;
    private String periodKey;
    private String chartName;
    private String source;
    private int    fromType;
    /**
     * List passed in through the arguments. While it is non-null, loadData shows it instead of
     * sending a request; refresh, load-more and retry set it to null so they always use the
     * network.
     */
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData;
    private boolean forceLoad;
    /**
     * Set by the first loadData and never reset here, so lazyLoad starts at most one load.
     */
    private boolean load        = false;
    /**
     * Set in onActivityCreated so that lazyLoad never touches views before initView has run.
     */
    private boolean viewCreated = false;

    /**
     * Puts every setting into the arguments Bundle, which the system keeps when it recreates the
     * fragment. dataList may be null, in which case the fragment requests its own data.
     */
    public static ChartMoviesFragment newInstance(String name, String categoryId, String periodKey, String subCategoryId, boolean forceLoad, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataList, int fromType, String source) {
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forceLoad);
        fragmentBundle.putSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}), dataList);
        fragmentBundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), periodKey);
        fragmentBundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), subCategoryId);
        fragmentBundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), categoryId);
        fragmentBundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), name);
        fragmentBundle.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), fromType);
        fragmentBundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        ChartMoviesFragment f = new ChartMoviesFragment();
        f.setArguments(fragmentBundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i20response_ratio;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Needs the argument fields to be set already, because the adapter is built from fromType,
     * chartName, subCategoryId and source.
     */
    private void initView() {
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        movieRecycler.setLayoutManager(linearLayoutManager);
        mVerAdapter = new MovieChartAdapter(getActivity(), fromType, chartName, subCategoryId, source);
        movieRecycler.setAdapter(mVerAdapter);
    }

    // Shows the list passed in the arguments if there is one, otherwise requests the current page.
    private void loadData() {
        // Marking load first stops a later lazyLoad from starting a second request.
        load = true;
        forceLoad = false;
        // A passed-in list is shown directly; the loading layout and retry button are left as they
        // are.
        if (mListData != null) {
            dealWithData(mListData);
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        ApiRequests.submitRateRecord(categoryId, subCategoryId, periodKey, page, page_size, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // Only page 1 replaces the list, and later pages add to what is already shown.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                finishLoadMore(true);
                loadingLayout.setVisibility(View.GONE);
                ConfResponse item = JsonParser.fromJson(response, ConfResponse.class);
                if (item != null && item.getData() != null) {
                    if (item.getData().size() > 0) {
                        dataList.addAll(item.getData());
                        mVerAdapter.setDatas(dataList);
                        mVerAdapter.notifyDataSetChanged();
                    }

                }

            }

            @Override
            public void onFailed(int code, String message) {
                loadingLayout.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);

                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                // Undoes the increment from onLoadMore so the failed page is requested again; page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Appends rather than replaces. On the first load, dataList is still the empty list from
     * initView.
     */
    private void dealWithData(ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> listData) {
        dataList.addAll(listData);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

    }


    /**
     * Always ends the load-more animation; passing false also marks the list as having no more
     * data.
     */
    private void finishLoadMore(boolean state) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!state) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }


    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        mListData = null;
        page = 1;
        loadData();
    }

    /**
     * Does nothing until onActivityCreated has set viewCreated, and nothing once a load has begun.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated) {
            if (!load) {
                loadData();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // The arguments must be read before initView, because the adapter is built from them.
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            mListData = (ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
            periodKey = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            categoryId = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            subCategoryId = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            chartName = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            fromType = getArguments().getInt(StringResolver.resolve(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
        initView();
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes the success path clear dataList, so a refresh replaces the rows.
        mListData = null;
        this.page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page comes from the network and is appended to the current rows.
        mListData = null;
        page += 1;
        loadData();
    }
}
