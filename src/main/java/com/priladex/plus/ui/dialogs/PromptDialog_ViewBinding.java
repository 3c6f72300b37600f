/*
 * Binds PromptDialog's icons, title row, body and buttons from its layout. Clicks on three views,
 * the update button, the cancel button and a view with id R.id.dEDZ, all go to the single
 * onActionClick handler, which receives the clicked view and switches on its id. Each lookup
 * throws when the id is missing from the layout. unbind nulls the dialog's fields and removes all
 * three listeners; calling it twice throws.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class PromptDialog_ViewBinding implements Unbinder {
  private PromptDialog target;

  /**
   * content1, updateButton1 and content hold the dEDZ, cancel and update views respectively, and
   * are kept only for unbind.
   */
  private View content1;
  private View updateButton1;
  private View content;

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDialog_ViewBinding(final PromptDialog target, View source) {
    this.target = target;

    target.bottomIcon = Utils.findRequiredViewAsType(source, R.id.decW, "", IconImageView.class);
    target.topIcon = Utils.findRequiredViewAsType(source, R.id.deKO, "field 'ff80w'", IconImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.dBrG, "", LinearLayout.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.dree, "field 'ffker'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dGNb, "field 'ffoob' and method 'fgjqg'");
    target.updateButton = Utils.castView(view, R.id.dGNb, "field 'ffoob'", TextView.class);
    content = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onActionClick tell the three views apart by id.
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dQkL, "");
    target.cancelButton = Utils.castView(view, R.id.dQkL, "", TextView.class);
    updateButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // This view is stored in no dialog field, so the reference kept here is what lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.dEDZ, "");
    content1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomIcon = null;
    target.topIcon = null;
    target.titleText = null;
    target.titleLayout = null;
    target.contentText = null;
    target.updateButton = null;
    target.cancelButton = null;

    content.setOnClickListener(null);
    content = null;
    updateButton1.setOnClickListener(null);
    updateButton1 = null;
    content1.setOnClickListener(null);
    content1 = null;
  }
}
