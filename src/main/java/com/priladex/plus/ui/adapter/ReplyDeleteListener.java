/*
 * Deletes the stored comment's first reply once confirmed. deleteComment must run before
 * remove(0), because it reads the id from getReply().get(0). Only that row is redrawn.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;

class ReplyDeleteListener implements ConfirmDialog3.ConfirmListener {
	final ReplyMenuListener menuListener;
	ReplyDeleteListener(final ReplyMenuListener menuListener) {
		this.menuListener = menuListener;
	}
	@Override
	public void onConfirm() {
		menuListener.moreListener.adapter.deleteComment(0, menuListener.moreListener.comment);
		menuListener.moreListener.comment.getReply().remove(0);
		menuListener.moreListener.adapter.notifyItemChanged(menuListener.moreListener.position);
	}
}
