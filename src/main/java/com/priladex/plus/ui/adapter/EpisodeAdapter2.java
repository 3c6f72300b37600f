/*
 * Lays out a season page as one RecyclerView whose rows are built in code, except the caller's
 * header view and the inflated episode cells. Rows come from a private copy filled by setDatas,
 * and every position is shifted by one while a header is set, so getItemViewType and
 * onBindViewHolder both subtract headerCount before indexing. Episode and module rows hold a
 * nested RecyclerView that gets a fresh adapter on each bind, and taps go back through the one
 * listener from setClickLister, which may be null. setDatas sends no change notice itself, so new
 * rows show on the next rebind, for instance after setHeaderView.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.data.bean.EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3;
import com.priladex.plus.data.bean.ListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of a series' season: an optional header view, then ListItemBean rows by mtype: 101 the season
 * selector (a tap tells onSeasonClick), 1 the grid of the season's episode numbers (a tap tells
 * onEpisodeClick), 2 and 3 a module's movies in a horizontal row, -100 the ad slot.
 */
public class EpisodeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Calls back from taps; the int argument carries a position rather than a fixed type code, as
     * the bind code below shows.
     */
    public interface EpisodeClickListener {
        void onSeasonClick(int type, View view);

        /**
         * type is the tapped cell's position in list, and list is the same list object the row's
         * eps_list held, not a copy.
         */
        void onEpisodeClick(int type, List<MovieTVSeriesMyflixerDetailEPSBeanNew3> list);

        void onItemClick(int type);
    }

    /**
     * The values only need to differ from each other; getItemViewType maps each mtype onto one of
     * them.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SEASON = 1;
    private static final int TYPE_EPISODES = 2;
    private static final int TYPE_MODULE = 3;
    private static final int TYPE_AD = 4;

    private final Context context;
    /**
     * Final and only cleared and refilled, so the caller's list object is never kept.
     */
    private final List<ListItemBean> datas = new ArrayList<>();
    private View headerView;
    private EpisodeClickListener listener;

    /**
     * context must be an Activity for module rows, which cast it; ad rows skip the ad otherwise.
     */
    public EpisodeAdapter2(Context context, String source) {
        this.context = context;
    }

    public void setClickLister(EpisodeClickListener listener) {
        this.listener = listener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Setting or clearing the header adds or removes a row and shifts all others, so the whole
        // list is redrawn.
        notifyDataSetChanged();
    }

    /** lastSeason: 1 when the shown season is the series' last one. */
    public void setDatas(List<ListItemBean> datas, int lastSeason) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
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
        // With a header, position 0 is the header and position 3 reads datas index 2.
        if (position < headerCount()) return TYPE_HEADER;
        int mtype = datas.get(position - headerCount()).mtype;
        if (mtype == 101) return TYPE_SEASON;
        if (mtype == 1) return TYPE_EPISODES;
        if (mtype == -100) return TYPE_AD;
        // Any other mtype, 2, 3 or an unknown value, falls back to a module row.
        return TYPE_MODULE;
    }

    private int dp(int value) {
        // The result is truncated: 14 dp at density 2.75 gives 38.5, returned as 38 px.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so it is detached first; otherwise adding it again
            // when the header holder is rebuilt would throw.
            if (headerView.getParent() instanceof ViewGroup) ((ViewGroup) headerView.getParent()).removeView(headerView);
            view = headerView;
        } else if (viewType == TYPE_SEASON) {
            TextView season = new TextView(context);
            season.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            season.setPadding(dp(14), dp(10), dp(14), dp(10));
            view = season;
        } else if (viewType == TYPE_AD) {
            view = new FrameLayout(context);
        } else {
            // Child 0 is the title and child 1 the list; onBindViewHolder reads them by these
            // indexes, so the order must stay.
            LinearLayout section = new LinearLayout(context);
            section.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(dp(14), dp(10), dp(14), dp(6));
            section.addView(title);
            RecyclerView list = new RecyclerView(context);
            // Keeps the inner list from taking the page's vertical scroll.
            list.setNestedScrollingEnabled(false);
            // Six episode numbers per row: 20 episodes fill rows of 6, 6, 6 and 2.
            list.setLayoutManager(viewType == TYPE_EPISODES ? new GridLayoutManager(context, 6)
                    : new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            section.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = section;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The header view comes already built from the caller, so there is nothing to bind.
        if (viewType == TYPE_HEADER) return;
        final ListItemBean item = datas.get(position - headerCount());
        if (viewType == TYPE_SEASON) {
            ((TextView) holder.itemView).setText(currentSeasonTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The season row's adapter position goes out as type: with a header and that
                    // row at datas index 0, it is 1.
                    if (listener != null) listener.onSeasonClick(holder.getBindingAdapterPosition(), v);
                }
            });
        } else if (viewType == TYPE_AD) {
            // The same frame is handed to showAd again on every rebind of this row.
            if (context instanceof Activity) AdManager.getInstance().showAd((FrameLayout) holder.itemView, (Activity) context);
        } else {
            LinearLayout section = (LinearLayout) holder.itemView;
            TextView title = (TextView) section.getChildAt(0);
            RecyclerView list = (RecyclerView) section.getChildAt(1);
            if (viewType == TYPE_EPISODES) {
                title.setText(item.season_title);
                // A new NumberAdapter per bind replaces whatever the recycled list showed before.
                list.setAdapter(new NumberAdapter(item.eps_list));
            } else {
                // With null data the row shows an empty title and a list whose adapter received no
                // data.
                title.setText(item.data == null ? "" : item.data.getName());
                SearchMovieAdapter adapter = new SearchMovieAdapter((Activity) context);
                if (item.data != null) {
                    adapter.setDatas(item.data.getData(), false, item.data.getName(), item.data.getPlaylist_key(),
                            item.data.getInfo_type(), item.data.getData_type(), true, item.data.getModule_key(), "", item.cldata);
                }
                list.setAdapter(adapter);
            }
        }
    }

    /**
     * Returns the season_title of the first mtype 1 row: for rows 101, 1 "Season 2", 2 it gives
     * "Season 2", and "" when no such row exists.
     */
    private String currentSeasonTitle() {
        for (ListItemBean bean : datas) {
            if (bean.mtype == 1) return bean.season_title;
        }
        return "";
    }

    /** The episode numbers of a season, in the cells of EpisodeNumberAdapter. */
    private class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes;

        NumberAdapter(List<MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes) {
            // Null becomes an empty list, so getItemCount is 0 and no cells appear.
            this.episodes = episodes != null ? episodes : new ArrayList<MovieTVSeriesMyflixerDetailEPSBeanNew3>();
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the cell to the parent itself.
            View cell = LayoutInflater.from(context).inflate(R.layout.l24label_colour, parent, false);
            // Each cell hides its dLWl view, leaving the number set into dfRF on bind.
            cell.findViewById(R.id.dLWl).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.dfRF)).setText(episodes.get(position).eps_num);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getBindingAdapterPosition();
                    // pos is NO_POSITION while the cell is being removed, and such taps are
                    // dropped.
                    if (listener != null && pos != RecyclerView.NO_POSITION) listener.onEpisodeClick(pos, episodes);
                }
            });
        }
    }
}
