/*
 * Shows a paged two-column grid of movies from one list, fetched by id through ApiRequests and
 * rendered by MovieVerticalAdapter. Launch parameters arrive as string extras, which onCreate
 * copies into fields before initView and the first loadData. The list type reported to
 * EventReporter is derived from videoType. Paging state lives in mPage: refresh and retry reset it
 * to 1, load-more increments it, and a failed request rolls it back. Each successful page is
 * appended to movieTabBeanList, which is cleared only when page 1 succeeds, and the whole
 * accumulated list is handed to the adapter each time.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.MovieListResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.adapter.MovieVerticalAdapter;
import com.priladex.plus.ui.widget.SearchEditText;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MovieListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dQkL)
    TextView searchToggleView;
    @BindView(R.id.dAcD)
    RecyclerView recyclerView;
    @BindView(R.id.dgiE)
    Button retryView;
    @BindView(R.id.dfLv)
    LinearLayout loadingView;
    @BindView(R.id.dfnL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ddMq)
    ImageView iconView;
    @BindView(R.id.dljm)
    TextView titleView;
    @BindView(R.id.dlPN)
    SearchEditText searchView;
    private MovieVerticalAdapter mVerAdapter;
    /**
     * Defaults to "1" but is replaced in onCreate by the source extra, which is null if the caller
     * set none.
     */
    private String source = "" + 1;
    private String title;
    private String movieListID;
    /**
     * 1-based page to request next, with mPageSize (30) items per page.
     */
    private int mPage = 1;
    private int mPageSize = 30;
    private String videoType;
    public static String VIDEO_MOVIE = StringResolver.decode(new byte[]{}, new byte[]{});
    /**
     * Set in onCreate: "1" for movies, "2" otherwise.
     */
    private String listType = "" + 1;
    private String itemType;
    private String tabName;
    /**
     * Accumulates every page loaded since the last successful page-1 load; the adapter receives
     * this same list.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movieTabBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.d19cruise_preferred;
    }

    @Override
    protected void setViewText() {
        searchToggleView.setText(StringResolver.getInstance().getString(589));
    }

    @Override
    protected String pageName() {
        return null;
    }


    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The back arrow (ddFL) and the toggle (dQkL) both close the screen. dprh reports the click,
     * hides the keyboard and opens search with the typed text. Retry (dgiE) reloads from page 1.
     */
    @OnClick({R.id.ddFL, R.id.dprh, R.id.dgiE, R.id.dQkL})
    public void onButtonClick(View v) {
        int id = v.getId();
        if (id == R.id.ddFL || id == R.id.dQkL) {
            finish();
        } else if (id == R.id.dprh) {
            EventReporter.reportClick(3, "" + 4);
            ResourceUtils.hideSoftKeyboard(this, searchView);
            IntentLauncher.startSearch(this, 7, "" + searchView.getText());
        } else if (id == R.id.dgiE) {
            mPage = 1;
            loadData();
        }
    }

    public static void startMyActivity(Context context, String movieListID, String title, String source, String videoType, String itemType, String tabName) {
        Intent intent = new Intent(context, MovieListActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), movieListID);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), videoType);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), tabName);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), itemType);
        context.startActivity(intent);
    }

    // The flag some callers pass is not read by this screen, so it opens with the same extras.
    public static void startMyActivity(Context context, String movieListID, String title, String source, String videoType, String itemType, boolean flag, String tabName) {
        startMyActivity(context, movieListID, title, source, videoType, itemType, tabName);
    }

    @Override
    public void onBackPressed() {
        // While the search field is visible, back is routed through the toggle's click, which
        // onButtonClick turns into finish().
        if (searchView.getVisibility() == View.VISIBLE) {
            searchToggleView.performClick();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        movieListID = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        videoType = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        itemType = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        tabName = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        initView();
        loadData();
        // TextUtils.equals accepts null on either side, so a missing videoType is compared without
        // throwing. The report runs as soon as the first request is started, not after it
        // completes.
        listType = TextUtils.equals(videoType, VIDEO_MOVIE) ? "" + 1 : "" + 2;
        EventReporter.reportListShow(listType, source, movieListID, tabName);
    }

    private void initView() {
        titleView.setText(title);
        iconView.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views cached and gives this list its own recycled-view
        // pool rather than a shared one.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);

        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MovieListActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mVerAdapter = new MovieVerticalAdapter(this);
        recyclerView.setAdapter(mVerAdapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout j) {
        // The page is advanced before the request, and onFailed steps it back so a later load-more
        // asks for the same page again. For example, if page 3 fails, mPage returns to 2 and the
        // next load-more requests 3.
        mPage++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout j) {
        // The list is cleared only when this page-1 request succeeds, so the current items stay on
        // screen if the refresh fails.
        mPage = 1;
        loadData();

    }

    private void loadData() {
        // The loading view stays up and retry stays hidden until one of the callbacks below runs.
        loadingView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        ApiRequests.submitMediaProgress(movieListID, mPage, mPageSize, new ResultCallback() {
            @Override
            public void onFailed(int code, String error) {
                // Both indicators are finished because this callback can follow either a refresh
                // or a load-more.
                finishRefresh();
                finishLoadMore();
                loadingView.setVisibility(View.GONE);
                if (retryView != null) {
                    retryView.setVisibility(View.VISIBLE);
                }
                // Page 1 is never rolled back below 1.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onSuccess(int code, String result) {
                finishRefresh();
                finishLoadMore();
                // On a page-1 success, movieTabBeanList is emptied before parsing. An unparsable
                // page 1 therefore leaves it empty while the grid is hidden.
                if (mPage == 1) {
                    movieTabBeanList.clear();
                }
                loadingView.setVisibility(View.GONE);
                MovieListResponse movieListResponse = JsonParser.fromJson(result, MovieListResponse.class);
                // A missing response or data block hides the grid and shows retry on any page, not
                // only on page 1.
                if (movieListResponse == null || movieListResponse.getData() == null) {
                    recyclerView.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                    return;
                }
                List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = movieListResponse.getData().getMovies_info();
                if (movies_info != null && movies_info.size() > 0) {
                    setDataNotify(movies_info);
                } else {
                    // An empty page after the first leaves the grid as it is and keeps mPage
                    // advanced. If page 4 comes back empty, the next load-more asks for page 5.
                    if (mPage == 1) {
                        recyclerView.setVisibility(View.GONE);
                        retryView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    private void setDataNotify(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info) {
        if (mPage == 1) {
            movieTabBeanList.clear();
        }
        movieTabBeanList.addAll(movies_info);
        recyclerView.setVisibility(View.VISIBLE);
        // The full accumulated list, not just the new page, is passed to the adapter along with
        // the title and the list id.
        mVerAdapter.setDatas(movieTabBeanList, title, movieListID, title,"" + 3);

        recyclerView.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
    }
}
