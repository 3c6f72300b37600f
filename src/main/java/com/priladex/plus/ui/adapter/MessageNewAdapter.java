/*
 * Extends NoticeAdapter's rows: after the parent binds a row, a long press passes the notice and
 * the row's current position to the listener's deleteItem. Removing the notice from the list is
 * left to that listener.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.ActionBean;

import java.util.List;

/** The notices of the newer message centre: NoticeAdapter's rows, and a long press deletes a notice. */
public class MessageNewAdapter extends NoticeAdapter {

    /**
     * A listener that implements only the base interface still gets taps and check changes, but
     * never deleteItem.
     */
    public interface ItemClickListener extends NoticeAdapter.OnItemClickListener {
        void deleteItem(ActionBean.DataBean dataBean, int position);
    }

    public MessageNewAdapter(Activity context, List<ActionBean.DataBean> datas, String source) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull final NoticeHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ActionBean.DataBean bean = datas.get(position);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                // Returning false, when the row has no position or the listener isn't an
                // ItemClickListener, leaves the long press unconsumed.
                if (pos == RecyclerView.NO_POSITION || !(getListener() instanceof ItemClickListener)) return false;
                ((ItemClickListener) getListener()).deleteItem(bean, pos);
                return true;
            }
        });
    }
}
