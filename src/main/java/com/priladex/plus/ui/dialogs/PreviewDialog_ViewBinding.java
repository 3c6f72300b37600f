/*
 * Connects a PreviewDialog to its layout. It fills the title, message, two option text fields and
 * the preview image from required views. Both option views get debounced listeners that pass the
 * clicked view to onOptionClick. unbind clears every field and both listeners, and may run only
 * once.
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

public class PreviewDialog_ViewBinding implements Unbinder {
  private PreviewDialog target;

  private View detailView;

  private View neverShowView;

  @UiThread
  public PreviewDialog_ViewBinding(PreviewDialog target) {
    // The decor view of the dialog's window is the lookup root, so the layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewDialog_ViewBinding(final PreviewDialog target, View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    View view;
    // detailText is both a field and one of the two click targets, so the found view is cast and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.dmMx, "field 'fe5y3' and method 'fgjqg'");
    target.detailText = Utils.castView(view, R.id.dmMx, "field 'fe5y3'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onOptionClick can tell the two options apart by id.
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dMGG, "field 'fe3wv' and method 'fgjqg'");
    target.neverShowText = Utils.castView(view, R.id.dMGG, "", TextView.class);
    neverShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    // previewImage gets no listener, so unbind only nulls the field for it.
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.dqKT, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDialog target = this.target;
    // The first unbind clears target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.titleText = null;
    target.detailText = null;
    target.neverShowText = null;
    target.previewImage = null;

    detailView.setOnClickListener(null);
    detailView = null;
    neverShowView.setOnClickListener(null);
    neverShowView = null;
  }
}
