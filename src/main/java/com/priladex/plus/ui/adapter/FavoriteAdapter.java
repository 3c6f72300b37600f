package com.priladex.plus.ui.adapter;

import android.content.Context;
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
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of saved (favorite) videos, in the poster cell of MovieListAdapter. A tap plays the video:
 * an online movie (videofrom 0) through the movie page, a local one by its play url.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder> {
    private final Context context;
    private final int screenWidth;
    private final List<LocalVideoBean> datas = new ArrayList<>();

    public FavoriteAdapter(Context context) {
        this.context = context;
        this.screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setData(ArrayList<LocalVideoBean> data) {
        datas.clear();
        if (data != null) datas.addAll(data);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public FavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavoriteHolder(LayoutInflater.from(context).inflate(R.layout.h20completed_credential, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteHolder holder, int position) {
        final LocalVideoBean item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader2.load(context, holder.coverImage, item.postUrl, R.drawable.y19welcomed_maggot);
        holder.infoText.setText(TextUtils.isEmpty(item.ss_eps) ? "" : item.ss_eps);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.videofrom == 0) {
                    IntentLauncher.playMovieIfAllowed(context, item.movieId, item.title, 1, 3, "", "", false);
                } else {
                    String url = DownloadManager2.getInstance().getPlayUrl(item.movieId);
                    IntentLauncher.openPlayer(context, url, item.title);
                }
            }
        });
    }

    class FavoriteHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final ImageView coverImage;
        final TextView titleText;
        final TextView infoText;

        FavoriteHolder(View itemView) {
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
            int width = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            params.height = width * 268 / 182;
            container.setLayoutParams(params);
        }
    }
}
