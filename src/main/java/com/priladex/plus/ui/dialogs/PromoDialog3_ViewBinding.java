/*
 * Connects PromoDialog3's ButterKnife fields and click handlers to a view tree and undoes this in
 * unbind. The cover and title are stored in fields and also made clickable. The message and blink
 * view are fields only, and the close control is clickable without a field.
 * DebouncingOnClickListener drops a second tap that arrives before the first one's handling has
 * been released, so a quick double tap calls a handler once.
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

public class PromoDialog3_ViewBinding implements Unbinder {
  private PromoDialog3 target;

  private View shareView;

  private View sendView;

  private View closeView;

  @UiThread
  public PromoDialog3_ViewBinding(PromoDialog3 target) {
    // Uses the window's decor view as the root. The layout must already be set, which BaseDialog
    // does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoDialog3_ViewBinding(final PromoDialog3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout and these ids must agree.
    view = Utils.findRequiredView(source, R.id.dlik, "field 'ffpnf' and method 'fescs'");
    target.coverImage = Utils.castView(view, R.id.dlik, "", IconImageView.class);
    // Each clickable view is kept only so unbind can remove its listener.
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dEHn, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dMQY, "field 'ff4ny' and method 'ffj30'");
    target.titleText = Utils.castView(view, R.id.dMQY, "", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    target.blinkView = Utils.findRequiredView(source, R.id.dpuw, "");
    view = Utils.findRequiredView(source, R.id.djdc, "");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoDialog3 target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the dialog no longer holds the views. Any later use of them, such
    // as a repeated populateViews, needs a new binding.
    target.coverImage = null;
    target.messageText = null;
    target.titleText = null;
    target.blinkView = null;

    // Removing the listeners breaks the link from each view back to the dialog.
    shareView.setOnClickListener(null);
    shareView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
