/*
 * Looks up the eight views that DownloadListActivity marks with @BindView, assigns them to its
 * fields, and clears them again on unbind. No listeners are attached here; the activity sets its
 * own click handlers in initView.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class DownloadListActivity_ViewBinding implements Unbinder {
  private DownloadListActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole window content.
   */
  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing or the view has another type, the Butterknife
   * helper throws instead of leaving the field null.
   */
  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.dLTQ, "", IconImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.dkBL, "field 'ffieh'", TextView.class);
    target.editBottomBar = Utils.findRequiredViewAsType(source, R.id.dkry, "", LinearLayout.class);
    target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.dICE, "", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.dBre, "field 'ff278'", TextView.class);
  }

  /**
   * Works only once: the target reference is dropped first, so a second call finds null and throws
   * IllegalStateException. Then every bound field is nulled so the views can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DownloadListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backButton = null;
    target.titleText = null;
    target.editButton = null;
    target.recyclerView = null;
    target.doneButton = null;
    target.editBottomBar = null;
    target.selectAllButton = null;
    target.deleteButton = null;
  }
}
