/*
 * Connects CategoryTabFragment's five annotated fields to views. The constructor looks up each id
 * under the given root view and assigns the typed result to the fragment's field, and unbind sets
 * those fields back to null. Utils.findRequiredViewAsType throws when a view is missing or of
 * another type, so the layout must hold all five ids.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.google.android.material.tabs.TabLayout;

public class CategoryTabFragment_ViewBinding implements Unbinder {
  private CategoryTabFragment target;

  @UiThread
  public CategoryTabFragment_ViewBinding(CategoryTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dgpT, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "", ViewPager.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfgn, "field 'fesek'", FrameLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dsLu, "field 'fgj68'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dqGQ, "", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryTabFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Drops the fragment reference before clearing its fields.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadingLayout = null;
    target.titleText = null;
    target.backButton = null;
  }
}
