/*
 * Binds DetailActivity3's layout into its fields and routes its clicks. The constructor finds each
 * required view in a source view tree, casts it and assigns it to the activity. It also attaches a
 * debouncing click listener to five views, and every one of them calls the activity's onViewClick.
 * The click-bound views are kept here as well, so unbind can detach their listeners after it
 * clears every activity field. The constructor must run after the layout is in place, and unbind
 * may run only once; a second call throws.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DetailActivity3_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private DetailActivity3 target;

  /**
   * Kept only so unbind can remove its click listener; the other four View fields serve the same
   * purpose.
   */
  private View actionButtonView;

  private View panel3View;

  private View panelHexView;

  private View firstPanelView;

  private View secondPanelView;

  @UiThread
  public DetailActivity3_ViewBinding(DetailActivity3 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity3_ViewBinding(final DetailActivity3 target, View source) {
    this.target = target;

    // Each findRequired lookup throws an IllegalStateException when the id is missing from source,
    // so a layout without any of these views fails here rather than later with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "field 'ffxn4'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'ffpjb'");
    target.actionButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    actionButtonView = view;
    // Debouncing ignores further clicks on any debounced view until the current one has been
    // handled, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the same handler, which has to tell the views apart by the
        // View it receives.
        target.onViewClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "field 'ffbgg'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "field 'fgxwy'", SmartRefreshLayout.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.dEqv, "field 'fgrzr'", LinearLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.dFWR, "field 'fgnhf'", FrameLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dNew, "field 'fgwvs'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dNfn, "field 'fe2wk'", TextView.class);
    target.yearText = Utils.findRequiredViewAsType(source, R.id.dlzF, "field 'ffc9y'", TextView.class);
    target.ratingText = Utils.findRequiredViewAsType(source, R.id.dhdG, "field 'fgyr4'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.dsmu, "field 'fgnii'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dizh, "field 'fe23o'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.dODu, "field 'fffub'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.dqQB, "field 'feeox'", ImageView.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.dmuM, "field 'feuvp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dhMv, "field 'fg3sp' and method 'ffpjb'");
    target.panel3 = Utils.castView(view, R.id.dhMv, "field 'fg3sp'", IconImageView.class);
    panel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhGe, "field 'fghex' and method 'ffpjb'");
    target.panelHex = Utils.castView(view, R.id.dhGe, "field 'fghex'", IconImageView.class);
    panelHexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.ddoj, "field 'fefbn'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.daiU, "field 'fewz4'", LinearLayout.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.ddSy, "field 'fe5l3'", LinearLayout.class);
    target.linearLayout6 = Utils.findRequiredViewAsType(source, R.id.dshf, "field 'f7hls'", LinearLayout.class);
    target.linearLayout7 = Utils.findRequiredViewAsType(source, R.id.deaH, "field 'fguye'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.dImP, "field 'fg4p3'", AppBarLayout.class);
    // This view and the next are bound only for clicks; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.dfUd, "method 'ffpjb'");
    firstPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddMq, "method 'ffpjb'");
    secondPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * A subclass that overrides this must call it, or the fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailActivity3 target = this.target;
    // A second call finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity outlive its layout without holding the old
    // views.
    target.recyclerView = null;
    target.actionButton = null;
    target.topLayout = null;
    target.refreshLayout = null;
    target.middleLayout = null;
    target.frameContainer = null;
    target.titleText = null;
    target.subtitleText = null;
    target.yearText = null;
    target.ratingText = null;
    target.descText = null;
    target.coverImage = null;
    target.backImage = null;
    target.shareImage = null;
    target.favoriteImage = null;
    target.panel3 = null;
    target.panelHex = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
    target.linearLayout5 = null;
    target.linearLayout6 = null;
    target.linearLayout7 = null;
    target.appBarLayout = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    panel3View.setOnClickListener(null);
    panel3View = null;
    panelHexView.setOnClickListener(null);
    panelHexView = null;
    firstPanelView.setOnClickListener(null);
    firstPanelView = null;
    secondPanelView.setOnClickListener(null);
    secondPanelView = null;
  }
}
