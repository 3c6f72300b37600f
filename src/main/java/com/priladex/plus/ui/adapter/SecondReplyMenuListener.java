/*
 * Handles report and delete for the second reply of a comment-mode row. Report sends kind "2" with
 * the second reply's id. Delete first asks for confirmation through ConfirmDialog3, and
 * SecondReplyDeleteListener acts only after that.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;
import com.priladex.plus.ui.popwindow.comment.CommentReportPopWindow;

class SecondReplyMenuListener implements CommentActionDialog.CommentActionListener {
	final SecondReplyMoreListener moreListener;
	SecondReplyMenuListener(final SecondReplyMoreListener moreListener) {
		this.moreListener = moreListener;
	}
	@Override
	public void onReport() {
		// 举报第二回复
		new CommentReportPopWindow(moreListener.adapter.context,moreListener.adapter.mType, "2", moreListener.secondReply.getId()).showPopWindow();
	}

	@Override
	public void onDelete() {
		// 删除第二回复
		new ConfirmDialog3(moreListener.adapter.context, new SecondReplyDeleteListener(this)).show();
	}
}
