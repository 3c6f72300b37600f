package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String scename;
    private String mlistId;
    private String tilte;
    private String tabName;
    private String cover;

    public MovieGridAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName=tabName;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }


    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mDatas = new ArrayList<>();
    private Activity context;
    private final int screenWidth;
    private LayoutInflater inflater;

    private void setHolder_SearHolder(final GridItemHolder holder, final int position) {

        MovieListResponse2.DataBeanX.DataBean.Movies20Bean data = mDatas.get(position);

        holder.ratingBox.setVisibility(View.GONE);
        holder.ratingBox.setVisibility(View.VISIBLE);
        dealWithView1(holder, data);

    }

    private void dealWithView1(GridItemHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item) {
        // Placeholder item at the end of the list opens the full list
        if (TextUtils.equals(item.getId(), "-100")) {
            
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.tagBox.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);

            
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.coverImage.setBackgroundColor(context.getResources().getColor(R.color.aFE));
            holder.coverImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.y0pompous_magnify));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;

                    EventReporter.reportOctetEvent(tabName,
                            "7", "", "", "3",
                            tilte, mlistId, tilte);


                    IntentLauncher.openSourcePage(context, mlistId, tilte,cover);
                }
            });
        } else {
            
            holder.titleText.setText(item.getTitle());
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.load(ResourceUtils.getAppContext(),holder.coverImage, item.getCover(),

                    R.drawable.k8quick_keywords);

            if (TextUtils.equals(item.getQuality(), StringResolver.resolve(new byte[] { }, new byte[] { }))) {
                holder.qualityText.setVisibility(View.VISIBLE);
            } else {
                holder.qualityText.setVisibility(View.GONE);
            }
            holder.rateText.setVisibility(View.VISIBLE);
            holder.tagBox.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getRate())) {
                holder.tagBox.setVisibility(View.GONE);

            } else {
                if (item.getRate().length() == 1) {
                    item.setRate(item.getRate() + ".0");
                }
            }
            holder.rateText.setText(item.getRate());
            
            if (item.getM_type_2().contains(StringResolver.resolve(new byte[] { }, new byte[] { }))) {
                if (TextUtils.isEmpty(item.getNew_flag())) {
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.aEn));
                    holder.statusText.setText(item.getSs_eps());
                    holder.statusText.setTypeface(Typeface.DEFAULT);
                } else {
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.adq));
                    holder.statusText.setText(StringResolver.getInstance().getString(444) + "" + item.getSs_eps());
                    holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {

                holder.statusText.setTextColor(context.getResources().getColor(R.color.aEn));
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.t9admirer_resource));
                holder.statusText.setText("");
                holder.statusText.setTypeface(Typeface.DEFAULT);
            }
            
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;

                    if (TextUtils.equals(item.getM_type_2(), StringResolver.resolve(new byte[] { }, new byte[] { }))
                            || TextUtils.equals(item.getM_type_2(), StringResolver.resolve(new byte[] { }, new byte[] { }))
                    ) {
                        EventReporter.reportOctetEvent(tabName,
                                "6", item.getId(), item.getTitle(), "1",
                                scename, mlistId, tilte);


                        IntentLauncher.playMovieIfAllowed(context, item.getId() + "", item.getTitle(),
                                1, 14, "", "", false);
                    } else if (TextUtils.equals(item.getM_type_2(), StringResolver.resolve(new byte[] { }, new byte[] { }))) {

                        EventReporter.reportOctetEvent(tabName,
                                "6", item.getId(), item.getTitle(), "2",
                                scename, mlistId, tilte);


                        IntentLauncher.playMovieAndCloseQuiet(context, item.getId() + "", "", "", 14,
                                2,
                                item.getTitle(),
                                4, "", "", false);
                    }

                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridItemHolder) {
            setHolder_SearHolder(((GridItemHolder) holder), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.e10prompt_bounces, parent, false);
        RecyclerView.ViewHolder holder = new GridItemHolder(view);
        return holder;
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list,String tilte,String mlistId,String scename,String cover) {
        this.tilte=tilte;
        this.mlistId=mlistId;
        this.scename=scename;
        this.cover=cover;
        if (list != null && list.size() > 0) {
            mDatas.clear();
            // More than three items get a trailing "show all" placeholder
            if (list.size() > 3) {
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean data = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                data.setId("-100");

                list.add(data);
            }
            mDatas.addAll(list);
        }
    }

    private class GridItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout coverContainer;
        ImageView coverImage;
        TextView titleText;
        TextView rateText;
        TextView statusText;
        LinearLayout ratingBox;
        LinearLayout tagBox;
        ImageView badgeIcon;
        TextView moreText;
        TextView qualityText;

        public GridItemHolder(View itemView) {
            super(itemView);
            coverContainer = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            rateText = itemView.findViewById(R.id.ddas);
            statusText = itemView.findViewById(R.id.dQNq);
            titleText = itemView.findViewById(R.id.dKyc);
            ratingBox = itemView.findViewById(R.id.dhNA);
            tagBox = itemView.findViewById(R.id.djQy);
            moreText = itemView.findViewById(R.id.dJkz);
            qualityText = itemView.findViewById(R.id.dGib);
            moreText.setText(StringResolver.getInstance().getString(471));
            badgeIcon = itemView.findViewById(R.id.dobD);
            // Four covers per row, poster aspect 182:268
            int w = (screenWidth - 160) / 4;
            ViewGroup.LayoutParams layoutParams = coverContainer.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = w * 268 / 182;
            coverContainer.setLayoutParams(layoutParams);
            layoutParams = ratingBox.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ratingBox.setLayoutParams(layoutParams);
        }
    }
}
