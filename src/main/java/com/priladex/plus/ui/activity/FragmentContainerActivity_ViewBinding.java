/*
 * Binds the toolbar, title label and bell icon of FragmentContainerActivity, and routes bell-icon
 * clicks to the activity's onFeedbackClick(). unbind() clears those fields and detaches the click
 * listener, so it must run only once per binding.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class FragmentContainerActivity_ViewBinding implements Unbinder {
  private FragmentContainerActivity target;

  /**
   * Keeps the raw bell view so unbind() can remove its click listener after the activity field has
   * been cleared.
   */
  private View bellIconView;

  @UiThread
  public FragmentContainerActivity_ViewBinding(FragmentContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentContainerActivity_ViewBinding(final FragmentContainerActivity target,
      View source
      ) {
    this.target = target;

    View target2;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dESs, "", Toolbar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dlLf, "field 'fgen0'", TextView.class);
    // The view is fetched untyped first so one reference can serve both as the typed field and as
    // the listener host.
    target2 = Utils.findRequiredView(source, R.id.dhLz, "field 'fguii' and method 'f7i7k'");
    target.bellIcon = Utils.castView(target2, R.id.dhLz, "", IconImageView.class);
    bellIconView = target2;
    // A DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // handled. Rapid taps therefore call onFeedbackClick() once.
    target2.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onFeedbackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleLabel = null;
    target.bellIcon = null;

    // Removes the listener before the reference is dropped. The anonymous listener captures the
    // activity and would otherwise keep it reachable through the view.
    bellIconView.setOnClickListener(null);
    bellIconView = null;
  }
}
