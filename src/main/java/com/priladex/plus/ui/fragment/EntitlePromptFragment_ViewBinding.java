/*
 * Binds EntitlePromptFragment's views for ButterKnife. The constructor looks up each id in the
 * source view, assigns it to the fragment's matching package-private field, and wires the retry
 * view to onRetryClick. unbind reverses this by nulling the fields and removing the retry
 * listener.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class EntitlePromptFragment_ViewBinding implements Unbinder {
  private EntitlePromptFragment target;

  /**
   * Kept so that unbind can remove the click listener it installs.
   */
  private View retryView;

  @UiThread
  public EntitlePromptFragment_ViewBinding(final EntitlePromptFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent or the view has
    // another type, so the layout must contain every id bound here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "");
    target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.dICE, "", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.dBre, "field 'ff278'", TextView.class);
    target.selectBar = Utils.findRequiredViewAsType(source, R.id.doFK, "", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dEqv, "", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.dmRx, "", LinearLayout.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.dBJX, "field 'few64'", TextView.class);
    target.benefitOneText = Utils.findRequiredViewAsType(source, R.id.dLXx, "", TextView.class);
    target.benefitTwoText = Utils.findRequiredViewAsType(source, R.id.drvf, "", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.dcNQ, "field 'fe29y'", TextView.class);
    target.pickerButton = Utils.findRequiredViewAsType(source, R.id.dOlk, "field 'fgee3'", TextView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.dqip, "", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dGhb, "", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.dqjN, "", TextView.class);
    target.loginPrompt = Utils.findRequiredViewAsType(source, R.id.dKHh, "", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dgiE, "method 'fezj4'");
    retryView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntitlePromptFragment target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.selectAllButton = null;
    target.actionButton = null;
    target.selectBar = null;
    target.adContainer = null;
    target.emptyView = null;
    target.moreButton = null;
    target.benefitOneText = null;
    target.benefitTwoText = null;
    target.headerTitle = null;
    target.pickerButton = null;
    target.introText = null;
    target.hintText = null;
    target.moreText = null;
    target.loginPrompt = null;

    // After this, fragment code that runs later, such as network callbacks, must null-check the
    // views it touches.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
