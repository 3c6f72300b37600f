/*
 * Butter Knife binding that looks up the back button, title, tab layout, pager, loading and error
 * layouts and retry button of TabbedListActivity by id and assigns them to its fields. The
 * one-argument constructor searches the window decor view, so the layout must already be set;
 * unbind nulls every field and throws if called a second time.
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
import com.google.android.material.tabs.TabLayout;

public class TabbedListActivity_ViewBinding implements Unbinder {
  private TabbedListActivity target;

  @UiThread
  public TabbedListActivity_ViewBinding(TabbedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabbedListActivity_ViewBinding(TabbedListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the requested type, so the
    // field types here must match the layout.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dNew, "", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dHTX, "", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "", ViewPager.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfgn, "field 'fesek'", FrameLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dgiE, "", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabbedListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any repeated unbind fail at the null check above.
    this.target = null;

    // Dropping the references lets the views be collected even if the activity object lives on.
    target.backButton = null;
    target.titleText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadingLayout = null;
    target.errorLayout = null;
    target.retryButton = null;
  }
}
