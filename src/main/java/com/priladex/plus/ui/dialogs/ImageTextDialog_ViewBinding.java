/*
 * Connects an ImageTextDialog to its views. The constructor looks up two text views, the icon and
 * the close view under a root view, and unbind undoes each step. Every lookup goes through a
 * required-view helper, so an id that is missing from the layout fails during binding rather than
 * later in populateViews.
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

public class ImageTextDialog_ViewBinding implements Unbinder {
  private ImageTextDialog target;

  private View closeView;

  @UiThread
  public ImageTextDialog_ViewBinding(ImageTextDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextDialog_ViewBinding(final ImageTextDialog target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dgeq, "", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dhyX, "method 'f7hy4'");
    closeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextDialog target = this.target;
    // Unbinding may happen only once; a second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.imageView = null;

    // Removing the listener drops the anonymous listener's captured reference to the dialog, along
    // with the view reference kept here.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
