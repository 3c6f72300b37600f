/*
 * Binds eleven views of SearchActivity3's layout to the activity's fields by resource ID, and
 * unbind() sets them back to null. The single-argument constructor searches the whole window, so
 * the activity's content must be set before the binding is created. Calling unbind() a second time
 * throws.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.SearchEditText;
import com.priladex.plus.ui.widget.IconImageView;

public class SearchActivity3_ViewBinding implements Unbinder {
  private SearchActivity3 target;

  @UiThread
  public SearchActivity3_ViewBinding(SearchActivity3 target) {
    // Uses the decor view as the root, so any view in the window can be matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity3_ViewBinding(SearchActivity3 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its ID is missing or the view has a different
    // class. All eleven IDs must therefore exist in the layout.
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dJTQ, "", TextView.class);
    target.searchPanel = Utils.findRequiredViewAsType(source, R.id.dAUJ, "", LinearLayout.class);
    target.actionRow = Utils.findRequiredViewAsType(source, R.id.dRiB, "", RelativeLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.dlPN, "", SearchEditText.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.dquv, "", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.dFvm, "", ImageView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.dLTQ, "", ImageView.class);
    target.badgeText = Utils.findRequiredViewAsType(source, R.id.dRKB, "", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.daNH, "", TextView.class);
    target.themeImageView = Utils.findRequiredViewAsType(source, R.id.dsEW, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity3 target = this.target;
    // The guard is the same as in the other bindings, but the exception here carries an empty
    // message.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    // Clearing the fields releases the views. Any code that uses these fields after unbind() will
    // get a NullPointerException.
    target.cancelText = null;
    target.hintText = null;
    target.searchPanel = null;
    target.actionRow = null;
    target.searchEdit = null;
    target.leftIcon = null;
    target.searchIcon = null;
    target.closeIcon = null;
    target.badgeText = null;
    target.titleView = null;
    target.themeImageView = null;
  }
}
