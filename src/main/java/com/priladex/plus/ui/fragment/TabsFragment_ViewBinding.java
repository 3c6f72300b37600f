/*
 * Connects ten TabsFragment fields to views in its layout. The selector image, the button and a
 * frame are wired to onSelectorClick, which gets the clicked view so it can tell the three apart
 * by id. The constructor needs every id to exist with the expected type, or it throws. unbind
 * clears the fields and then the listeners, using this object's own copies of the clickable views,
 * and it can run only once.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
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
import com.priladex.plus.ui.widget.IconImageView;
import com.google.android.material.tabs.TabLayout;

public class TabsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are gone.
   */
  private TabsFragment target;

  /**
   * Copies of the three clickable views, kept so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View selectorClickView;

  private View buttonClickView;

  private View frameClickView;

  @UiThread
  public TabsFragment_ViewBinding(final TabsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dgpT, "",
        TabLayout.class);
    View view;
    // The selector is both a field and a click source. castView requires it to be an
    // IconImageView.
    view = Utils.findRequiredView(source, R.id.dqcp, "field 'ff1xe' and method 'ffpjb'");
    target.selectorView = Utils.castView(view, R.id.dqcp, "", IconImageView.class);
    this.selectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectorClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dhfT, "",
        RecyclerView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.dExF, "",
        FrameLayout.class);
    target.pageContainer = Utils.findRequiredViewAsType(source, R.id.dfgn, "field 'fesek'",
        FrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dfLv, "",
        LinearLayout.class);
    // The same id, dgiE, is bound as the retry button in TopicListFragment2. Each binding looks it
    // up only within its own source view.
    view = Utils.findRequiredView(source, R.id.dgiE, "");
    target.buttonView = Utils.castView(view, R.id.dgiE, "", Button.class);
    this.buttonClickView = view;
    // All three listeners forward to onSelectorClick, and each is debounced against quick repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCJf, "field 'ff3gp' and method 'ffpjb'");
    target.frameView = Utils.castView(view, R.id.dCJf, "", FrameLayout.class);
    this.frameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectorClick(p0);
      }
    });
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dGCc, "field 'ff43c'",
        IconImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dLlq, "",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once-only guard. A second call throws because the target is already null.
    TabsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.selectorView = null;
    target.recyclerView = null;
    target.contentFrame = null;
    target.pageContainer = null;
    target.loadingView = null;
    target.buttonView = null;
    target.frameView = null;
    target.iconView = null;
    target.titleText = null;

    // The listeners are detached through the retained views, because the fragment's fields were
    // just set to null.
    selectorClickView.setOnClickListener(null);
    this.selectorClickView = null;
    buttonClickView.setOnClickListener(null);
    this.buttonClickView = null;
    frameClickView.setOnClickListener(null);
    this.frameClickView = null;
  }
}
