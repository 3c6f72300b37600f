/*
 * Acts once deletion of a top comment is confirmed. It sends the delete request for the comment
 * held by the CommentMoreListener, removes that row from commentDatas by its bound position, and
 * redraws without waiting for the server.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;

class CommentDeleteListener implements ConfirmDialog3.ConfirmListener {
	final CommentMenuListener menuListener;
	CommentDeleteListener(final CommentMenuListener menuListener) {
		this.menuListener = menuListener;
	}
	@Override
	public void onConfirm() {
		menuListener.moreListener.adapter.deleteComment(-1, menuListener.moreListener.comment);
		menuListener.moreListener.adapter.commentDatas.remove(menuListener.moreListener.position);
		menuListener.moreListener.adapter.notifyDataSetChanged();
	}
}
