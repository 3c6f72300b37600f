package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;
import com.priladex.plus.ui.popwindow.comment.CommentReportPopWindow;

class CommentMenuListener implements CommentActionDialog.CommentActionListener {

    final CommentMoreClickListener clickListener;

     CommentMenuListener(CommentMoreClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onReport() {
        CommentReportPopWindow commentPopWindow = new CommentReportPopWindow(clickListener.adapter.context, clickListener.adapter.mType, "1", clickListener.item.getId());
        commentPopWindow.showPopWindow();
    }

    @Override
    public void onDelete() {
        new ConfirmDialog3(clickListener.adapter.context, new CommentDeleteConfirmListener(this)).show();
    }

}
