/*
 * Deletes the second reply after confirmation. deleteComment reads getReply().get(1) before
 * remove(1) drops it, and only the row at the stored position is redrawn.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;

class SecondReplyDeleteListener implements ConfirmDialog3.ConfirmListener {
	final SecondReplyMenuListener menuListener;
	SecondReplyDeleteListener(final SecondReplyMenuListener menuListener) {
		this.menuListener = menuListener;
	}
	@Override
	public void onConfirm() {
		menuListener.moreListener.adapter.deleteComment(1, menuListener.moreListener.comment);
		menuListener.moreListener.comment.getReply().remove(1);
		menuListener.moreListener.adapter.notifyItemChanged(menuListener.moreListener.position);
	}
}
