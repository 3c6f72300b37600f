/*
 * Binds DisableHeadDialog's views: it finds each id in a root view, assigns the view to the
 * dialog's package-visible field, and routes the three clickable views to onButtonClick. unbind()
 * reverses this exactly once, nulling the fields and removing the listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class DisableHeadDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses it to detect a second call.
   */
  private DisableHeadDialog target;

  /**
   * The three click views are kept only so unbind() can detach their listeners.
   */
  private View confirmClickView;

  private View altButton;

  private View closeButton;

  @UiThread
  public DisableHeadDialog_ViewBinding(DisableHeadDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisableHeadDialog_ViewBinding(final DisableHeadDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The string
    // argument only describes the binding in that error message.
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.dOzS, "field 'fg49p'", ImageView.class);
    target.placeholderImage = Utils.findRequiredViewAsType(source, R.id.dlAI, "", ImageView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dfCz, "field 'feaff'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dLzI, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dRHL, "", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dPBW, "", TextView.class);
    // dREf is both a field and a click target: it is found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.dREf, "field 'fffa8' and method 'fgjqg'");
    target.confirmText = Utils.castView(view, R.id.dREf, "field 'fffa8'", TextView.class);
    confirmClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap cannot report and launch
    // the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.dividerView = Utils.findRequiredView(source, R.id.dqKN, "field 'fe434'");
    target.contentBox = Utils.findRequiredViewAsType(source, R.id.dcab, "", RelativeLayout.class);
    target.secondaryPreview = Utils.findRequiredViewAsType(source, R.id.dQcX, "field 'fecav'", ImageView.class);
    target.optionalLayout = Utils.findRequiredViewAsType(source, R.id.dHVN, "", LinearLayout.class);
    // diYs and drOw get only click listeners; the dialog has no field for them.
    view = Utils.findRequiredView(source, R.id.diYs, "");
    altButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drOw, "");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisableHeadDialog target = this.target;
    // A second unbind() fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.placeholderImage = null;
    target.iconView = null;
    target.titleText = null;
    target.subtitleText = null;
    target.messageText = null;
    target.confirmText = null;
    target.dividerView = null;
    target.contentBox = null;
    target.secondaryPreview = null;
    target.optionalLayout = null;

    // Clearing the listeners stops the views from keeping the dialog reachable through the
    // anonymous classes.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    altButton.setOnClickListener(null);
    altButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
