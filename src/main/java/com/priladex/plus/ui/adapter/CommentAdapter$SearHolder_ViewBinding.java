/*
 * Connects each view field of CommentAdapter.SearHolder to its view in an inflated comment row,
 * and releases those references again. ButterKnife.bind(holder, view) in SearHolder's constructor
 * finds this class by its name and calls the constructor with the holder and the row's root view,
 * which fills all thirty-nine fields. A later unbind() nulls the same fields and detaches the
 * holder, so a second unbind() fails. The ids here must stay equal to the @BindView ids declared
 * on SearHolder, because this constructor, not those annotations, does the lookups.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.myexp.ExpandableTextView;

public class CommentAdapter$SearHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private CommentAdapter.SearHolder target;

  /**
   * Each lookup searches the subtree under source for the id and casts the result to the listed
   * class. If the layout lacks a view, or the view is of another class, ButterKnife's Utils throws
   * an IllegalStateException whose message includes the quoted field text. The first failing line
   * therefore aborts the whole binding and leaves the remaining fields unset.
   */
  @UiThread
  public CommentAdapter$SearHolder_ViewBinding(CommentAdapter.SearHolder target, View source) {
    // Kept so unbind() can later clear the same holder.
    this.target = target;

    // The row layout must contain every id below. SearCommentHolder binds the same ids from the
    // same layout, so changing that layout affects both holders.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.dRaw, "field 'fg44w'", ExpandableTextView.class);
    target.mainUname = Utils.findRequiredViewAsType(source, R.id.dodQ, "field 'feri4'", TextView.class);
    target.mainTime = Utils.findRequiredViewAsType(source, R.id.dLjV, "field 'fgx3o'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.dOMq, "field 'ffu9o'", RelativeLayout.class);
    target.mainAvatarInitial = Utils.findRequiredViewAsType(source, R.id.dCqt, "field 'fgkjv'", TextView.class);
    target.mainAvatar = Utils.findRequiredViewAsType(source, R.id.dDAV, "field 'feuse'", ImageView.class);
    target.mainMoreButton = Utils.findRequiredViewAsType(source, R.id.dlqM, "field 'fgj9x'", ImageView.class);
    target.replyButton = Utils.findRequiredViewAsType(source, R.id.dOIF, "field 'fex7h'", TextView.class);
    target.mainLikeButton = Utils.findRequiredViewAsType(source, R.id.dAqh, "field 'ffopj'", FrameLayout.class);
    target.mainLikeIcon = Utils.findRequiredViewAsType(source, R.id.dDRN, "field 'feu4l'", IconImageView.class);
    target.mainLikeCount = Utils.findRequiredViewAsType(source, R.id.dQTD, "field 'fgkb8'", TextView.class);
    target.repliesContainer = Utils.findRequiredViewAsType(source, R.id.davJ, "field 'fg8gx'", LinearLayout.class);
    target.firstReplyContainer = Utils.findRequiredViewAsType(source, R.id.dQat, "field 'ffwhr'", RelativeLayout.class);
    target.firstReplyAvatarInitial = Utils.findRequiredViewAsType(source, R.id.dEjb, "field 'few7a'", TextView.class);
    target.firstReplyUname = Utils.findRequiredViewAsType(source, R.id.dAnZ, "field 'fergw'", TextView.class);
    target.firstReplyAvatar = Utils.findRequiredViewAsType(source, R.id.diFt, "field 'fepzh'", ImageView.class);
    target.firstReplyContent = Utils.findRequiredViewAsType(source, R.id.dnvB, "field 'feuyr'", ExpandableTextView.class);
    target.firstReplyTime = Utils.findRequiredViewAsType(source, R.id.dRKs, "field 'fgywn'", TextView.class);
    target.firstReplyAction = Utils.findRequiredViewAsType(source, R.id.dPsW, "field 'ff1qw'", TextView.class);
    target.firstReplyLikeButton = Utils.findRequiredViewAsType(source, R.id.doct, "field 'ff1zy'", FrameLayout.class);
    target.firstReplyLikeIcon = Utils.findRequiredViewAsType(source, R.id.dbte, "field 'ffb4p'", IconImageView.class);
    target.firstReplyLikeCount = Utils.findRequiredViewAsType(source, R.id.dHFg, "field 'ffenz'", TextView.class);
    target.firstReplyMoreButton = Utils.findRequiredViewAsType(source, R.id.dNkL, "field 'fffla'", ImageView.class);
    target.secondReplyContainer = Utils.findRequiredViewAsType(source, R.id.dIPD, "field 'ff8v4'", RelativeLayout.class);
    target.secondReplyAvatarInitial = Utils.findRequiredViewAsType(source, R.id.dPRX, "field 'few7g'", TextView.class);
    target.secondReplyAvatar = Utils.findRequiredViewAsType(source, R.id.degV, "field 'fghyw'", ImageView.class);
    target.secondReplyUname = Utils.findRequiredViewAsType(source, R.id.dAMW, "field 'ffas4'", TextView.class);
    target.secondReplyContent = Utils.findRequiredViewAsType(source, R.id.dnuw, "field 'fe5b0'", ExpandableTextView.class);
    target.secondReplyTime = Utils.findRequiredViewAsType(source, R.id.dRlS, "field 'fgyvi'", TextView.class);
    target.secondReplyAction = Utils.findRequiredViewAsType(source, R.id.dPSM, "field 'fgu6k'", TextView.class);
    target.secondReplyLikeButton = Utils.findRequiredViewAsType(source, R.id.dodH, "field 'ff1v8'", FrameLayout.class);
    target.secondReplyLikeIcon = Utils.findRequiredViewAsType(source, R.id.dGRU, "field 'ffb4z'", IconImageView.class);
    target.secondReplyLikeCount = Utils.findRequiredViewAsType(source, R.id.dhlb, "field 'ffenu'", TextView.class);
    target.secondReplyMoreButton = Utils.findRequiredViewAsType(source, R.id.dNKE, "field 'fffjn'", ImageView.class);
    target.moreRepliesText = Utils.findRequiredViewAsType(source, R.id.dmHr, "field 'fg1no'", TextView.class);
    // The field is a plain View, so no type check is made and any view class is accepted under
    // this id.
    target.dividerView = Utils.findRequiredView(source, R.id.dbTS, "field 'fegiq'");
    target.replyIcon1 = Utils.findRequiredViewAsType(source, R.id.dmXq, "field 'ffo7k'", IconImageView.class);
    target.replyIcon2 = Utils.findRequiredViewAsType(source, R.id.dQbj, "field 'fg4ph'", IconImageView.class);
    target.iconTop = Utils.findRequiredViewAsType(source, R.id.drqk, "field 'fe22y'", IconImageView.class);
  }

  /**
   * Clears the holder's view references so the row's views can no longer be reached through it.
   * The views themselves stay in their layout; only the holder stops pointing at them.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.SearHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching first marks this binding as used up. The local copy taken above still lets the
    // lines below reach the holder.
    this.target = null;

    // Only the fields assigned in the constructor are cleared, in the same set of thirty-nine.
    target.mainContent = null;
    target.mainUname = null;
    target.mainTime = null;
    target.mainContainer = null;
    target.mainAvatarInitial = null;
    target.mainAvatar = null;
    target.mainMoreButton = null;
    target.replyButton = null;
    target.mainLikeButton = null;
    target.mainLikeIcon = null;
    target.mainLikeCount = null;
    target.repliesContainer = null;
    target.firstReplyContainer = null;
    target.firstReplyAvatarInitial = null;
    target.firstReplyUname = null;
    target.firstReplyAvatar = null;
    target.firstReplyContent = null;
    target.firstReplyTime = null;
    target.firstReplyAction = null;
    target.firstReplyLikeButton = null;
    target.firstReplyLikeIcon = null;
    target.firstReplyLikeCount = null;
    target.firstReplyMoreButton = null;
    target.secondReplyContainer = null;
    target.secondReplyAvatarInitial = null;
    target.secondReplyAvatar = null;
    target.secondReplyUname = null;
    target.secondReplyContent = null;
    target.secondReplyTime = null;
    target.secondReplyAction = null;
    target.secondReplyLikeButton = null;
    target.secondReplyLikeIcon = null;
    target.secondReplyLikeCount = null;
    target.secondReplyMoreButton = null;
    target.moreRepliesText = null;
    target.dividerView = null;
    target.replyIcon1 = null;
    target.replyIcon2 = null;
    target.iconTop = null;
  }
}
