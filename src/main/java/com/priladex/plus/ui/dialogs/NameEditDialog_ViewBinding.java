/*
 * Fills NameEditDialog's title, button and text-field references from its layout and sends clicks
 * on the two buttons to onConfirmClicked and onCancelClicked. unbind() clears the fields and
 * listeners and can succeed only once.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class NameEditDialog_ViewBinding implements Unbinder {
  private NameEditDialog target;

  /**
   * Kept for unbind(), which removes its listener.
   */
  private View confirmClickView;

  private View cancelClickView;

  @UiThread
  public NameEditDialog_ViewBinding(NameEditDialog target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameEditDialog_ViewBinding(final NameEditDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    View view;
    // Throws if the view is absent; the quoted text only labels that error.
    view = Utils.findRequiredView(source, R.id.dpqk, "field 'fgg6v' and method 'ffj30'");
    target.confirmButton = Utils.castView(view, R.id.dpqk, "", TextView.class);
    confirmClickView = view;
    // The debounced listener drops rapid repeat clicks, so a double tap cannot call onConfirm
    // twice before dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dHhw, "field 'fgzac' and method 'f7hy4'");
    target.cancelButton = Utils.castView(view, R.id.dHhw, "", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClicked();
      }
    });
    // The view is looked up and typed as EditText; a view of another type under this id throws.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.dQQt, "field 'ed_name'", EditText.class);
  }

  @Override
  @CallSuper public void unbind() {
    NameEditDialog target = this.target;
    // A null target marks the binding as already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.confirmButton = null;
    target.cancelButton = null;
    target.ed_name = null;

    // Detaching the listeners removes the views' references back to the dialog.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
