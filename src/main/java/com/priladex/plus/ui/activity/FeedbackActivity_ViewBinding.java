/*
 * Binds FeedbackActivity's input, submit button and two title texts from the given root, and
 * routes clicks on the submit, back and close views to onViewClicked. The three clickable views
 * are kept here so unbind can detach their listeners after clearing the target and nulling the
 * fields. Calling unbind a second time throws.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the decor view, so the activity's content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.dqdn, "", EditText.class);
    // The submit view is both a field and a click source, so it is found once as a View and then
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.dFEa, "field 'fg2uw' and method 'fgjqg'");
    target.submitButton = Utils.castView(view, R.id.dFEa, "", TextView.class);
    submitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dHMV, "", TextView.class);
    // The back and close views exist only as click sources, and onViewClicked tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.dNVx, "");
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkpw, "");
    closeClickTarget = view;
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
    FeedbackActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackInput = null;
    target.submitButton = null;
    target.titleText = null;
    target.descriptionText = null;

    // The listeners capture target, so removing them keeps the views from holding the finished
    // activity.
    submitClickTarget.setOnClickListener(null);
    submitClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    closeClickTarget.setOnClickListener(null);
    closeClickTarget = null;
  }

  private View submitClickTarget;

  private View backClickTarget;

  private View closeClickTarget;
}
