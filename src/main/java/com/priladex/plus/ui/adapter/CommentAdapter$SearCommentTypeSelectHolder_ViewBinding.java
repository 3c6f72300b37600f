/*
 * Binds the two tab TextViews of a type-select row into a SearCommentTypeSelectHolder and releases
 * them on unbind, which throws if called a second time.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class CommentAdapter$SearCommentTypeSelectHolder_ViewBinding implements Unbinder {
  private CommentAdapter.SearCommentTypeSelectHolder target;

  /**
   * Both ids must exist in source as TextViews, or the Butter Knife lookup throws
   * IllegalStateException.
   */
  @UiThread
  public CommentAdapter$SearCommentTypeSelectHolder_ViewBinding(CommentAdapter.SearCommentTypeSelectHolder target,
      View source) {
    this.target = target;

    target.typeTwoTab = Utils.findRequiredViewAsType(source, R.id.dOBR, "", TextView.class);
    target.typeOneTab = Utils.findRequiredViewAsType(source, R.id.daky, "field 'fgigo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.SearCommentTypeSelectHolder target = this.target;
    // target is cleared right after this check, so a repeated unbind always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTwoTab = null;
    target.typeOneTab = null;
  }
}
