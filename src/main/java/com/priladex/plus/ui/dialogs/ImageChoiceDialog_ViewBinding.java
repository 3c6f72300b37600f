/*
 * Connects an ImageChoiceDialog to its layout. It fills the dialog's title, message and two image
 * fields from required views and attaches debounced listeners to the cancel and confirm click
 * targets. unbind clears the fields and both listeners, and may run only once.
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
import com.priladex.plus.ui.widget.IconImageView;

public class ImageChoiceDialog_ViewBinding implements Unbinder {
  private ImageChoiceDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public ImageChoiceDialog_ViewBinding(ImageChoiceDialog target) {
    // Uses the dialog window's decor view as the source, so the layout must be set before binding
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageChoiceDialog_ViewBinding(final ImageChoiceDialog target, View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.dmrC, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.daIs, "", TextView.class);
    View view;
    // The cancel view is both the cancelImage field and the cancel click target, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.drOw, "field 'fgkk0' and method 'f7hy4'");
    target.cancelImage = Utils.castView(view, R.id.drOw, "", IconImageView.class);
    cancelView = view;
    // Debouncing drops a second click arriving before the next main-thread pass, so dismiss and
    // onCancel run once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // confirmImage is only stored here. Confirm clicks come from the separate required view below,
    // and that is the view whose listener unbind removes.
    target.confirmImage = Utils.findRequiredViewAsType(source, R.id.dgeq, "", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dbPC, "method 'ffh0r'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageChoiceDialog target = this.target;
    // target is nulled on the first call, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.titleText = null;
    target.cancelImage = null;
    target.confirmImage = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
