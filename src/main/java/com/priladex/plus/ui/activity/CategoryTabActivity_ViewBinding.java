/*
 * Fills CategoryTabActivity's view fields by looking up each resource id in a root view and
 * casting it to the field's type, then nulls them again in unbind. The one-argument constructor
 * uses the window's decor view as the root, so the activity's content must already be set when it
 * is called. Utils.findRequiredViewAsType throws if an id is missing or the view has another type,
 * so each id here must exist in the activity's layout. The string arguments describe the field
 * only in those exceptions. unbind drops the target first, and a second call throws
 * IllegalStateException.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class CategoryTabActivity_ViewBinding implements Unbinder {
  private CategoryTabActivity target;

  @UiThread
  public CategoryTabActivity_ViewBinding(CategoryTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryTabActivity_ViewBinding(CategoryTabActivity target, View source) {
    this.target = target;

    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dCJH, "", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.ddMq, "field 'ffuyo'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dNew, "", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dHTX, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.dImP, "field 'fg4p3'", AppBarLayout.class);
    target.placeholderLayout = Utils.findRequiredViewAsType(source, R.id.dfgn, "field 'fesek'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dgiE, "", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.backButton = null;
    target.searchButton = null;
    target.titleText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.placeholderLayout = null;
    target.contentLayout = null;
    target.retryButton = null;
  }
}
