/*
 * Builds a subscription screen with monthly, quarterly, yearly and lifetime plan rows, a banner ad
 * and a clickable restore link. newInstance stores the arguments, and onViewCreated copies the int
 * into mSource, which is passed to every EventReporter call so show and click events carry where
 * the screen was opened from. setViewText fills the texts, initView strikes through the two price
 * labels, and the banner is shown on resume or when the fragment becomes visible and hidden on
 * stop or when it is hidden. Clicks arrive in onPlanClick, which reports a code per view and, for
 * the four plan rows, hands the row's tag to buyTopicProduct.
 */
package com.priladex.plus.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.ColorClickSpan;

public class SubscriptionFragment2 extends BaseFragment {

  @BindView(R.id.dRNj)
  TextView vipHintText;

  @BindView(R.id.dJaW)
  TextView originalPriceText;

  @BindView(R.id.dadh)
  TextView versionText;

  @BindView(R.id.dFnA)
  LinearLayout monthlyPlanLayout;

  @BindView(R.id.dLAD)
  TextView quarterlyStatusText;

  @BindView(R.id.djfn)
  TextView restoreText;

  @BindView(R.id.dRxz)
  TextView lifetimeTitleText;

  @BindView(R.id.dPCl)
  TextView discountPriceText;

  @BindView(R.id.deND)
  IconImageView badgeWidget;

  @BindView(R.id.dEqv)
  LinearLayout bannerAdLayout;

  @BindView(R.id.dIFv)
  TextView premiumTitleText;

  @BindView(R.id.dgDh)
  TextView perkText;

  @BindView(R.id.dlfB)
  LinearLayout quarterlyPlanLayout;

  @BindView(R.id.dPJH)
  TextView monthlyStatusText;

  @BindView(R.id.driC)
  LinearLayout lifetimePlanLayout;

  @BindView(R.id.dRXr)
  TextView lifetimeInfoText;

  @BindView(R.id.dKyc)
  TextView adsRemovedText;

  @BindView(R.id.dGoz)
  TextView vipInfoText;

  @BindView(R.id.dKuN)
  TextView purchaseButtonText;

  @BindView(R.id.dcZi)
  IconImageView iconWidget;

  @BindView(R.id.dcAB)
  TextView priceText;

  @BindView(R.id.dnXU)
  LinearLayout yearlyPlanLayout;

  @BindView(R.id.dNAT)
  TextView yearlyStatusText;
  /**
   * Origin code sent with every event. It stays 1 when the fragment has no arguments, and the
   * value 7 stops onViewCreated from reporting a show event.
   */
  private int mSource = 1;

