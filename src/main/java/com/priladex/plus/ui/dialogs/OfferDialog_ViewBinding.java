/*
 * Binds OfferDialog's icon, four text views, action button and close area from the dialog's decor
 * view. Clicks on the action button and on the close area both go to onActionClick, which branches
 * on the view id. Each of these two views is looked up once and serves as both a field and a click
 * source. unbind clears the seven fields and both listeners and may run only once.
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

public class OfferDialog_ViewBinding implements Unbinder {
  private OfferDialog target;

  private View button1;

  private View button2;

  @UiThread
  public OfferDialog_ViewBinding(OfferDialog target) {
    // The decor view is the lookup root, so the dialog's layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferDialog_ViewBinding(final OfferDialog target, View source) {
    this.target = target;

    target.imageWidget = Utils.findRequiredViewAsType(source, R.id.deKO, "field 'ff80w'", IconImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dqFh, "field 'feubs'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dqfP, "", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.dqfY, "", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dRdL, "", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dArI, "");
    // castView checks that the view already found is a TextView, so the same view is both the
    // field and the click source without a second lookup.
    target.actionButton = Utils.castView(view, R.id.dArI, "", TextView.class);
    button1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dMMn, "field 'ffinr' and method 'fgjqg'");
    // The close area is bound as a RelativeLayout, and its clicks reach onActionClick with
    // R.id.dMMn.
    target.closeLayout = Utils.castView(view, R.id.dMMn, "field 'ffinr'", RelativeLayout.class);
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDialog target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageWidget = null;
    target.titleText = null;
    target.subtitleText = null;
    target.detailText = null;
    target.headerText = null;
    target.actionButton = null;
    target.closeLayout = null;

    // button1 is the action button and button2 the close area; detaching their listeners releases
    // the dialog.
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;
  }
}
