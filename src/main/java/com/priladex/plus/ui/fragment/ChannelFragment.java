/*
 * Shows a paged, pull-to-refresh list of ChannelBean entries fetched through
 * ApiRequests.fetchNoticeDetail, and opens ShortTvActivity when an entry is tapped. onViewCreated
 * builds the list and adapter, and loads at once when the refresh argument is set; otherwise
 * lazyLoad starts the first load. Refresh and retry reset page to 1, and load-more advances it.
 * All three go through loadData, whose callback writes into the shared dataList that the adapter
 * displays. Taps and visibility changes are reported through EventReporter with tab_type.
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
import com.priladex.plus.base.BaseEventFragment;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.ChannelBean;
import com.priladex.plus.ui.activity.ShortTvActivity;
import com.priladex.plus.ui.adapter.ChannelAdapter;
import com.priladex.plus.util.ByteHelper;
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

public class ChannelFragment extends BaseEventFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dKci)
    RecyclerView listRecycler;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dAWU)
    View emptyView;
    @BindView(R.id.dgiE)
    Button retryView;

    /**
     * Read from the arguments in onViewCreated to load right away; every loadData call clears it.
     */
    private boolean forceLoad;
    /**
     * Becomes true on the first loadData and is never cleared, so lazyLoad starts a load only
     * once.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Sent as the tab argument with every EventReporter call from this fragment.
     */
    private String tab_type="2";
    private String source;
    private ChannelAdapter mVerAdapter;
    /**
     * One-based page asked for by loadData; page 1 replaces the list instead of appending to it.
     */
    private int page = 1;
    private ArrayList<ChannelBean.DataDTO> dataList;
    @Override
    protected int getLayoutId() {
        return R.layout.n12parent_smartly;
    }

    @Override
    protected void setViewText() {

    }

    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        // Retry starts over from the first page, so a successful response replaces what was shown.
        page = 1;
        loadData(false);
    }
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load ) {
            loadData(isFirst);
        }
    }


    /**
     * Passing true clears the no-more-data flag so load-more stays available; false marks the list
     * as ended. The null check covers a callback that runs after the binding has set the field to
     * null.
     */
    private void finishLoadMore(boolean noDataRows) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (noDataRows) {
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
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; onFailed lowers it again, e.g. page 2 goes to 3, the request
        // fails, page returns to 2, and the next load-more asks for 3 again.
        page += 1;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    /**
     * Must run after binding and before any loadData, because onSuccess writes into dataList and
     * mVerAdapter, which are created here.
     */
    private void initView() {

        dataList=new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listRecycler.setLayoutManager(linearLayoutManager);
        mVerAdapter = new ChannelAdapter(getActivity(),source);
        mVerAdapter.setDatas(dataList);
        listRecycler.setAdapter(mVerAdapter);
        mVerAdapter.setItemClickLister(new ChannelAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ChannelBean.DataDTO itemData, int position) {
                // Starting the screen needs an attached activity, but the click is reported either
                // way with the value "1".
                if(getActivity()!=null) {
                    ShortTvActivity.startActivity(getActivity(), itemData.id, 0, 38);
                }

                sendPointCl(itemData.id,itemData.title,"1");
            }
        });
    }

    private void loadData(boolean isFirst) {
        // Marks the first load as done for lazyLoad and clears the force flag; the loading view
        // stays up until one of the callbacks hides it.
        load = true;
        forceLoad = false;
        loadingView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        ApiRequests.fetchNoticeDetail(page, new ResultCallback() {
            @Override
            public void onFailed(int statusCode, String error) {
                finishRefresh();
                finishLoadMore(true);
                if (retryView != null) {
                    retryView.setVisibility(View.VISIBLE);
                }

                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // Undoes the rise from onLoadMore; page 1 is never lowered, so a failed refresh or
                // retry keeps asking for page 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(int httpCode, String result) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A first-page result replaces the list; later pages are appended by
                // setDataNotify.
                if(page==1){
                    dataList.clear();
                }
                ChannelBean data=JsonParser.fromJson(result, ChannelBean.class);
                if(data!=null && data.data!=null){
                    emptyView.setVisibility(View.GONE);
                    ArrayList<ChannelBean.DataDTO> arrayList= (ArrayList<ChannelBean.DataDTO>) data.data;
                    setDataNotify(arrayList);
                }else{
                    //首页获取失败
                    if(page == 1){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                    // Runs after the earlier finishLoadMore(true), so a response without data ends
                    // load-more. setDataNotify(null) only redraws what dataList already holds,
                    // which is empty on page 1.
                    finishLoadMore(false);
                    setDataNotify(null);
                }
            }
        });
    }

    /**
     * isRefresh is stored under a key from ByteHelper.decode; onViewCreated reads it back with the
     * same call and loads as soon as the view exists.
     */
    public static ChannelFragment newInstance(boolean isRefresh) {

        Bundle args = new Bundle();
        args.putBoolean(ByteHelper.decode(new byte[]{}, new byte[]{}),isRefresh);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(ByteHelper.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        // When the load is not forced, the first load waits for lazyLoad.
        if (forceLoad) {
            loadData(isFirst);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a show event, with empty id and name, each time the fragment becomes visible.
        if (isVisibleToUser) {
            // 当前Fragment对用户可见
            sendPointSh();
        }
    }

    private void sendPointCl(String module_id,String name,String values){
        EventReporter.reportRegisterEvent(module_id,name,tab_type,values);
    }

    private void sendPointSh(){
        EventReporter.reportShortEvent("","",tab_type);
    }


    @Override
    public Subscription subscribeEvents() {
        // Observes RxBus events on the main thread, sends errors to RxBus.errorHandler(), and
        // returns the Subscription to the caller.
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                }).subscribe(RxBus.errorHandler());
    }

    /**
     * A null argument leaves the list as it is, but the adapter is still reset and redrawn.
     */
    private void setDataNotify(ArrayList<ChannelBean.DataDTO> data){
        if (data != null) {
            dataList.addAll(data);
        }
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

}
