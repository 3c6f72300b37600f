/*
 * Binds SectionActivity's title and banner views from a layout and sends debounced clicks on the
 * back control to onBackClick. unbind nulls those fields and removes the listener, and it throws
 * if called a second time.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class SectionActivity_ViewBinding implements Unbinder {
  private SectionActivity target;

  private View backView;

  @UiThread
  public SectionActivity_ViewBinding(SectionActivity target) {
    // The decor view makes the whole window the search root for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionActivity_ViewBinding(final SectionActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.dMrY, "", LinearLayout.class);
    // The back control is bound only for its click; backView keeps it so that unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.dfUd, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.bannerLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
