/*
 * Binds InfoDialog's six views from its layout and routes clicks on the ok view, which the dialog
 * holds in its contentText field, to onOkClick. Lookups start at the window's decor view unless
 * another root is passed, and a missing id throws. unbind clears the fields and that single
 * listener, and throws if it is called twice.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class InfoDialog_ViewBinding implements Unbinder {
  private InfoDialog target;

  /**
   * Holds the ok view only so that unbind can detach its listener.
   */
  private View content;

  @UiThread
  public InfoDialog_ViewBinding(InfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDialog_ViewBinding(final InfoDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dqSw, "", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dAoK, "field 'ffz43' and method 'ff3az'");
    target.contentText = Utils.castView(view, R.id.dAoK, "field 'ffz43'", TextView.class);
    content = view;
    // Only this view gets a listener here; the action text's listener is set by
    // InfoDialog.populateViews instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    target.actionText = Utils.findRequiredViewAsType(source, R.id.dFUV, "", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.dqTO, "", RelativeLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dFuV, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDialog target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.messageText = null;
    target.contentText = null;
    target.actionText = null;
    target.rootLayout = null;
    target.iconView = null;

    content.setOnClickListener(null);
    content = null;
  }
}
