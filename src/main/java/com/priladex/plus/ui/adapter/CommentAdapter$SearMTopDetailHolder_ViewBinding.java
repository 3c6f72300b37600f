/*
 * Binds the views of a detail header row into a SearMTopDetailHolder and releases them on unbind.
 * The views are a title, several labels and publish info, like and unlike containers with icons
 * and counts, further LinearLayout containers with share and favorite icons, a RelativeLayout
 * container and a rating icon. unbind nulls every one of those fields and refuses a second call.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class CommentAdapter$SearMTopDetailHolder_ViewBinding implements Unbinder {
  private CommentAdapter.SearMTopDetailHolder target;

  /**
   * Each lookup searches source by id and casts to the named class. A missing id, or a view of
   * another type, throws IllegalStateException and leaves the later fields unassigned.
   */
  @UiThread
  public CommentAdapter$SearMTopDetailHolder_ViewBinding(CommentAdapter.SearMTopDetailHolder target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.boardLabel = Utils.findRequiredViewAsType(source, R.id.dNqj, "", TextView.class);
    target.actionLabel4 = Utils.findRequiredViewAsType(source, R.id.dgAx, "", TextView.class);
    target.pubInfo = Utils.findRequiredViewAsType(source, R.id.dptd, "", TextView.class);
    // Like and unlike are each bound as a triple: a LinearLayout container, an IconImageView and a
    // count TextView.
    target.likeContainer = Utils.findRequiredViewAsType(source, R.id.dmaA, "", LinearLayout.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.dMue, "", IconImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.dQjv, "", TextView.class);
    target.unlikeContainer = Utils.findRequiredViewAsType(source, R.id.dENw, "", LinearLayout.class);
    target.unlikeIcon = Utils.findRequiredViewAsType(source, R.id.dQFK, "", IconImageView.class);
    target.unlikeCount = Utils.findRequiredViewAsType(source, R.id.dpJO, "field 'fe3n0'", TextView.class);
    // The four actionLabel fields are all TextViews, bound in the order 4, 2, 1, 3 among the other
    // views.
    target.container3 = Utils.findRequiredViewAsType(source, R.id.dBxT, "", LinearLayout.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.dsEW, "", IconImageView.class);
    target.actionLabel2 = Utils.findRequiredViewAsType(source, R.id.daOC, "", TextView.class);
    target.favoriteContainer = Utils.findRequiredViewAsType(source, R.id.dLpG, "", LinearLayout.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.dRJU, "", IconImageView.class);
    target.actionLabel1 = Utils.findRequiredViewAsType(source, R.id.dEBc, "field 'fesca'", TextView.class);
    target.movieDetailContainer = Utils.findRequiredViewAsType(source, R.id.deCW, "field 'ffv03'", RelativeLayout.class);
    target.ratingIcon = Utils.findRequiredViewAsType(source, R.id.dasA, "field 'ffhic'", IconImageView.class);
    target.actionLabel3 = Utils.findRequiredViewAsType(source, R.id.dBPB, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear this.target before nulling the views, so any second
    // call fails the null check.
    CommentAdapter.SearMTopDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Same field set as the constructor, one line each; keep the two lists in step when adding a
    // view.
    target.titleText = null;
    target.boardLabel = null;
    target.actionLabel4 = null;
    target.pubInfo = null;
    target.likeContainer = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.unlikeContainer = null;
    target.unlikeIcon = null;
    target.unlikeCount = null;
    target.container3 = null;
    target.shareIcon = null;
    target.actionLabel2 = null;
    target.favoriteContainer = null;
    target.favoriteIcon = null;
    target.actionLabel1 = null;
    target.movieDetailContainer = null;
    target.ratingIcon = null;
    target.actionLabel3 = null;
  }
}
