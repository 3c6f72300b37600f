/*
 * Connects SeriesEpisodeActivity's eight bound view fields to views found by id under a root view,
 * and clears them again in unbind.
 */
package com.priladex.plus.ui.activity;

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

public class SeriesEpisodeActivity_ViewBinding implements Unbinder {
  private SeriesEpisodeActivity target;

  @UiThread
  public SeriesEpisodeActivity_ViewBinding(SeriesEpisodeActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesEpisodeActivity_ViewBinding(SeriesEpisodeActivity target, View source) {
    this.target = target;

    // Each lookup goes through Butterknife's required-view helpers, which throw when the id is
    // missing or the view has another type, so a layout change fails here at bind time.
    target.seasonLayout = Utils.findRequiredViewAsType(source, R.id.dNUf, "", LinearLayout.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dMrY, "");
    target.seasonTitle = Utils.findRequiredViewAsType(source, R.id.dAkQ, "", TextView.class);
    target.episodeList = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dgiE, "", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesEpisodeActivity target = this.target;
    // unbind works once: it nulls target first, so a second call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seasonLayout = null;
    target.dividerView = null;
    target.seasonTitle = null;
    target.episodeList = null;
    target.titleText = null;
    target.backButton = null;
    target.loadingLayout = null;
    target.retryButton = null;
  }
}
