/*
 * ButterKnife binder that assigns TagsFragment's flow layout and three text views from the
 * inflated view, throwing at lookup if any id is missing or has the wrong type. unbind clears the
 * four fields and the target, so a second call throws IllegalStateException.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.view.flowlayout.TagFlowLayout;

public class TagsFragment_ViewBinding implements Unbinder {
  private TagsFragment target;

  @UiThread
  public TagsFragment_ViewBinding(TagsFragment target, View source) {
    this.target = target;

    // The description strings only appear in the exception message when a lookup fails.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.dflq, "field 'feffu'", TagFlowLayout.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dEwJ, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dcVZ, "field 'fgis8'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDnR, "field 'ffbby'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tagFlowLayout = null;
    target.footerText = null;
    target.subtitleText = null;
    target.titleText = null;
  }
}
