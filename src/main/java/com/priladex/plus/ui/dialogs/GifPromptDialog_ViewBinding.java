/*
 * Binds a GifPromptDialog's title, primary button, close button and image view by id. Clicks on
 * both buttons go to the single onButtonClick handler, which tells them apart by view id. unbind()
 * clears those fields and detaches both listeners, and it throws if called a second time.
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

import pl.droidsonroids.gif.GifImageView;

public class GifPromptDialog_ViewBinding implements Unbinder {
  private GifPromptDialog target;

  private View primaryButtonView;

  private View closeButtonView;

  @UiThread
  public GifPromptDialog_ViewBinding(GifPromptDialog target) {
    // The views are searched under the dialog window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GifPromptDialog_ViewBinding(final GifPromptDialog target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dqoy, "field 'fgb4p'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dDqr, "field 'fer0u' and method 'fgjqg'");
    target.primaryButton = Utils.castView(view, R.id.dDqr, "field 'fer0u'", TextView.class);
    primaryButtonView = view;
    // The clicked view is passed through as p0, so onButtonClick can switch on its id; both
    // listeners share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dMVh, "field 'fex90' and method 'fgjqg'");
    target.closeButton = Utils.castView(view, R.id.dMVh, "field 'fex90'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // Cast to GifImageView so the dialog can hand it to the image loader; a view of another type
    // under this id fails here.
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.dqKT, "field 'fe8wi'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifPromptDialog target = this.target;
    // The target is nulled first, so calling unbind() a second time throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.primaryButton = null;
    target.closeButton = null;
    target.gifImage = null;

    // Detaching the listeners drops their references to the dialog, so the buttons no longer keep
    // it reachable.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
