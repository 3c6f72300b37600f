/*
 * When the user confirms deleting a top-level comment, this posts a CommentPostedEvent on the
 * RxBus and asks the adapter to delete the item with -1. It then drops the row from the adapter's
 * list and refreshes.
 */
package com.priladex.plus.ui.adapter;

import com.priladex.plus.data.event.CommentPostedEvent;
import com.priladex.plus.ui.dialogs.ConfirmDialog3;
import com.priladex.plus.util.RxBus;

class CommentDeleteConfirmListener implements ConfirmDialog3.ConfirmListener {

    final CommentMenuListener menuListener;

     CommentDeleteConfirmListener(CommentMenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void onConfirm() {
        RxBus.getDefault().post(new CommentPostedEvent(-1, null));
        menuListener.clickListener.adapter.deleteComment(-1, menuListener.clickListener.item);
        // Removes by the position captured when the more button was clicked. notifyDataSetChanged
        // rebinds every row because the later rows shift down by one.
        menuListener.clickListener.adapter.datas.remove(menuListener.clickListener.position);
        menuListener.clickListener.adapter.notifyDataSetChanged();
    }

}
