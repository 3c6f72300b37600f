package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;
import com.priladex.plus.ui.popwindow.comment.CommentReportPopWindow;

/**
 * Report sends type "2" with the first reply's own id, not the parent comment's id.
 */
class ReplyMenuListener implements CommentActionDialog.CommentActionListener {
	final ReplyMoreListener moreListener;
	ReplyMenuListener(final ReplyMoreListener moreListener) {
		this.moreListener = moreListener;
	}
	@Override
	public void onReport() {
		// 举报回复
		new CommentReportPopWindow(moreListener.adapter.context,moreListener.adapter.mType, "2", moreListener.reply.getId()).showPopWindow();
	}

	@Override
	public void onDelete() {
		// 删除回复
		new ConfirmDialog3(moreListener.adapter.context, new ReplyDeleteListener(this)).show();
	}
}
