/*
 * Shows a paged, pull-to-refresh list of star entries fetched through ApiRequests.submitOpenLog
 * and laid out by VerticalListAdapter. A load starts from onViewCreated when the force argument is
 * set, from lazyLoad, from the retry button, from refresh (page reset to 1) or from load-more
 * (page incremented). Each path runs loadData, whose callback updates the loading and retry views
 * and hands the parsed entries to setDataNotify. dataList is shared state: page 1 clears and
 * rebuilds it into grouped rows, later pages append to an existing row, and a RemoveItemEvent2
 * from RxBus removes a row by position. Ad refresh follows visibility and pause/resume, and both
 * bus subscriptions are released in onDestroyView.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priladex.plus.R;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.data.bean.MovieListResponse;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.event.RemoveItemEvent2;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.ui.adapter.VerticalListAdapter;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.StatsTracker;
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

public class StarListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dKci)
    CustomRecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dgiE)
    Button retryView;

    private VerticalListAdapter mVerAdapter;
    private List<ListItem> dataList;
    /**
     * One-based page number sent with each request; set to 1 by refresh and retry, raised by
     * load-more, and stepped back when a later page fails.
     */
    private int mPage = 1;
    private int mPageSize = 30;
    /**
     * Read from the arguments; when true, onViewCreated loads at once instead of waiting for
     * lazyLoad.
     */
    private boolean forceLoad;
    /**
     * Set at the start of loadData and never cleared in this class, so lazyLoad fires at most one
     * load.
     */
    private boolean load = false;
    private Subscription rxSubscription;
    private boolean viewCreated = false;
    private String tabName;
    /**
     * Selects which branch of loadData computes idStart; it holds "0" until the arguments
     * overwrite it.
     */
    private String flag = "0";
    private String idStart;

    Unbinder unBind;

    /**
     * Loads only once the views are bound and only if nothing has loaded yet; later loads come
     * from refresh, load-more or retry.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }
 

    /**
     * Stops the footer animation; with hasData false it also marks the end of the data so
     * load-more stops firing. The null check covers callbacks that arrive after unbind has cleared
     * the view fields.
     */
    private void finishLoadMore(boolean hasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasData) {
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
     * Uses the bound views, so it must run after ButterKnife binds them in onCreateView. It
     * creates dataList before any load, so the callbacks in loadData always find a list.
     */
    private void initview() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        // tabName is already read from the arguments, because onViewCreated reads them before
        // calling this.
        mVerAdapter = new VerticalListAdapter(mActivity , tabName,"1");
        recyclerView.setAdapter(mVerAdapter);
    }

    /**
     * shouldRecord is true for the forced, lazy and retry loads, which report timing through
     * StatsTracker; refresh and load-more pass false.
     */
    private void loadData(boolean shouldRecord) {
        load = true;
        forceLoad = false;
        // The full-screen loading view is shown only for the first page; later pages rely on the
        // refresh layout's footer.
        if (mPage == 1) {
            loadingView.setVisibility(View.VISIBLE);
        }
        retryView.setVisibility(View.GONE);
 
        // Captured before the request so that both callbacks can compute the elapsed time.
        long startTime = System.currentTimeMillis();
        
        if(TextUtils.equals(flag, "0")){
            idStart = ByteHelper.decode(new byte[]{}, new byte[]{});
        }else{
            idStart = ByteHelper.decode(new byte[]{}, new byte[]{});
        }
        
        ApiRequests.submitOpenLog(idStart,mPage, mPageSize, new ResultCallback() {

            @Override
            public void onSuccess(int code, String response) {
                long duration = System.currentTimeMillis() - startTime;
                finishRefresh();
                finishLoadMore(true);
                // Page 1 clears the old rows before parsing, so a refresh replaces the list even
                // when the new response turns out empty.
                if (mPage == 1) {
                    dataList.clear();
                    mVerAdapter.notifyDataSetChanged();
                }

                loadingView.setVisibility(View.GONE);
                MovieListResponse movieListResponse = JsonParser.fromJson(response, MovieListResponse.class);
                if (movieListResponse != null && movieListResponse.getData() != null) {
                    if (shouldRecord) {
                        StatsTracker.reportLoad("1", "", tabName, duration + "");
                    }
                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movieList = movieListResponse.getData().getStars_info();
                    // An empty page ends load-more; on page 1 the retry button is shown instead of
                    // an empty list.
                    if (movieList != null && movieList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        setDataNotify(movieList);

                    } else {
                        finishLoadMore(false);

                        if (mPage == 1) {
                            recyclerView.setVisibility(View.GONE);
                            retryView.setVisibility(View.VISIBLE);
                        }

                    }

                } else {
                    // A response without data shows the retry button on any page, not only page 1.
                    if (shouldRecord) {
                        StatsTracker.reportLoad("3", "", tabName, duration + "");
                    }
                    recyclerView.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String message) {
               
                if(shouldRecord){
                    long duration = System.currentTimeMillis() - startTime;

                    // Failure code -2 is reported without a message; every other code is reported
                    // with the message.
                    if (code == -2) {
                        StatsTracker.reportLoad("2", "", tabName, duration + "");
                         
                    } else {
                        StatsTracker.reportLoad("4", message, tabName, duration + "");
                     
                    }
                }

                finishRefresh();
                finishLoadMore(true);
                loadingView.setVisibility(View.GONE);
                if (retryView != null) {
                    retryView.setVisibility(View.VISIBLE);
                }
                // Undoes the increment from onLoadMore so that the same page is requested again,
                // e.g. a failed page 3 sets mPage to 2, and the next load-more asks for 3 again.
                if (mPage > 1) {
                    mPage--;
                }

              
            }
        });
    }

    /**
     * Stores three arguments under keys that onViewCreated reads back through the same decode
     * calls.
     */
    public static StarListFragment newInstance(boolean force, String catalogName , String flag) {
        Bundle args = new Bundle();
        args.putBoolean(ByteHelper.decode(new byte[]{}, new byte[]{}), force);
        args.putString(ByteHelper.decode(new byte[]{}, new byte[]{}), catalogName);
        args.putString(ByteHelper.decode(new byte[]{}, new byte[]{}), flag);
        
        StarListFragment fragment = new StarListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    

    // First page: star rows from the first three entries, the rest of the first nine as a list,
    // an ad slot, then the remaining entries. Later pages append to the last list row.
    private void setDataNotify(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> newDataList) {

     // Worked case: 12 entries, each with a non-empty s_mlist, give three type 14 rows (filter_no
     // 0 to 2), a type 8 row with entries 3 to 8, an ad row, then a type 8 row with entries 9 to
     // 11, so six rows. A page of 5 entries gives one type 8 row holding all 5 followed by the ad
     // row, so two rows.
     if (mPage == 1) {
                if(newDataList.size() >= 9){
                   
                    for (int i = 0; i < 3; i++) {
                         if(newDataList.get(i).getS_mlist().size()>0 ){
                            ListItem listItem = new ListItem();
                            listItem.type = 14;
                            listItem.featureData = new ArrayList<>();
                            listItem.featureData.addAll(newDataList.get(i).getS_mlist());
                            listItem.moreTitle = newDataList.get(i).getStar_name();
                            listItem.mlist_id = newDataList.get(i).getId();
                            listItem.cover  = newDataList.get(i).getCover();
                            listItem.filter_no = i;
                            dataList.add(listItem); 
                         }
                            
                    }
                    
                    ListItem dailyrecommended = new ListItem();
                    dailyrecommended.type = 8;
                    dailyrecommended.featureData = new ArrayList<>();
                    // The start index is the number of star rows just added, because onSuccess
                    // cleared dataList; with all three added, this is entry 3.
                    dailyrecommended.featureData.addAll(newDataList.subList((dataList.size()), 9));
                    dataList.add(dailyrecommended); 

                    ListItem adItem = new ListItem();
                    adItem.type = 2;
                    dataList.add(adItem);
                    
                    ListItem listItem = new ListItem();
                    listItem.type = 8;
                    listItem.featureData = new ArrayList<>();
                    listItem.featureData.addAll(newDataList.subList(9,newDataList.size()));
                    dataList.add(listItem);

                }else{
                    ListItem listItem = new ListItem();
                    listItem.type = 8;
                    listItem.featureData = new ArrayList<>();
                    listItem.featureData.addAll(newDataList);
                    dataList.add(listItem);

                    ListItem adItem = new ListItem();
                    adItem.type = 2;
                    dataList.add(adItem); 
                }
            }else {  
                 
                 // Two rows means the short first-page layout (list, then ad), so new entries join
                 // the list at index 0 rather than the ad; otherwise they join the last row.
                 if(dataList.size() == 2)
                    dataList.get(0).featureData.addAll(newDataList);
                 else {
                      if(newDataList.size() > 0)
                        dataList.get(dataList.size()-1).featureData.addAll(newDataList);
                 }
                 
               
            }
     
            // The adapter receives the whole row list on every page, not just the new entries.
            mVerAdapter.setDatas(dataList, ByteHelper.decode(new byte[]{}, new byte[]{}),"5",ByteHelper.decode(new byte[]{}, new byte[]{}),"1","");
         
            recyclerView.scrollBy(0, 1);
            mVerAdapter.notifyDataSetChanged();
         
        
    }


    /**
     * Restarts only when the adapter already holds an ad view.
     */
    private void startAdReFresh() {
        if (mVerAdapter != null && mVerAdapter.adView != null)
            mVerAdapter.startADRefresh();
    }
 
    private void stopAdReFresh(){
       if(mVerAdapter != null)
            mVerAdapter.destroyAd();
    }
 
    @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.k9listen_location, container, false);
    unBind = ButterKnife.bind(this, view);
    return view;
   }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregisters EventBus, matching the registration in onViewCreated, and drops the RxBus
     * subscription, because initview subscribes again each time a view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
    }

    /**
     * Acts on the tab-refresh key only while both this fragment and its parent are visible;
     * autoRefresh then leads to onRefresh and a page-1 load.
     */
    @Subscribe
    public void onEvent(String key) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(key, TextConstants.EVENT_TAB_REFRESH)) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAdReFresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    /**
     * Restarts ads only when the fragment is the visible tab, pairing with the ad teardown in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint())
            startAdReFresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps a recreated view from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(ByteHelper.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(ByteHelper.decode(new byte[]{}, new byte[]{}));
            flag = getArguments().getString(ByteHelper.decode(new byte[]{}, new byte[]{})); 
        }

        initview();
        if (forceLoad) {
            loadData(true);
        }
  

    }


    
    /**
     * This can run before the view exists, so both branches check that the adapter has been
     * created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { 
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (mVerAdapter != null && mVerAdapter.adView != null)
                mVerAdapter.startADRefresh();
        } else {
            if(mVerAdapter != null)
            mVerAdapter.destroyAd();
        }
    }

    /**
     * Starts over from page 1 and records load timing, unlike a pull-to-refresh.
     */
    @OnClick (R.id.dgiE)
    public void onRetryClick() {
        mPage = 1;
        loadData(true);
    }

    /**
     * 订阅RxBus事件
     */
    public void toSubscribeEvents() {
        rxSubscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object == null) return;
                        if (object instanceof RemoveItemEvent2) {
                            RemoveItemEvent2 event = (RemoveItemEvent2) object;
                            if (dataList != null && dataList.size() > event.position) {
                                dataList.remove(event.position);
                                
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void setViewText() {

    }
}
