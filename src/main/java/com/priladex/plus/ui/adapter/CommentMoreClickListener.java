/*
 * Opens the action dialog for a top-level comment when its more button is tapped. It passes -1,
 * the row's item and a CommentMenuListener built from this object, so the delete path can reach
 * the adapter, item and position.
 */
package com.priladex.plus.ui.adapter;

import android.view.View;

import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.ui.popwindow.comment.CommentActionDialog;

class CommentMoreClickListener implements View.OnClickListener {

     final CommentAdapter adapter;
     final ListItem  item;
     final int position;

     CommentMoreClickListener(CommentAdapter adapter, ListItem  item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CommentActionDialog commentActionDialog = new CommentActionDialog(-1, adapter.context, item, new CommentMenuListener(this));
        commentActionDialog.show();
    }
}
