/*
 * Connects NoticeDialog's fields and click handlers to the views of its window. The constructor
 * looks up each required id under the source view, fills the three TextView fields and the
 * checkbox, and attaches debouncing click listeners that call onCloseClick, onExitClick and
 * onAgreeClick. unbind undoes all of this and may run once. The three clickable views are kept in
 * fields that only unbind reads, to remove their listeners.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View closeView;

  private View exitView;

  private View agreeView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // Looks views up from the decor view, so the dialog's layout has to be set before this
    // constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The third argument only feeds that error message.
    target.linksText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dexX, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dkyC, "", TextView.class);
    target.dontShowAgain = Utils.findRequiredViewAsType(source, R.id.dkga, "field 'ffvo8'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.dlyQ, "method 'f7hy4'");
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a posted
    // callback, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbnd, "method 'fffj8'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ddxP, "");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linksText = null;
    target.messageText = null;
    target.titleText = null;
    target.dontShowAgain = null;

    // Removing the listeners stops the views from keeping a reference to the dialog through these
    // listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
