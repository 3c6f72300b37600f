/*
 * Binds a PriceDialog to its layout by filling the close, detail, title, price, subtitle and icon
 * fields. Clicks on the close view go to onCloseClicked. Clicks on the buy view, which has no
 * field, go to onBuyClicked. unbind() nulls the six fields, detaches both listeners and throws if
 * already run.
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

public class PriceDialog_ViewBinding implements Unbinder {
  private PriceDialog target;

  private View view241;

  private View view148;

  @UiThread
  public PriceDialog_ViewBinding(PriceDialog target) {
    // Resolves views from the window's decor view, so the layout must be installed on the window
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDialog_ViewBinding(final PriceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.drOw, "field 'fgkk0' and method 'f7hy4'");
    // castView throws, quoting the description, if the view is not an IconImageView.
    target.closeButton = Utils.castView(view, R.id.drOw, "field 'fgkk0'", IconImageView.class);
    view241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.detailView = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.diuH, "field 'fegjq'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.drwl, "field 'ffs4y'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dGew, "field 'feb2i'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dRUT, "field 'ffrab'", IconImageView.class);
    // The buy view is looked up only to attach its listener, so it is kept in view148 and never
    // stored on the dialog.
    view = Utils.findRequiredView(source, R.id.dOZE, "method 'fgyy3'");
    view148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDialog target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.detailView = null;
    target.titleView = null;
    target.priceView = null;
    target.subtitleView = null;
    target.iconView = null;

    view241.setOnClickListener(null);
    view241 = null;
    view148.setOnClickListener(null);
    view148 = null;
  }
}
