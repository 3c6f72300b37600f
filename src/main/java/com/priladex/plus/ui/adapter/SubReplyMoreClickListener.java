/*
 * Opens the action dialog for a sub-reply when its more button is tapped. It passes 1, matching
 * the value later given to deleteComment, and a SubReplyMenuListener built from this object.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;

import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.comment.Comment;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;

class SubReplyMoreClickListener  implements View.OnClickListener {

    /**
     * Fixed at construction; reply supplies the id that SubReplyMenuListener uses for reporting.
     */
    final CommentAdapter adapter;
    final ListItem item;
    final Comment reply;
    final int position;

     SubReplyMoreClickListener(CommentAdapter adapter, ListItem item, Comment reply, int position) {
        this.adapter = adapter;
        this.item = item;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CommentActionDialog commentActionDialog = new CommentActionDialog(1, adapter.context, item, new SubReplyMenuListener(this));
        commentActionDialog.show();
    }

}
