/*
 * ButterKnife binder for ContentListActivity: the constructor looks up the title TextView and the
 * Toolbar by id in a source view and stores them in the activity's fields. unbind nulls those
 * fields and its own target, so it can succeed only once.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class ContentListActivity_ViewBinding implements Unbinder {
  private ContentListActivity target;

  @UiThread
  public ContentListActivity_ViewBinding(ContentListActivity target) {
    // Without an explicit source, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentListActivity_ViewBinding(ContentListActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dlLf, "field 'fgen0'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dESs, "", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.toolbar = null;
  }
}
