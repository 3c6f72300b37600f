/*
 * Binds saved videos into the poster cells of PosterGridAdapter, filling title, cover and ss_eps
 * text. A tap starts playback, choosing by videofrom between the movie page path and a play url
 * from DownloadManager2.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;

import java.util.ArrayList;

/**
 * The grid of saved (favorite) videos, in the poster cell of MovieListAdapter. A tap plays the video:
 * an online movie (videofrom 0) through the movie page, a local one by its play url.
 */
public class FavoriteAdapter extends PosterGridAdapter<LocalVideoBean> {

    public FavoriteAdapter(Context context) {
        super(context, 3, true);
    }

    public void setData(ArrayList<LocalVideoBean> data) {
        // Replaces the base class's datas list with a copy of the given videos; null leaves it
        // empty, and no change notification is sent here.
        datas.clear();
        if (data != null) datas.addAll(data);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterHolder holder, int position) {
        final LocalVideoBean item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader2.load(context, holder.coverImage, item.postUrl, R.drawable.y19welcomed_maggot);
        // A null or empty ss_eps is shown as an empty string, so a recycled cell never keeps the
        // text of an earlier video.
        holder.infoText.setText(TextUtils.isEmpty(item.ss_eps) ? "" : item.ss_eps);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A videofrom of 0 goes through playMovieIfAllowed with the movieId; every other
                // value looks up a play url by the same movieId and opens the player with it
                // directly.
                if (item.videofrom == 0) {
                    IntentLauncher.playMovieIfAllowed(context, item.movieId, item.title, 1, 3, "", "", false);
                } else {
                    String url = DownloadManager2.getInstance().getPlayUrl(item.movieId);
                    IntentLauncher.openPlayer(context, url, item.title);
                }
            }
        });
    }
}
