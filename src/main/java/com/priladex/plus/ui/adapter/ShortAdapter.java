package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ShortVideoBean;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved short dramas in a three-column grid, in the poster cell of MovieListAdapter (cover and
 * title); a tap opens the drama.
 */
public class ShortAdapter extends RecyclerView.Adapter<ShortAdapter.ShortHolder> {
    private final Activity context;
    private final int screenWidth;
    private final List<ShortVideoBean> datas = new ArrayList<>();

    public ShortAdapter(Activity context) {
        this.context = context;
        this.screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setData(List<ShortVideoBean> data) {
        datas.clear();
        if (data != null) datas.addAll(data);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public ShortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShortHolder(LayoutInflater.from(context).inflate(R.layout.h20completed_credential, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortHolder holder, int position) {
        final ShortVideoBean item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader2.load(context, holder.coverImage, item.cover, R.drawable.y19welcomed_maggot);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.openItemDetail(context, item.id, item.title);
            }
        });
    }

    class ShortHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final ImageView coverImage;
        final TextView titleText;

        ShortHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.dGib).setVisibility(View.GONE);
            itemView.findViewById(R.id.dLSN).setVisibility(View.GONE);
            itemView.findViewById(R.id.dpOo).setVisibility(View.GONE);
            itemView.findViewById(R.id.dqXM).setVisibility(View.GONE);
            itemView.findViewById(R.id.djEG).setVisibility(View.GONE);
            itemView.findViewById(R.id.dQNq).setVisibility(View.GONE);
            container = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            titleText = itemView.findViewById(R.id.dKyc);
            int width = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            params.height = width * 268 / 182;
            container.setLayoutParams(params);
        }
    }
}
