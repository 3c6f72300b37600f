/*
 * Butter Knife binding for CoverCarouselActivity: the constructors look up each view by id and
 * assign it to the activity's package-visible fields, and unbind clears them again. The
 * one-argument form searches the window's decor view, so the layout must already be set; a second
 * unbind throws because target is cleared on the first.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.DotIndicatorView;

public class CoverCarouselActivity_ViewBinding implements Unbinder {
  private CoverCarouselActivity target;

  @UiThread
  public CoverCarouselActivity_ViewBinding(CoverCarouselActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverCarouselActivity_ViewBinding(CoverCarouselActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change shows up at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKpU, "", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", IconImageView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.ddOZ, "", IconImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dbyG, "", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.dREf, "field 'fffa8'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.dQRH, "", DotIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverCarouselActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields is what makes a repeated unbind hit the exception above.
    this.target = null;

    // The fields are nulled so the activity no longer holds these views after unbinding.
    target.recyclerView = null;
    target.backButton = null;
    target.iconView = null;
    target.titleText = null;
    target.subtitleText = null;
    target.actionButton = null;
    target.indicator = null;
  }
}
