/*
 * Binds RewardActivity's thirteen views by id and expected type onto its fields; any missing or
 * mistyped view makes construction throw. No click listeners are attached here, because
 * RewardActivity.initView registers the activity itself as listener for the close, cancel, claim
 * and action views. unbind nulls the stored target and every field. Because the target is cleared
 * first, a second unbind throws IllegalStateException instead of touching the fields again.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // With no explicit root, the views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.dAFJ, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dAgJ, "field 'feps3'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dAGw, "field 'fep00'", TextView.class);
    target.rewardText = Utils.findRequiredViewAsType(source, R.id.dduK, "field 'ff84w'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dAeb, "", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dAEX, "", TextView.class);
    target.claimText = Utils.findRequiredViewAsType(source, R.id.dREf, "field 'fffa8'", TextView.class);
    // The action button is bound as a TextView, so any view class extending TextView satisfies the
    // type check.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.dOnb, "field 'fgngo'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dNVx, "", ImageView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.drOw, "", IconImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dJtK, "", LinearLayout.class);
    target.firstIcon = Utils.findRequiredViewAsType(source, R.id.dAYE, "", IconImageView.class);
    target.secondIcon = Utils.findRequiredViewAsType(source, R.id.dcsv, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // The null target marks bindings already cleared; unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.subtitleText = null;
    target.titleText = null;
    target.rewardText = null;
    target.descriptionText = null;
    target.footerText = null;
    target.claimText = null;
    target.actionButton = null;
    target.closeButton = null;
    target.cancelButton = null;
    target.contentLayout = null;
    target.firstIcon = null;
    target.secondIcon = null;
  }
}