  /**
   * The argument is not read. Each plan click ends in a toast whose text comes from
   * StringResolver.decode.
   */
  private void buyTopicProduct(Object obj) {
    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * setFlags replaces the paint's whole flag set rather than adding one bit, so after this call
   * strike-through is the only flag these two labels have.
   */
  private void initView() {
    this.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    this.discountPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
  }

  /**
   * The int and the string are stored under keys produced by StringResolver.decode. onViewCreated
   * reads the int back with the same decode call as its key, and this class never reads the
   * string.
   */
  public static SubscriptionFragment2 newInstance(int i, String str) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), i);
    bundle.putString(StringResolver.decode(new byte[]{}, new byte[]{}), str);
    SubscriptionFragment2 subscriptionFragment = new SubscriptionFragment2();
    subscriptionFragment.setArguments(bundle);
    return subscriptionFragment;
  }

  /**
   * The clicked view's id picks the branch. Each branch reports (code, mSource, 1). Only the plan
   * rows also call buyTopicProduct: monthly dFnA code 3, quarterly dlfB code 2, yearly dnXU code
   * 7, lifetime driC code 9. For example, a tap on the yearly row reports (7, mSource, 1) and then
   * passes yearlyPlanLayout's tag. An id not listed here falls to the empty default.
   */
  @OnClick({R.id.dFnA, R.id.dIRt, R.id.dRNj, R.id.dgte, R.id.dnXU, R.id.dnnf, R.id.driC, R.id.dlfB, R.id.drdp})
  public void onPlanClick(View view) {
    switch (view.getId()) {
      case R.id.dFnA:
        EventReporter.reportClick(3, this.mSource, 1);
        buyTopicProduct(this.monthlyPlanLayout.getTag());
        return;
      case R.id.dIRt:
        EventReporter.reportClick(6, this.mSource, 1);
        return;
      case R.id.dRNj:
        EventReporter.reportClick(4, this.mSource, 1);
        return;
      case R.id.dgte:
        EventReporter.reportClick(5, this.mSource, 1);
        return;
      case R.id.dnnf:
        EventReporter.reportClick(10, this.mSource, 1);
        return;
      case R.id.dnXU:
        EventReporter.reportClick(7, this.mSource, 1);
        buyTopicProduct(this.yearlyPlanLayout.getTag());
        return;
      case R.id.drdp:
        EventReporter.reportClick(12, this.mSource, 1);
        return;
      case R.id.driC:
        EventReporter.reportClick(9, this.mSource, 1);
        buyTopicProduct(this.lifetimePlanLayout.getTag());
        return;
      case R.id.dlfB:
        EventReporter.reportClick(2, this.mSource, 1);
        buyTopicProduct(this.quarterlyPlanLayout.getTag());
        return;
      default:
    }
  }

  /**
   * Layout for this screen. The binding class looks up every bound id with findRequiredView, so
   * this layout must contain all of them or binding throws.
   */
  @Override
  protected int getLayoutId() {
    return R.layout.o9side_comments;
  }

  @Override
  protected void lazyLoad() {
  }

  /**
   * The null check skips the banner when the fragment is not attached to an activity.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() != null) {
      AdManager.getInstance().showBanner(this.bannerAdLayout, getActivity());
    }
  }

  /**
   * Hides the banner again, so it is shown only between resume and stop.
   */
  @Override
  public void onStop() {
    super.onStop();
    if (getActivity() != null) {
      AdManager.getInstance().hideBanner();
    }
  }

  /**
   * mSource has to be read before the show report, because that report carries it. Example: with
   * arguments holding 3, a show event (3, 1) is reported. With 7, nothing is reported here, and
   * setUserVisibleHint still reports once the fragment is made visible.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    if (getArguments() != null) {
      this.mSource = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
    }
    initView();
    if (this.mSource != 7) {
      EventReporter.reportShow(this.mSource, 1);
    }
  }

  /**
   * This can run before the views are bound, so the hide branch and the VIP branch check the views
   * for null. Showing reports a show event and shows the banner; hiding hides it.
   */
  @Override
  public void setUserVisibleHint(boolean z) {
    super.setUserVisibleHint(z);
    if (z) {
      EventReporter.reportShow(this.mSource, 1);
      if (getActivity() != null) {
        AdManager.getInstance().showBanner(this.bannerAdLayout, getActivity());
      }
    } else if (getActivity() != null && this.bannerAdLayout != null) {
      AdManager.getInstance().hideBanner();
    }
    try {
      // The text is updated when the fragment becomes visible with vipStatus equal to 1, or
      // whenever isVip() is true, even while it is being hidden. The try block drops any exception
      // raised here.
      if (((z && AppConfig.getInstance().vipStatus == 1) || AppConfig.getInstance().isVip()) && this.vipInfoText != null) {
        this.vipInfoText.setText(StringResolver.getInstance().getText(459));
        // 8 = View.GONE
        this.vipHintText.setVisibility(8);
      }
    } catch (Exception unused) {
    }
  }

  /**
   * Every bound view is written to here, so the call must come after binding. The three plan
   * status labels all get the same string wrapped as " (…)".
   */
  @Override
  public void setViewText() {
    this.iconWidget.setMyImageDrawable(64);
    this.badgeWidget.setMyImageDrawable(302);
    this.premiumTitleText.setText(StringResolver.getInstance().getText(517));
    this.vipHintText.setText(StringResolver.getInstance().getText(314));
    this.vipInfoText.setText(StringResolver.getInstance().getText(459));
    this.perkText.setText(StringResolver.getInstance().getText(787));
    this.adsRemovedText.setText(ResourceUtils.getString(R.string.all_ads_removed_on));
    this.monthlyStatusText.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success) + ")");
    this.yearlyStatusText.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success) + ")");
    this.quarterlyStatusText.setText(" (" + ResourceUtils.getString(R.string.prodcat_sub_success) + ")");
    // Shows the app's version name, read through the application instance.
    this.versionText.setText(AppUtils.getVersionName(App.getInstance()));
    this.lifetimeTitleText.setText(StringResolver.getInstance().getText(799));
    this.purchaseButtonText.setText(StringResolver.getInstance().getText(798));
    this.lifetimeInfoText.setText(StringResolver.getInstance().getText(795));
    this.priceText.setText(StringResolver.getInstance().getText(847));
    // p2 must occur inside p. If it does not, lastIndexOf returns -1 and setSpan throws
    // IndexOutOfBoundsException.
    String p = ResourceUtils.getString(R.string.tap_Restore_text);
    String p2 = ResourceUtils.getString(R.string.tap_Restore_text2);
    SpannableString spannableString = new SpannableString(p);
    // Tapping the restore span reports click code 5, the same code as the dgte view in
    // onPlanClick, and then shows a toast.
    ColorClickSpan colorClickSpan = new ColorClickSpan(getContext(), "", new ColorClickSpan.onClockRestore() {
      @Override
      public void clockRestore() {
        EventReporter.reportClick(5, SubscriptionFragment2.this.mSource, 1);
        ToastUtils.show(ResourceUtils.getString(R.string.no_login_google_text));
      }
    });
    // make the restore part of the text clickable
    int lastIndexOf = p.lastIndexOf(p2);
    // The span covers the last occurrence of p2. For example, a 20-character p ending in a
    // 7-character p2 gives the range 13 to 20. The flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
    spannableString.setSpan(colorClickSpan, lastIndexOf, p2.length() + lastIndexOf, 17);
    // LinkMovementMethod makes the TextView pass taps on its text to clickable spans. Without it
    // the restore span would not react.
    this.restoreText.setMovementMethod(LinkMovementMethod.getInstance());
    // Background colour shown while the link is pressed.
    this.restoreText.setHighlightColor(getResources().getColor(R.color.aAS));
    this.restoreText.setText(spannableString);
  }
}
