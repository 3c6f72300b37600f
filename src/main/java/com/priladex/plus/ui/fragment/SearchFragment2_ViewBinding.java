/*
 * Binds four view fields of SearchFragment2 (tab layout, pager, search bar and hint text) from the
 * inflated layout, and nulls them in unbind. Each lookup fails if the id is missing or the type
 * differs. No click listeners are set here.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.google.android.material.tabs.TabLayout;

public class SearchFragment2_ViewBinding implements Unbinder {
  private SearchFragment2 target;

  @UiThread
  public SearchFragment2_ViewBinding(SearchFragment2 target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dgpT, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "", ViewPager.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.dGCn, "", LinearLayout.class);
    target.searchHintView = Utils.findRequiredViewAsType(source, R.id.dnhp, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment2 target = this.target;
    // A second unbind finds target already null and throws with an empty message.
    if (target == null) {
      throw new IllegalStateException("");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.searchBar = null;
    target.searchHintView = null;
  }
}
