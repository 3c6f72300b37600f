/*
 * Opens the action menu for the first reply of a comment-mode row. The dialog gets index 0 and the
 * parent comment. The reply itself is kept here for ReplyMenuListener's report, and position for
 * the redraw after a delete.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;

import com.priladex.plus.data.bean.comment.Comment;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;

class ReplyMoreListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;
	final Comment reply;
	final int     position;
	ReplyMoreListener(final CommentAdapter adapter,final Comment comment,final Comment reply,final int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.reply = reply;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new CommentActionDialog(0, adapter.context, comment, new ReplyMenuListener(this)).show();
	}
}
