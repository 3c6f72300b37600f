/*
 * Binds MovieUnlockDialog's seven view fields under a root view and sends clicks from five views
 * to its single onViewClicked(View) handler, which tells them apart by id. Three of the clickable
 * views also fill fields (previewImage, closeButton and unlockPanel), two are click-only, and four
 * fields are plain lookups. unbind nulls every field, removes all five listeners, and may run only
 * once.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class MovieUnlockDialog_ViewBinding implements Unbinder {
  private MovieUnlockDialog target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target's fields are
   * cleared. dismissAreaView and previewAreaView have no matching field on the dialog.
   */
  private View previewImageView;

  private View closeButtonView;

  private View unlockPanelView;

  private View dismissAreaView;

  private View previewAreaView;

  @UiThread
  public MovieUnlockDialog_ViewBinding(MovieUnlockDialog target) {
    // Searches from the window's decor view, so the dialog's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieUnlockDialog_ViewBinding(final MovieUnlockDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the id exists and castView then checks that it is an ImageView.
    // Each throws IllegalStateException on failure, with the string used only in the message.
    view = Utils.findRequiredView(source, R.id.dlAI, "field 'ff4qp' and method 'fgjqg'");
    target.previewImage = Utils.castView(view, R.id.dlAI, "", ImageView.class);
    previewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, whose id onViewClicked switches on. Debouncing drops a
        // second tap that arrives before the main thread re-enables clicks.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drOw, "field 'fg37i' and method 'fgjqg'");
    target.closeButton = Utils.castView(view, R.id.drOw, "field 'fg37i'", IconImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.dBNH, "field 'ff27l'", IconImageView.class);
    target.topBadge = Utils.findRequiredViewAsType(source, R.id.dgAL, "", IconImageView.class);
    target.androidIdText = Utils.findRequiredViewAsType(source, R.id.dadh, "field 'febrc'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.derd, "", TextView.class);
    // The dialog may hide this panel, but it must still exist in the layout for binding to
    // succeed.
    view = Utils.findRequiredView(source, R.id.djmi, "");
    target.unlockPanel = Utils.castView(view, R.id.djmi, "", LinearLayout.class);
    unlockPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.dEEn and R.id.djnL are looked up only to attach a listener, so their view type is never
    // checked.
    view = Utils.findRequiredView(source, R.id.dEEn, "");
    dismissAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.djnL, "");
    previewAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieUnlockDialog target = this.target;
    // A cleared target marks the bindings as gone, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.closeButton = null;
    target.actionButton = null;
    target.topBadge = null;
    target.androidIdText = null;
    target.statusText = null;
    target.unlockPanel = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener classes.
    previewImageView.setOnClickListener(null);
    previewImageView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    unlockPanelView.setOnClickListener(null);
    unlockPanelView = null;
    dismissAreaView.setOnClickListener(null);
    dismissAreaView = null;
    previewAreaView.setOnClickListener(null);
    previewAreaView = null;
  }
}
