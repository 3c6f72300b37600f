/*
 * Builds the list for one content tab as a two-column staggered grid of typed ListItem rows, from
 * a MovieListResponse2 that is either passed in through the arguments or fetched a page at a time
 * with ApiRequests.fetchChapterList. Initial load, lazy load, the reload button, pull-to-refresh
 * and load-more all call loadData, which renders the held response once or requests the current
 * page and then passes the parsed response to dealWithData. dealWithData flattens each section
 * into rows in dataList and hands the list to TopicAdapter through setDataNotify. Section "more"
 * clicks come back through onClick and append further items to that row. EventBus string events
 * and RxBus events refresh the tab or remove rows, and ad refresh follows visibility and the
 * pause/resume lifecycle.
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
import butterknife.Unbinder;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.MovieListResponse;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.HistoryBean;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.event.RemoveItemEvent3;
import com.priladex.plus.data.event.ItemRemoveEvent;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.ui.adapter.TopicAdapter;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ListUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceUtil;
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

/**
 * Registers itself as the refresh, load-more and adapter more-click listener in initview, so those
 * three callbacks all arrive here.
 */
public class MovieTabFragment2 extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener, TopicAdapter.OnMoreClickListener {
    Unbinder unBind;
    private TopicAdapter radioAdapter;
    /**
     * One-based page index sent to fetchChapterList. Page 1 means the list is cleared on success
     * and the head rows (shortcut strip, first title, batch marker) are rebuilt.
     */
    private int page = 1;
    /**
     * Number of sections requested per page.
     */
    private int pagesize = 30;

