/*
 * Shows a paged, two-column feed of home sections and keeps it in sync with local viewing data and
 * app-wide events. loadData picks one of three paths. It renders a MovieListResponse2 passed in
 * through newInstance, or it builds a request from local collections, downloads and play history
 * on an IO thread and posts it with ApiRequests.submitPaymentResult, or, once the server's page
 * count equals its total, it pages a second endpoint through submitCheckinRecord. dealWithData and
 * dealWithData2 turn responses into ListItem rows in dataList, which the TopicAdapter shares.
 * Refresh, load-more, retry and bus events reset or advance the page counters before calling
 * loadData again.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseLazyFragment;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.database.DatabaseRepository;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.AnimeGuideBean;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.MovieListResponse;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.HomeRecordParams;
import com.priladex.plus.data.bean.ItemIdBean;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.event.CommentUpdateEvent;
import com.priladex.plus.data.event.RemoveItemEvent3;
import com.priladex.plus.data.event.ItemRemoveEvent;
import com.priladex.plus.data.event.CommentClearEvent;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.TopicAdapter;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.priladex.plus.util.ImageLoader;
import com.priladex.plus.util.ListSampler;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ListUtils;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ShareHelper;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.TextConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Call order matters: onViewCreated must run initview before any loadData, because dataList and
 * radioAdapter are created there. lazyLoad and forceLoad both feed into the same loadData, and the
 * load flag keeps lazy loading to one run per view. The OnMoreClickListener side, onClick, grows a
 * single section row in place. It does not touch the page counters.
 */
public class MovieHomeFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, TopicAdapter.OnMoreClickListener {

    @BindView(R.id.dKci)
    CustomRecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page of the main feed endpoint. onLoadMore advances it, onRefresh and retry reset it
     * to 1, and a failed request steps it back so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Page size sent with every main feed request; it is not changed anywhere in this class.
     */
    private int pagesize = 30;
    /**
     * 1-based page for the second endpoint used by the submitCheckinRecord branch. It is advanced
     * only in dealWithData2, after results are appended, so a failed request leaves it on the same
     * page.
     */
    private int rPage = 1;
    private int rPageSize = 30;

    /**
     * Rows shown by the adapter. setDataNotify hands this same instance to the adapter, so edits
     * here appear after the next notify. It is cleared only when a page-1 request succeeds, or row
     * by row by bus events.
     */
    private List<ListItem> dataList;
    private TopicAdapter radioAdapter;
    /**
     * Set by loadData so lazyLoad runs at most once per created view. onViewCreated resets it when
     * the view is rebuilt.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Read from the arguments. When true, onViewCreated loads immediately instead of waiting for
     * lazyLoad, and loadData clears it again.
     */
    private boolean forceLoad;
    /**
     * True until the first title row of a page-1 build is emitted, which gets type -3 instead of
     * 3. It is reset only on page 1, so later pages produce only type 3 titles.
     */
    private boolean firstTitle = true;
    /**
     * Response passed in by newInstance. While non-null, loadData renders it with no network call.
     * Refresh, load-more and the refresh events null it so the network path is used.
     */
    private MovieListResponse2 mMovieHomeBean;
    private String tabName;
    /**
     * Page count and total from the last dealWithData, with -1 meaning not known yet. When both
     * are equal and not -1 (for example 3 and 3), loadData switches to the second endpoint.
     */
    private int mPagecnt = -1;
    private int mTotal = -1;

    /**
     * Starts the adapter's ad refresh when this page becomes visible and stops it when hidden.
     * onResume and onPause do the same for app lifecycle changes.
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

    /**
     * EventBus handler that scrolls to top and refreshes. It acts only when both the parent
     * fragment and this one are visible, so only the tab on screen reacts. It assumes this
     * fragment is nested in a parent fragment.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(String s) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(s, TextConstants.encodedString96)) {
                if (recyclerView != null) {
                    // Clearing the preloaded response makes the refresh go to the network.
                    // autoRefresh then ends up in onRefresh, which resets the paging state.
                    mMovieHomeBean = null;
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Deferred first load. It is skipped until the view exists, because initview must have created
     * dataList and the adapter, and skipped again once a load has started for this view.
     */
    @Override
    protected void lazyLoad() {

        if (!viewCreated || load) {
            return;
        }
        loadData();
    }

