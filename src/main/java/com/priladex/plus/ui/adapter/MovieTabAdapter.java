/*
 * Shows movie entries as cards with a title and cover, each card about half the screen wide.
 * setDatas replaces the list and stores a ListItem alongside it; onBindViewHolder passes each
 * TabViewHolder to setHolder_SearHolder, which fills the views and sets a click handler. A tap
 * notifies the optional OnItemClickListener and then starts DetailActivity with the item's id,
 * title and ss_id. If the stored context is null, onCreateViewHolder takes the parent's context
 * before building the inflater, and holders take their width from the screen width read in the
 * constructor.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.DetailActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ListItem movieTabBean;
    /**
     * Adapter-owned list that getDatas exposes directly.
     */
    private List<MovieListResponse2.DataBeanX.DataBean> datas = new ArrayList<>();
    private final int screenWidth;

    public MovieTabAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    private void setHolder_SearHolder(final TabViewHolder diy_searholder, final int position) {
        // position must be below getItemCount, since the item is read straight from the list.
        final MovieListResponse2.DataBeanX.DataBean iftemData = datas.get(position);

        diy_searholder.titleText.setText(iftemData.getTitle());
        ImageLoader2.loadImage(context, diy_searholder.cover, iftemData.getCover(), R.drawable.o23rate_guide);

        // The handler is attached to the container view found by id, not to itemView.
        diy_searholder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; when it is set it runs first, and DetailActivity is
                // started on every tap either way.
                if (lister != null) {
                    lister.onItemClick(iftemData);
                }

                DetailActivity.startActivity(context, 9, iftemData.getId(), iftemData.getTitle(), 1, iftemData.getSs_id());
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context so the inflater below always has one.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = null;
        // viewType is ignored; every row uses this one layout.
        view = inflater.inflate(R.layout.i5tearless_status, parent, false);

        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TabViewHolder) {
            setHolder_SearHolder((TabViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean> datas, ListItem bean) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        // The ListItem is replaced even when datas is null, in which case the list itself stays as
        // it was.
        this.movieTabBean = bean;
    }

    /**
     * Returns the live internal list, so a caller that edits it changes the adapter's contents
     * directly.
     */
    public List<MovieListResponse2.DataBeanX.DataBean> getDatas(){
        return this.datas;
    }


    private class TabViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        IconImageView cover;
        TextView titleText;

        public TabViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.dhNA);
            cover = itemView.findViewById(R.id.dbJg);
            titleText = itemView.findViewById(R.id.dNRU);

            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Integer division of the width happens first, then the dp offset is subtracted and
            // the result truncated; with a width of 1080 and dp2px returning 120, the card is 540
            // - 120 = 420 px wide.
            params.width = (int) (screenWidth / 2 - ScreenUtils.dp2px(context, 40.0F));
            container.setLayoutParams(params);
        }
    }

    public void setLister(OnItemClickListener itemClickLister) {
        lister = itemClickLister;
    }

    /**
     * Declared after its first use, which Java allows for fields; while null, taps only open
     * DetailActivity.
     */
    private OnItemClickListener lister;

    public interface OnItemClickListener {

        void onItemClick(MovieListResponse2.DataBeanX.DataBean movies_Bean);
    }
}
