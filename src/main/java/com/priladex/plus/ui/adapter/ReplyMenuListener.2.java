package com.priladex.plus.ui.adapter;

import com.priladex.plus.ui.dialogs.ConfirmDialog3;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;
import com.priladex.plus.ui.popwindow.comment.CommentReportPopWindow;

class ReplyMenuListener implements CommentActionDialog.CommentActionListener {

    final ReplyMoreClickListener clickListener;

     ReplyMenuListener(ReplyMoreClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onReport() {
        CommentReportPopWindow commentPopWindow = new CommentReportPopWindow(clickListener.adapter.context, clickListener.adapter.mType, "2", clickListener.reply.getId());
        commentPopWindow.showPopWindow();
    }

    @Override
    public void onDelete() {
        new ConfirmDialog3(clickListener.adapter.context, new ReplyDeleteConfirmListener(this)).show();
    }
}
