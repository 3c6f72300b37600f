/*
 * Lists search results as cover tiles sized to a third of the screen width. Each holder computes
 * its cover and title size once when it is created. Binding fills the title, the getSseps text and
 * the cover image for one AnimeGuideBean and routes a tap to the OnGuideItemClickListener. The
 * screen width is read once in the constructor, and setDatas copies the given list without sending
 * a change notification.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.AnimeGuideBean;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnGuideItemClickListener onItemClickListener;
    private List<AnimeGuideBean> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction, so holders created after a rotation or resize still use the width
     * measured here.
     */
    private final int screenWidth;

    public SearchAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.z21access_stall, parent, false);
        return new SearchViewHolder(view);
    }

    private void bindSearchHolder(SearchViewHolder holder, int position) {
        AnimeGuideBean bean = datas.get(position);
        // Hidden on every bind, including on recycled holders.
        holder.extraLabel.setVisibility(View.GONE);
        holder.title.setText(bean.getTitle());
        holder.subtitle.setText(bean.getSseps());
        // Loads through the context from ResourceUtils instead of the adapter's activity.
        ImageLoader2.load(ResourceUtils.getContext(),holder.cover,bean.getCover(),R.drawable.k8quick_keywords);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onGuideItemClick(bean);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            bindSearchHolder((SearchViewHolder) holder, position);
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

    public void setDatas(List<AnimeGuideBean> datas) {
        // A null list is ignored and keeps the current items; an empty list clears them.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setOnItemClickListener(OnGuideItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnGuideItemClickListener {

        void onGuideItemClick(AnimeGuideBean bean);

    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {

        public IconImageView leftBadge;
        public IconImageView rightBadge;
        public FrameLayout coverContainer;
        public ImageView cover;
        public TextView extraLabel;
        public TextView title;
        public TextView subtitle;

        public SearchViewHolder(View itemView) {
            super(itemView);
            leftBadge = itemView.findViewById(R.id.dqbW);
            rightBadge = itemView.findViewById(R.id.dLov);
            coverContainer = itemView.findViewById(R.id.dotD);
            cover = itemView.findViewById(R.id.dsEy);
            extraLabel = itemView.findViewById(R.id.ddas);
            title = itemView.findViewById(R.id.dKyc);
            subtitle = itemView.findViewById(R.id.dduA);

            // Three tiles share the width left after 64 of margin: a 1080 width gives (1080-64)/3
            // = 338 and a height of 338*268/182 = 497, keeping a 182:268 aspect.
            int itemWidth = (screenWidth - 64) / 3;
            // Multiplying before dividing keeps the fraction; dividing first would give 338/182 =
            // 1, then 268.
            int itemHeight = itemWidth * 268 / 182;
            //图片
            ViewGroup.LayoutParams coverParams = coverContainer.getLayoutParams();
            coverParams.width = itemWidth;
            coverParams.height = itemHeight;
            coverContainer.setLayoutParams(coverParams);
            //标题
            ViewGroup.LayoutParams titleParams = title.getLayoutParams();
            titleParams.width = itemWidth;
            // Only the width is pinned so the title wraps under the cover; its height follows the
            // text.
            titleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            title.setLayoutParams(titleParams);
        }
    }

}
