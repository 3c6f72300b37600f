/*
 * Binds RateFeedbackDialog's title and three button TextViews from its layout and routes clicks on
 * all three buttons to onOptionClicked, which tells them apart by view id. unbind() nulls the
 * fields, removes the three listeners, and can succeed only once.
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

public class RateFeedbackDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and that null is the cleared marker checked there.
   */
  private RateFeedbackDialog target;

  /**
   * Held only so unbind() can detach the listener; each click view is the same object stored in
   * the matching button field.
   */
  private View rateClickView;

  private View feedbackClickView;

  private View exitClickView;

  @UiThread
  public RateFeedbackDialog_ViewBinding(RateFeedbackDialog target) {
    // The window's decor view is the search root, so the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateFeedbackDialog_ViewBinding(final RateFeedbackDialog target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dEqT, "field 'ffbf0' and method 'fgjqg'");
    target.rateButton = Utils.castView(view, R.id.dEqT, "", TextView.class);
    rateClickView = view;
    // The debounced listener ignores rapid repeat clicks, which matters because each option
    // finishes the Activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOptionClicked(view);
      }
    });
    // The empty description only affects the text of the error thrown for a missing view.
    view = Utils.findRequiredView(source, R.id.dBSm, "");
    target.feedbackButton = Utils.castView(view, R.id.dBSm, "", TextView.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOptionClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFUV, "field 'ffa0o' and method 'fgjqg'");
    target.exitButton = Utils.castView(view, R.id.dFUV, "", TextView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOptionClicked(view);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    RateFeedbackDialog target = this.target;
    // Clearing target first makes a repeat unbind() throw rather than run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rateButton = null;
    target.feedbackButton = null;
    target.exitButton = null;

    // Each listener is removed so the views no longer hold the dialog through the inner classes.
    rateClickView.setOnClickListener(null);
    rateClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
  }
}
