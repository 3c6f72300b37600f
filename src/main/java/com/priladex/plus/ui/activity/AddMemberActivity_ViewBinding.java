/*
 * Binds the views of AddMemberActivity and wires its clicks. The two-argument constructor looks up
 * each required view under the given root and stores it in the activity's fields. It also gives
 * three views debounced click listeners that all forward to onActionClick, so the activity tells
 * them apart by the view passed in. unbind() undoes this exactly once, clearing the fields and
 * detaching the listeners.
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
import com.priladex.plus.ui.widget.IconImageView;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Kept only so unbind() can detach this listener; the activity's avatarView field is cleared
   * separately.
   */
  private View avatarClickView;

  /**
   * The second and third action views have no field in the activity, so these references are the
   * only way unbind() can reach them.
   */
  private View secondActionView;

  private View thirdActionView;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.dNQU, "field 'fgpos'", EditText.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dQxr, "field 'ffiow'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.dlsv, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dEDF, "", TextView.class);
    View view;
    // The same view fills a field and takes a click handler, so it is looked up once and then cast
    // to IconImageView.
    view = Utils.findRequiredView(source, R.id.dqgI, "field 'fgg34' and method 'fgjqg'");
    target.avatarView = Utils.castView(view, R.id.dqgI, "field 'fgg34'", IconImageView.class);
    avatarClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap calls onActionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNVx, "");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dKqc, "");
    thirdActionView = view;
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
    AddMemberActivity target = this.target;
    // Nulling target first makes any second unbind() fail here rather than touch views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.titleText = null;
    target.descriptionText = null;
    target.errorText = null;
    target.subtitleText = null;
    target.avatarView = null;

    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    thirdActionView.setOnClickListener(null);
    thirdActionView = null;
  }
}
