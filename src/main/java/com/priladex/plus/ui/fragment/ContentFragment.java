/*
 * Shows a filterable, paged list of titles inside a tab and keeps its filter bar in step with the
 * server's answer. Filter values (type, country, order, release, genre) live in string fields;
 * every change to them resets the page and calls loadData. loadData sends them with the page
 * number to ApiRequests.submitCheckinRecord. Its callback rebuilds the option lists through
 * setSelectData and adds rows to dataList through setDataNotify. The first load comes from
 * onViewCreated when forced, or else from lazyLoad; onDestroyView clears the flags so a recreated
 * view loads again.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.bean.FilterOption;
import com.priladex.plus.data.event.RemoveItemEvent4;
import com.priladex.plus.ui.adapter.MovieListAdapter2;
import com.priladex.plus.ui.adapter.FilterAdapter2;
import com.priladex.plus.ui.adapter.FilterOptionAdapter;
import com.priladex.plus.ui.adapter.FilterState;
import com.priladex.plus.ui.popwindow.PopupHolder;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.TextConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Receives pull-to-refresh and load-more callbacks from the SmartRefreshLayout, which initView
 * registers this fragment with.
 */
public class ContentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dshf)
    LinearLayout countryLayout;
    @BindView(R.id.dizh)
    ImageView orderbyIcon;

    @BindView(R.id.dNfn)
    TextView orderbyText;
    @BindView(R.id.ddSy)
    LinearLayout pubdateLayout;

    @BindView(R.id.dqQB)
    ImageView pubdateIcon;
    @BindView(R.id.ddoj)
    LinearLayout orderbyLayout;
    @BindView(R.id.dKci)
    RecyclerView contentRecycler;
    @BindView(R.id.dmuM)
    ImageView countryIcon;
    @BindView(R.id.doQl)
    LinearLayout typeLayout;
    @BindView(R.id.daiU)
    LinearLayout genreLayout;
    @BindView(R.id.dlzF)
    TextView genreText;
    @BindView(R.id.dODu)
    ImageView genreIcon;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dAWU)
    View emptyView;
    @BindView(R.id.dFSP)
    TextView typeText;
    @BindView(R.id.dQyY)
    ImageView typeIcon;
    @BindView(R.id.dsmu)
    TextView countryText;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.deaH)
    LinearLayout filterBar;
    RecyclerView rv_filter_one;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dhdG)
    TextView pubdateText;
    RecyclerView rv_filter_three;
    /**
     * Rows shown by mVerAdapter; setDataNotify adds to it, a successful page-1 load clears it, and
     * RxBus remove events delete from it.
     */
    private List<ListItem> dataList;
    private MovieListAdapter2 mVerAdapter;
    private View mHeaderViewFilter;
    /**
     * Popup that holds mHeaderViewFilter; it is built once per view and set to null in
     * onDestroyView so the next initView builds a fresh one.
     */
    PopupHolder filterPopup;

    private FilterAdapter2 mAdapterCountry, mAdapterPubdate, mAdapterGenre;
    private FilterOptionAdapter mAdapterOrderby,mAdapterType;

    /**
     * The current filter values sent with each request; "100" is the starting value for all but
     * orderby, and setSelectData compares these strings with the ids of the server's options.
     */
    private String type = "100";
    private String cntyno = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    private int page = 1;
    /**
     * Items asked for per page; with 30, a full first page is split by setDataNotify into 9 and
     * 21.
     */
    private int page_size = 30;
    /**
     * Data part of the last successful response, kept so setSelectData can read its filter lists.
     */
    private ExploreResponse.MovieOrTVScreenBean1 alldata;
    private String tabName;
    private int mpageType;
    private String listID;
    /**
     * Set by loadData and cleared in onDestroyView; while set, lazyLoad does nothing, so a lazy
     * load happens once per view.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Read from the arguments; when true onViewCreated loads at once instead of waiting for
     * lazyLoad, and loadData clears it.
     */
    private boolean forceLoad;
    private Subscription rxSubscription;

    /**
     * Packs page type, genre, tab name, list id and force flag into the arguments; onViewCreated
     * reads them back through the same decoding calls.
     */
    public static ContentFragment newInstance(int pageType, String genre, String name,String listID,boolean force) {
        Bundle args = new Bundle();
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), pageType);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), genre);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), name);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), listID);
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), force);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant without genre and list id, so the genre field keeps its starting value and the type
     * filter stays shown.
     */
    public static ContentFragment newInstance(int pageType, boolean force, String name) {
        Bundle args = new Bundle();
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), pageType);
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), force);
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), name);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d10news_choices;
    }

    @Override
    protected void setViewText() { }

    /**
     * Ends the load-more animation and tells the layout whether more pages may follow; with false,
     * further load-more gestures are not offered.
     */
    private void finishLoadMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (hasMore) {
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
     * Pull-to-refresh always starts over from page 1 without scrolling or reporting.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        loadData(false,false);
    }

    /**
     * Registers with EventBus only if not yet registered, because a fragment that gets its view
     * again would otherwise register twice.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            mpageType = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            // An empty genre argument leaves the starting genre in place, so only a given genre
            // narrows the list.
            if(!TextUtils.isEmpty(getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{})))){
                genre = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            }
            tabName = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            listID = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        // With the force flag the first load happens here and is reported; otherwise lazyLoad
        // starts it.
        if(forceLoad) {
            loadData(false, true);
        }
    }

    /**
     * Builds the list, the filter popup and all click handlers; it needs the bound views, so it
     * runs only from onViewCreated.
     */
    private void initView(){
        toSubscribeEvents();
        // The type filter is shown only when the genre is still "100", that is when no other genre
        // came in through the arguments.
        if(TextUtils.equals(genre,"100")){
            typeLayout.setVisibility(View.VISIBLE);
        }
        // One inflated view holds both option lists: rv_filter_one as a vertical list for type and
        // order, rv_filter_three as a three-column grid for genre, release and country.
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.v25sportive_horizon, null);
        rv_filter_one = mHeaderViewFilter.findViewById(R.id.dpjQ);
        rv_filter_three = mHeaderViewFilter.findViewById(R.id.ddcQ);
        orderbyText.setText(StringResolver.getInstance().getString(406));
        genreText.setText(StringResolver.getInstance().getString(432));
        pubdateText.setText(StringResolver.getInstance().getString(576));
        countryText.setText(StringResolver.getInstance().getString(678));
        typeText.setText(StringResolver.getInstance().getString(768));
        // Page types 1 and 3 both ask for type "1", type 2 for "2", any other for "100"; the
        // adapter is built with this value.
        if(mpageType == 1 || mpageType == 3){
            type = "1";
        }else if(mpageType == 2){
            type = "2";
        }else{
            type = "100";
        }
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager mVerLayoutManager = new LinearLayoutManager(getActivity());
        contentRecycler.setLayoutManager(mVerLayoutManager);
        mVerAdapter = new MovieListAdapter2(getActivity(),type,tabName,listID);
        mVerAdapter.setDatas(dataList);
        contentRecycler.setAdapter(mVerAdapter);

        mAdapterCountry = new FilterAdapter2(getContext());
        mAdapterOrderby = new FilterOptionAdapter(getContext());
        mAdapterType = new FilterOptionAdapter(getContext());
        mAdapterPubdate = new FilterAdapter2(getContext());
        mAdapterGenre = new FilterAdapter2(getContext());
        rv_filter_one.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        if(filterPopup==null){
            filterPopup=new PopupHolder(mHeaderViewFilter,filterBar);
            // Any way of closing the popup puts all labels and icons back to their idle look.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener(){

                @Override
                public void onDismiss() {
                   resetTvIv();
                }
            });
        }
        // Each filter tab highlights its own label and icon, shows the list that fits its options,
        // hides the other list and opens the popup; resetTvIv undoes the highlight on dismiss.
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                typeText.setTextColor(getResources().getColor(R.color.aGs));
                typeIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.j23text_weakens));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mAdapterType);
                if(filterPopup != null) {
                    filterPopup.show();
                }
            }
        });
        orderbyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderbyText.setTextColor(getResources().getColor(R.color.aGs));
                orderbyIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.j23text_weakens));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mAdapterOrderby);
                if(filterPopup != null) {
                    filterPopup.show();
                }
            }
        });
        genreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                genreText.setTextColor(getResources().getColor(R.color.aGs));
                genreIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.j23text_weakens));
                rv_filter_three.setAdapter(mAdapterGenre);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if(filterPopup != null) {
                    filterPopup.show();
                }
            }
        });
        pubdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pubdateText.setTextColor(getResources().getColor(R.color.aGs));
                pubdateIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.j23text_weakens));
                rv_filter_three.setAdapter(mAdapterPubdate);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if(filterPopup != null) {
                    filterPopup.show();
                }
            }
        });
        countryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryText.setTextColor(getResources().getColor(R.color.aGs));
                countryIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.j23text_weakens));
                rv_filter_three.setAdapter(mAdapterCountry);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if(filterPopup != null) {
                    filterPopup.show();
                }
            }
        });
        // A tap on the popup's own background hides both option lists.
        mHeaderViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });

        // Choosing an option stores its id, goes back to page 1 and reloads with a scroll to the
        // top; loadData also closes the popup.
        mAdapterCountry.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption data) {
                page = 1;
                cntyno = data.id;
                loadData(true, false);
            }
        });

        mAdapterType.setItemClickLister(new FilterOptionAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption data) {
                type = data.id;
                page = 1;
                loadData(true, false);
            }
        });
        mAdapterOrderby.setItemClickLister(new FilterOptionAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption data) {
                orderby = data.id;
                page = 1;
                loadData(true, false);
            }
        });
        mAdapterPubdate.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption data) {
                pubdate = data.id;
                page = 1;
                loadData(true, false);
            }
        });
        mAdapterGenre.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption data) {
                genre = data.id;
                page = 1;
                loadData(true, false);
            }
        });
        filterBar.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for the next page; if it fails, the failure callback takes the number back so the same
     * page is asked for again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false, false);
    }

    /**
     * smoothScroll moves the list to the top once new rows arrive; report sends timing events for
     * this load when a tab name is set.
     */
    private void loadData(boolean smoothScroll, boolean report) {
        final long startTime = System.currentTimeMillis();
        load = true;
        forceLoad = false;
        // Copies the values being sent into FilterState's static fields so other code reading them
        // sees the current query.
        FilterState.ORDERBY = orderby;
        FilterState.COUNTRY = cntyno;
        FilterState.RELEASE = pubdate;
        FilterState.GENRES = genre;
        FilterState.TYPE = type;

        // The loading view is shown only for a first page; later pages rely on the load-more
        // footer.
        if (page == 1) {
            loadingView.setVisibility(View.VISIBLE);
        }
        retryButton.setVisibility(View.GONE);
        if(filterPopup != null) {
            filterPopup.dismiss();
        }
        // The request carries order, type, genre, release, page, page size and country, with 0 as
        // the last value.
        ApiRequests.submitCheckinRecord(orderby, type, genre, pubdate, page, page_size, cntyno,0, new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                long time = System.currentTimeMillis() - startTime;
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A first page replaces the old rows, so the list is emptied before the new ones
                // come in.
                if (page == 1) {
                    dataList.clear();
                    mVerAdapter.notifyDataSetChanged();
                }
                ExploreResponse response;
                response = com.priladex.plus.core.json.JsonParser.parse(body, ExploreResponse.class);
                // Timing events use "1" for a parsed answer with data and "3" for an answer
                // without it, each with the elapsed milliseconds.
                if(response !=null && response.data != null){
                    if(report && ! TextUtils.isEmpty(tabName)){
                        EventReporter.reportFourStringsWithNetworkState("1","",tabName,time+"");
                    }
                    alldata = response.data;
                    // The filter lists are refreshed from every successful answer, before the
                    // rows, so labels follow the values that were sent.
                    setSelectData();
                    List<SearchResultBean2.SearchMovieDetailBean2> tagList = response.data.minfo;
                        if (tagList != null && tagList.size() >0) {
                                emptyView.setVisibility(View.GONE);
                                setDataNotify(response.data.minfo);
                                if (smoothScroll) {
                                    contentRecycler.scrollToPosition(0);
                                }

                        } else {
                            // No items: page 1 shows the empty view, while a later page keeps the
                            // rows already shown and only marks that there are no more.
                            if (page == 1) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                                // This call comes after the earlier finishLoadMore(true) and so
                                // leaves the layout marked as having no more data.
                                finishLoadMore(false);
                                setDataNotify(null);
                        }

                }else{
                    if(report && ! TextUtils.isEmpty(tabName)){
                        EventReporter.reportFourStringsWithNetworkState("3","",tabName,time+"");
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Timing events use "2" for error code -2 and "4" for any other error, which also
                // sends the message.
                if(report && ! TextUtils.isEmpty(tabName)){
                    long time = System.currentTimeMillis()-startTime;
                    if(errorCode == -2){
                        EventReporter.reportFourStringsWithNetworkState("2","",tabName,time+"");
                    }else{
                        EventReporter.reportFourStringsWithNetworkState("4",message,tabName,time+"");
                    }
                }
                // Takes back the page increment from onLoadMore; for example a failed page 3 sets
                // page to 2, so the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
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
     * Retry starts over from page 1, scrolls to the top and reports the load.
     */
    @OnClick({R.id.dgiE})
    public void onRetryClick() {
        page = 1;
        loadData(true, true);
    }

    /**
     * Gives all five labels colour aJd and all five icons h14longest_mode, the look every filter
     * has while the popup is closed.
     */
    private void resetTvIv() {
        orderbyIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.h14longest_mode));
        genreIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.h14longest_mode));
        pubdateIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.h14longest_mode));
        countryIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.h14longest_mode));
        typeIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.h14longest_mode));
        orderbyText.setTextColor(getResources().getColor(R.color.aJd));
        genreText.setTextColor(getResources().getColor(R.color.aJd));
        pubdateText.setTextColor(getResources().getColor(R.color.aJd));
        countryText.setTextColor(getResources().getColor(R.color.aJd));
        typeText.setTextColor(getResources().getColor(R.color.aJd));
    }

    /**
     * For each filter group it marks the first option whose id equals the current value and shows
     * that option's title in the bar. For "100" it shows the same fixed string as initView
     * instead, except for order, which always shows the title. No matching option leaves the label
     * as it was.
     */
    private void setSelectData(){
        ExploreResponse.MovieOrTVScreenBean2 filter = alldata.filter;
        for(FilterOption fo : filter.country){
            if(fo.id.equals(cntyno)){
                if(TextUtils.equals(fo.id,"100")){
                    countryText.setText(StringResolver.getInstance().getString(678));
                }else{
                    countryText.setText(fo.title);
                }
                fo.isselect = true;
                break;
            }
        }
        for(FilterOption fo : filter.type){
            if(fo.id.equals(type)){
                if(TextUtils.equals(fo.id,"100")){
                    typeText.setText(StringResolver.getInstance().getString(768));
                }else{
                    typeText.setText(fo.title);
                }
                fo.isselect = true;
                break;
            }
        }
        for(FilterOption fo : filter.orderby){
            if(fo.id.equals(orderby)){
                fo.isselect = true;
                orderbyText.setText(fo.title);
                break;
            }
        }
        for(FilterOption fo : filter.pub){
            if(fo.id.equals(pubdate)){
                fo.isselect = true;
                if(TextUtils.equals(fo.id,"100")){
                    pubdateText.setText(StringResolver.getInstance().getString(576));
                }else{
                    pubdateText.setText(fo.title);
                }
                break;
            }
        }
        for(FilterOption fo : filter.genre){
            if(fo.id.equals(genre)){
                fo.isselect = true;
                if(TextUtils.equals(fo.id,"100")){
                    genreText.setText(StringResolver.getInstance().getString(432));
                }else{
                    genreText.setText(fo.title);
                }
                break;
            }
        }


        // The adapters get the option lists of this answer, with the marks set above.
        mAdapterCountry.setDatas(filter.country);
        mAdapterOrderby.setDatas(filter.orderby);
        mAdapterPubdate.setDatas(filter.pub);
        mAdapterGenre.setDatas(filter.genre);
        mAdapterType.setDatas(filter.type);
    }

    /**
     * Adds the rows for one answer to dataList and refreshes the list and all five option
     * adapters; with null data it only refreshes.
     */
    private void setDataNotify(List<SearchResultBean2.SearchMovieDetailBean2> data) {
        if (data != null) {
            if (page == 1) {
                // First page: the first nine items, a separator, then the rest
                if(data.size() >= 9){
                    ListItem header = new ListItem();
                    header.type = 7;
                    header.SearchData = new ArrayList<>();
                    header.SearchData.addAll(data.subList(0,9));
                    dataList.add(header);
                    ListItem space = new ListItem();
                    space.type = 2;
                    dataList.add(space);
                    ListItem allListItem = new ListItem();
                    allListItem.type = 7;
                    allListItem.SearchData = new ArrayList<>();
                    allListItem.SearchData.addAll(data.subList(9,data.size()));
                    dataList.add(allListItem);
                }else{
                    ListItem header = new ListItem();
                    header.type = 7;
                    header.SearchData = new ArrayList<>();
                    header.SearchData.addAll(data);
                    dataList.add(header);

                    ListItem space = new ListItem();
                    space.type = 2;
                    dataList.add(space);
                }
            } else {
                ListItem allListItem = new ListItem();
                allListItem.type = 7;
                allListItem.SearchData = new ArrayList<>();
                allListItem.SearchData.addAll(data);
                dataList.add(allListItem);
            }
        }

        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mAdapterCountry.notifyDataSetChanged();
        mAdapterOrderby.notifyDataSetChanged();
        mAdapterPubdate.notifyDataSetChanged();
        mAdapterGenre.notifyDataSetChanged();
        mAdapterType.notifyDataSetChanged();
    }

    /**
     * Runs when the fragment becomes visible; it loads only once the view exists and no load has
     * been started for it yet.
     */
    @Override
    protected void lazyLoad() {
        if (!viewCreated || load) {
            return;
        }
        loadData(false, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Acts only when both this fragment and its parent are visible and the message is the
     * tab-refresh event; it scrolls to the top and starts a refresh, which ends in onRefresh.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(String msg) {
        if(getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(msg, TextConstants.EVENT_TAB_REFRESH)){
            if(contentRecycler != null){
                contentRecycler.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }
    /**
     * Showing the tab starts the adapter's ad refresh when it has an ad view; hiding it destroys
     * the adapter's ads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(mVerAdapter != null && mVerAdapter.adView != null) {
                mVerAdapter.startADRefresh();
            }
        }else{
            if(mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }

    }

    /**
     * Undoes the view-bound setup: EventBus, the RxBus subscription and the popup. It resets load
     * and page so the next view loads from page 1.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }
        if (filterPopup != null) {
            filterPopup.dismiss();
            filterPopup = null;
        }
        load = false;
        page = 1;
    }

    /**
     * Listens on RxBus on the main thread; a RemoveItemEvent4 removes the row at its position from
     * dataList.
     */
    public void toSubscribeEvents() {
        rxSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && o instanceof RemoveItemEvent4) {
                    RemoveItemEvent4 removeEvent = (RemoveItemEvent4) o;
                    // Positions past the end are ignored; for example with three rows, position 3
                    // removes nothing.
                    if (dataList != null && dataList.size() > removeEvent.position) {
                        dataList.remove(removeEvent.position);
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
