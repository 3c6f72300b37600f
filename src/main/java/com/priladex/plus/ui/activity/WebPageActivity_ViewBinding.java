/*
 * Assigns the six views that WebPageActivity marks with @BindView, searching the decor view by
 * default, and clears them on unbind. No listeners are set, since the activity wires its own
 * clicks in initView.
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

public class WebPageActivity_ViewBinding implements Unbinder {
  private WebPageActivity target;

  @UiThread
  public WebPageActivity_ViewBinding(WebPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a wrong view type makes construction throw
   * instead of leaving a null field.
   */
  @UiThread
  public WebPageActivity_ViewBinding(WebPageActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "field 'fgen0'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.secondaryIcon = Utils.findRequiredViewAsType(source, R.id.dLTQ, "", ImageView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.dcQt, "", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dGUU, "", LinearLayout.class);
    target.pointBadge = Utils.findRequiredViewAsType(source, R.id.dfmV, "", TextView.class);
  }

  /**
   * Nulls the target before the fields, so a second call throws IllegalStateException rather than
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebPageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.backButton = null;
    target.secondaryIcon = null;
    target.moreButton = null;
    target.contentLayout = null;
    target.pointBadge = null;
  }
}
