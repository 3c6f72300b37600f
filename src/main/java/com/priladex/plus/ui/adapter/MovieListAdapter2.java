/*
 * Each row of this vertical list is one of three things: the header view, an ad FrameLayout, or a
 * nested three-column RecyclerView. Positions are shifted by headerCount, so datas index 0 comes
 * right after the header. Each grid row gets a new SearchMovieAdapter when bound. That adapter is
 * fed featureData when present, or otherwise SearchData converted by toMovies. The ad row's
 * container is kept in adView for startADRefresh, and the owner calls destroyAd to hide the ad.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.SearchResultBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged movie list: an optional header view, then ListItem rows. A row of type 2 is the ad slot
 * (adView); every other row shows its movies (SearchData or featureData) as a three-column grid of
 * SearchMovieAdapter cards, which open the movie when tapped.
 */
public class MovieListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view types inside this adapter only. They differ from ListItem.type, where the
     * value 2 marks the ad row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_GRID = 2;

    protected final Activity context;
    protected final String type;
    protected final String tabName;
    protected final String listId;
    /**
     * These three start empty and are not set anywhere in this class; they are protected, so
     * subclasses can change them before grid rows bind.
     */
    protected String title = "";
    protected String videoType = "";
    protected String itemType = "";
    private List<ListItem> datas = new ArrayList<>();
    private View headerView;

    /** The ad slot, once its row was shown. */
    public FrameLayout adView;

    public MovieListAdapter2(Activity context, String type, String tabName, String listId) {
        this(context, type, tabName, listId, "");
    }

    public MovieListAdapter2(Activity context, String type, String tabName, String listId, String source) {
        this.context = context;
        this.type = type;
        this.tabName = tabName;
        this.listId = listId;
    }

    public void setDatas(List<ListItem> datas) {
        // The list is kept by reference rather than copied, and null becomes a new empty list. No
        // notify call is made here.
        this.datas = datas != null ? datas : new ArrayList<ListItem>();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Adding or removing the header shifts every row by one position, so the whole list is
        // redrawn.
        notifyDataSetChanged();
    }

    public void startADRefresh() {
        // This has an effect only after an ad row has been bound, because adView stays null until
        // then.
        if (adView != null) AdManager.getInstance().resumeAd(adView, context);
    }

    public void destroyAd() {
        AdManager.getInstance().hideAd();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return datas.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_HEADER;
        // Positions after the header map back into datas: with a header, position 3 reads
        // datas.get(2).
        return datas.get(position - headerCount()).type == 2 ? TYPE_AD : TYPE_GRID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // The single header view may still belong to an earlier parent. A View can have only
            // one parent, so the view is detached first to keep the RecyclerView from throwing
            // when it adds the view.
            if (headerView.getParent() instanceof ViewGroup) ((ViewGroup) headerView.getParent()).removeView(headerView);
            view = headerView;
        } else if (viewType == TYPE_AD) {
            view = new FrameLayout(context);
        } else {
            RecyclerView grid = new RecyclerView(context);
            grid.setLayoutManager(new GridLayoutManager(context, 3));
            // Nested scrolling is turned off, so a drag inside the inner grid scrolls the outer
            // list.
            grid.setNestedScrollingEnabled(false);
            view = grid;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) return;
        if (viewType == TYPE_AD) {
            // The most recently bound ad row replaces any earlier one in adView.
            adView = (FrameLayout) holder.itemView;
            AdManager.getInstance().showAd(adView, context);
            return;
        }
        ListItem item = datas.get(position - headerCount());
        // A new adapter is made on every bind, so a recycled grid row never shows the movies of
        // the row it held before.
        SearchMovieAdapter adapter = new SearchMovieAdapter(context);
        adapter.setDatas(moviesOf(item), false, title, listId, videoType, itemType, false, tabName, "", item.cldata);
        ((RecyclerView) holder.itemView).setAdapter(adapter);
    }

    private static List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> moviesOf(ListItem item) {
        // featureData is used even when it is empty; SearchData is used only when featureData is
        // null.
        if (item.featureData != null) return item.featureData;
        return toMovies(item.SearchData);
    }

    /** Search results as movies (id, title, type), for the movie cards. */
    static List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> toMovies(List<SearchResultBean2.SearchMovieDetailBean2> results) {
        // Null input gives an empty list. Only id, title and m_type_2 are copied; every other
        // field keeps its default.
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
        if (results != null) {
            for (SearchResultBean2.SearchMovieDetailBean2 result : results) {
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                movie.id = result.id;
                movie.title = result.title;
                movie.m_type_2 = result.m_type_2;
                movies.add(movie);
            }
        }
        return movies;
    }
}
