/*
 * ButterKnife binder that fills TabsFragment2's tabLayout and viewPager from the inflated view.
 * unbind clears them again and throws IllegalStateException if called a second time.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.google.android.material.tabs.TabLayout;

public class TabsFragment2_ViewBinding implements Unbinder {
  private TabsFragment2 target;

  @UiThread
  public TabsFragment2_ViewBinding(TabsFragment2 target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong type throws here rather than later in
    // initView.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dgpT, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsFragment2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
