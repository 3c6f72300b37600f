/*
 * Opens the action menu for a top comment in comment mode, with -1 marking it as the comment
 * itself. CommentMenuListener and CommentDeleteListener later read the adapter, comment and row
 * position kept here.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;

import com.priladex.plus.data.bean.comment.Comment;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;

class CommentMoreListener implements View.OnClickListener {
	/**
	 * 评论更多操作监听
	 */


	final CommentAdapter adapter;
	final Comment comment;
	final int        position;
	CommentMoreListener(final CommentAdapter adapter,final Comment comment,final int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new CommentActionDialog(-1, adapter.context, comment, new CommentMenuListener(this)).show();
	}
}
