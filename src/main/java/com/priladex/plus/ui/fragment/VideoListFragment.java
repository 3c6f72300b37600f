/*
 * Shows one tab's paged video feed in a two-column staggered list, with pull-to-refresh and
 * load-more driving a page counter. Arguments packed by newInstance are read back in
 * onViewCreated, initview builds the list, adapter and player, and loading starts either at once
 * when forceLoad is set or later from lazyLoad. Each main-feed response is turned by dealWithData
 * into ListItem rows in dataList, which setDataNotify hands to the adapter. Once the reported page
 * count equals the total and the feed flag is "1", further pages come from a second request that
 * dealWithData2 appends. An ExoPlayer shared with the adapter, and the adapter's ad refresh, are
 * rebuilt or torn down on visibility and lifecycle changes, while EventBus and RxBus messages can
 * trigger a scroll-to-top refresh or remove rows.
 */
package com.priladex.plus.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priladex.plus.R;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.MovieListResponse;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.BannerBean;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.event.RemoveItemEvent3;
import com.priladex.plus.data.event.ItemRemoveEvent;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.ui.adapter.TopicAdapter;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.priladex.plus.util.ListSampler;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ListUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.TextConstants;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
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
 * Acts as the refresh layout's refresh and load-more listener and as the adapter's more-click
 * listener, whose onClick fetches further entries for a single row.
 */
public class VideoListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, TopicAdapter.OnMoreClickListener {

    /**
     * Read from the arguments; when true, onViewCreated loads at once instead of waiting for
     * lazyLoad. loadData clears it.
     */
    private boolean forceLoad;

    /**
     * Given to the adapter and sent as the tab label with every load report from EventReporter.
     */
    private String tabName;

    /**
     * 1-based page of the main feed. Refresh and retry reset it to 1, load-more raises it, and a
     * failed request lowers it again when above 1. The value 1 also decides whether dataList is
     * cleared and header rows are added.
     */
    private int page = 1;
    /**
     * Number of entries requested per main-feed page.
     */
    private int pagesize = 30;

    @BindView(R.id.dKci)
    CustomRecyclerView recyclerView;
    /**
     * Created in initview, so it is null before the view exists; the player, ad and bus code check
     * for that.
     */
    private TopicAdapter radioAdapter;

    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter through setDatas. dealWithData, dealWithData2 and the
     * RxBus handler all change it in place.
     */
    private List<ListItem> dataList;
    /**
     * Set by the first loadData and only ever set to true, so lazyLoad starts at most one load.
     */
    private boolean load = false;
    /**
     * Subscription made by toSubscribeEvents and ended in onDestroyView.
     */
    private Subscription rxSubscription;
    @BindView(R.id.dfLv)
    View loadingView;

    /**
     * Binding returned by ButterKnife in onCreateView.
     */
    Unbinder unBind;

    /**
     * Set in onViewCreated; lazyLoad waits for it because loadData touches bound views.
     */
    private boolean viewCreated = false;
    /**
     * Parsed background colour, or -1 when none was given or the string could not be parsed; -1
     * leaves the root background untouched.
     */
    private int showColor = -1;
    @BindView(R.id.dLuZ)
    RelativeLayout rootLayout;
    /**
     * Address of the main-feed request.
     */
    private String tabUrl;
    /**
     * Extra request parameters passed with every main-feed request.
     */
    private ArrayList<BannerBean.Params> mParams;
    /**
     * Player currently handed to the adapter. releasePlayer sets it to null, and each resume or
     * becoming-visible replaces it with a new instance.
     */
    private ExoPlayer mExoPlayer;

    /**
     * Values from the last main-feed response, -1 until one arrives. With the feed flag "1", equal
     * values make loadData switch to the second request; for example pagecnt 3 and total 3 send
     * the next load to submitSubscribeRecord.
     */
    private int mPagecnt = -1;
    private int mTotal = -1;
    /**
     * The string "1" enables the second request once the main feed is exhausted. The value is also
     * passed to the adapter.
     */
    private String mSupportFeed;
    @BindView(R.id.dgiE)
    Button retryButton;

    /**
     * Page of the second request. It rises by one after each successful page and goes back to 1 on
     * refresh or retry.
     */
    private int rPage = 1;
    private int rPageSize = 30;
    /**
     * Colour string from the arguments, parsed in initview.
     */
    private String mBgColor;
    /**
     * Makes the first title row after a first-page load type -3 and later ones type 3. It is reset
     * only on page 1, so titles on later pages stay type 3.
     */
    private boolean firstTitle = true;
    /**
     * True until setDataNotify first runs. While true, pause, stop and hide keep the player, and
     * becoming visible does not rebuild it.
     */
    private boolean isFirstShow = true;

