/*
 * Shows search results for one word in a three-column grid, with pull to refresh, load more, a
 * loading view and a retry button. onCreateView inflates the layout and binds the views.
 * onActivityCreated reads the word, sets up the grid and loads page 1. Each load calls
 * ApiRequests.fetchBookmarkStatus with the word and page. The callback parses the JSON, replaces
 * or extends dataList and reports an event. The page field is shared by refresh, load more and
 * retry, which set it before each request.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.ui.adapter.SearchResultGridAdapter;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    /**
     * The search word from the arguments. It is null if the fragment was built without them.
     */
    private String word;
    /**
     * Page to request next. It is set to 1 on refresh and retry, and raised by one on load more.
     */
    private int page = 1;
    private int pagesize = 30;


    private SearchResultGridAdapter radioAdapter;

    /**
     * All results loaded so far. Page 1 replaces it and later pages append to it.
     */
    private List<SearchResultBean2.SearchMovieDetailBean2> dataList;

    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dfLv)
    View loadingView;
    @BindView(R.id.dgiE)
    Button retryButton;



    @BindView(R.id.dNZj)
    TextView titleText;
    @BindView(R.id.dCUv)
    TextView loadingText;

    Unbinder unBind;



    /**
     * Stores the word under the key that onActivityCreated reads back.
     */
    public static SearchResultFragment newInstance(String word) {

        Bundle args = new Bundle();

        args.putString(TextConstants.encodedString240, word);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The views are already bound in onCreateView by now, which initview and loadData depend
        // on.
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(TextConstants.encodedString240);
        }
        initview();
        loadData();
    }
    @OnClick ({R.id.dgiE})
    public void onRetryClick () {
        page = 1;
        loadData();
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate (R.layout.y3hubbub_load, container, false);
        // ButterKnife.bind builds SearchResultFragment_ViewBinding, which fills the @BindView
        // fields and hooks the retry click.
        unBind = ButterKnife.bind (this, root);
        return root;
    }

    private void initview() {

        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen rows cached so that scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(300);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);

        // Three items per row.
        GridLayoutManager layoutManager =
                new GridLayoutManager(mActivity, 3);

        recyclerView.setLayoutManager(layoutManager);

        radioAdapter = new SearchResultGridAdapter(mActivity);
        // The word is given to the adapter before any data arrives.
        radioAdapter.setWord(word);

        recyclerView.setAdapter(radioAdapter);



    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Example: after page 1 has loaded, load more asks for page 2, and its results are
        // appended.
        page = page + 1;

        loadData();
    }


    @Override
    protected void lazyLoad() {

    }



    private void loadData(){

        // The retry button is hidden while a request runs. It comes back only if the request
        // fails.
        loadingView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);

        ApiRequests.fetchBookmarkStatus(word, page, new ResultCallback() {
            @Override
            public void onSuccess(int status, String res) {

                loadingView.setVisibility(View.GONE);
                // Both the refresh and load-more spinners are stopped whichever action started the
                // request. Passing true never sets the no-more-data flag.
                finishRefresh();
                finishLoadMore(true);
                // Clearing happens before parsing, so a page-1 response with no items empties
                // dataList but leaves the adapter as it was until the next non-empty page.
                if (page == 1) {
                    dataList.clear();
                }

                SearchResultBean2 dramaBean2 = JsonParser.parseObject(res, SearchResultBean2.class);
                if (dramaBean2 != null) {
                    if (dramaBean2.data.mtt_list != null && dramaBean2.data.mtt_list.size() > 0) {

                        dataList.addAll(dramaBean2.data.mtt_list);
                        setDataNotify();

                        // The fourth argument is 1 when items came back, and 2 when the list was
                        // empty or the response could not be parsed.
                        EventReporter.reportOrder("5", 8, "0", 1,word,"null",2,SearchFragment3.search_text_type,0);
                    }else {
                        EventReporter.reportOrder("5", 8, "0", 2,word,"null",2,SearchFragment3.search_text_type,0);
                    }
                }else {
                    EventReporter.reportOrder("5", 8, "0", 2,word,"null",2,SearchFragment3.search_text_type,0);
                }
            }

            @Override
            public void onFailed(int err_code, String err_msg) {

                // On failure dataList and the page value are left as they were.
                loadingView.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (retryButton!=null) {
                    retryButton.setVisibility(View.VISIBLE);
                }


            }
        });


    }


    private void finishRefresh() {

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Stops the load-more spinner. Only a false argument marks the list as having no more data.
     */
    private void finishLoadMore(boolean hasmore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            if (!hasmore) {
                refreshLayout.setNoMoreData(true);
            }
        }

    }
    /**
     * Passes the whole list and redraws every cell.
     */
    private void setDataNotify() {

        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setViewText() {

        // Title text comes from StringResolver and the other texts from string resources.
        titleText.setText(StringResolver.getInstance().resolve(447));
        loadingText.setText(ResourceUtils.getString(R.string.text_loading));
        retryButton.setText(ResourceUtils.getString(R.string.retry));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
