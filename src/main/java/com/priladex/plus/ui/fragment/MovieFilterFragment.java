/*
 * Shows a paged, filterable list of titles for one tab. Every successful response carries both a
 * page of results and the five filter option lists; setSelectData marks the current choice in each
 * list, and setDataNotify groups the results into dataList for mVerAdapter. The five FilterAdapter
 * rows are shown twice, in the list header and in a floating copy inside headerContainer. Tapping
 * any option resets page to 1 and reloads, while load-more raises page and a failure lowers it
 * again. The first request comes from onViewCreated when forceLoad is set, or otherwise from
 * lazyLoad once the view exists.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.bean.FilterOption;
import com.priladex.plus.data.event.RemoveItemEvent4;
import com.priladex.plus.ui.adapter.MovieListAdapter2;
import com.priladex.plus.ui.adapter.FilterAdapter;
import com.priladex.plus.ui.adapter.FilterState;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Fragment that owns the filter state, the paging counter and the grouped result list. It also
 * acts as the load-more listener for the refresh layout.
 */
public class MovieFilterFragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Read from the arguments in onViewCreated. In initView, 1 or 3 sets type to "1", 2 sets it to
     * "2", and anything else sets "100".
     */
    private int mpageType;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dAWU)
    View emptyView;
    @BindView(R.id.dhNL)
    TextView filterTitleView;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.dFDF)
    View filterShadow;

    /**
     * Holds the floating filter copy mHeaderViewFilter. A tap adds it, and a finger-driven scroll
     * removes it.
     */
    @BindView(R.id.dHzE)
    RelativeLayout headerContainer;
    /**
     * Set true by every request and cleared in onDestroyView, so lazyLoad fetches at most once per
     * view.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private String source, tabName;
    /**
     * Data block of the most recent response whose data was non-null. setSelectData reads its
     * filter lists.
     */
    private ExploreResponse.MovieOrTVScreenBean1 alldata;
    private FilterAdapter mAdapterType, mAdapterOrderby, mAdapterPubdate, mAdapterGenre, mAdapterCountry;
    private MovieListAdapter2 mVerAdapter;
    /**
     * Two separate inflations of the same layout, because one view can have only one parent. The
     * first becomes the list header and the second the floating copy.
     */
    private View mHeaderView, mHeaderViewFilter;
    RecyclerView rv_type, rv_popular, rv_release, rv_country, rv_genre, rv_type_f, rv_popular_f, rv_release_f, rv_country_f, rv_genre_f;

    /**
     * Titles of the currently matched options, filled by setSelectData and joined into
     * filterTitleView while scrolling.
     */
    String cType, cGenre, cOrder, cPub, cCountry;
    /**
     * True from finger down or move until finger up. Only then does onScrolled remove the floating
     * filter, so scrollToPosition calls made in code leave it in place.
     */
    boolean isRecyclerScroll = false;
    /**
     * The five filter ids sent with every request. setSelectData compares them with
     * FilterOption.id to mark the chosen option.
     */
    private String type = "100";
    private String cntyno = "100";// 地区
    private String orderby = "1";
    private String pubdate = "100";// 发行日期
    private String genre = "100";
    /**
     * Starts at 1 and is reset to 1 on a filter tap, a retry or view destruction. A successful
     * page 1 replaces the whole list instead of appending to it.
     */
    private int page = 1;// 页码
    private int page_size = 30;// 页面显示

    /**
     * Shared with mVerAdapter through setDatas. Each entry is a ListItem group or spacer, not a
     * single title.
     */
    private List<ListItem> dataList;
    private Subscription rxSubscription;


    /**
     * Ends the load-more footer animation. Passing false marks no more data so the footer stops
     * requesting pages. The null check covers callbacks that arrive after the views were unbound.
     */
    private void finishLoadMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (hasMore) refreshLayout.setNoMoreData(false);
            else refreshLayout.setNoMoreData(true);
        }


    }

    /**
     * Kept for symmetry with finishLoadMore. Pull-to-refresh is disabled in initView.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v5auto_limited;
    }

    @Override
    protected void setViewText() {

    }


    /**
     * Must run after the arguments are read in onViewCreated, because type depends on mpageType
     * and the list adapter receives tabName and source.
     */
    private void initView() {
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.y17play_super, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.y17play_super, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_type = mHeaderView.findViewById(R.id.dGWO);
        rv_genre = mHeaderView.findViewById(R.id.dILi);

        rv_release = mHeaderView.findViewById(R.id.deWg);
        rv_country = mHeaderView.findViewById(R.id.dRDy);

        rv_popular = mHeaderView.findViewById(R.id.dmPV);
        rv_type_f = mHeaderViewFilter.findViewById(R.id.dGWO);
        rv_genre_f = mHeaderViewFilter.findViewById(R.id.dILi);

        rv_release_f = mHeaderViewFilter.findViewById(R.id.deWg);
        rv_country_f = mHeaderViewFilter.findViewById(R.id.dRDy);

        rv_popular_f = mHeaderViewFilter.findViewById(R.id.dmPV);
        // Subscribes before dataList is created. The event handler checks dataList for null, so an
        // early event is ignored.
        toSubscribeEvents();

        if (mpageType == 1 || mpageType == 3) {
            type = "1";
        } else if (mpageType == 2) {
            type = "2";
        } else {
            type = "100";
        }
        dataList = new ArrayList<>();
        // Only load-more drives the refresh layout, and that goes through onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the value of type at this moment. Later filter taps change the
        // field but not this constructor argument.
        mVerAdapter = new MovieListAdapter2(getActivity(), type, tabName, "", source);
        mVerAdapter.setDatas(dataList);
        // The filter rows sit in the adapter header, so they scroll away with the list.
        mVerAdapter.setHeaderView(mHeaderView);
        recyclerView.setAdapter(mVerAdapter);

        mAdapterCountry = new FilterAdapter(getContext());
        mAdapterType = new FilterAdapter(getContext());
        mAdapterOrderby = new FilterAdapter(getContext());
        mAdapterPubdate = new FilterAdapter(getContext());
        mAdapterGenre = new FilterAdapter(getContext());


        rv_genre.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_release.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_country.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_popular.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));


        rv_type_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_genre_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_release_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_country_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_popular_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));


        // The list header and the floating filter share the same adapters
        rv_country.setAdapter(mAdapterCountry);
        rv_type.setAdapter(mAdapterType);
        rv_popular.setAdapter(mAdapterOrderby);
        rv_release.setAdapter(mAdapterPubdate);
        rv_genre.setAdapter(mAdapterGenre);

        rv_country_f.setAdapter(mAdapterCountry);
        rv_type_f.setAdapter(mAdapterType);
        rv_popular_f.setAdapter(mAdapterOrderby);
        rv_release_f.setAdapter(mAdapterPubdate);
        rv_genre_f.setAdapter(mAdapterGenre);

        // Each of the five handlers changes only its own filter id, keeps the other four, resets
        // to page 1 and reloads with a scroll to the top.
        mAdapterCountry.setItemClickLister(new FilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onItemClick(FilterOption filterOption) {
                page = 1;
                cntyno = filterOption.id;

                loadData(true, false);

            }


        });
        mAdapterType.setItemClickLister(new FilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onItemClick(FilterOption filterOption) {
                type = filterOption.id;
                page = 1;
                loadData(true, false);
            }
        });
        mAdapterOrderby.setItemClickLister(new FilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onItemClick(FilterOption filterOption) {
                orderby = filterOption.id;
                page = 1;
                loadData(true, false);
            }
        });
        mAdapterPubdate.setItemClickLister(new FilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onItemClick(FilterOption filterOption) {
                pubdate = filterOption.id;

                page = 1;
                loadData(true, false);

            }
        });

        mAdapterGenre.setItemClickLister(new FilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onItemClick(FilterOption filterOption) {
                genre = filterOption.id;

                page = 1;
                loadData(true, false);


            }
        });


        // Returns false so the RecyclerView still receives and handles every touch.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // At first visible position 1 or more, a title line joining the chosen option
                    // titles is shown together with a shadow; near the top both are hidden. The
                    // empty strings add no separator, so "Movie" and "Action" join as
                    // "MovieAction".
                    if (linearManager.findFirstVisibleItemPosition() >= 1) {
                        filterTitleView.setText(cType + "" + cGenre + ""
                                + cPub + "" + cCountry + "" + cOrder);
                        filterTitleView.setVisibility(View.VISIBLE);
                        filterShadow.setVisibility(View.VISIBLE);

                    } else {
                        filterTitleView.setVisibility(View.GONE);
                        filterShadow.setVisibility(View.GONE);
                    }
                    // The floating copy is removed only during a finger-driven scroll.
                    if (isRecyclerScroll) {
                        headerContainer.removeView(mHeaderViewFilter);
                    }
                }
            }
        });

        // Tapping the container opens the floating filter copy and hides the title line, since the
        // full rows are now visible.
        headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removing first avoids adding a child that already has a parent, which addView
                // rejects with an IllegalStateException.
                headerContainer.removeView(mHeaderViewFilter);
                headerContainer.addView(mHeaderViewFilter);
                filterTitleView.setVisibility(View.GONE);
                filterShadow.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the current page with all five filter values. On success, ifScrollToTop decides
     * whether the list jumps back to position 0.
     */
    private void loadData(boolean ifScrollToTop, boolean sticky) {
        System.currentTimeMillis();
        load = true;
        // Clearing forceLoad here means the flag only affects the first load.
        forceLoad = false;

        // Publishes the current selection through the static fields of FilterState before the
        // request is sent.
        FilterState.ORDERBY = orderby;
        FilterState.COUNTRY = cntyno;
        FilterState.RELEASE = pubdate;
        FilterState.GENRES = genre;
        FilterState.TYPE = type;
        // Only a first page shows the full loading view; later pages use the load-more footer.
        if (page == 1) {
            loadingView.setVisibility(View.VISIBLE);
        }

        retryButton.setVisibility(View.GONE);
        ApiRequests.submitCheckinRecord(orderby, type, genre, pubdate, page, page_size, cntyno, 0, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // The filter header becomes visible once any response arrives, before the body is
                // parsed.
                if (mHeaderView != null) {
                    mHeaderView.setVisibility(View.VISIBLE);
                }
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                // Resets the no-more-data flag first. It is set again below when the page comes
                // back empty.
                finishLoadMore(true);
                // The list is cleared before parsing, so an unparsable page-1 response leaves the
                // list empty.
                if (page == 1) {
                    dataList.clear();
                    mVerAdapter.notifyDataSetChanged();
                }

                ExploreResponse mExploreResponse = JsonParser.fromJson(response, ExploreResponse.class);
                // An unparsable body or a missing data block ends the callback here, leaving the
                // filters and alldata as they were.
                if (mExploreResponse == null) {
                    return;
                }
                ExploreResponse.MovieOrTVScreenBean1 mAllData = mExploreResponse.data;
                if (mAllData == null) {
                    return;
                }
                alldata = mAllData;
                // Runs before setDataNotify, so the filter adapters already hold the new lists
                // when setDataNotify notifies them.
                setSelectData();
                List<SearchResultBean2.SearchMovieDetailBean2> minfo = mExploreResponse.data.minfo;
                if (minfo != null && minfo.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    setDataNotify(mExploreResponse.data.minfo);
                    if (ifScrollToTop) {
                        recyclerView.scrollToPosition(0);
                    }

                } else {
                    // An empty first page means no matches, so the empty view is shown. An empty
                    // later page just marks the end of the data.
                    if (page == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    finishLoadMore(false);

                    // Adds nothing, but still refreshes the list and filter adapters.
                    setDataNotify(null);
                }

            }

            @Override
            public void onFailed(int code, String message) {

                // Rolls back the increment made in onLoadMore, so the next load-more asks for the
                // same page. For example, page 3 fails, page becomes 2, and the next onLoadMore
                // requests 3 again. Page 1 is never lowered.
                if (page > 1) page--;
                finishLoadMore(true);
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Packs the page type, forceLoad flag, tab name and source into the arguments. Each key here
     * must equal the key used for the same value in onViewCreated.
     */
    public static MovieFilterFragment newInstance(int type, boolean forceLoad, String tabName, String source) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), type);
        bundle.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), tabName);
        bundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        MovieFilterFragment fragment = new MovieFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // On the first page the first nine results are split from the rest by a type 2 item
    private void setDataNotify(List<SearchResultBean2.SearchMovieDetailBean2> searchMovieDetailList) {

        // For example, 30 results on page 1 give a group of 9, a spacer and a group of 21, while 5
        // results give one group of 5 followed by the spacer. Every later page appends exactly one
        // group holding all of its results.
        if (searchMovieDetailList != null) {
            if (page == 1) {
                if (searchMovieDetailList.size() >= 9) {
                    ListItem header = new ListItem();
                    header.type = 9;
                    header.SearchData = new ArrayList<>();
                    header.SearchData.addAll(searchMovieDetailList.subList(0, 9));
                    dataList.add(header);
                    ListItem space = new ListItem();
                    space.type = 2;
                    dataList.add(space);
                    ListItem allListItem = new ListItem();
                    allListItem.type = 9;
                    allListItem.SearchData = new ArrayList<>();
                    allListItem.SearchData.addAll(searchMovieDetailList.subList(9, searchMovieDetailList.size()));
                    dataList.add(allListItem);

                } else {
                    ListItem header = new ListItem();
                    header.type = 9;
                    header.SearchData = new ArrayList<>();
                    header.SearchData.addAll(searchMovieDetailList);
                    dataList.add(header);
                    ListItem space = new ListItem();
                    space.type = 2;
                    dataList.add(space);
                }
            } else {
                ListItem allListItem = new ListItem();
                allListItem.type = 9;
                allListItem.SearchData = new ArrayList<>();
                allListItem.SearchData.addAll(searchMovieDetailList);
                dataList.add(allListItem);
            }
        }
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

        // The filter adapters are notified so the isselect flags set by setSelectData appear in
        // both the header and floating rows.
        mAdapterCountry.notifyDataSetChanged();
        mAdapterType.notifyDataSetChanged();
        mAdapterOrderby.notifyDataSetChanged();
        mAdapterPubdate.notifyDataSetChanged();
        mAdapterGenre.notifyDataSetChanged();
    }


    /**
     * For each of the five filter lists, marks the first option whose id equals the current value
     * and stores its title. If nothing matches, the stored title keeps its previous value.
     * Requires alldata and all five lists to be non-null.
     */
    private void setSelectData() {


        ExploreResponse.MovieOrTVScreenBean2 filter = alldata.filter;

        for (FilterOption fo : filter.type) {
            if (fo.id.equals(type)) {
                cType = fo.title;
                fo.isselect = true;
                break;
            }
        }
        for (FilterOption fo : filter.country) {
            if (fo.id.equals(cntyno)) {
                cCountry = fo.title;
                fo.isselect = true;
                break;
            }
        }
        for (FilterOption fo : filter.orderby) {
            if (fo.id.equals(orderby)) {
                fo.isselect = true;
                cOrder = fo.title;
                break;
            }
        }
        for (FilterOption fo : filter.pub) {
            if (fo.id.equals(pubdate)) {
                fo.isselect = true;
                cPub = fo.title;

                break;
            }
        }
        for (FilterOption fo : filter.genre) {
            if (fo.id.equals(genre)) {
                fo.isselect = true;
                cGenre = fo.title;

                break;
            }
        }
        // Each adapter is given the response's own list, including the isselect flags just set.
        mAdapterCountry.setDatas(filter.country);
        mAdapterType.setDatas(filter.type);
        mAdapterOrderby.setDatas(filter.orderby);
        mAdapterPubdate.setDatas(filter.pub);
        mAdapterGenre.setDatas(filter.genre);
    }

    /**
     * Retry always restarts at page 1, replacing whatever the list held.
     */
    @OnClick(R.id.dgiE)
    public void onRetryClick() {
        page = 1;
        loadData(true, true);

    }

    @Override
    protected void lazyLoad() {

        if (viewCreated && !load) {
            loadData(false, true);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Unregisters from both buses and resets load and page, so a recreated view fetches page 1
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
        load = false;
        page = 1;


    }

    /**
     * Acts only when both this fragment and its parent are visible. A tab-refresh event scrolls
     * the list back to the top.
     */
    @Subscribe
    public void onEvent(String str) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(str, TextConstants.EVENT_TAB_REFRESH)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }

            }
        }
    }

    /**
     * Advances the page before loading. The page is appended, and onFailed lowers it again on
     * failure.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        this.loadData(false, false);
    }

    private boolean forceLoad;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard is needed because onViewCreated can run again after onDestroyView; EventBus
        // throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            mpageType = getArguments().getInt(StringResolver.resolve(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
        // Set before initView and any load, so a lazyLoad call triggered from here can proceed.
        viewCreated = true;
        initView();
        // With forceLoad the first page is fetched at once; otherwise loading waits for lazyLoad.
        if (forceLoad) {
            loadData(false, true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mVerAdapter != null && mVerAdapter.adView != null) mVerAdapter.startADRefresh();
        } else if (mVerAdapter != null) {
            mVerAdapter.destroyAd();
        }
    }

    // Drops the list entry at the index carried by a RemoveItemEvent4
    public void toSubscribeEvents() {
        // Events are observed on the main thread, so dataList is changed on the UI thread. The
        // size check skips a position beyond the end of the list.
        rxSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && o instanceof RemoveItemEvent4) {
                    RemoveItemEvent4 mRemoveItemEvent = (RemoveItemEvent4) o;
                    if (dataList != null && dataList.size() > mRemoveItemEvent.position) {
                        dataList.remove(mRemoveItemEvent.position);
                    }

                }
            }
        }).subscribe(RxBus.getSubscriber());
    }


}
