/*
 * Binds UpdateDialog's message, title, update and cancel views from a root view and sends clicks
 * on the update and cancel views to onButtonClick. Both button views are stored on the dialog as
 * TextViews and also kept here, so unbind can remove their listeners. unbind clears all four
 * fields and may run only once.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View updateView;

  private View cancelView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // The decor view root requires the dialog's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dqxU, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    // A single lookup serves both the updateButton field and the click listener; castView throws
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.dGNb, "field 'ffoob' and method 'fgjqg'");
    target.updateButton = Utils.castView(view, R.id.dGNb, "field 'ffoob'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // onButtonClick distinguishes cancel from update by this view's id, so the id must match its
    // case label.
    view = Utils.findRequiredView(source, R.id.dQkL, "");
    target.cancelButton = Utils.castView(view, R.id.dQkL, "", TextView.class);
    cancelView = view;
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
    UpdateDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.titleText = null;
    target.updateButton = null;
    target.cancelButton = null;

    // Removing both listeners drops the anonymous classes' references to the dialog.
    updateView.setOnClickListener(null);
    updateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
