/*
 * Binds saved short dramas into PosterGridAdapter's cells, three across with the info line hidden.
 * Each cell shows the drama's title and its cover through ImageLoader2, with a fallback drawable.
 * A tap on the cell passes the drama's id and title to IntentLauncher.openItemDetail.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ShortVideoBean;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;

import java.util.List;

/**
 * The saved short dramas in a three-column grid, in the poster cell of MovieListAdapter (cover and
 * title); a tap opens the drama.
 */
public class ShortAdapter extends PosterGridAdapter<ShortVideoBean> {

    public ShortAdapter(Activity context) {
        super(context, 3, false);
    }

    /**
     * Copies the dramas into the shared list without notifying; the grid shows them at the next
     * refresh.
     */
    public void setData(List<ShortVideoBean> data) {
        datas.clear();
        if (data != null) datas.addAll(data);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
        final ShortVideoBean item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader2.load(context, holder.coverImage, item.cover, R.drawable.y19welcomed_maggot);
        // The listener is set on the sized container and replaced on each bind, so a reused cell
        // opens its current drama.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.openItemDetail(context, item.id, item.title);
            }
        });
    }
}