    /**
     * Packs the three values into arguments under keys produced by StringResolver. onViewCreated
     * reads them back with the same resolve calls, so the keys on both sides must stay identical.
     * The response must be Serializable to go into the Bundle.
     */
    public static MovieHomeFragment newInstance(boolean forceLoad, MovieListResponse2 movieHomeBean, String title) {

        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}), movieHomeBean);
        bundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), title);
        MovieHomeFragment alphabeticalFragment = new MovieHomeFragment();
        alphabeticalFragment.setArguments(bundle);
        return alphabeticalFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k9listen_location;
    }

    /**
     * Builds dataList, the listeners, the layout and the adapter. It must run after the arguments
     * are read, since tabName is passed to the adapter, and before any loadData.
     */
    private void initview() {

        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A cache of 300 keeps off-screen rows attached instead of rebinding them as the user
        // scrolls back and forth.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // A fresh pool for this list keeps up to 5 spare views of view type 101 for reuse.
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Two spans stacked vertically; rows that should fill the width have to be set up as
        // full-span by the adapter.
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager2);

        radioAdapter = new TopicAdapter(mActivity, 0, tabName, 2);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);

    }

    @Override
    public void setViewText() {
    }

    /**
     * The view can be rebuilt while this fragment instance survives, so every paging flag is reset
     * here and the arguments are read again. A preloaded response is therefore rendered again on
     * each rebuild. The isRegistered check keeps EventBus from registering the same subscriber
     * twice.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        viewCreated = true;
        load = false;
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            mMovieHomeBean = (MovieListResponse2) getArguments().getSerializable(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            loadData();
        }
    }

    /**
     * Pairs with the registration in onViewCreated, so events stop once the views they touch are
     * gone.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Chooses the data source. A preloaded response is rendered directly. Once the last known
     * pageCnt equals the total, the next load goes to the second endpoint, paged by rPage.
     * Otherwise the main feed request is built off the main thread and sent for the current page.
     * Every network callback hides the loading view and ends both refresh indicators.
     */
    private void loadData() {

        load = true;
        forceLoad = false;

        if (mMovieHomeBean != null) {
            dealWithData(mMovieHomeBean);
        } else {
            retryButton.setVisibility(View.GONE);

            // Example: a feed that reported pagecnt 2 and total 2 sends its next load-more here
            // instead of asking the main feed for page 3.
            if (mPagecnt == mTotal && mPagecnt != -1) {
                ApiRequests.submitCheckinRecord("1", "100",
                        "100", "100",
                        rPage, rPageSize, "100",
                        2, new ResultCallback() {
                            @Override
                            public void onSuccess(int code, String result) {

                                // The callback ends the pull-to-refresh and the load-more
                                // animations whichever gesture started the request.
                                loadingView.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                ExploreResponse exploreBean = JsonParser.fromJson(result, ExploreResponse.class);
                                // If the response is empty or cannot be parsed, nothing is
                                // appended and rPage is not advanced, so the next load-more asks
                                // for the same page.
                                if (exploreBean != null && exploreBean.data != null && exploreBean.data.minfo != null) {
                                    dealWithData2(exploreBean.data.minfo);
                                }

                            }

                            @Override
                            public void onFailed(int code, String result) {

                                // On failure only the retry button is shown. rPage stays put, and
                                // tapping retry resets all paging to page 1 of the main feed.
                                loadingView.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                if (retryButton != null) {
                                    retryButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            } else {
                // The request parameters come from the download and history stores, so they are
                // gathered on an IO thread and emitted once to the main thread.
                Observable.create(new Observable.OnSubscribe<HomeRecordParams>() {
                    @Override
                    public void call(Subscriber<? super HomeRecordParams> subscriber) {

                        // On pages after the first, this object is sent with nothing set, so only
                        // page 1 carries the local viewing data.
                        HomeRecordParams paymentResultBean = new HomeRecordParams();

                        HashMap<String, Long> collectionMap = new HashMap<>();
                        HashMap<String, Long> map0 = new HashMap<>();
                        HashMap<String, Long> hashMap3 = new HashMap<>();

                        // Only page 1 collects local data into three maps of id to save time
                        // divided by 1000. collectionMap holds collections, map0 holds local
                        // videos, and hashMap3 holds play records.
                        if (page == 1) {
                            ArrayList<CollectionItem> collectionItems = DownloadManager3.getInstance().getCollections();
                            if (collectionItems != null) {
                                for (CollectionItem collectionItem : collectionItems) {
                                    // The size is checked before each put, so up to 101 entries
                                    // are collected: at size 101 the loop breaks.
                                    if (collectionMap.size() > 100) {
                                        break;
                                    }
                                    collectionMap.put(DownloadManager2.getInstance().encodeId(collectionItem.movieId), collectionItem.savedate.getTime() / 1000);
                                }
                            }

                            ArrayList<LocalVideoBean> localVideos = DownloadManager3.getInstance().getLocalVideos();
                            if (localVideos != null) {
                                for (LocalVideoBean localVideoBean : localVideos) {
                                    if (map0.size() > 100) {
                                        break;
                                    }
                                    // Local videos are kept only when videofrom is 2 or their path
                                    // equals the resolved string; all others are skipped.
                                    if (localVideoBean.videofrom != 2 && !TextUtils.equals(localVideoBean.path, StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                        continue;
                                    }
                                    map0.put(DownloadManager2.getInstance().encodeId(localVideoBean.movieId), localVideoBean.savedate.getTime() / 1000);
                                }
                            }

                            // Cached movies and the filtered download list are merged and ordered
                            // with ListUtils.sortList before scanning. Records are then taken in
                            // that order.
                            final ArrayList<PlayRecord> recordlist = new ArrayList<>();
                            final ArrayList<PlayRecord> historyRecordList = DownloadManager3.getInstance().getCachedMovies();
                            final ArrayList<PlayRecord> initedList = ListUtils.filterList(DownloadManager2.getInstance().getDownloadList());

                            if (historyRecordList != null) {
                                recordlist.addAll(historyRecordList);
                            }
                            if (initedList != null) {
                                recordlist.addAll(initedList);
                            }

                            if (recordlist.size() > 0) {
                                ListUtils.sortList(recordlist);
                                for (PlayRecord playinglist : recordlist) {
                                    // yMid becomes the movieId of the first record, in sorted
                                    // order, whose videofrom is not 3. Later records do not
                                    // replace it.
                                    if (playinglist.videofrom != 3) {
                                        if (TextUtils.isEmpty(paymentResultBean.getyMid())) {
                                            paymentResultBean.setyMid(playinglist.movieId);
                                        }
                                    }
                                    // Same cap of up to 101 entries. Records with videofrom 3 are
                                    // always added. Others are added only when playProgress
                                    // exceeds 60000 and videofrom is 0 or 2, so a record at 45000
                                    // is left out. A repeated movieId keeps the later record's
                                    // time.
                                    if (hashMap3.size() <= 100) {
                                        if (playinglist.videofrom == 3) {
                                            hashMap3.put(playinglist.movieId, playinglist.savedate.getTime() / 1000);
                                        } else {
                                            if (playinglist.playProgress > 60000) {
                                                if (playinglist.videofrom == 0 || playinglist.videofrom == 2) {
                                                    hashMap3.put(playinglist.movieId, playinglist.savedate.getTime() / 1000);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Joins every item id with a trailing comma; for ids a and b the
                            // result is "a,b,". With no ids, yMids is left unset.
                            List<ItemIdBean> itemIds = DownloadManager3.getInstance().getItemIds();
                            if (itemIds != null && itemIds.size() > 0) {
                                StringBuilder sBuilder = new StringBuilder();
                                for (ItemIdBean itemID : itemIds) {
                                    sBuilder.append(itemID.getmID());
                                    sBuilder.append(",");
                                }
                                paymentResultBean.setyMids(sBuilder.toString());

                            }
                            // Collection times overwrite local-video times for the same key. Each
                            // play record then takes the larger of its own time and the stored
                            // one, and a stored 0 counts as missing. Example: stored 1700 and
                            // record 1500 gives 1700.
                            map0.putAll(collectionMap);
                            if (hashMap3.size() > 0) {
                                for (Map.Entry<String, Long> entry : hashMap3.entrySet()) {
                                    Long time = map0.get(entry.getKey());
                                    if (time != null && time != 0 && time > entry.getValue()) {
                                        entry.setValue(time);
                                    }
                                    map0.put(entry.getKey(), entry.getValue());
                                }
                            }
                            paymentResultBean.setHashMap(map0);
                        }
                        // Emits exactly one parameter object, even an empty one for later pages,
                        // so the request below runs once per loadData.
                        subscriber.onNext(paymentResultBean);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HomeRecordParams>() {
                    // Runs on the main thread because of observeOn, so the callbacks below may
                    // change views directly.
                    @Override
                    public void call(HomeRecordParams paymentResultBean) {

                        // The merged map goes out as JSON, together with the current time in
                        // seconds.
                        String mapStr = JsonParser.toJson(paymentResultBean.getHashMap());
                        long time = System.currentTimeMillis() / 1000;
                        // page and pagesize are read from the fields when this runs, not when
                        // loadData was called.
                        ApiRequests.submitPaymentResult(paymentResultBean.getyMid(),
                                paymentResultBean.getyMids(),
                                mapStr,
                                page, pagesize, time + "",
                                new ResultCallback() {

                                    @Override
                                    public void onSuccess(int code, String result) {

                                        loadingView.setVisibility(View.GONE);
                                        finishRefresh();
                                        finishLoadMore(true);
                                        // Old rows are dropped only once page 1 has arrived, so a
                                        // failed refresh leaves the previous feed on screen.
                                        if (page == 1) {
                                            dataList.clear();
                                            radioAdapter.notifyDataSetChanged();
                                        }
                                        final MovieListResponse2 movieListResponse2 = JsonParser.fromJson(result, MovieListResponse2.class);
                                        // An empty or unparsable response appends nothing and
                                        // leaves mPagecnt and mTotal unchanged.
                                        if (movieListResponse2 != null && movieListResponse2.getData() != null && movieListResponse2.getData().size() > 0) {
                                            dealWithData(movieListResponse2);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int code, String result) {

                                        loadingView.setVisibility(View.GONE);
                                        finishRefresh();
                                        finishLoadMore(true);
                                        if (retryButton != null) {
                                            retryButton.setVisibility(View.VISIBLE);
                                        }
                                        // Undoing the increment from onLoadMore makes the next
                                        // load-more ask for the same page. The counter does not go
                                        // below 1.
                                        if (page > 1) {
                                            page--;
                                        }
                                    }
                                });
                    }
                });
            }

        }
    }

    /**
     * Ends the pull-to-refresh animation if the layout is still bound.
     */
    private void finishRefresh() {

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Ends the load-more animation and, only when haveData is false, marks the list as having no
     * more data. Every call in this class passes true.
     */
    private void finishLoadMore(boolean haveData) {

        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!haveData) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * page advances even when loadData takes the second-endpoint branch, which pages by rPage
     * instead.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        mMovieHomeBean = null;
        page++;
        loadData();
    }

    /**
     * Resets both paging counters and the -1 markers so loadData goes back to page 1 of the main
     * feed. dataList is cleared only when that request succeeds.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        mMovieHomeBean = null;
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }

    /**
     * Same reset as onRefresh, except mMovieHomeBean is kept. If a preloaded response is still
     * set, it is rendered again without a request.
     */
    @OnClick({R.id.dgiE})
    public void onRetryClick() {

        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }

    /**
     * Rebinds the adapter to dataList. The one-pixel scroll comes before the full data change
     * notice.
     */
    private void setDataNotify() {

        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * RxBus handler, run on the main thread. Row-removal events are applied only while this page
     * is visible. Comment and redraw events are applied whether or not it is.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event != null) {
                            if (getUserVisibleHint()) {
                                // Removes the row at the given position and then the row that
                                // moves into that slot. Example: with 5 rows and position 2, the
                                // rows first at 2 and 3 go, leaving 3.
                                if (event instanceof RemoveItemEvent3) {
                                    RemoveItemEvent3 itemEvent = (RemoveItemEvent3) event;
                                    if (dataList != null && dataList.size() > itemEvent.position) {
                                        dataList.remove(itemEvent.position);
                                        if (dataList.size() > itemEvent.position) {
                                            dataList.remove(itemEvent.position);
                                        }
                                        if (radioAdapter != null) {
                                            radioAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else if (event instanceof ItemRemoveEvent) {
                                    // Only type 2 removals apply here. The single row is dropped
                                    // without an adapter notice, so the change shows on the next
                                    // redraw.
                                    ItemRemoveEvent itemRemoveEvent = (ItemRemoveEvent) event;
                                    if (itemRemoveEvent.type != 2) {
                                        return;
                                    }
                                    if (dataList != null && dataList.size() > itemRemoveEvent.position) {
                                        dataList.remove(itemRemoveEvent.position);
                                    }
                                }
                            }
                            if (event instanceof CommentUpdateEvent) {
                                upDateCommentData();
                            } else if (event instanceof CommentClearEvent) {
                                // StoragePaths.dataItems is a shared static list that the adapter
                                // reads, so clearing it and redrawing removes comment marks in
                                // every row.
                                StoragePaths.dataItems.clear();
                                if (radioAdapter != null)
                                    radioAdapter.notifyDataSetChanged();
                            } else if (event != null && TextUtils.equals(event.toString(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                                // An event whose string form equals the resolved string only
                                // redraws the rows.
                                if (radioAdapter != null)
                                    radioAdapter.notifyDataSetChanged();
                            } else if (event != null && event.equals(TextConstants.encodedString165)) {
                                // Same scroll-to-top and refresh as onEvent, but without the
                                // visibility check.
                                mMovieHomeBean = null;
                                recyclerView.scrollToPosition(0);
                                refreshLayout.autoRefresh();
                            }
                        }
                    }
                }).subscribe(RxBus.getEmptySubscriber());
    }

    /**
     * Ad refresh starts only when the adapter already holds an ad view.
     */
    private void startAdReFresh() {
        if (radioAdapter != null && radioAdapter.adView != null) {
            radioAdapter.startADRefresh();
        }
    }

    /**
     * Called on hide and on pause. destroyAd runs whenever the adapter exists, even if no ad was
     * shown.
     */
    private void stopAdReFresh() {
        if (radioAdapter != null) {
            radioAdapter.destroyAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAdReFresh();
    }

    /**
     * Ad refresh restarts only when this page is the visible tab, matching setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            startAdReFresh();
        }
    }

    /**
     * Fetches more entries for one section row. The ApiRequests call is chosen by comparing
     * videoType with resolved strings; the first match wins, and the second branch also needs
     * mlist_id "1". Each request sends the row's page, a count of 9 (4 for submitShareAction), its
     * list id and filter_no. The same ListItem is changed in place and only its adapter position
     * is redrawn.
     */
    @Override
    public void onClick(ListItem listItem, int position) {

        if (TextUtils.equals(listItem.videoType, StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            // This branch reads getStars_info and appends to bannerData through
            // ListUtils.toBannerDataList. The other branches append to featureData.
            ApiRequests.submitLikeAction(listItem.page, 9, listItem.mlist_id, listItem.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String result) {
                    final MovieListResponse response = JsonParser.fromJson(result, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        // The row's own page advances only after a parsed response, so a failed
                        // request repeats the same page on the next tap.
                        listItem.page = listItem.page + 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info = response.getData().getStars_info();
                        // An empty batch sets moreflag to "0", which ends further requests from
                        // this row.
                        if (stars_info.size() == 0) {
                            listItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                        } else {
                            listItem.bannerData.addAll(ListUtils.toBannerDataList(stars_info));
                            // Once the collected count equals the server total, moreflag becomes
                            // "0". Example: total 18 after two batches of 9.
                            if (response.getData().getTotal() == listItem.bannerData.size()) {
                                listItem.moreflag = "0";
                            }
                            radioAdapter.notifyItemChanged(position);
                        }
                    }
                }

                @Override
                public void onFailed(int code, String result) {
                    // Failure changes nothing in the row and only redraws its position.
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(listItem.videoType, StringResolver.resolve(new byte[]{}, new byte[]{})) && TextUtils.equals(listItem.mlist_id, "1")) {
            // Same paging as above, appending movies_info to featureData.
            ApiRequests.submitFollowAction(listItem.page, 9, listItem.mlist_id, listItem.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String result) {
                    final MovieListResponse response = JsonParser.fromJson(result, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        listItem.page = listItem.page + 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info = response.getData().getMovies_info();
                        if (stars_info.size() == 0) {
                            listItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                        } else {
                            listItem.featureData.addAll(stars_info);
                            if (response.getData().getTotal() == listItem.featureData.size()) {
                                listItem.moreflag = "0";
                            }
                            radioAdapter.notifyItemChanged(position);
                        }
                    }

                }

                @Override
                public void onFailed(int code, String result) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(listItem.videoType, StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            // Appends movies_info to featureData like the branches above.
            ApiRequests.submitReadRecord(listItem.page, 9, listItem.mlist_id, listItem.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String result) {
                    final MovieListResponse response = JsonParser.fromJson(result, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        listItem.page = listItem.page + 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info = response.getData().getMovies_info();
                        if (stars_info.size() == 0) {
                            listItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                        } else {
                            listItem.featureData.addAll(stars_info);
                            if (response.getData().getTotal() == listItem.featureData.size()) {
                                listItem.moreflag = "0";
                            }
                            radioAdapter.notifyItemChanged(position);
                        }
                    }

                }

                @Override
                public void onFailed(int code, String result) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(listItem.videoType, StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            // Asks for 4 entries per request instead of 9; the rest of the handling is unchanged.
            ApiRequests.submitShareAction(listItem.page, 4, listItem.mlist_id, listItem.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String result) {
                    final MovieListResponse response = JsonParser.fromJson(result, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        listItem.page = listItem.page + 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info = response.getData().getMovies_info();
                        if (stars_info.size() == 0) {
                            listItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                        } else {
                            listItem.featureData.addAll(stars_info);
                            if (response.getData().getTotal() == listItem.featureData.size()) {
                                listItem.moreflag = "0";
                            }
                            radioAdapter.notifyItemChanged(position);
                        }
                    }

                }

                @Override
                public void onFailed(int code, String result) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(listItem.videoType, StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            // This branch reads tvshow_info rather than movies_info.
            ApiRequests.submitCommentAction(listItem.page, 9, listItem.mlist_id, listItem.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String result) {
                    final MovieListResponse response = JsonParser.fromJson(result, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        listItem.page = listItem.page + 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info = response.getData().getTvshow_info();
                        if (stars_info.size() == 0) {
                            listItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                        } else {
                            listItem.featureData.addAll(stars_info);
                            if (response.getData().getTotal() == listItem.featureData.size()) {
                                listItem.moreflag = "0";
                            }
                            radioAdapter.notifyItemChanged(position);
                        }
                    }

                }

                @Override
                public void onFailed(int code, String result) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else {
            // Any videoType not matched above uses the same call as the third branch.
            ApiRequests.submitReadRecord(listItem.page, 9, listItem.mlist_id, listItem.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, String result) {
                    final MovieListResponse response = JsonParser.fromJson(result, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        listItem.page = listItem.page + 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info = response.getData().getMovies_info();
                        if (stars_info.size() == 0) {
                            listItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                        } else {
                            listItem.featureData.addAll(stars_info);
                            if (response.getData().getTotal() == listItem.featureData.size()) {
                                listItem.moreflag = "0";
                            }
                            radioAdapter.notifyItemChanged(position);
                        }
                    }
                }

                @Override
                public void onFailed(int code, String result) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the shared unread-comment list for logged-in users only. Stored beans are read and
     * filtered on IO: each needs a non-empty root id, unread not equal to 1 and a read status of
     * 0. The result replaces StoragePaths.dataItems on the main thread. Errors are dropped and
     * leave the list as it was.
     */
    private void upDateCommentData() {
        if (!UserManager.isLoggedIn())
            return;
        DatabaseRepository.getInstance().getDataBeans()
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<ActionBean.DataBean>, List<ActionBean.DataBean>>() {
                    @Override
                    public List<ActionBean.DataBean> call(List<ActionBean.DataBean> dataBeans) {
                        List<ActionBean.DataBean> list = new ArrayList<>();
                        if (dataBeans != null) {
                            for (ActionBean.DataBean item : dataBeans) {
                                if (!TextUtils.isEmpty(item.getRoot_id()) && item.getUnread() != 1 && item.getCommentReadStatus() == 0) {
                                    list.add(item);
                                }
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ActionBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ActionBean.DataBean> dataBeans) {
                        StoragePaths.dataItems.clear();
                        StoragePaths.dataItems.addAll(dataBeans);
                        if (radioAdapter != null) {
                            radioAdapter.notifyDataSetChanged();
                        }
                        // The report is sent only when at least one unread comment remains after
                        // filtering.
                        if (StoragePaths.dataItems.size() > 0) {
                            EventReporter.reportFlaggedText("1");
                        }
                    }
                });
    }

    /**
     * Turns one feed response into rows appended to dataList, then rebinds the adapter. It also
     * stores app-wide values from the response in AppConfig and preferences, and records the
     * server paging counters that loadData uses to switch endpoints. It may remove entries from,
     * and drop one section of, the response it is given.
     */
    private void dealWithData(final MovieListResponse2 movieListResponses) {
        // mig is stored only when mgk is "1". Otherwise the earlier value in AppConfig stays.
        if (movieListResponses.getMig() != null && TextUtils.equals(movieListResponses.getMgk(), "1")) {
            AppConfig.getInstance().migBean = movieListResponses.getMig();
        }
        if (movieListResponses.getEig() != null) {
            // Exactly one of the two eig slots is filled, chosen by gtype "2", and the other is
            // cleared. A response without eig leaves both as they were.
            if (TextUtils.equals(movieListResponses.getEig().getGtype(), "2")) {
                AppConfig.getInstance().eigBeanType2 = movieListResponses.getEig();
                AppConfig.getInstance().eigBean = null;
            } else {
                AppConfig.getInstance().eigBean = movieListResponses.getEig();
                AppConfig.getInstance().eigBeanType2 = null;
            }
        }
        PreferenceUtil.putString2(App.getContext(), TextConstants.encodedString256, movieListResponses.getImu());
        if (AppConfig.getInstance().eigBean != null) {
            ImageLoader2.cacheCover(AppConfig.getInstance().eigBean.getCover());
        }


        // Stored on every response, including the preloaded one, so loadData can tell when the
        // main feed is exhausted.
        mPagecnt = movieListResponses.getPagecnt();
        mTotal = movieListResponses.getTotal();
        // Page 1 opens with a type 11 shortcut row, only when shortcuts exist, then always a type
        // 9 row.
        if (page == 1) {
            firstTitle = true;

            if (movieListResponses.getShortcut() != null && movieListResponses.getShortcut().size() > 0) {
                ListItem shortcutItem = new ListItem();
                shortcutItem.type = 11;
                shortcutItem.smallTagsData = movieListResponses.getShortcut();
                dataList.add(shortcutItem);
            }

            ListItem item0 = new ListItem();
            item0.type = 9;
            dataList.add(item0);
        }

        // Loops over a copy, so removing a section from the response below does not disturb this
        // iteration.
        List<MovieListResponse2.DataBeanX> videoBeans = new ArrayList<>();
        videoBeans.addAll(movieListResponses.getData());

        // Drop almost fully watched movies from the first matching section
        for (int i = 0; i < videoBeans.size(); i++) {
            // Only the first section whose secname matches is checked; the break below stops the
            // loop after it.
            MovieListResponse2.DataBeanX dataBeanX = videoBeans.get(i);
            if (TextUtils.equals(dataBeanX.getSecname(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                List<PlayRecord> recordlist = new ArrayList<>();
                ArrayList<PlayRecord> historyRecordList = DownloadManager3.getInstance().getCachedMovies();
                if (historyRecordList == null) {
                    historyRecordList = new ArrayList<>();
                }
                ArrayList<PlayRecord> initedList = ListUtils.filterList(DownloadManager2.getInstance().getDownloadList());
                if (initedList != null && initedList.size() > 0) {
                    historyRecordList.addAll(initedList);
                }
                if (historyRecordList.size() > 0) {
                    ListUtils.sortList(historyRecordList);
                    // Sorted history above 100 records is cut to its first 99; example: 150
                    // records leaves 99.
                    if (historyRecordList.size() > 100) {
                        recordlist.addAll(historyRecordList.subList(0, 99));
                    } else {
                        recordlist.addAll(historyRecordList);
                    }
                    List<MovieListResponse2.DataBeanX.DataBean> data1 = dataBeanX.getData();
                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_20 = data1.get(0).getMovies_20();
                    if (movies_20 != null && movies_20.size() > 0) {
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tempBeans = new ArrayList<>();
                        for (PlayRecord item :recordlist) {
                            long totalPlayProgress = item.totalPlayProgress;
                            // A record counts as watched above 90 percent. Example: 9500 of 10000
                            // is 0.95 and removed, 8000 of 10000 is kept. A zero total is skipped,
                            // so no division by zero happens.
                            if (totalPlayProgress > 0 && (float) item.playProgress / totalPlayProgress > 0.9) {
                                for (int j = 0; j < movies_20.size(); j++) {
                                    MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean = movies_20.get(j);
                                    if (TextUtils.equals(movies20Bean.getId(), item.movieId)) {
                                        tempBeans.add(movies20Bean);
                                        break;
                                    }

                                }
                            }
                        }
                        // tempBeans holds the same instances taken from movies_20, so removeAll
                        // drops exactly those entries from the first data bean.
                        movies_20.removeAll(tempBeans);
                        // If 4 or fewer movies remain, the whole section is removed from the
                        // response. Example: 6 movies with 2 watched leaves 4, so it is removed.
                        if (movieListResponses.getData().get(i).getData().get(0).getMovies_20().size() <= 4
                                && TextUtils.equals(dataBeanX.getSecname(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                            movieListResponses.getData().remove(i);
                        }
                    }

                }
                // Stops after the first matching section whether or not any history existed.
                break;
            }
        }



        // Second pass over the response, now possibly without the removed section, building rows
        // in section order.
        for (int i = 0; i < movieListResponses.getData().size(); i++) {
            MovieListResponse2.DataBeanX dataBeanX = movieListResponses.getData().get(i);
            // Sections with this secname become a banner row inserted at the top of dataList,
            // ahead of the page-1 header rows.
            if (TextUtils.equals(dataBeanX.getSecname(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {

                ListItem listItem = new ListItem();
                // Fewer than 3 entries use type 4 with all data. From 3 up the row is type -4 with
                // data from ListSampler.sample: a 1 for 3 or 4 entries, a 2 for 5 or more.
                if (dataBeanX.getData().size() < 3) {
                    listItem.type = 4;
                    listItem.bannerData = dataBeanX.getData();
                } else {
                    listItem.type = -4;
                    if (dataBeanX.getData().size() < 5) {
                        listItem.bannerData = ListSampler.sample(dataBeanX.getData(), 1);
                    } else {
                        listItem.bannerData = ListSampler.sample(dataBeanX.getData(), 2);
                    }
                }
                listItem.data_type = dataBeanX.getData_type();
                listItem.videoType = dataBeanX.getInfo_type();
                listItem.secname = dataBeanX.getSecname();
                listItem.secdisplayname = dataBeanX.getName();
                dataList.add(0, listItem);
                // On page 1, when there are at least two sections, a type 2 row is added right
                // after the second section is handled.
                if (page == 1) {
                    if (movieListResponses.getData().size() >= 2 && i == 1) {
                        ListItem item2 = new ListItem();
                        item2.type = 2;
                        dataList.add(item2);
                    }
                }
            } else if (!PreferenceUtil.getBoolean2(mActivity, TextConstants.encodedString90, false) || !TextUtils.equals(dataBeanX.getData_type(), "4")) {
                // Only these data_type values produce rows. Any other section adds nothing, though
                // the type 2 row check below still runs for it.
                if (TextUtils.equals("1", dataBeanX.getData_type())
                        || TextUtils.equals("2", dataBeanX.getData_type())
                        || TextUtils.equals("3", dataBeanX.getData_type())
                        || TextUtils.equals("4", dataBeanX.getData_type())
                        || TextUtils.equals("5", dataBeanX.getData_type())
                        || TextUtils.equals("6", dataBeanX.getData_type())
                        || TextUtils.equals("7", dataBeanX.getData_type())
                        || TextUtils.equals("8", dataBeanX.getData_type())
                        || TextUtils.equals("9", dataBeanX.getData_type())
                        || TextUtils.equals("10", dataBeanX.getData_type())
                        || TextUtils.equals("14", dataBeanX.getData_type())
                        || TextUtils.equals("20", dataBeanX.getData_type())
                        || TextUtils.equals("21", dataBeanX.getData_type())
                        || TextUtils.equals("22", dataBeanX.getData_type())
                        || TextUtils.equals("23", dataBeanX.getData_type())
                        || TextUtils.equals("25", dataBeanX.getData_type())
                        || TextUtils.equals("30", dataBeanX.getData_type())
                        || TextUtils.equals("40", dataBeanX.getData_type())
                ) {
                    // Types 7, 9, 10 and 14 get no title row; every other listed type gets a title
                    // row followed by the detail row.
                    if (TextUtils.equals("7", dataBeanX.getData_type()) || TextUtils.equals("9", dataBeanX.getData_type())
                            || TextUtils.equals("10", dataBeanX.getData_type()) || TextUtils.equals("14", dataBeanX.getData_type())) {

                    } else {
                        ListItem item = new ListItem();
                        item.mlist_id = dataBeanX.getPlaylist_key();
                        // The first title row built while firstTitle is set gets type -3; each
                        // later one gets 3.
                        if (firstTitle) {
                            firstTitle = false;
                            item.type = -3;
                        } else {
                            item.type = 3;
                        }

                        item.videoType = dataBeanX.getInfo_type();
                        item.data_type = dataBeanX.getData_type();
                        item.secdisplayname = dataBeanX.getName();
                        item.secdisplayname2 = dataBeanX.getName2();
                        item.secname = dataBeanX.getSecname();
                        item.open_mode = dataBeanX.getOpen_mode();
                        // The more label is set only when seeall is "1".
                        if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                            item.moreTitle = dataBeanX.getSeeall_value();
                        }

                        // Types 20 to 22 copy their extra texts and links onto the title row as
                        // well as the detail row.
                        if (TextUtils.equals("20", dataBeanX.getData_type()) || TextUtils.equals("21", dataBeanX.getData_type()) || TextUtils.equals("22", dataBeanX.getData_type())) {
                            item.text1 = dataBeanX.getText1();
                            item.text2 = dataBeanX.getText2();
                            item.text3 = dataBeanX.getText3();
                            item.text4 = dataBeanX.getText4();
                            item.bgcovers = dataBeanX.getBgcovers();
                            item.link1 = dataBeanX.getKlink();
                            item.icon1 = dataBeanX.getIcon1();
                            item.app_name = dataBeanX.getApp_name();
                            item.s2 = dataBeanX.getS2();
                            item.s3 = dataBeanX.getS3();
                            item.s3img = dataBeanX.getS3img();
                        }

                        if (TextUtils.equals("25", dataBeanX.getData_type())) {
                            item.bannerData = dataBeanX.getData();
                            item.text2 = dataBeanX.getText2();
                            item.link1 = dataBeanX.getKlink();
                            item.icon1 = dataBeanX.getIcon1();
                            item.app_name = dataBeanX.getApp_name();
                            item.k1 = dataBeanX.getK1();
                            item.desc = dataBeanX.getDesc();
                            item.text12 = dataBeanX.getText12();
                            item.text6 = dataBeanX.getText6();
                            item.bttext1 = dataBeanX.getBttext1();
                            item.text7 = dataBeanX.getText7();
                            item.text8 = dataBeanX.getText8();
                            item.k5 = dataBeanX.getK5();
                            item.k3 = dataBeanX.getK3();
                            item.text9 = dataBeanX.getText9();
                            item.text10 = dataBeanX.getText10();
                            item.text11 = dataBeanX.getText11();
                            item.bttext2 = dataBeanX.getBttext2();
                            item.k4 = dataBeanX.getK4();
                            item.bttext3 = dataBeanX.getBttext3();
                            // Members without any of the listed apps installed see text13 and
                            // text14 as the title instead of the section names.
                            if (AppConfig.getInstance().isMember() && !AppUtils2.hasListedAppInstalled(App.getContext())) {
                                item.secdisplayname = dataBeanX.getText13();
                                item.secdisplayname2 = dataBeanX.getText14();
                            }
                            item.btt4 = dataBeanX.getBtt4();
                            item.k6 = dataBeanX.getK6();
                            item.d1 = dataBeanX.getD1();
                            item.text17 = dataBeanX.getText17();

                        }


                        // Type 40 title rows get their own AnimeGuideBean list built from every
                        // data bean.
                        if (TextUtils.equals("40", dataBeanX.getData_type())) {
                            item.cldata = dataBeanX.cldata;
                            item.animeGuideBeans = new ArrayList<>();
                            for (MovieListResponse2.DataBeanX.DataBean dataBean : dataBeanX.getData()) {
                                AnimeGuideBean animeGuideBean = new AnimeGuideBean();
                                animeGuideBean.formatData(dataBean);
                                item.animeGuideBeans.add(animeGuideBean);
                            }
                        }

                        dataList.add(item);
                    }
                    // feature detail
                    ListItem listItem = new ListItem();
                    // Detail row for the section. Its mlist_id and page feed the onClick requests
                    // for more items.
                    listItem.type = 0;
                    listItem.total = dataBeanX.getTotal();
                    listItem.cover = dataBeanX.getCover();
                    listItem.open_mode = dataBeanX.getOpen_mode();
                    listItem.mlist_id = dataBeanX.getPlaylist_key();
                    listItem.secdisplayname = dataBeanX.getName();
                    listItem.secname = dataBeanX.getSecname();
                    listItem.videoType = dataBeanX.getInfo_type();
                    if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                        listItem.moreTitle = dataBeanX.getSeeall_value();
                    }
                    listItem.display_type = dataBeanX.getDisplay_type();
                    listItem.data_type = dataBeanX.getData_type();
                    // tvshow_info is preferred over movies_20. filter_no records the starting
                    // count and is sent with each request for more.
                    if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                        if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
                            listItem.featureData = dataBeanX.getData().get(0).getTvshow_info();
                            listItem.filter_no = listItem.featureData.size();
                        } else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
                            listItem.featureData = dataBeanX.getData().get(0).getMovies_20();
                            listItem.filter_no = listItem.featureData.size();
                        }
                    } else {
                        // With no data beans, chart data is used first, then short-drama data. If
                        // neither exists, the row has no entries.
                        if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                            listItem.featureChartsData = dataBeanX.getData_charts();
                        } else if (dataBeanX.getData_rs() != null && dataBeanX.getData_rs().size() > 0) {
                            listItem.featureShortDramasData = dataBeanX.getData_rs();
                        }
                    }
                    // Types 5 and 9 use the whole data list as banners, and filter_no is replaced
                    // by its size.
                    if (TextUtils.equals(dataBeanX.getData_type(), "5") || TextUtils.equals(dataBeanX.getData_type(), "9")) {
                        //banner
                        List<MovieListResponse2.DataBeanX.DataBean> data1 = dataBeanX.getData();
                        listItem.bannerData = data1;
                        if (data1 != null) {
                            listItem.filter_no = data1.size();
                        }
                    } else if (TextUtils.equals("20", dataBeanX.getData_type()) || TextUtils.equals("21", dataBeanX.getData_type())
                            || TextUtils.equals("22", dataBeanX.getData_type())) {
                        listItem.bannerData = dataBeanX.getData();
                        listItem.text1 = dataBeanX.getText1();
                        listItem.text2 = dataBeanX.getText2();
                        listItem.text3 = dataBeanX.getText3();
                        listItem.text4 = dataBeanX.getText4();
                        listItem.bgcovers = dataBeanX.getBgcovers();
                        listItem.link1 = dataBeanX.getKlink();
                        listItem.icon1 = dataBeanX.getIcon1();
                        listItem.app_name = dataBeanX.getApp_name();
                        listItem.s2 = dataBeanX.getS2();
                        listItem.s3 = dataBeanX.getS3();
                        listItem.s3img = dataBeanX.getS3img();
                    } else if (TextUtils.equals("23", dataBeanX.getData_type())) {
                        listItem.iptvData2 = dataBeanX.getData();
                    } else if (TextUtils.equals("25", dataBeanX.getData_type())) {
                        listItem.bannerData = dataBeanX.getData();
                        listItem.text2 = dataBeanX.getText2();
                        listItem.link1 = dataBeanX.getKlink();
                        listItem.icon1 = dataBeanX.getIcon1();
                        listItem.app_name = dataBeanX.getApp_name();
                        listItem.k1 = dataBeanX.getK1();
                        listItem.desc = dataBeanX.getDesc();
                        listItem.text12 = dataBeanX.getText12();
                        listItem.text6 = dataBeanX.getText6();
                        listItem.bttext1 = dataBeanX.getBttext1();
                        listItem.text7 = dataBeanX.getText7();
                        listItem.text8 = dataBeanX.getText8();
                        listItem.k5 = dataBeanX.getK5();
                        listItem.k3 = dataBeanX.getK3();
                        listItem.text9 = dataBeanX.getText9();
                        listItem.text10 = dataBeanX.getText10();
                        listItem.text11 = dataBeanX.getText11();
                        listItem.bttext2 = dataBeanX.getBttext2();
                        listItem.k4 = dataBeanX.getK4();
                        listItem.bttext3 = dataBeanX.getBttext3();
                        listItem.btt4 = dataBeanX.getBtt4();
                        listItem.k6 = dataBeanX.getK6();
                        listItem.d1 = dataBeanX.getD1();
                        listItem.text17 = dataBeanX.getText17();
                        // Caches gif images for at most the first two data beans that have one.
                        int no = 0;
                        for (MovieListResponse2.DataBeanX.DataBean bean : dataBeanX.getData()) {
                            if (!TextUtils.isEmpty(bean.gif)) {
                                ImageLoader.cacheGif(bean.gif);
                                no++;
                                if (no == 2) {
                                    break;
                                }
                            }
                        }

                    } else if (TextUtils.equals("40", dataBeanX.getData_type())) {
                        // Reported once for every type 40 section rendered, on any page.
                        EventReporter.reportSearchEvent("6");
                        listItem.cldata = dataBeanX.cldata;
                        listItem.animeGuideBeans = new ArrayList<>();
                        for (MovieListResponse2.DataBeanX.DataBean dataBean : dataBeanX.getData()) {
                            AnimeGuideBean animeGuideBean = new AnimeGuideBean();
                            animeGuideBean.formatData(dataBean);
                            listItem.animeGuideBeans.add(animeGuideBean);
                        }
                    }
                    // Server more flag; onClick sets it to "0" once the row is exhausted.
                    listItem.moreflag = dataBeanX.getMoreflag();
                    dataList.add(listItem);
                }

                if (page == 1) {
                    if (movieListResponses.getData().size() >= 2 && i == 1) {
                        ListItem item2 = new ListItem();
                        item2.type = 2;
                        dataList.add(item2);
                    }
                }
            }
        }

        // Share list loading and the refresh state reset happen only after page 1.
        if (page == 1) {
            ShareHelper.loadShareList(getContext());
            UserManager.setRefreshState(0);
        }
        setDataNotify();
    }

    /**
     * Appends results from the second endpoint. ListUtils.toItemList converts them to rows, and
     * page 1 of this endpoint first adds a type 3 title row using string id 734. rPage advances
     * only after the rows are added, so the next load-more asks for the following page.
     */
    private void dealWithData2(final List<SearchResultBean2.SearchMovieDetailBean2> minfos) {
        List<ListItem> listItem2 = ListUtils.toItemList(minfos);
        if (rPage == 1) {
            ListItem item = new ListItem();
            item.open_mode = "100";
            item.type = 3;
            item.secdisplayname = StringResolver.getInstance().getString(734);
            dataList.add(item);
        }
        dataList.addAll(listItem2);
        setDataNotify();
        rPage++;
    }
}
