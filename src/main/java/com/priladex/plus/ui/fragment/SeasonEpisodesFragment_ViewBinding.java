/*
 * Binds SeasonEpisodesFragment's episodeList to the R.id.daos RecyclerView of a layout and clears
 * that field again on unbind.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class SeasonEpisodesFragment_ViewBinding implements Unbinder {
    private SeasonEpisodesFragment target;

    @UiThread
    public SeasonEpisodesFragment_ViewBinding(SeasonEpisodesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or is not a RecyclerView.
        target.episodeList = Utils.findRequiredViewAsType(source, R.id.daos, "", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeasonEpisodesFragment target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.episodeList = null;
    }
}
