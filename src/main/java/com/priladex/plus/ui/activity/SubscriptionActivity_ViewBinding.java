/*
 * Connects SubscriptionActivity's text, price, refresh and plan-layout fields to views found by id
 * under a root view, and routes clicks from nine views to the activity's onButtonClicked. Each
 * clickable view gets a DebouncingOnClickListener and is kept in its own field, so unbind can
 * later detach its listener. Since all nine share one handler, onButtonClicked receives the
 * clicked view and must tell them apart itself. unbind nulls the bound fields, then clears the
 * nine listeners, and may run only once.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which makes it the marker that bindings are gone.
   */
  private SubscriptionActivity target;

  /**
   * Holds the cancel label view only so unbind can remove its click listener; the other eight
   * action fields do the same for their views.
   */
  private View firstActionView;

  private View secondActionView;

  private View thirdActionView;

  private View fourthActionView;

  private View fifthActionView;

  private View sixthActionView;

  private View seventhActionView;

  private View eighthActionView;

  private View ninthActionView;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into the activity's field, saved in an action
    // field, then given its listener.
    View view;
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dmeB, "field 'fffbe'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.dINt, "", TextView.class);
    target.benefitsLabel = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.dpBN, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dQkL, "");
    target.cancelSubLabel = Utils.castView(view, R.id.dQkL, "", TextView.class);
    firstActionView = view;
    // The debouncing listener passes the clicked view on, so onButtonClicked sees which control
    // fired; repeat clicks that arrive before the listener enables itself again are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHgJ, "field 'fe2nh' and method 'fgjqg'");
    target.closeButton = Utils.castView(view, R.id.dHgJ, "", TextView.class);
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Price texts and the refresh layout are bound without listeners; these lookups throw if an id
    // is missing or the view has another type.
    target.weekPriceText = Utils.findRequiredViewAsType(source, R.id.dbSq, "", TextView.class);
    target.monthPriceText = Utils.findRequiredViewAsType(source, R.id.dbRx, "", TextView.class);
    target.yearPriceText = Utils.findRequiredViewAsType(source, R.id.dbRl, "", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dNsz, "field 'ff16y'", SmartRefreshLayout.class);
    target.familyWeekPrice = Utils.findRequiredViewAsType(source, R.id.dsAS, "field 'fear0'", TextView.class);
    target.familyMonthPrice = Utils.findRequiredViewAsType(source, R.id.dRyx, "field 'fea44'", TextView.class);
    target.familyYearPrice = Utils.findRequiredViewAsType(source, R.id.dRzo, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCpR, "field 'fegue' and method 'fgjqg'");
    target.weekLayout = Utils.castView(view, R.id.dCpR, "field 'fegue'", LinearLayout.class);
    thirdActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCPg, "");
    target.monthPlanLayout = Utils.castView(view, R.id.dCPg, "", LinearLayout.class);
    fourthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCDd, "field 'fegrc' and method 'fgjqg'");
    target.yearLayout = Utils.castView(view, R.id.dCDd, "field 'fegrc'", LinearLayout.class);
    fifthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfWm, "field 'fg29x' and method 'fgjqg'");
    target.familyWeekLayout = Utils.castView(view, R.id.dfWm, "field 'fg29x'", LinearLayout.class);
    sixthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfWt, "field 'fg2va' and method 'fgjqg'");
    target.familyMonthLayout = Utils.castView(view, R.id.dfWt, "", LinearLayout.class);
    seventhActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfWM, "field 'fg2fi' and method 'fgjqg'");
    target.familyYearLayout = Utils.castView(view, R.id.dfWM, "", LinearLayout.class);
    eighthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // This view gets a click listener but no activity field, so it is reached only through
    // ninthActionView and onButtonClicked.
    view = Utils.findRequiredView(source, R.id.dfUd, "");
    ninthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the action views are still held here, so their listeners
    // can be removed below.
    target.titleLabel = null;
    target.headerSubtitle = null;
    target.benefitsLabel = null;
    target.descriptionLabel = null;
    target.cancelSubLabel = null;
    target.closeButton = null;
    target.weekPriceText = null;
    target.monthPriceText = null;
    target.yearPriceText = null;
    target.refreshLayout = null;
    target.familyWeekPrice = null;
    target.familyMonthPrice = null;
    target.familyYearPrice = null;
    target.weekLayout = null;
    target.monthPlanLayout = null;
    target.yearLayout = null;
    target.familyWeekLayout = null;
    target.familyMonthLayout = null;
    target.familyYearLayout = null;

    // Removing each listener drops the view's reference to the listener, which captures target.
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    thirdActionView.setOnClickListener(null);
    thirdActionView = null;
    fourthActionView.setOnClickListener(null);
    fourthActionView = null;
    fifthActionView.setOnClickListener(null);
    fifthActionView = null;
    sixthActionView.setOnClickListener(null);
    sixthActionView = null;
    seventhActionView.setOnClickListener(null);
    seventhActionView = null;
    eighthActionView.setOnClickListener(null);
    eighthActionView = null;
    ninthActionView.setOnClickListener(null);
    ninthActionView = null;
  }
}
