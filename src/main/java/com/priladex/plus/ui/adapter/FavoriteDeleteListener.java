/*
 * Click handler that removes one favorite video by calling DownloadManager3.toggleFavorite with
 * the context of the holder's row view.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;

import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.dservice.mservice.DownloadManager3;

/** Run when a favorite's removal is confirmed: takes the video out of the saved favorites. */
class FavoriteDeleteListener implements View.OnClickListener {
    /**
     * Only the row's itemView is used, to get a Context for the call.
     */
    private final MixedContentAdapter.CollectHolder holder;
    private final LocalVideoBean favorite;

    FavoriteDeleteListener(MixedContentAdapter.CollectHolder holder, LocalVideoBean favorite) {
        this.holder = holder;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view) {
        DownloadManager3.getInstance().toggleFavorite(holder.itemView.getContext(), favorite, true, false);
    }
}
