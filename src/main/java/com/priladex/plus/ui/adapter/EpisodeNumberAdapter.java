/*
 * Shows at most six square episode-number cells for one title, collapsing longer lists so the
 * first two and last three episodes stay visible around an ellipsis cell. setDatas copies the
 * episode list, stores the title bean and basePosition, and fixes isMoreShow. getItemCount and the
 * binder both read that flag to decide what each cell shows. A NEW badge marks the cell holding
 * the last episode when the title bean carries a new_flag, and taps go to a single
 * ItemClickListener.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.EpisodeListBean2;
import com.priladex.plus.data.bean.SearchResultBean;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EpisodeNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private final int screenWidth;
    /**
     * True only after setDatas received more than six episodes; it switches the binder into the
     * collapsed layout.
     */
    private boolean isMoreShow = false;
    private int basePosition;

    private ItemClickListener lister;
    private SearchResultBean.SearceAllSearchMovieDetail searchMovieDetailBean2;

    public EpisodeNumberAdapter(Context context) {
        this.context = context;
        this.screenWidth = ScreenUtils.getScreenWidth(context);
    }

    private void setHolder_SearHolder(final EpisodeHolder holder, final int position) {
        holder.newBadge.setVisibility(View.GONE);
        final EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 searchMovieDetailBean = datas.get(position);
        // In collapsed mode cells 3 to 5 show the last three episodes instead of their own. With
        // ten episodes numbered 1 to 10, the row reads 1, 2, ..., 8, 9, 10, because position 3
        // reads datas.get(10 - 3), the eighth item.
        if (isMoreShow && position == 2) {
            holder.epsNumText.setText("...");// position 是0 和1 时显示实际的，position是2的时候展示...
        } else if (isMoreShow && position == 3) {
            holder.epsNumText.setText("" + datas.get(datas.size() - 3).eps_num);
        } else if (isMoreShow && position == 4) {
            holder.epsNumText.setText("" + datas.get(datas.size() - 2).eps_num);
        } else if (isMoreShow && position == 5) {
            holder.epsNumText.setText("" + datas.get(datas.size() - 1).eps_num);
        } else {
            holder.epsNumText.setText("" + searchMovieDetailBean.eps_num);
        }


        if (datas.size() > 6) {// 如果大于6个集，则最后一个位置显示NEW标志
            // searchMovieDetailBean2 is dereferenced without a null check, so setDatas must have
            // supplied a non-null title bean before any cell binds. In collapsed mode, cell 5 is
            // the one showing the last episode.
            if (!TextUtils.isEmpty(searchMovieDetailBean2.new_flag) && position == 5) {
                holder.newBadge.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(searchMovieDetailBean2.new_flag) && position == datas.size() - 1) {
                holder.newBadge.setVisibility(View.VISIBLE);
            }
        }

        holder.epsNumText.setTextColor(context.getResources().getColor(R.color.agW));



        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the bean at the raw adapter position, not the one displayed in
                // collapsed cells 3 to 5, together with isMoreShow and the whole list.
                if (lister != null) {
                    lister.itemClickEPSNum(searchMovieDetailBean2, searchMovieDetailBean, position, basePosition, isMoreShow, datas);
                }
            }
        });
    }

    private class EpisodeHolder extends RecyclerView.ViewHolder {
        TextView epsNumText;
        IconImageView newBadge;
        View rootView;

        public EpisodeHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.epsNumText = itemView.findViewById(R.id.dfRF);
            this.newBadge = itemView.findViewById(R.id.dLWl);

            int screenWidth = ScreenUtils.getScreenWidth(context);
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // Cells are square at two fifteenths of the screen width, e.g. 144 px on a 1080 px
            // wide screen. getLayoutParams is non-null because onCreateViewHolder inflates with
            // the parent and attachToRoot false.
            layoutParams.width = screenWidth * 2 / 15;
            layoutParams.height = screenWidth * 2 / 15;
            rootView.setLayoutParams(layoutParams);
            this.newBadge.setMyImageDrawable(607);

        }
    }

    /**
     * Returns the live internal list, so changes made through it alter what the adapter binds.
     */
    public List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        if (datas.size() > 6)// 当列表里面有超过6个元素时，只显示6个；当没超过6个元素时，则直接展示
            return 6;
        else return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeHolder) {
            setHolder_SearHolder((EpisodeHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with null, since colors
        // and screen width both need one.
        if (context == null)
            context = parent.getContext();
        if (inflater == null)
            inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.l24label_colour, parent, false);
        return new EpisodeHolder(view);
    }

    public void setDatas(SearchResultBean.SearceAllSearchMovieDetail searchMovieDetailBean2, List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> datas, int basePosition) {
        // A null list leaves the previous episodes and isMoreShow untouched, while basePosition
        // and the title bean are still replaced. Nothing here notifies the RecyclerView, so a
        // refresh has to be triggered separately.
        if (null != datas) {
            this.datas.clear();
            this.datas.addAll(datas);
            isMoreShow = datas.size() > 6;
        }
        this.basePosition = basePosition;
        this.searchMovieDetailBean2 = searchMovieDetailBean2;
    }

    public void setOnItemClick(ItemClickListener lister) {
        this.lister = lister;
    }
}
