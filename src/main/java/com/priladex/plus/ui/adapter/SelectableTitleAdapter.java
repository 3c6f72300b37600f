/*
 * Binds channel titles into single text rows through BaseAdapter. Each item's isSelect flag
 * decides its text color. A tap is forwarded with position, item and view to an optional listener.
 * The adapter never changes isSelect itself, so the listener's owner must update the flags and
 * refresh the list for the highlight to move.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ChannelBean2;
import com.priladex.plus.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.priladex.plus.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.priladex.plus.util.ResourceUtils;

import java.util.List;

public class SelectableTitleAdapter extends BaseAdapter<ChannelBean2.ChannelInfo> {

    /**
     * Optional; taps are ignored while it is null.
     */
    OnItemClickListener<ChannelBean2.ChannelInfo> listener;

    public SelectableTitleAdapter(Context context, List<ChannelBean2.ChannelInfo> mdatas) {
        super(context, R.layout.b16size_expected, mdatas);
    }

    public void setListener(OnItemClickListener<ChannelBean2.ChannelInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, ChannelBean2.ChannelInfo data, int position) {
        TextView contentTv = holder.getView(R.id.dqxU);
        contentTv.setText(data.getTitle());

        if (data.isSelect()) {
            contentTv.setTextColor(ResourceUtils.getColor(R.color.akq));
        } else {
            contentTv.setTextColor(ResourceUtils.getColor(R.color.ahW));
        }

        // The listener field is read when tapped, so calling setListener after binding still takes
        // effect. position is the value captured at bind time.
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(position, data, v);
                }
            }
        });
    }
}
