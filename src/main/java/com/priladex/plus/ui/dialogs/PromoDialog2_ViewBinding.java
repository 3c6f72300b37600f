/*
 * Binds PromoDialog2's header icon, close icon, action text and title text from the dialog's decor
 * view. It attaches debounced listeners to three views, and each calls onViewClicked with the
 * clicked view so the handler can tell them apart by id. The close icon and the action text are
 * both fields and click targets, while the third clickable view, R.id.dEEn, is not kept in a
 * field. unbind nulls the four fields, detaches all three listeners and throws if called twice.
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

public class PromoDialog2_ViewBinding implements Unbinder {
  private PromoDialog2 target;

  private View button1;

  private View button2;

  private View button3;

  @UiThread
  public PromoDialog2_ViewBinding(PromoDialog2 target) {
    // The dialog's layout must already be on the window, since every lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoDialog2_ViewBinding(final PromoDialog2 target, View source) {
    this.target = target;

    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.dlAI, "", IconImageView.class);
    View view;
    // This view is found once, cast to IconImageView for closeIcon, and reused as button1.
    view = Utils.findRequiredView(source, R.id.drOw, "field 'fg37i' and method 'fgjqg'");
    target.closeIcon = Utils.castView(view, R.id.drOw, "field 'fg37i'", IconImageView.class);
    button1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dLbY, "field 'ff4vy' and method 'fgjqg'");
    // The same view is cast to TextView for actionText and is also the second click target.
    target.actionText = Utils.castView(view, R.id.dLbY, "", TextView.class);
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is display-only and gets no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dqLj, "", TextView.class);
    // This view is kept only in button3, so unbind can detach its listener.
    button3 = Utils.findRequiredView(source, R.id.dEEn, "");
    button3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoDialog2 target = this.target;
    // The first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIcon = null;
    target.closeIcon = null;
    target.actionText = null;
    target.titleText = null;

    // Removing all three listeners stops the views from keeping the dialog reachable.
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;
    button3.setOnClickListener(null);
    button3 = null;
  }
}
