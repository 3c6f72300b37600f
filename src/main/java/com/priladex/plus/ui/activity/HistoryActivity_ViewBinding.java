/*
 * Wires HistoryActivity's fields to views found by id in a layout and routes clicks from five
 * views to the activity's onActionClick. Every lookup is required and fails when an id is absent,
 * so the constructor must run after the layout exists. unbind reverses the work: it nulls the
 * activity's view fields and detaches each listener. A second call throws because the target has
 * already been cleared.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to guard against being called
   * twice.
   */
  private HistoryActivity target;

  /**
   * Each of these view fields keeps a clicked view so that unbind can later detach its listener.
   */
  private View deleteMoviesView;

  private View deleteAnimeView;

  private View deleteShortView;

  /**
   * Holds the same view that is bound to deleteTvButton.
   */
  private View fourthButtonView;

  private View backView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.dLTQ, "", ImageView.class);
    target.moviesLabel = Utils.findRequiredViewAsType(source, R.id.dMhh, "", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // listener below.
    view = Utils.findRequiredView(source, R.id.dkmN, "field 'fg1fb' and method 'fgjqg'");
    target.deleteMoviesButton = Utils.castView(view, R.id.dkmN, "", TextView.class);
    deleteMoviesView = view;
    // Debouncing drops clicks that arrive before the first click's handling has finished on the
    // main thread, so a quick double tap on a delete button fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this handler, so onActionClick must tell them apart by
        // the id of v.
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpIW, "field 'fechk' and method 'fgjqg'");
    target.deleteAnimeButton = Utils.castView(view, R.id.dpIW, "field 'fechk'", TextView.class);
    deleteAnimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCbz, "field 'fg3aw' and method 'fgjqg'");
    target.deleteShortButton = Utils.castView(view, R.id.dCbz, "", TextView.class);
    deleteShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.moviesRecycler = Utils.findRequiredViewAsType(source, R.id.dfZF, "", RecyclerView.class);
    target.moviesSection = Utils.findRequiredViewAsType(source, R.id.dgjl, "field 'fecso'", RelativeLayout.class);
    target.animeLabel = Utils.findRequiredViewAsType(source, R.id.dCGo, "field 'feb24'", TextView.class);
    target.shortLabel = Utils.findRequiredViewAsType(source, R.id.drRE, "field 'fegon'", TextView.class);
    target.historyLabel = Utils.findRequiredViewAsType(source, R.id.dnwM, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dozX, "field 'ffapa' and method 'fgjqg'");
    target.deleteTvButton = Utils.castView(view, R.id.dozX, "field 'ffapa'", TextView.class);
    fourthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.tvRecycler = Utils.findRequiredViewAsType(source, R.id.dfSN, "field 'ffc44'", RecyclerView.class);
    target.animeRecycler = Utils.findRequiredViewAsType(source, R.id.dLvU, "", RecyclerView.class);
    target.shortRecycler = Utils.findRequiredViewAsType(source, R.id.dixp, "field 'ffags'", RecyclerView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.dnmL, "field 'ffip0'", RelativeLayout.class);
    target.animeSection = Utils.findRequiredViewAsType(source, R.id.dPiq, "", RelativeLayout.class);
    target.shortSection = Utils.findRequiredViewAsType(source, R.id.dJMw, "", RelativeLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.dEqv, "", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dKHh, "", FrameLayout.class);
    target.promptCard = Utils.findRequiredViewAsType(source, R.id.daZO, "field 'ffnea'", CardView.class);
    // The back control is bound only for its click and is assigned to no activity field; backView
    // is the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.dfUd, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // Clearing the target first makes a second unbind fail fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.emptyImage = null;
    target.moviesLabel = null;
    target.deleteMoviesButton = null;
    target.deleteAnimeButton = null;
    target.deleteShortButton = null;
    target.moviesRecycler = null;
    target.moviesSection = null;
    target.animeLabel = null;
    target.shortLabel = null;
    target.historyLabel = null;
    target.deleteTvButton = null;
    target.tvRecycler = null;
    target.animeRecycler = null;
    target.shortRecycler = null;
    target.tvSection = null;
    target.animeSection = null;
    target.shortSection = null;
    target.bannerContainer = null;
    target.adContainer = null;
    target.promptCard = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    deleteMoviesView.setOnClickListener(null);
    deleteMoviesView = null;
    deleteAnimeView.setOnClickListener(null);
    deleteAnimeView = null;
    deleteShortView.setOnClickListener(null);
    deleteShortView = null;
    fourthButtonView.setOnClickListener(null);
    fourthButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