    /**
     * 刷新布局
     */
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.dKci)
    CustomRecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dgiE)
    Button reloadButton;
    /**
     * Flat row list given to the adapter by setDatas. It is only created in initview, so it exists
     * only after onActivityCreated has run.
     */
    private List<ListItem> dataList;
    /**
     * Set by loadData so that later lazyLoad calls do not fetch a second time.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated, so lazyLoad does nothing until the views are bound and the list
     * exists.
     */
    private boolean viewCreated = false;
    /**
     * Makes the first title row after a page-1 load type -3 and every later title type 3.
     */
    private boolean firstTitle = true;
    private boolean forceLoad;
    /**
     * Response handed in through the arguments. While it is non-null, loadData renders it instead
     * of requesting. Refresh, load-more and the tab-refresh event set it to null so that the next
     * load goes to the network.
     */
    private MovieListResponse2 mMovieHomeBean;
    private String tabName;

    @Override
    public void setViewText() {

    }

    /**
     * Stores three values under keys from StringResolver. onActivityCreated reads them back with
     * the same decode calls, so both sides must change together. putSerializable requires the
     * response to be Serializable.
     */
    public static MovieTabFragment2 newInstance(boolean forceLoad, MovieListResponse2 mMovieListResponse, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), mMovieListResponse);
        MovieTabFragment2 fragment1 = new MovieTabFragment2();
        fragment1.setArguments(bundle);
        return fragment1;
    }


    /**
     * 处理数据
     */
    private void dealWithData(MovieListResponse2 response) {
        // On the first page, firstTitle is reset and a type 11 shortcut row is appended, but only
        // when the shortcut list is non-empty.
        if (page == 1) {
            firstTitle = true;
            if (response.getShortcut() != null && response.getShortcut().size() > 0) {
                ListItem item = new ListItem();
                item.type = 11;
                item.smallTagsData = response.getShortcut();
                dataList.add(item);
            }
        }
        // Each section of the response becomes rows. A section whose secname matches the resolved
        // key becomes a type 4 banner inserted at index 0. For example, if a shortcut row was
        // already added, it moves to index 1.
        for (int i = 0; i < response.getData().size(); i++) {
            MovieListResponse2.DataBeanX firstData = response.getData().get(i);
            //出现banner数据 type为4
            if (TextUtils.equals(firstData.getSecname(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                ListItem item = new ListItem();
                item.type = 4;
                item.videoType = firstData.getInfo_type();
                item.data_type = firstData.getData_type();
                item.secname = firstData.getSecname();
                item.secdisplayname = firstData.getName();
                item.bannerData = firstData.getData();
                dataList.add(0, item);
            } else if (!PreferenceUtil.getBoolean2(mActivity, TextConstants.PREF_HIDE_TYPE_4, false) || !TextUtils.equals(firstData.getData_type(), "4")) {
                // Sections of data_type 7, 9 and 10 get no title row, only the content row below.
                if (!TextUtils.equals("7", firstData.getData_type()) && !TextUtils.equals("9", firstData.getData_type()) && !TextUtils.equals("10", firstData.getData_type())) {
                    //输出标题
                    ListItem item = new ListItem();
                    item.mlist_id = firstData.getPlaylist_key();
                    if (firstTitle) {
                        firstTitle = false;
                        item.type = -3;
                    } else {
                        item.type = 3;
                    }
                    item.videoType = firstData.getInfo_type();
                    item.data_type = firstData.getData_type();
                    item.secdisplayname = firstData.getName();
                    item.secname = firstData.getSecname();
                    item.open_mode = firstData.getOpen_mode();
                    // A "see all" label is copied only when seeall is exactly "1". Otherwise
                    // moreTitle stays unset.
                    if (TextUtils.equals("1", firstData.getSeeall())) {
                        item.moreTitle = firstData.getSeeall_value();
                    }
                    dataList.add(item);
                }
                //输出内容
                ListItem item = new ListItem();
                item.type = 0;
                item.total = firstData.getTotal();
                item.cover = firstData.getCover();
                item.open_mode = firstData.getOpen_mode();
                item.mlist_id = firstData.getPlaylist_key();
                item.secdisplayname = firstData.getName();
                item.secname = firstData.getSecname();
                item.videoType = firstData.getInfo_type();
                if (TextUtils.equals("1", firstData.getSeeall())) {
                    item.moreTitle = firstData.getSeeall_value();
                }
                item.display_type = firstData.getDisplay_type();
                item.data_type = firstData.getData_type();
                // The content comes from the first element's tvshow_info, or failing that its
                // movies_20. filter_no records how many items were taken and is later sent with
                // the more request in onClick.
                if (firstData.getData() != null && firstData.getData().size() > 0) {
                    if (firstData.getData().get(0).getTvshow_info() != null && firstData.getData().get(0).getTvshow_info().size() > 0) {
                        item.featureData = firstData.getData().get(0).getTvshow_info();
                        item.filter_no = item.featureData.size();
                    } else if (firstData.getData().get(0).getMovies_20() != null && firstData.getData().get(0).getMovies_20().size() > 0) {
                        item.featureData = firstData.getData().get(0).getMovies_20();
                        item.filter_no = item.featureData.size();
                    }
                } else if (firstData.getData_charts() != null && firstData.getData_charts().size() > 0) {
                    item.featureChartsData = firstData.getData_charts();
                }
                // For data_type 5 and 9 the whole data list also becomes bannerData, and filter_no
                // is overwritten with its size. onClick's first branch appends more items to this
                // list.
                if (TextUtils.equals(firstData.getData_type(), "5")
                        || TextUtils.equals(firstData.getData_type(), "9")) {
                    List<MovieListResponse2.DataBeanX.DataBean> dataBeen = firstData.getData();
                    item.bannerData = dataBeen;
                    if (dataBeen != null) {
                        item.filter_no = item.bannerData.size();
                    }
                }
                item.moreflag = firstData.getMoreflag();
                dataList.add(item);
                // On page 1 a type 2 batch marker follows the content row of the section at index
                // 1. If there is only one section, it follows that section. For example, with
                // three sections the marker lands after the second. Because i counts raw sections,
                // no marker is added when section 1 is a banner or is hidden.
                if (page == 1) {
                    if (response.getData().size() >= 2 && i == 1) {
                        //插入换批次
                        ListItem item1 = new ListItem();
                        item1.type = 2;
                        dataList.add(item1);
                    } else if (response.getData().size() < 2 && (response.getData().size() - 1) == i) {
                        ListItem item1 = new ListItem();
                        item1.type = 2;
                        dataList.add(item1);
                    }
                }
            }
        }
        // Redraws after every call, including appends from load-more.
        setDataNotify();
    }

    /**
     * Guards against the bound views having been cleared before a network callback arrives.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * loadFinish false also tells the layout there is no more data, which disables further
     * load-more until it is reset.
     */
    private void finishLoadMore(boolean loadFinish) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!loadFinish) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Restarts at page 1. If a preloaded response is still held, loadData renders that instead of
     * making a request.
     */
    @OnClick(R.id.dgiE)
    public void onReloadClick() {
        page = 1;
        loadData();
    }

    /**
     * Loads at most once, and only after onActivityCreated has bound the views and created
     * dataList.
     */
    @Override
    protected void lazyLoad() {
        if (!viewCreated) {
            return;
        }
        if (load) {
            return;
        }
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: the arguments must be read before initview, because the adapter is
        // built with tabName, and initview must run before loadData, which needs dataList and the
        // adapter.
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering twice when the activity is recreated while the fragment
        // instance is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            mMovieHomeBean = (MovieListResponse2) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ads refresh only while this tab is the one shown.
        if (isVisibleToUser) {
            startAdReFresh();
        } else {
            stopAdReFresh();
        }
    }

    private void startAdReFresh() {
        // Starts only once the adapter has an ad view to refresh.
        if (radioAdapter != null && radioAdapter.adView != null) {
            radioAdapter.startADRefresh();
        }
    }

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

    @Override
    public void onResume() {
        super.onResume();
        // Resumes ads only if this tab is the visible one, matching setUserVisibleHint.
        if (getUserVisibleHint()) {
            startAdReFresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated, so string events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String like) {
        // Acts only when both the parent fragment and this tab are visible and the string equals
        // the tab-refresh constant. Other tabs ignore the same broadcast.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(like, TextConstants.EVENT_TAB_REFRESH)) {
            if (recyclerView != null) {
                // The held response is dropped so that the refresh triggered by autoRefresh (which
                // goes through onRefresh) really requests page 1.
                mMovieHomeBean = null;
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;
        // The page is advanced before the request. A failed request leaves it advanced.
        page = page + 1;
        loadData();
    }

    private void initview() {
        // The list is created here, so every other method that uses dataList relies on
        // onActivityCreated having run first.
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen rows attached, and the shared pool below keeps at most 5
        // recycled views of view type 101.
        recyclerView.setItemViewCacheSize(300);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(pool);

        // Two vertical columns. Full-width rows, if any, depend on how the adapter lays out each
        // type.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        radioAdapter = new TopicAdapter(mActivity, 1, tabName, 4);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k9listen_location;
    }

    @Override
    protected Subscription subscribeEvents() {
        // Handles bus events on the main thread, and only while this tab is visible, so hidden
        // tabs do not act on positions meant for another list.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event != null && getUserVisibleHint()) {
                    if (event instanceof RemoveItemEvent3) {
                        RemoveItemEvent3 event1 = (RemoveItemEvent3) event;
                        // Removes the row at the position and then the row that slides into its
                        // place, so two consecutive rows go. For example, at position 3 the rows
                        // first at 3 and 4 are removed. The second removal is skipped if the first
                        // one emptied the tail.
                        if (dataList != null && dataList.size() > event1.position) {
                            dataList.remove(event1.position);
                            if (dataList.size() > event1.position) {
                                dataList.remove(event1.position);
                            }
                            if (radioAdapter != null) {
                                radioAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (TextUtils.equals(event.toString(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        if (radioAdapter != null) {
                            radioAdapter.notifyDataSetChanged();
                        }
                    }else if(event instanceof ItemRemoveEvent){
                        ItemRemoveEvent event1 = (ItemRemoveEvent) event;
                        // Only events for page type 4 apply here. The row is removed without
                        // notifying the adapter.
                        if(event1.pageType!=4){
                            return;
                        }
                        if (dataList != null && dataList.size() > event1.position) {
                            dataList.remove(event1.position);
                        }
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    private void setDataNotify() {
        // Passes the same list instance to the adapter each time, so later edits to dataList are
        // seen on the next notify.
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * 更新历史数据
     */
    private void upHistoryData() {
        if (dataList != null && dataList.size() > 0) {
            boolean n;
            boolean first;
            if (dataList.get(0).type == 4) {
                n = true;
                first = false;
            } else if (dataList.get(0).type == 11) {
                first = true;
                n = false;
            } else {
                first = false;
                n = false;
            }
            if (dataList.size() > 1 && dataList.get(1).type == 11) {
                first = true;
            }
            if (first && n) {
                insertHistoryDataPos(2);
            } else if (first | n) {
                insertHistoryDataPos(1);
            } else {
                insertHistoryDataPos(0);
            }
            setDataNotify();
        }
    }

    /**
     * @param pos 参数为index，不是类型id
     */
    private void insertHistoryDataPos(int pos) {
        if (dataList.size() <= pos) {
            return;
        }
        ListItem item = dataList.get(pos);
        ArrayList<HistoryBean> historyData = ListUtils.toHistoryList(DownloadManager2.getInstance().getHistory());
        if (historyData != null) {
            ListUtils.sortHistory(historyData);
        }
        if (item.type == 1) {
            //已经存在历史数据
            if (historyData != null && historyData.size() > 0) {
                item.historyData = historyData;
            } else {
                dataList.remove(pos);
            }
        } else if (historyData != null && historyData.size() > 0) {
            ArrayList<HistoryBean> historyData2;
            //原本没有历史数据
            if (historyData.size() > 9) {
                //类型id=1的内容有最大数限制
                historyData2 = new ArrayList<>();
                for (int i = 0; i < historyData.size(); i++) {
                    if (i < 9) {
                        historyData2.add(historyData.get(i));
                    } else {
                        break;
                    }
                }
            } else {
                historyData2 = new ArrayList<>();
                historyData2.addAll(historyData);
            }
            ListItem item2 = new ListItem();
            item2.type = 1;
            item2.historyData = historyData2;
            dataList.add(pos, item2);
        }
    }

    private void loadData() {
        // Sets load and clears forceLoad first, so lazyLoad and onActivityCreated do not start a
        // second load.
        load = true;
        forceLoad = false;
        // The held response is rendered without clearing dataList, without the loading view and
        // without finishing the refresh spinners.
        if (mMovieHomeBean != null) {
            dealWithData(mMovieHomeBean);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        ApiRequests.fetchChapterList(page, pagesize, new ResultCallback() {
            @Override
            public void onFailed(final int statusCode, String msg) {
                // On failure, both spinners are ended and the reload button is shown. page is not
                // rolled back.
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (reloadButton != null) {
                    reloadButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, String responString) {
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Clearing happens only once the new page has arrived, so the old rows stay
                // visible while the request is in flight.
                if (page == 1) {
                    dataList.clear();
                    radioAdapter.notifyDataSetChanged();
                }
                MovieListResponse2 movieListResponse =
                        JsonParser.fromJson(responString,
                                MovieListResponse2.class);
                // A null, unparsable or empty response marks the end of the data. On page 1 the
                // list then stays empty.
                if ( movieListResponse != null && movieListResponse.getData() != null &&
                        movieListResponse.getData().size() > 0) {
                    dealWithData(movieListResponse);
                }
                else {
                    finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onClick(ListItem item, int position) {
        // Picks one of three request types by comparing videoType with resolved keys. Each branch
        // asks for the next batch of the clicked section using the row's own page, a count of 9,
        // mlist_id and filter_no.
        if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.submitLikeAction(item.page, 9, item.mlist_id, item.filter_no,new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String responString) {
                    MovieListResponse movieListResponse =
                            JsonParser.fromJson(responString,
                                    MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        // The row's page advances on any non-null data, before checking whether
                        // the batch is empty.
                        item.page = item.page + 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tmpData = movieListResponse.getData().getStars_info();
                        // An empty batch sets moreflag to "0" and redraws only this row.
                        if (tmpData.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        // This branch converts stars_info into banner beans and appends them to
                        // bannerData.
                        item.bannerData.addAll(ListUtils.toDataBeans(tmpData));
                        int totalNum = movieListResponse.getData().getTotal();
                        // Once the collected count equals the server total, more is turned off.
                        // For example, 20 items plus 5 appended with a total of 25 sets moreflag
                        // to "0".
                        if (totalNum == item.bannerData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int statusCode, String msg) {
                    if (radioAdapter != null) {
                        // Redraws the row on failure too, so its more control is shown again.
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
        else if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.submitReadRecord(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String responString) {
                    MovieListResponse movieListResponse =
                            JsonParser.fromJson(responString,
                                    MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        item.page = item.page + 1;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tmpData = movieListResponse.getData().getMovies_info();
                        if (tmpData.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        // Here and in the last branch, new items are appended to featureData, the
                        // list filled from the section's first element in dealWithData.
                        item.featureData.addAll(tmpData);
                        int totalNum = movieListResponse.getData().getTotal();
                        if (totalNum == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }
                @Override
                public void onFailed(int statusCode, String msg) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
        else {
            ApiRequests.submitCommentAction(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int statusCode, String responString) {
                    MovieListResponse movieListResponse =
                            JsonParser.fromJson(responString,
                                    MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        item.page = item.page + 1;
                        // The fallback branch reads tvshow_info and otherwise follows the same
                        // paging and end rules as above.
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tmpData = movieListResponse.getData().getTvshow_info();
                        if (tmpData.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(tmpData);
                        int totalNum = movieListResponse.getData().getTotal();
                        if (totalNum == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }
                @Override
                public void onFailed(int statusCode, String msg) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }
}
