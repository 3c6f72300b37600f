/*
 * Opens the action menu for a row's second reply, passing index 1 and the parent comment. It holds
 * the parent, the reply and the row position, which SecondReplyMenuListener and
 * SecondReplyDeleteListener read later.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;

import com.priladex.plus.data.bean.comment.Comment;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;

class SecondReplyMoreListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;
	final Comment secondReply;
	final int     position;
	SecondReplyMoreListener(final CommentAdapter adapter,final Comment comment,final Comment secondReply,final int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.secondReply = secondReply;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new CommentActionDialog(1, adapter.context, comment, new SecondReplyMenuListener(this)).show();
	}
}
