/*
 * Finds each of CommentFragment's eight views in the inflated layout by id, assigns them to its
 * fields, and unbind clears them again. findRequiredViewAsType throws when an id is absent or the
 * view has another class, so a mismatched layout fails as soon as the fragment binds. No click
 * listeners are attached here, so CommentFragment sets up all its own handlers in initView.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.mvc.view.ContentView;
import com.priladex.plus.view.PlayerControlView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dlnm, "field 'ffbol'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dQXK, "", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.diHU, "", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.dgHU, "", ImageView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.dgpg, "field 'fggay'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
    target.loadMoreFooter = Utils.findRequiredViewAsType(source, R.id.dmuh, "", ContentView.class);
    target.switchTextView = Utils.findRequiredViewAsType(source, R.id.drBa, "", PlayerControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why its helpers such as
    // finishLoadMore check refreshLayout before using it.
    target.recyclerView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.closeButton = null;
    target.avatarView = null;
    target.refreshLayout = null;
    target.loadMoreFooter = null;
    target.switchTextView = null;
  }
}
