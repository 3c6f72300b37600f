/*
 * Connects ShareDialog3's ten view fields and four click targets to a view tree and clears them in
 * unbind. Only the close icon is both a field and clickable. The primary, secondary and more
 * targets are separate ids held only so their listeners can be removed. All listeners are
 * DebouncingOnClickListener, so a quick double tap calls a handler once.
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

public class ShareDialog3_ViewBinding implements Unbinder {
  private ShareDialog3 target;

  private View closeView;

  private View primaryView;

  private View secondaryView;

  private View moreView;

  @UiThread
  public ShareDialog3_ViewBinding(ShareDialog3 target) {
    // Roots lookups at the decor view, so this is valid only after the dialog's content has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog3_ViewBinding(final ShareDialog3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so layout changes
    // must keep these ids and types.
    target.primaryAppIcon = Utils.findRequiredViewAsType(source, R.id.dAPr, "", IconImageView.class);
    target.secondaryAppIcon = Utils.findRequiredViewAsType(source, R.id.daGk, "", IconImageView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.dizF, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dRFF, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dFJf, "", TextView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dkLM, "", TextView.class);
    target.primaryText = Utils.findRequiredViewAsType(source, R.id.dFkh, "field 'ffavw'", TextView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.doDn, "field 'fg5s4'", IconImageView.class);
    target.linkIcon = Utils.findRequiredViewAsType(source, R.id.dDuU, "", IconImageView.class);
    // The close view fills the closeIcon field and also receives the cancel handler.
    view = Utils.findRequiredView(source, R.id.drOw, "field 'fgkk0' and method 'f7hy4'");
    target.closeIcon = Utils.castView(view, R.id.drOw, "", IconImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // No field is set here; the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.dbAD, "method 'fes6y'");
    primaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbcb, "method 'fffb0'");
    secondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbBb, "method 'fg53f'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog3 target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so handlers touching them would need a new
    // binding.
    target.primaryAppIcon = null;
    target.secondaryAppIcon = null;
    target.cancelText = null;
    target.titleText = null;
    target.subtitleText = null;
    target.footerText = null;
    target.primaryText = null;
    target.moreIcon = null;
    target.linkIcon = null;
    target.closeIcon = null;

    // Detaching each listener releases the reference the view held to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    primaryView.setOnClickListener(null);
    primaryView = null;
    secondaryView.setOnClickListener(null);
    secondaryView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
