package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The watched short dramas in a two-column grid, in the poster cell of MovieListAdapter: cover, title
 * and the episode reached ("3/20"). A tap hands the drama on.
 */
public class VerticalDramaAdapter extends RecyclerView.Adapter<VerticalDramaAdapter.DramaHolder> {

    public interface ItemClickListener {
        void onItemClick(PlayHistoryItem data, int position);
    }

    private final Activity context;
    private final int screenWidth;
    private final List<PlayHistoryItem> datas = new ArrayList<>();
    private ItemClickListener listener;

    public VerticalDramaAdapter(Activity context, String source) {
        this.context = context;
        this.screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setDatas(List<PlayHistoryItem> datas) {
        if (datas == this.datas) return;
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public DramaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DramaHolder(LayoutInflater.from(context).inflate(R.layout.h20completed_credential, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final DramaHolder holder, int position) {
        final PlayHistoryItem item = datas.get(position);
        holder.titleText.setText(item.getTitle());
        ImageLoader2.load(context, holder.coverImage, item.cover, R.drawable.y19welcomed_maggot);
        String progress = TextUtils.isEmpty(item.curEps) ? "" : item.curEps;
        if (!TextUtils.isEmpty(item.totalEps)) progress = progress + "/" + item.totalEps;
        holder.infoText.setText(progress);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(item, pos);
            }
        });
    }

    class DramaHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final ImageView coverImage;
        final TextView titleText;
        final TextView infoText;

        DramaHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.dGib).setVisibility(View.GONE);
            itemView.findViewById(R.id.dLSN).setVisibility(View.GONE);
            itemView.findViewById(R.id.dpOo).setVisibility(View.GONE);
            itemView.findViewById(R.id.dqXM).setVisibility(View.GONE);
            itemView.findViewById(R.id.djEG).setVisibility(View.GONE);
            container = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            titleText = itemView.findViewById(R.id.dKyc);
            infoText = itemView.findViewById(R.id.dQNq);
            int width = (screenWidth - 48) / 2;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            params.height = width * 268 / 182;
            container.setLayoutParams(params);
        }
    }
}
