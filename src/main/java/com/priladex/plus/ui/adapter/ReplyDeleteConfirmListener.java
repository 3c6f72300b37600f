/*
 * On confirmed deletion of a reply, asks the adapter to delete with 0 and drops the first entry of
 * the item's reply list. It then rebinds only that row, which stays in the list.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;

class ReplyDeleteConfirmListener implements ConfirmDialog3.ConfirmListener {

    final ReplyMenuListener menuListener;

     ReplyDeleteConfirmListener(ReplyMenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void onConfirm() {
        menuListener.clickListener.adapter.deleteComment(0, menuListener.clickListener.item);
        menuListener.clickListener.item.getReply().remove(0);
        menuListener.clickListener.adapter.notifyItemChanged(menuListener.clickListener.position);
    }

}
