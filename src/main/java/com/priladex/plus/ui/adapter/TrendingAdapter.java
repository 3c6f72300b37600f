/*
 * Lays out the trending page from TrendingItem rows, using each row's type directly as its view
 * type. Type 0 is a tappable refresh icon that calls the listener's onMoreClick. Type 1 is a
 * vertical list backed by one DownloadListAdapter that lives as long as this adapter, which
 * upItemData updates in place when a download changes. Any other type is a three-column grid with
 * a new SearchMovieAdapter over the row's MData. setDatas copies the rows and does not notify, so
 * the caller refreshes.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.TrendingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The trending page: TrendingItem rows by type: 0 the refresh row (a tap asks onMoreClick for new
 * trends), 1 the downloads in progress (shown by a DownloadListAdapter), 2 the recommended movies in a
 * three-column grid.
 */
public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MoreClickListener {
        void onClick(ListItem item, int position);

        void onMoreClick();
    }

    private final Activity context;
    private final List<TrendingItem> datas = new ArrayList<>();
    /**
     * This one instance is shared by every type-1 row and kept across binds, so upItemData and
     * setisonResume reach whichever list is showing.
     */
    private final DownloadListAdapter downloadAdapter;
    private MoreClickListener listener;
    private int type;

    public TrendingAdapter(Activity context) {
        this.context = context;
        this.downloadAdapter = new DownloadListAdapter(context);
    }

    public void setOnMoreClick(MoreClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<TrendingItem> datas) {
        this.datas.clear();
        // The rows are copied into the adapter's own list; null leaves it empty.
        if (datas != null) this.datas.addAll(datas);
    }

    /** The page type the rows were built for (1: without the refresh row). */
    public void setType(int type) {
        this.type = type;
    }

    public void setisonResume(boolean onResume) {
        downloadAdapter.setisOnResume(onResume);
    }

    /** Takes the new state of a download (matched by yid) into the downloads row. */
    public void upItemData(DownloadItemBean bean) {
        // A null bean is ignored. Otherwise only type-1 rows with download data are searched, and
        // the first entry whose yid matches is replaced in place. The shared adapter is given the
        // list again and only that entry's position is refreshed. When nothing matches, nothing
        // changes.
        if (bean == null) return;
        for (TrendingItem item : datas) {
            if (item.type != 1 || item.dlData == null) continue;
            for (int i = 0; i < item.dlData.size(); i++) {
                if (TextUtils.equals(item.dlData.get(i).yid, bean.yid)) {
                    item.dlData.set(i, bean);
                    downloadAdapter.setDatas(item.dlData);
                    downloadAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 becomes the refresh icon, 1 the download list, and any other value the three-column
        // grid.
        return datas.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            ImageView refresh = new ImageView(context);
            refresh.setImageResource(android.R.drawable.ic_popup_sync);
            // The padding is 10 dp converted to pixels and truncated, e.g. 25 px at density 2.5.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            refresh.setPadding(pad, pad, pad, pad);
            view = refresh;
        } else {
            RecyclerView list = new RecyclerView(context);
            list.setNestedScrollingEnabled(false);
            // Type 1 stacks downloads vertically; every other non-zero type uses a grid with 3
            // spans.
            list.setLayoutManager(viewType == 1 ? new LinearLayoutManager(context) : new GridLayoutManager(context, 3));
            view = list;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous holder is enough because binding reaches the views only through
        // itemView, cast by row type.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrendingItem item = datas.get(position);
        if (item.type == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onMoreClick();
                }
            });
        } else if (item.type == 1) {
            // A null dlData becomes an empty list, so the shared adapter never keeps the previous
            // rows.
            downloadAdapter.setDatas(item.dlData != null ? item.dlData : new ArrayList<DownloadItemBean>());
            ((RecyclerView) holder.itemView).setAdapter(downloadAdapter);
        } else {
            // A new grid adapter is created on every bind, so nothing carries over between rows.
            SearchMovieAdapter adapter = new SearchMovieAdapter(context);
            adapter.setDatas(item.MData, false);
            ((RecyclerView) holder.itemView).setAdapter(adapter);
        }
    }
}
