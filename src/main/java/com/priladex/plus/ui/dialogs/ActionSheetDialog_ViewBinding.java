/*
 * Binds ActionSheetDialog's annotated view fields by looking up each id under a root view and
 * casting the result to the field's type, and clears the fields again on unbind. The lookups use
 * ButterKnife's required-view helpers, so a layout missing any of these ids fails at bind time
 * instead of leaving a field null. The binder holds the dialog as its target until unbind, which
 * may run only once.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class ActionSheetDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ActionSheetDialog target;

  @UiThread
  public ActionSheetDialog_ViewBinding(ActionSheetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionSheetDialog_ViewBinding(ActionSheetDialog target, View source) {
    this.target = target;

    target.optionOneLayout = Utils.findRequiredViewAsType(source, R.id.ddxp, "", LinearLayout.class);
    target.adBadge = Utils.findRequiredViewAsType(source, R.id.dNKu, "", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.darj, "field 'fewaz'", TextView.class);
    target.optionThreeLayout = Utils.findRequiredViewAsType(source, R.id.dCkF, "field 'fgofr'", LinearLayout.class);
    target.adIcon = Utils.findRequiredViewAsType(source, R.id.dGuD, "", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dKXo, "field 'ff4q3'", TextView.class);
    target.optionFiveLayout = Utils.findRequiredViewAsType(source, R.id.dBcu, "field 'ff57n'", LinearLayout.class);
    target.adLabelIcon = Utils.findRequiredViewAsType(source, R.id.ddZb, "", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dgqn, "", TextView.class);
    target.optionTwoLayout = Utils.findRequiredViewAsType(source, R.id.dGBE, "field 'fg50h'", LinearLayout.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dnbG, "", TextView.class);
    target.bannerIcon = Utils.findRequiredViewAsType(source, R.id.dFDO, "field 'ff16s'", IconImageView.class);
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.dplN, "", LinearLayout.class);
    target.optionTwoIcon = Utils.findRequiredViewAsType(source, R.id.doDn, "field 'fg5s4'", IconImageView.class);
    target.optionThreeIcon = Utils.findRequiredViewAsType(source, R.id.deDs, "", IconImageView.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.dNAt, "", IconImageView.class);
    target.optionFourLayout = Utils.findRequiredViewAsType(source, R.id.dLjF, "", LinearLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dagA, "field 'ffkys'", TextView.class);
    target.optionFourIcon = Utils.findRequiredViewAsType(source, R.id.dmEn, "", IconImageView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dmAj, "field 'ffreg'", RelativeLayout.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dmpr, "", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionSheetDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the null checks in ActionSheetDialog's banner listener make a
    // late onAdLoaded return early instead of touching released views.
    target.optionOneLayout = null;
    target.adBadge = null;
    target.descriptionText = null;
    target.optionThreeLayout = null;
    target.adIcon = null;
    target.messageText = null;
    target.optionFiveLayout = null;
    target.adLabelIcon = null;
    target.titleText = null;
    target.optionTwoLayout = null;
    target.footerText = null;
    target.bannerIcon = null;
    target.panelLayout = null;
    target.optionTwoIcon = null;
    target.optionThreeIcon = null;
    target.headerIcon = null;
    target.optionFourLayout = null;
    target.hintText = null;
    target.optionFourIcon = null;
    target.adContainer = null;
    target.closeButton = null;
  }
}
