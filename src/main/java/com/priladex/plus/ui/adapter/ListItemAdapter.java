/*
 * Writes each ListDTO's name into the row layout given to BaseAdapter. The tap target is the
 * name's TextView, not the whole row.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ChannelSearchResult.DataDTO.ListDTO;
import com.priladex.plus.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.priladex.plus.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

/** The programme entries of a channel, one name per row (the row of SelectableTitleAdapter). */
public class ListItemAdapter extends BaseAdapter<ListDTO> {
    private OnItemClickListener<ListDTO> listener;

    public ListItemAdapter(Context context, List<ListDTO> items) {
        super(context, R.layout.b16size_expected, items);
    }

    public void setListener(OnItemClickListener<ListDTO> listener) {
        this.listener = listener;
    }

    /**
     * The listener receives the position captured when the row was bound; with no listener set, a
     * tap does nothing.
     */
    @Override
    public void convert(ViewHolder holder, final ListDTO data, final int position) {
        TextView name = holder.getView(R.id.dqxU);
        name.setText(data.getName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(position, data, v);
            }
        });
    }
}
