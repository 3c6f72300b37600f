/*
 * Looks up SettingsFragment's five row layouts by ID and assigns them to the fragment's fields. It
 * sets no click listeners, because SettingsFragment attaches its own in initview. unbind clears
 * the fields and throws if it is called a second time.
 */
package com.priladex.plus.ui.colorgame;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not a RelativeLayout. The string is
    // used only in that error message.
    target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.dPNH, "", RelativeLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.dPOf, "", RelativeLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.ddgl, "field 'fgv74'", RelativeLayout.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.dPPT, "", RelativeLayout.class);
    target.miscLayout = Utils.findRequiredViewAsType(source, R.id.dPQf, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutLayout = null;
    target.feedbackLayout = null;
    target.shareLayout = null;
    target.rateLayout = null;
    target.miscLayout = null;
  }
}
