/*
 * Answers the report and delete actions of a comment's action menu. It is built either from a
 * CommentMoreListener in comment mode or from a CommentMoreClickListener in list mode, and each
 * action checks which one it has. Report opens a CommentReportPopWindow of kind "1" for the
 * comment's id. Delete opens a ConfirmDialog3 whose confirm listener matches the source.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;
import com.priladex.plus.ui.popwindow.comment.CommentReportPopWindow;

class CommentMenuListener implements CommentActionDialog.CommentActionListener {
	final CommentMoreListener moreListener;
	// Set when the menu is opened from a list-item row (CommentMoreClickListener); the other field is then null.
	final CommentMoreClickListener clickListener;
	CommentMenuListener(final CommentMoreListener moreListener) {
		this.moreListener = moreListener;
		this.clickListener = null;
	}

	CommentMenuListener(CommentMoreClickListener listener) {
		this.moreListener = null;
		this.clickListener = listener;
	}
	@Override
	public void onReport() {
		if (clickListener != null) {
			CommentReportPopWindow commentPopWindow = new CommentReportPopWindow(clickListener.adapter.context, clickListener.adapter.mType, "1", clickListener.item.getId());
			commentPopWindow.showPopWindow();
			return;
		}
		// 举报
		new CommentReportPopWindow(moreListener.adapter.context,moreListener.adapter.mType, "1", moreListener.comment.getId()).showPopWindow();
	}

	/**
	 * Only the moreListener branch reaches CommentDeleteListener, which depends on moreListener
	 * being set.
	 */
	@Override
	public void onDelete() {
		if (clickListener != null) {
			new ConfirmDialog3(clickListener.adapter.context, new CommentDeleteConfirmListener(this)).show();
			return;
		}
		// 删除评论
		new ConfirmDialog3(moreListener.adapter.context, new CommentDeleteListener(this)).show();
	}
}
