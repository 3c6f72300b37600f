/*
 * Connects the views in EpisodeListFragment's layout to its fields: the constructor looks up each
 * id in the root view and assigns the matching field, and unbind sets all of them back to null.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class EpisodeListFragment_ViewBinding implements Unbinder
{
    private EpisodeListFragment target;
    
    @UiThread
    public EpisodeListFragment_ViewBinding(final EpisodeListFragment target, final View view) {
        this.target = target;
        target.seasonTitleText = Utils.findRequiredViewAsType(view, R.id.dAkQ, "", TextView.class);
        target.episodeList = Utils.findRequiredViewAsType(view, R.id.dKci, "", RecyclerView.class);
        target.seasonList = Utils.findRequiredViewAsType(view, R.id.dPHS, "", RecyclerView.class);
        target.movieTitleText = Utils.findRequiredViewAsType(view, R.id.dlLf, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.dKyc, "", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(view, R.id.drOw, "", ImageView.class);
        target.placeholderView = Utils.findRequiredView(view, R.id.dMrY, "");
        target.labelTitle = Utils.findRequiredViewAsType(view, R.id.dlBR, "", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(view, R.id.dIdF, "", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(view, R.id.dDTr, "", LinearLayout.class);
        target.loadButton = Utils.findRequiredViewAsType(view, R.id.dgiE, "", Button.class);
    }
    
    /**
     * Clearing target first makes a second unbind throw IllegalStateException. The views are then
     * released so the fragment holds no stale references.
     */
    @Override
    @CallSuper
    public void unbind() {
        final EpisodeListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("");
        }
        this.target = null;
        target.seasonTitleText = null;
        target.episodeList = null;
        target.seasonList = null;
        target.movieTitleText = null;
        target.titleText = null;
        target.backButton = null;
        target.placeholderView = null;
        target.labelTitle = null;
        target.infoText = null;
        target.loadingLayout = null;
        target.loadButton = null;
    }
}
