/*
 * Connects the detail screen's sixteen layout views to matching fields on a DetailActivity2
 * instance, and later clears them. The constructor looks up each view by resource ID under a root
 * view and assigns it to the activity field. unbind() sets every one of those fields back to null.
 * The binding must be created after the layout is inflated, and unbind() may run only once per
 * binding.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.StatusView;

public class DetailActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null. That null value is also how a second
   * unbind() call is detected.
   */
  private DetailActivity2 target;

  @UiThread
  public DetailActivity2_ViewBinding(DetailActivity2 target) {
    // Uses the window's decor view as the lookup root, so every view in the whole window can be
    // found. The activity's content must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity2_ViewBinding(DetailActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view is not
    // of the requested class. All sixteen IDs below must therefore exist in the inflated layout
    // with these types.
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.dgmi, "", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.dNDS, "", RelativeLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.dbCl, "field 'febaf'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.dOag, "", IconImageView.class);
    target.themeImageView = Utils.findRequiredViewAsType(source, R.id.dsEW, "", IconImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.dGfM, "", StatusView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.dEGQ, "", ProgressBar.class);
    target.downloadIcon = Utils.findRequiredViewAsType(source, R.id.drSt, "", IconImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.dlYI, "field 'fgab8'", TextView.class);
    target.ratingText = Utils.findRequiredViewAsType(source, R.id.dihf, "", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dLmg, "field 'fe2k8'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dHjZ, "", RelativeLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.dlcb, "field 'feph4'", RelativeLayout.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.dbhO, "", IconImageView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.dECV, "", IconImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity2 target = this.target;
    // A second unbind() fails here rather than silently nulling fields that may already belong to
    // a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object itself
    // is still referenced.
    target.backIcon = null;
    target.headerLayout = null;
    target.coverImage = null;
    target.titleLabel = null;
    target.favoriteIcon = null;
    target.themeImageView = null;
    target.statusView = null;
    target.loadingBar = null;
    target.downloadIcon = null;
    target.durationText = null;
    target.ratingText = null;
    target.descriptionText = null;
    target.contentLayout = null;
    target.bottomBar = null;
    target.playIcon = null;
    target.moreIcon = null;
  }
}
