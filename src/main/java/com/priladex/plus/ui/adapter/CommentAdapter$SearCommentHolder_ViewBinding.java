/*
 * Wires the views of one comment row into a SearCommentHolder and later releases them. The
 * constructor finds each view by resource id inside the row's root view and stores it in a holder
 * field. unbind nulls those same fields so the holder stops referencing the row's views. The row
 * has three tiers of widgets: the comment itself, a reply and a sub-reply, each with avatar, name,
 * content, time, like and more views. The constructor must run before unbind, and unbind may run
 * only once.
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

public class CommentAdapter$SearCommentHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private CommentAdapter.SearCommentHolder target;

  /**
   * Runs on the UI thread with source as the row's root view. Each Butter Knife lookup searches
   * source for the id and casts the result to the given class. A missing view, or one of another
   * type, throws IllegalStateException. So the layout must contain every id below with a matching
   * widget type, or the constructor stops partway with later fields unassigned.
   */
  @UiThread
  public CommentAdapter$SearCommentHolder_ViewBinding(CommentAdapter.SearCommentHolder target,
      View source) {
    this.target = target;

    // Top-level comment views: the content is an ExpandableTextView, and the like control is a
    // FrameLayout bound alongside an icon and a count.
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.dRaw, "", ExpandableTextView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.dodQ, "", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.dLjV, "", TextView.class);
    target.avatarText = Utils.findRequiredViewAsType(source, R.id.dCqt, "", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.dDAV, "", ImageView.class);
    target.commentMoreButton = Utils.findRequiredViewAsType(source, R.id.dlqM, "", ImageView.class);
    target.replyButton = Utils.findRequiredViewAsType(source, R.id.dOIF, "", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.dAqh, "", FrameLayout.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.dDRN, "", IconImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.dQTD, "", TextView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.davJ, "", LinearLayout.class);
    target.replyContainer = Utils.findRequiredViewAsType(source, R.id.dQat, "", RelativeLayout.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.dOMq, "", RelativeLayout.class);
    // Reply tier views, mirroring the comment tier with their own avatar, name, content, time,
    // like and more widgets.
    target.replyAvatarText = Utils.findRequiredViewAsType(source, R.id.dEjb, "", TextView.class);
    target.replyAvatar = Utils.findRequiredViewAsType(source, R.id.diFt, "", ImageView.class);
    target.replyName = Utils.findRequiredViewAsType(source, R.id.dAnZ, "", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.dnvB, "", ExpandableTextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.dRKs, "", TextView.class);
    target.replyEntryButton = Utils.findRequiredViewAsType(source, R.id.dPsW, "", TextView.class);
    target.replyLikeLayout = Utils.findRequiredViewAsType(source, R.id.doct, "", FrameLayout.class);
    target.replyLikeIcon = Utils.findRequiredViewAsType(source, R.id.dbte, "", IconImageView.class);
    target.replyLikes = Utils.findRequiredViewAsType(source, R.id.dHFg, "", TextView.class);
    target.replyMore = Utils.findRequiredViewAsType(source, R.id.dNkL, "", ImageView.class);
    // Sub-reply tier views, again mirroring the comment tier field for field.
    target.subReplyContainer = Utils.findRequiredViewAsType(source, R.id.dIPD, "", RelativeLayout.class);
    target.subReplyAvatarText = Utils.findRequiredViewAsType(source, R.id.dPRX, "", TextView.class);
    target.subReplyAvatar = Utils.findRequiredViewAsType(source, R.id.degV, "", ImageView.class);
    target.subReplyName = Utils.findRequiredViewAsType(source, R.id.dAMW, "", TextView.class);
    target.subReplyContent = Utils.findRequiredViewAsType(source, R.id.dnuw, "", ExpandableTextView.class);
    target.subReplyTime = Utils.findRequiredViewAsType(source, R.id.dRlS, "", TextView.class);
    target.subReplyButton = Utils.findRequiredViewAsType(source, R.id.dPSM, "", TextView.class);
    target.subReplyLikeLayout = Utils.findRequiredViewAsType(source, R.id.dodH, "", FrameLayout.class);
    target.subReplyLikeIcon = Utils.findRequiredViewAsType(source, R.id.dGRU, "", IconImageView.class);
    target.subReplyLikes = Utils.findRequiredViewAsType(source, R.id.dhlb, "", TextView.class);
    target.subReplyMore = Utils.findRequiredViewAsType(source, R.id.dNKE, "", ImageView.class);
    target.moreRepliesButton = Utils.findRequiredViewAsType(source, R.id.dmHr, "", TextView.class);
    // The divider is looked up without a type, so it stays a plain View and no cast check applies
    // to it.
    target.replyDivider = Utils.findRequiredView(source, R.id.dbTS, "");
    // The three report icons are bound last, one for each of the reply, sub-reply and comment
    // tiers.
    target.replyReportIcon = Utils.findRequiredViewAsType(source, R.id.dmXq, "", IconImageView.class);
    target.subReplyReportIcon = Utils.findRequiredViewAsType(source, R.id.dQbj, "", IconImageView.class);
    target.reportIcon = Utils.findRequiredViewAsType(source, R.id.drqk, "", IconImageView.class);
  }

  /**
   * Releases the bindings. A second call finds target null and throws IllegalStateException
   * instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.SearCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("");
    // Clearing this reference before the views is what makes any later call fail the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A view added to the constructor must
    // also be added to this list, or the holder keeps it alive after unbind.
    target.commentContent = null;
    target.commentName = null;
    target.timeText = null;
    target.avatarText = null;
    target.avatar = null;
    target.commentMoreButton = null;
    target.replyButton = null;
    target.likeLayout = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.replyLayout = null;
    target.replyContainer = null;
    target.commentContainer = null;
    target.replyAvatarText = null;
    target.replyAvatar = null;
    target.replyName = null;
    target.replyContent = null;
    target.replyTime = null;
    target.replyEntryButton = null;
    target.replyLikeLayout = null;
    target.replyLikeIcon = null;
    target.replyLikes = null;
    target.replyMore = null;
    target.subReplyContainer = null;
    target.subReplyAvatarText = null;
    target.subReplyAvatar = null;
    target.subReplyName = null;
    target.subReplyContent = null;
    target.subReplyTime = null;
    target.subReplyButton = null;
    target.subReplyLikeLayout = null;
    target.subReplyLikeIcon = null;
    target.subReplyLikes = null;
    target.subReplyMore = null;
    target.moreRepliesButton = null;
    target.replyDivider = null;
    target.replyReportIcon = null;
    target.subReplyReportIcon = null;
    target.reportIcon = null;
  }
}
