/*
 * Wires MoviePopupWindow's five view fields to views found by id in the inflated layout and clears
 * them again on unbind; ButterKnife.bind(this, contentView) in the popup creates this class.
 */
package com.priladex.plus.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class MoviePopupWindow_ViewBinding implements Unbinder {
    private MoviePopupWindow target;

    @UiThread
    public MoviePopupWindow_ViewBinding(MoviePopupWindow target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // type, so the layout must contain all five ids.
        target.movieList = Utils.findRequiredViewAsType(source, R.id.dKci, "field 'fegk4'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dgSg, "field 'fegyl'", ProgressBar.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dNLm, "field 'ffego'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.drOw, "field 'fg37i'", ImageView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'fer0l'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes a second unbind throw instead of nulling an
        // already released popup.
        MoviePopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.movieList = null;
        target.progressBar = null;
        target.titleView = null;
        target.confirmButton = null;
        target.closeButton = null;
    }
}
