/*
 * Wires VideoUnlockDialog's views and clicks. Three views serve both as fields and as click
 * targets, each through a debouncing listener: the watch text calls onWatchClick, the title text
 * calls onLaterClick and the close text calls onCloseClick. The option row, the two icons and the
 * ad container are plain fields. unbind clears every field and listener and may run once; a second
 * call throws.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class VideoUnlockDialog_ViewBinding implements Unbinder {
  private VideoUnlockDialog target;

  private View watchView;

  private View laterView;

  private View closeView;

  @UiThread
  public VideoUnlockDialog_ViewBinding(VideoUnlockDialog target) {
    // Searches the decor view, so the dialog's layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoUnlockDialog_ViewBinding(final VideoUnlockDialog target, View source) {
    this.target = target;

    View view;
    target.optionContainer = Utils.findRequiredViewAsType(source, R.id.dlDE, "", RelativeLayout.class);
    // The view is fetched once, and castView then checks that it is a TextView and throws
    // IllegalStateException if not. The same object serves as both field and click target.
    view = Utils.findRequiredView(source, R.id.dgwc, "field 'fgr4k' and method 'ffnxc'");
    target.watchText = Utils.castView(view, R.id.dgwc, "", TextView.class);
    watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dMNw, "field 'fficn' and method 'fgvqv'");
    // The second option is bound to titleText, so its click runs onLaterClick, not a title action.
    target.titleText = Utils.castView(view, R.id.dMNw, "field 'fficn'", TextView.class);
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClick();
      }
    });
    target.premiumIcon = Utils.findRequiredViewAsType(source, R.id.dDdY, "", ImageView.class);
    target.adIcon = Utils.findRequiredViewAsType(source, R.id.daRM, "", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dHDZ, "field 'fgj9h' and method 'fe5r4'");
    target.closeText = Utils.castView(view, R.id.dHDZ, "", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Bound last. show's banner listener checks this field for null because unbind clears it.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dmAj, "field 'ffreg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoUnlockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // After this the dialog's view fields stay null, and dialog code that uses them without a
    // check would throw.
    target.optionContainer = null;
    target.watchText = null;
    target.titleText = null;
    target.premiumIcon = null;
    target.adIcon = null;
    target.closeText = null;
    target.adContainer = null;

    // Removing the listeners stops the views from calling into the dialog after unbinding.
    watchView.setOnClickListener(null);
    watchView = null;
    laterView.setOnClickListener(null);
    laterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
