/*
 * On confirmed deletion of a sub-reply, asks the adapter to delete with 1 and removes the entry at
 * index 1 of the item's reply list. It then rebinds that row only.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;

class SubReplyDeleteConfirmListener implements ConfirmDialog3.ConfirmListener {

    final SubReplyMenuListener menuListener;

     SubReplyDeleteConfirmListener(SubReplyMenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void onConfirm() {
        menuListener.clickListener.adapter.deleteComment(1, menuListener.clickListener.item);
        menuListener.clickListener.item.getReply().remove(1);
        menuListener.clickListener.adapter.notifyItemChanged(menuListener.clickListener.position);
    }

}
