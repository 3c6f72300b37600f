/*
 * Builds one vertical section per ListItem in code, with no layout file: a title text over a
 * horizontal RecyclerView. Each bind gives the inner row a fresh SearchMovieAdapter fed from the
 * item's featureData and section fields. That adapter's movie taps, which carry no arguments, go
 * to the single movie listener set here. Title taps hand the whole ListItem to the title listener.
 * Both listeners are read at tap time, so setting them after binding still takes effect.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections under a playing movie: per section its title (secname; a tap tells the title listener)
 * and a horizontal row of its movies (featureData), shown by a SearchMovieAdapter whose movie taps
 * are passed to the movie listener.
 */
public class PlayDetailAdapter extends RecyclerView.Adapter<PlayDetailAdapter.SectionHolder> {

    /**
     * Told which section's title was tapped; receives the bound ListItem itself.
     */
    public interface OnTitleClickListener {
        void onTitleClick(ListItem item);
    }

    /**
     * Told that some movie inside some section was tapped; which movie or section is not passed.
     */
    public interface OnMovieItemClickListener {
        void onClick();
    }

    private final Activity context;
    /**
     * When false, every title is set to GONE, so sections show only their movie rows; fixed at
     * construction.
     */
    private final boolean showTitle;
    private List<ListItem> datas = new ArrayList<>();
    private OnTitleClickListener titleClickListener;
    private OnMovieItemClickListener movieItemClickListener;

    /**
     * Titles are shown by default.
     */
    public PlayDetailAdapter(Activity context) {
        this(context, true);
    }

    public PlayDetailAdapter(Activity context, boolean showTitle) {
        this.context = context;
        this.showTitle = showTitle;
    }

    /**
     * Keeps the given list itself, not a copy, and null becomes an empty list; it does not notify,
     * so the rows change only at the next refresh of this adapter.
     */
    public void setDatas(List<ListItem> datas) {
        this.datas = datas != null ? datas : new ArrayList<ListItem>();
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    public void setOnMovieItemClick(OnMovieItemClickListener listener) {
        this.movieItemClickListener = listener;
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        section.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Ten dp turned into whole pixels: at density 2.75 this is 27 px, and the title's bottom
        // gets 27 / 2 = 13 px.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(pad, pad, pad, pad / 2);
        section.addView(title);
        RecyclerView movies = new RecyclerView(context);
        movies.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Turns off nested scrolling for the inner row so it does not drive the outer list's
        // scrolling.
        movies.setNestedScrollingEnabled(false);
        section.addView(movies, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectionHolder(section, title, movies);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        // The item is final so both click handlers below capture the section bound now; a reused
        // holder gets new handlers on its next bind.
        final ListItem item = datas.get(position);
        // Visibility is set on every bind because holders are reused across sections.
        holder.title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        holder.title.setText(item.secname);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) titleClickListener.onTitleClick(item);
            }
        });
        // A new inner adapter on every bind, so no movie state carries over when a holder is
        // reused for another section.
        SearchMovieAdapter movieAdapter = new SearchMovieAdapter(context);
        // Passes the section's movies together with its secname, mlist_id, videoType, data_type
        // and cldata, with fixed false, true and empty-string arguments in between.
        movieAdapter.setDatas(item.featureData, false, item.secname, item.mlist_id, item.videoType, item.data_type,
                true, "", "", item.cldata);
        movieAdapter.setOnMovieItemClick(new SearchMovieAdapter.OnMovieItemClickListener() {
            @Override
            public void onClick() {
                if (movieItemClickListener != null) movieItemClickListener.onClick();
            }
        });
        holder.movies.setAdapter(movieAdapter);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView movies;

        SectionHolder(View itemView, TextView title, RecyclerView movies) {
            super(itemView);
            this.title = title;
            this.movies = movies;
        }
    }
}
