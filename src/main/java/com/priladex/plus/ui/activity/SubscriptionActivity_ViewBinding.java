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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.f(source, R.id.dmeB, "field 'fffbe'", TextView.class);
    target.headerSubtitle = Utils.f(source, R.id.dINt, "", TextView.class);
    target.benefitsLabel = Utils.f(source, R.id.dlLf, "", TextView.class);
    target.descriptionLabel = Utils.f(source, R.id.dpBN, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dQkL, "");
    target.cancelSubLabel = Utils.c(view, R.id.dQkL, "", TextView.class);
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHgJ, "field 'fe2nh' and method 'fgjqg'");
    target.closeButton = Utils.c(view, R.id.dHgJ, "", TextView.class);
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.weekPriceText = Utils.f(source, R.id.dbSq, "", TextView.class);
    target.monthPriceText = Utils.f(source, R.id.dbRx, "", TextView.class);
    target.yearPriceText = Utils.f(source, R.id.dbRl, "", TextView.class);
    target.refreshLayout = Utils.f(source, R.id.dNsz, "field 'ff16y'", SmartRefreshLayout.class);
    target.summaryText = Utils.f(source, R.id.dsAS, "field 'fear0'", TextView.class);
    target.familyMonthPrice = Utils.f(source, R.id.dRyx, "field 'fea44'", TextView.class);
    target.familyYearPrice = Utils.f(source, R.id.dRzo, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dCpR, "field 'fegue' and method 'fgjqg'");
    target.yearPlanLayout = Utils.c(view, R.id.dCpR, "field 'fegue'", LinearLayout.class);
    thirdActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCPg, "");
    target.monthPlanLayout = Utils.c(view, R.id.dCPg, "", LinearLayout.class);
    fourthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCDd, "field 'fegrc' and method 'fgjqg'");
    target.weekPlanLayout = Utils.c(view, R.id.dCDd, "field 'fegrc'", LinearLayout.class);
    fifthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfWm, "field 'fg29x' and method 'fgjqg'");
    target.familyWeekLayout = Utils.c(view, R.id.dfWm, "field 'fg29x'", LinearLayout.class);
    sixthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfWt, "field 'fg2va' and method 'fgjqg'");
    target.familyMonthLayout = Utils.c(view, R.id.dfWt, "", LinearLayout.class);
    seventhActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfWM, "field 'fg2fi' and method 'fgjqg'");
    target.familyYearLayout = Utils.c(view, R.id.dfWM, "", LinearLayout.class);
    eighthActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerSubtitle = null;
    target.benefitsLabel = null;
    target.descriptionLabel = null;
    target.cancelSubLabel = null;
    target.closeButton = null;
    target.weekPriceText = null;
    target.monthPriceText = null;
    target.yearPriceText = null;
    target.refreshLayout = null;
    target.summaryText = null;
    target.familyMonthPrice = null;
    target.familyYearPrice = null;
    target.yearPlanLayout = null;
    target.monthPlanLayout = null;
    target.weekPlanLayout = null;
    target.familyWeekLayout = null;
    target.familyMonthLayout = null;
    target.familyYearLayout = null;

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
