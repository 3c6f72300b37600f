/*
 * Shows a paged, pull-to-refresh vertical list of channel entries fetched from
 * ApiRequests.fetchSubscriptionState, and opens ShortTvActivity when an entry is tapped.
 * onViewCreated reads back the arguments that newInstance packs and builds the list in initView.
 * It then fetches the first page at once if the boolean argument was set; otherwise lazyLoad
 * fetches it once the view exists. Refresh, load-more and retry share one page counter: refresh
 * and retry reset it to 1, load-more increments it, and a failed fetch steps it back. Results
 * accumulate in dataList, which is cleared only when a page-1 fetch succeeds.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseLazyFragment;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.ChannelBean;
import com.priladex.plus.ui.activity.ShortTvActivity;
import com.priladex.plus.ui.adapter.ChannelAdapter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChannelListFragment extends BaseLazyFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dgiE)
    Button retryView;
    @BindView(R.id.dAWU)
    View emptyView;
    /**
     * Backing list shared with the adapter; it is cleared on a page-1 success and appended to on
     * every successful page.
     */
    private ArrayList<ChannelBean.DataDTO> dataList;
    private ChannelAdapter mVerAdapter;
    /**
     * Set by loadData so lazyLoad triggers only one initial fetch; nothing in this class resets
     * it.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * When true, onViewCreated fetches immediately instead of waiting for lazyLoad; loadData
     * clears it again.
     */
    private boolean forceLoad = false;
    /**
     * Passed as a string to the adapter and to the tap report; stays 0 when no arguments were
     * given.
     */
    private int source;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.w20data_truncation;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad may run before the view exists, so viewCreated keeps it from touching unbound
        // views, and load keeps it from repeating the first fetch.
        if (viewCreated && (load == false)) {
            loadData(isFirst);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, forceLoad stays false and source stays 0, so the first fetch waits
        // for lazyLoad.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        }
        viewCreated = true;
        initView();
        // Must come after initView, because loadData fills dataList and the adapter that initView
        // creates.
        if (forceLoad) {
            loadData(isFirst);
        }
    }

    private void initView() {
        // A new list is created each time the view is built, and the adapter is given this same
        // list object.
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //2、设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //3、设置适配器
        mVerAdapter = new ChannelAdapter(getActivity(), source + "");
        mVerAdapter.setDatas(dataList);
        recyclerView.setAdapter(mVerAdapter);
        // A tap opens ShortTvActivity for the entry id and then reports the tap with source, id
        // and title; the report runs even if the fragment has lost its activity.
        mVerAdapter.setItemClickLister(new ChannelAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ChannelBean.DataDTO dto, int position) {
                if (getActivity() != null) {
                    ShortTvActivity.startActivity(getActivity(), dto.id, 0, 10);
                }
                EventReporter.reportSevenText(source + "", "", 1, dto.id, dto.title, "7", "11");
            }
        });
    }

    /**
     * true re-enables load-more, false marks the list as fully loaded; the null check covers
     * callbacks that arrive after the views were unbound.
     */
    private void finishLoadMore(boolean hasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (hasData) {
                refreshLayout.setNoMoreData(false);
            } else {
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
     * Shows the loading view, hides retry and requests the current page; both callback paths end
     * any running refresh and load-more animation.
     */
    private void loadData(boolean isFirst) {
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        ApiRequests.fetchSubscriptionState(page, new ResultCallback() {
            @Override
            public void onSuccess(int status, String data) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Page 1 replaces the list and later pages append: a refresh after three loaded
                // pages sets page to 1, so the old items are dropped before the new ones are
                // added.
                if (page == 1) {
                    dataList.clear();
                }
                ChannelBean oldBookMarkBean = JsonParser.fromJson(data, ChannelBean.class);
                // A response that fails to parse or has no data shows the empty view only on page
                // 1 and stops further load-more. setDataNotify(null) still redraws the adapter, so
                // a just-cleared page-1 list disappears.
                if (oldBookMarkBean == null || oldBookMarkBean.data == null) {
                    if (page == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    finishLoadMore(false);
                    setDataNotify(null);
                } else {
                    emptyView.setVisibility(View.GONE);
                    // The cast requires the parsed data to be an ArrayList.
                    ArrayList<ChannelBean.DataDTO> bookmarkList = (ArrayList<ChannelBean.DataDTO>) oldBookMarkBean.data;
                    setDataNotify(bookmarkList);
                }
            }

            @Override
            public void onFailed(int status, String error) {
                finishRefresh();
                finishLoadMore(true);
                if (retryView != null) {
                    retryView.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again: if page 3 fails, page becomes 2 and the next load-more requests 3. Page 1
                // is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * A null list appends nothing but still redraws the adapter.
     */
    private void setDataNotify(ArrayList<ChannelBean.DataDTO> bookmarkList) {
        if (bookmarkList != null) {
            dataList.addAll(bookmarkList);
        }
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * Packs the flag and source into arguments that onViewCreated reads back.
     */
    public static ChannelListFragment newInstance(boolean isFirst, int source) {
        Bundle args = new Bundle();
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), isFirst);
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        ChannelListFragment contentFragment = new ChannelListFragment();
        contentFragment.setArguments(args);
        return contentFragment;
    }

    /**
     * Retry restarts from page 1, so a list built from several pages is replaced by page 1 when
     * the fetch succeeds.
     */
    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        page = 1;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so that loadData sends the next page number; onFailed
        // reverts it.
        page++;
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Listens on the shared RxBus on the main thread without acting on any event; the returned
     * Subscription lets the caller end it.
     */
    @Override
    public Subscription subscribeEvents() {
        return RxBus.getDefault().events().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // events are received but not handled here
            }
        }).subscribe(RxBus.scheduler());
    }
}
