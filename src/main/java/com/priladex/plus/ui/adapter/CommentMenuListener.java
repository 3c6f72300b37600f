package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;
import com.priladex.plus.ui.popwindow.comment.CommentReportPopWindow;

/**
 * Report sends type "1" with the comment's id. Delete asks for confirmation first.
 */
class CommentMenuListener implements CommentActionDialog.CommentActionListener {
	final CommentMoreListener moreListener;
	CommentMenuListener(final CommentMoreListener moreListener) {
		this.moreListener = moreListener;
	}
	@Override
	public void onReport() {
		// 举报
		new CommentReportPopWindow(moreListener.adapter.context,moreListener.adapter.mType, "1", moreListener.comment.getId()).showPopWindow();
	}

	@Override
	public void onDelete() {
		// 删除评论
		new ConfirmDialog3(moreListener.adapter.context, new CommentDeleteListener(this)).show();
	}
}
