/*
 * Answers report and delete for a reply's action menu. It is built from a ReplyMoreListener in
 * comment mode or from a ReplyMoreClickListener in list mode. Report opens a
 * CommentReportPopWindow of kind "2" for the reply's id. Delete opens a ConfirmDialog3 whose
 * confirm listener matches the source.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;
import com.priladex.plus.ui.popwindow.comment.CommentReportPopWindow;

class ReplyMenuListener implements CommentActionDialog.CommentActionListener {
	final ReplyMoreListener moreListener;
	// Set when the menu is opened from a list-item row (ReplyMoreClickListener); the other field is then null.
	final ReplyMoreClickListener clickListener;
	ReplyMenuListener(final ReplyMoreListener moreListener) {
		this.moreListener = moreListener;
		this.clickListener = null;
	}

	ReplyMenuListener(ReplyMoreClickListener listener) {
		this.moreListener = null;
		this.clickListener = listener;
	}
	@Override
	public void onReport() {
		if (clickListener != null) {
			CommentReportPopWindow commentPopWindow = new CommentReportPopWindow(clickListener.adapter.context, clickListener.adapter.mType, "2", clickListener.reply.getId());
			commentPopWindow.showPopWindow();
			return;
		}
		// 举报回复
		new CommentReportPopWindow(moreListener.adapter.context,moreListener.adapter.mType, "2", moreListener.reply.getId()).showPopWindow();
	}

	/**
	 * ReplyDeleteListener removes index 0 of the parent's replies, so this path serves only the
	 * first reply.
	 */
	@Override
	public void onDelete() {
		if (clickListener != null) {
			new ConfirmDialog3(clickListener.adapter.context, new ReplyDeleteConfirmListener(this)).show();
			return;
		}
		// 删除回复
		new ConfirmDialog3(moreListener.adapter.context, new ReplyDeleteListener(this)).show();
	}
}