    @Override
    public void onResume() {
        super.onResume();
        
        // Only a visible fragment with an adapter rebuilds its player. The old instance is
        // released first so at most one is held, then the adapter gets the new one and goPlayer is
        // called.
        if (getUserVisibleHint() && radioAdapter != null) {
            releasePlayer();
            mExoPlayer = getExoPlayer();
            radioAdapter.setExoPlayer(mExoPlayer);
            radioAdapter.goPlayer();

            startAdReFresh();
        }
    }

    /**
     * Ad refresh is started only when the adapter already holds an ad view.
     */
    private void startAdReFresh() {
        if (radioAdapter != null) {
            if (radioAdapter.adView != null) {
                radioAdapter.startADRefresh();
            }
        }
    }

    /**
     * Destroys the adapter's ad whenever an adapter exists, with no check for an ad view.
     */
    private void stopAdReFresh() {
        if (radioAdapter != null) {
            radioAdapter.destroyAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Before the first data is shown, the player is kept across a pause.
        if (!isFirstShow) {
            releasePlayer();
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only after the view exists and only when no load has started yet.
        if (viewCreated) {
            if (!load) {
                loadData(true);
            }
        }
    }

    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        // Resetting mPagecnt to -1 makes the switch condition in loadData false, so the retry goes
        // back to the main feed from page 1.
        page = 1;
        mPagecnt = -1;
        rPage = 1;
        loadData(true);
    }

    @Override
    public void setViewText() {
    }
    
    private void initview() {

        toSubscribeEvents();

        // A colour string that fails to parse is ignored, leaving showColor at -1.
        if (!TextUtils.isEmpty(mBgColor)) {
            try {
                showColor = Color.parseColor(mBgColor);
            } catch (final Exception e) {

            }
        }

        if (showColor != -1) {
            rootLayout.setBackgroundColor(showColor);
        }

        dataList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The list is neither focusable nor nested-scrolling, caches up to 300 off-screen item
        // views, and keeps at most 5 recycled views of view type 101 in its own pool.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(pool);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
            
        // The player is built before the adapter so it can be handed over right after
        // construction.
        mExoPlayer = getExoPlayer();

        // The resolved colour and feed flag are fixed in the adapter at construction, so they must
        // be set before this line.
        radioAdapter = new TopicAdapter(mActivity, 0, tabName, showColor, 5, mSupportFeed);
        radioAdapter.setOnMoreClick(this);
        radioAdapter.setExoPlayer(mExoPlayer);
        recyclerView.setAdapter(radioAdapter);

    }

    /**
     * Builds a new player on every call, with adaptive track selection and decoder fallback, which
     * lets playback try another decoder if the first one fails to start.
     */
    private ExoPlayer getExoPlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mActivity, trackSelectionFactory);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mActivity.getApplicationContext())
                .setEnableDecoderFallback(true);
        return new ExoPlayer.Builder(mActivity, renderersFactory)
                .setTrackSelector(trackSelector)
                .build();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();

        releasePlayer();
    }

    /**
     * Stops the player, detaches it from the adapter and only then releases it, so the adapter
     * never keeps a released player. Setting it to null makes repeated calls do nothing.
     */
    private void releasePlayer() {
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            radioAdapter.removePlayer();
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }
    
    /**
     * showLog is true only for the first, retry and lazy loads; refresh and load-more pass false,
     * so their timings are not reported.
     */
    private void loadData(final boolean showLog) {

        load = true;
        forceLoad = false;

        // The full loading view is shown only for the first page; later pages rely on the refresh
        // layout's footer.
        if (page == 1) {
            loadingView.setVisibility(View.VISIBLE);
        }
        retryButton.setVisibility(View.GONE);

        final long startTime = System.currentTimeMillis();

        // Request timestamp in whole seconds, sent as a string.
        final long timestamp = System.currentTimeMillis() / 1000;
        
        // Switches to the second request only when both counters are known (not -1), equal, and
        // the feed flag is "1".
        if (mPagecnt == mTotal && mPagecnt != -1 && TextUtils.equals(mSupportFeed, "1")) {

            ApiRequests.submitSubscribeRecord("1", "100", "100", "100", rPage, rPageSize, "100", 2, new ResultCallback() {
                @Override
                public void onSuccess(int code, final String json) {
                    // Both refresh and load-more are finished with hasMore true, so the second
                    // list never sets the no-more-data state.
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);

                    ExploreResponse discoverResponse = JsonParser.fromJson(json, ExploreResponse.class);
                    // A null response, a null data object or a null list adds nothing, and rPage
                    // is not advanced.
                    if (discoverResponse != null) {
                        if (discoverResponse.data != null) {
                            List<SearchResultBean2.SearchMovieDetailBean2> minfo = discoverResponse.data.minfo;
                            if (minfo != null) {
                                dealWithData2(minfo);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int code, String s) {
                    loadingView.setVisibility(View.GONE);

                    // rPage is left unchanged on failure, so the next attempt asks for the same
                    // page of the second list.
                    finishRefresh();
                    finishLoadMore(true);

                    if (retryButton != null) {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ApiRequests.submitFormWithParams(tabUrl, mParams, page, pagesize, "" + timestamp, new ResultCallback() {
                @Override
                public void onSuccess(int code, final String json) {
                    
                    // Time from sending the request to its answer, in milliseconds, sent with the
                    // load report.
                    final long iTimes = System.currentTimeMillis() - startTime;

                    loadingView.setVisibility(View.GONE);
                    
                    finishRefresh();
                    finishLoadMore(true);
                    
                    // Clearing on page 1 before parsing makes a refresh replace the old rows
                    // rather than add to them.
                    if (page == 1) {
                        dataList.clear();
                        radioAdapter.notifyDataSetChanged();
                    }

                    final MovieListResponse2 response = JsonParser.fromJson(json, MovieListResponse2.class);

                    // A null response or an empty section list ends load-more with the
                    // no-more-data state set and adds no rows.
                    if (response != null && response.getData() != null && response.getData().size() > 0) {
                        
                        if (showLog) {
                            EventReporter.reportFourStringsWithNetworkState("1", "", tabName, iTimes + "");
                        }

                        dealWithData(response);
                    } else {
                        finishLoadMore(false);
                        if (showLog) {
                            EventReporter.reportFourStringsWithNetworkState("3", "", tabName, iTimes + "");
                        }
                    }
                }

                @Override
                public void onFailed(int errCode, String s) {

                    if (showLog) {
                        final long iTimes = System.currentTimeMillis() - startTime;
                        // Error code -2 is reported without a message; every other failure sends
                        // the message s.
                        if (errCode == -2) {
                            EventReporter.reportFourStringsWithNetworkState("2", "", tabName, iTimes + "");
                        } else {
                            EventReporter.reportFourStringsWithNetworkState("4", s, tabName, iTimes + "");
                        }
                    }

                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);

                    if (retryButton != null) {
                        retryButton.setVisibility(View.VISIBLE);
                    }
                    // Undoes the increment from onLoadMore so the same page is requested next
                    // time; page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                }
            });
        }
    }
    
    /**
     * Arguments go into a Bundle so they survive the fragment being recreated. Each key here must
     * match the key used to read it back in onViewCreated.
     */
    public static VideoListFragment newInstance(String showColor, boolean forceLoad, String tabName, ArrayList<BannerBean.Params> params, String tabUrl, String supportFeed) {

        Bundle args = new Bundle();
        
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), showColor);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), supportFeed);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), tabUrl);
        args.putSerializable(StringResolver.decode(new byte[]{}, new byte[]{}), params);

        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);

        return fragment;
    }
    
    private void dealWithData(final MovieListResponse2 response) {

        // Stored before anything else so the next loadData can decide whether to switch to the
        // second request.
        mPagecnt = response.getPagecnt();
        mTotal = response.getTotal();

        if (page == 1) {

            firstTitle = true;
            
            // On page 1, a non-empty shortcut list adds a type 11 row ahead of the sections.
            if (response.getShortcut() != null && response.getShortcut().size() > 0) {
                ListItem item = new ListItem();
                item.type = 11;
                item.smallTagsData = response.getShortcut();
                dataList.add(item);
            }
        }

        for (int i = 0; i < response.getData().size(); i++) {
            MovieListResponse2.DataBeanX dataBeanX = response.getData().get(i);

            // A section whose secname matches the decoded name becomes a banner row placed at
            // index 0, ahead of every other row. Fewer than 3 entries give type 4 with all
            // entries. With 3 or more the type is -4 and entries go through ListSampler.sample,
            // with 1 for 3 or 4 entries and 2 for 5 or more; for example, 4 entries give type -4
            // and sample(data, 1).
            if (TextUtils.equals(dataBeanX.getSecname(), StringResolver.decode(new byte[]{}, new byte[]{}))) {

                ListItem item = new ListItem();
                if (dataBeanX.getData().size() < 3) {
                    item.type = 4;
                    item.bannerData = dataBeanX.getData();
                } else {
                    item.type = -4;

                    if (dataBeanX.getData().size() < 5) {
                        item.bannerData = ListSampler.sample(dataBeanX.getData(), 1);
                    } else {
                        item.bannerData = ListSampler.sample(dataBeanX.getData(), 2);
                    }
                }

                item.videoType = dataBeanX.getInfo_type();
                item.data_type = dataBeanX.getData_type();

                item.secname = dataBeanX.getSecname();
                item.secdisplayname = dataBeanX.getName();

                dataList.add(0, item);
            } else {

                // When the stored preference is true, data_type "4" sections are skipped entirely.
                // The continue also skips the type 2 row check below for that index.
                if (PreferenceUtil.getBoolean2(mActivity, TextConstants.encodedString90, false) && TextUtils.equals(dataBeanX.getData_type(), "4")) {
                    continue;
                }

                // Only data_type "1" through "11" produce rows; other sections add nothing, but
                // the type 2 row check still runs for them.
                if (TextUtils.equals("1", dataBeanX.getData_type()) || TextUtils.equals("2", dataBeanX.getData_type()) ||
                        TextUtils.equals("3", dataBeanX.getData_type()) || TextUtils.equals("4", dataBeanX.getData_type()) ||
                        TextUtils.equals("5", dataBeanX.getData_type()) || TextUtils.equals("6", dataBeanX.getData_type()) ||
                        TextUtils.equals("7", dataBeanX.getData_type()) || TextUtils.equals("8", dataBeanX.getData_type()) ||
                        TextUtils.equals("9", dataBeanX.getData_type()) || TextUtils.equals("10", dataBeanX.getData_type()) ||
                        TextUtils.equals("11", dataBeanX.getData_type())) {

                    // Types 7, 9, 10 and 11 get no title row; every other accepted type gets a
                    // title row just before its content row.
                    if (!(TextUtils.equals("7", dataBeanX.getData_type()) || TextUtils.equals("9", dataBeanX.getData_type()) ||
                            TextUtils.equals("10", dataBeanX.getData_type()) || TextUtils.equals("11", dataBeanX.getData_type()))) {
                        ListItem topicItem = new ListItem();
                        if (firstTitle) {
                            firstTitle = false;
                            topicItem.type = -3;
                        } else {
                            topicItem.type = 3;
                        }
                        topicItem.mlist_id = dataBeanX.getPlaylist_key();
                        topicItem.videoType = dataBeanX.getInfo_type();
                        topicItem.data_type = dataBeanX.getData_type();
                        topicItem.secdisplayname = dataBeanX.getName();
                        topicItem.secname = dataBeanX.getSecname();
                        topicItem.open_mode = dataBeanX.getOpen_mode();

                        // The "see all" text is set only when seeall is "1".
                        if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                            topicItem.moreTitle = dataBeanX.getSeeall_value();
                        }

                        dataList.add(topicItem);
                    }

                    // Content row for the section, of type 0.
                    ListItem item = new ListItem();
                    item.type = 0;
                    item.total = dataBeanX.getTotal();
                    item.cover = dataBeanX.getCover();
                    item.link1 = dataBeanX.getLink1();
                    item.link2 = dataBeanX.getLink2();

                    item.subtitle = dataBeanX.getSubtitle();

                    item.open_mode = dataBeanX.getOpen_mode();
                    item.mlist_id = dataBeanX.getPlaylist_key();
                    item.secdisplayname = dataBeanX.getName();
                    item.secname = dataBeanX.getSecname();
                    item.videoType = dataBeanX.getInfo_type();

                    if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                        item.moreTitle = dataBeanX.getSeeall_value();
                    }

                    item.display_type = dataBeanX.getDisplay_type();
                    item.data_type = dataBeanX.getData_type();

                    // Feature entries come from the first entry's tvshow_info when non-empty,
                    // otherwise from its movies_20, and filter_no is set to their count. Chart
                    // data is used only when the section's data is null or empty.
                    if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                        if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
                            item.featureData = dataBeanX.getData().get(0).getTvshow_info();
                            item.filter_no = item.featureData.size();
                        } else {
                            if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
                                item.featureData = dataBeanX.getData().get(0).getMovies_20();
                                item.filter_no = item.featureData.size();
                            }
                        }
                    } else if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                        item.featureChartsData = dataBeanX.getData_charts();
                    }
                    
                    // For types 5, 9 and 11 the whole data list is also kept as banner data, and
                    // filter_no is overwritten with its size.
                    if (TextUtils.equals(dataBeanX.getData_type(), "5") || TextUtils.equals(dataBeanX.getData_type(), "9") || TextUtils.equals(dataBeanX.getData_type(), "11")) {
                        item.bannerData = dataBeanX.getData();
                        if (item.bannerData != null) {
                            item.filter_no = item.bannerData.size();
                        }
                    }

                    item.moreflag = dataBeanX.getMoreflag();
                    
                    dataList.add(item);
                    
                }

                // On page 1 a type 2 row follows the second section when there are at least two
                // sections, or the only section when there is one. For example, with 5 sections it
                // comes after index 1, and with 1 section after index 0. It is not added when
                // index 1 is a banner or a skipped type "4" section.
                if (page == 1) {
                    if (response.getData().size() >= 2 && i == 1) {
                        ListItem listItem = new ListItem();
                        listItem.type = 2;
                        dataList.add(listItem);
                    } else if (response.getData().size() < 2 && response.getData().size() - 1 == i) {
                        ListItem listItem = new ListItem();
                        listItem.type = 2;
                        dataList.add(listItem);
                    }
                }
            }
        }

        setDataNotify();

    }

    private void dealWithData2(final List<SearchResultBean2.SearchMovieDetailBean2> minfo) {

        // Rows for the second list come from ListUtils.fromSearchResults.
        ArrayList<ListItem> listTemp = ListUtils.fromSearchResults(minfo);

        // The first page of the second list is preceded by a type 3 title row with open_mode "100"
        // and string 734 as its text.
        if (rPage == 1) {
            ListItem resultTitle = new ListItem();
            resultTitle.open_mode = "100";
            resultTitle.type = 3;
            resultTitle.secdisplayname = StringResolver.getInstance().getString(734);

            dataList.add(resultTitle);
        }

        dataList.addAll(listTemp);
        setDataNotify();

        // Advanced only after the rows are added, so a failed or empty response repeats the same
        // page.
        rPage++;
    }

    private void setDataNotify() {

        // The adapter receives dataList itself, so later in-place changes to the list show up
        // after each notify.
        radioAdapter.setDatas(dataList);

        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
        
        // From here on, lifecycle and visibility changes may release and rebuild the player.
        isFirstShow = false;
    }
    
    @Override
    public void onClick(final ListItem item, final int position) {
        
        // Picks a request by videoType, and only the first matching branch runs; a videoType
        // matching none does nothing. Every branch asks for page item.page of the row's list and
        // advances that page only after a parsed answer. An empty batch sets moreflag to "0".
        // Otherwise the batch is appended, and moreflag becomes "0" once the reported total equals
        // the row's count; for example, 11 entries plus 9 against a total of 20. A failed request
        // only rebinds the row at position.
        if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.submitLikeAction(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, final String json) {
                    final MovieListResponse response = JsonParser.fromJson(json, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info = response.getData().getStars_info();
                        
                        if (stars_info.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        
                        // Star entries are converted by ListUtils.fromStars and appended to the
                        // banner data rather than the feature data.
                        item.bannerData.addAll(ListUtils.fromStars(stars_info));

                        if (response.getData().getTotal() == item.bannerData.size()) {
                            item.moreflag = "0";
                        }

                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int errCode, String s) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))
                && TextUtils.equals(item.mlist_id, "1")) {
            // This branch also requires mlist_id to be "1"; any other id falls through to the
            // later checks.
            ApiRequests.submitFollowAction(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, final String json) {
                    final MovieListResponse response = JsonParser.fromJson(json, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = response.getData().getMovies_info();
                        
                        if (movies_info.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        
                        item.featureData.addAll(movies_info);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int errCode, String s) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.submitReadRecord(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, final String json) {
                    final MovieListResponse response = JsonParser.fromJson(json, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = response.getData().getMovies_info();
                        
                        if (movies_info.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        
                        item.featureData.addAll(movies_info);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int errCode, String s) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            // Requests pages of 4 entries, where the other branches ask for 9.
            ApiRequests.submitShareAction(item.page, 4, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, final String json) {
                    final MovieListResponse response = JsonParser.fromJson(json, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = response.getData().getMovies_info();
                        
                        if (movies_info.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        
                        item.featureData.addAll(movies_info);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int errCode, String s) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            ApiRequests.submitCommentAction(item.page, 9, item.mlist_id, item.filter_no, new ResultCallback() {
                @Override
                public void onSuccess(int code, final String json) {
                    final MovieListResponse response = JsonParser.fromJson(json, MovieListResponse.class);
                    if (response != null && response.getData() != null) {
                        item.page += 1;
                        // Appends tvshow_info, where the branches above append movies_info.
                        final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tvshow_info = response.getData().getTvshow_info();
                        
                        if (tvshow_info.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        
                        item.featureData.addAll(tvshow_info);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailed(int i, String s) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
        
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets both page counters and marks the switch counters unknown, so the refresh starts
        // again from page 1 of the main feed.
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; a failed request lowers it again.
        page++;
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration made in onViewCreated and ends the RxBus subscription
        // made in initview.
        EventBus.getDefault().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
    }
    
    @Subscribe
    public void onEvent(final String s) {
        // Reacts only when both the parent and this fragment are visible. The matching string
        // scrolls to the top and starts an automatic refresh, which runs onRefresh through the
        // listener set in initview.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(s, TextConstants.encodedString96)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.y16disobeyed_long, container, false);

        // Bound views can be used only after this binding.
        unBind = ButterKnife.bind(this, view);
        
        return view;
    }
    
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // The check avoids registering twice when the view is created again, which EventBus does
        // not allow.
        if (!EventBus.getDefault().isRegistered(VideoListFragment.this)) {
            EventBus.getDefault().register(VideoListFragment.this);
        }
        
        viewCreated = true;

        // Arguments are read before initview, which needs the colour, tab name and feed flag.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            mSupportFeed = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            mBgColor = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<BannerBean.Params>) getArguments().getSerializable(StringResolver.decode(new byte[]{}, new byte[]{}));
        }

        initview();

        // Without forceLoad, the first load waits for lazyLoad.
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // This may run before the view exists, so the adapter is checked before the player is
        // touched.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The player is rebuilt on becoming visible only after data has been shown; ad refresh
            // starts either way.
            if (!isFirstShow) {
                if (radioAdapter != null) {
                    releasePlayer();
                    mExoPlayer = getExoPlayer();
                    radioAdapter.setExoPlayer(mExoPlayer);
                    radioAdapter.goPlayer();
                }
            }

            startAdReFresh();
        } else {
            // When hidden, the player is released only after the first data has been shown, while
            // the ad is destroyed either way.
            if (!isFirstShow) {
                releasePlayer();
            }
            stopAdReFresh();
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Passing false marks the list as having no more data, which stops further load-more calls.
     */
    private void finishLoadMore(final boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Same rule as onPause, and the ad is also destroyed.
        if (!isFirstShow) {
            releasePlayer();
        }

        stopAdReFresh();
    }

    public void toSubscribeEvents() {
        // Events are observed on the main thread so dataList and the adapter are changed on the UI
        // thread, and they are ignored while the fragment is hidden.
        rxSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null) {
                    if (getUserVisibleHint()) {
                        if (o instanceof RemoveItemEvent3) {
                            RemoveItemEvent3 removeEvent = (RemoveItemEvent3) o;
                            // removes the entry at this position and the one that follows it
                            if (dataList != null && dataList.size() > removeEvent.position) {
                                dataList.remove(removeEvent.position);
                                // Checked again after the first removal; for example, position 4
                                // in a list of 5 removes index 4, and the size is then 4, so
                                // nothing more is removed.
                                if (dataList.size() > removeEvent.position) {
                                    dataList.remove(removeEvent.position);
                                }
                                if (radioAdapter != null) {
                                    radioAdapter.notifyDataSetChanged();
                                }
                            }
                        } else if(TextUtils.equals(o.toString(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            if (radioAdapter != null) {
                                radioAdapter.notifyDataSetChanged();
                            }
                        } else if (o instanceof ItemRemoveEvent) {
                            ItemRemoveEvent itemRemoveEvent = (ItemRemoveEvent) o;
                            // Only events of type 5 remove a row, and only one, at the given
                            // position when it is in range.
                            if (itemRemoveEvent.type != 5) {
                                return;
                            }
                            if (dataList != null && dataList.size() > itemRemoveEvent.position) {
                                dataList.remove(itemRemoveEvent.position);

                            }
                        }

                    }
                }
            }
        }).subscribe(RxBus.errorHandler());
    }

}
