/*
 * Whether the chosen entry belongs to the signed-in user is decided once, at construction. The
 * dialog is then a one-row list whose label and click action both follow that flag. The two public
 * constructors differ only in the row type they read the uid and replies from, and both go through
 * ownerOf. Because the flag is fixed for the dialog's life, a sign-in or sign-out after
 * construction only shows up in a newly built dialog.
 */
package com.priladex.plus.ui.popwindow.comment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.comment.Comment;
import com.priladex.plus.util.StringResolver;

import java.util.List;

/**
 * The "more" menu of a comment row. index -1 stands for the comment itself, 0 and 1 for its first
 * and second reply. The signed-in user may delete an entry of their own and report anyone else's.
 */
public class CommentActionDialog {

    public interface CommentActionListener {
        void onReport();

        void onDelete();
    }

    private final Context context;
    /**
     * True only when a user is signed in and the owner uid is non-empty and equal to that user's
     * id. A null or empty owner uid never counts as own, so a reply that cannot be found is never
     * offered for deletion.
     */
    private final boolean own;
    private final CommentActionListener listener;

    public CommentActionDialog(int index, Context context, Comment comment, CommentActionListener listener) {
        this(context, ownerOf(index, comment.getUid(), comment.getReply()), listener);
    }

    public CommentActionDialog(int index, Context context, ListItem item, CommentActionListener listener) {
        this(context, ownerOf(index, item.getUid(), item.getReply()), listener);
    }

    private CommentActionDialog(Context context, String ownerUid, CommentActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.own = UserManager.isLoggedIn() && !TextUtils.isEmpty(ownerUid)
                && TextUtils.equals(ownerUid, UserManager.getUserId());
    }

    /**
     * Picks whose uid to check. An index below 0 selects the comment itself; otherwise it selects
     * the reply at that index. For example, index 1 with a single reply returns null, and index 5
     * with replies [a, b] also returns null. In both cases own becomes false and the report row
     * shows.
     */
    private static String ownerOf(int index, String uid, List<Comment> replies) {
        if (index < 0) {
            return uid;
        }
        if (replies == null || index >= replies.size()) {
            return null;
        }
        return replies.get(index).getUid();
    }

    public void show() {
        // The row's label and the click handler read the same own flag, so the text shown and the
        // callback run always agree.
        String action = own ? StringResolver.getInstance().getString(1238)
                : StringResolver.getInstance().resolve(1260);
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{action}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback, so it closes even when no
                        // listener was given.
                        dialog.dismiss();
                        if (listener == null) {
                            return;
                        }
                        if (own) {
                            listener.onDelete();
                        } else {
                            listener.onReport();
                        }
                    }
                })
                .setNegativeButton(StringResolver.getInstance().getString(589), null)
                .show();
    }
}
