/*
 * Binds keyword results into a list built on the project's BaseAdapter, which supplies the row
 * layout and the ViewHolder, and forwards taps on a keyword's text view to an optional listener.
 * BaseAdapter calls convert for each row, and convert writes the key text and attaches the click
 * handler.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.View;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.GossipResponse;
import com.priladex.plus.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.priladex.plus.ui.widget.refreshrecyclerview.adapter.ViewHolder;

import java.util.List;

public class KeywordListAdapter extends BaseAdapter<GossipResponse.GossipBean.ResultsBean> {

    // Keyword item click listener.
    private OnItemClickListener<GossipResponse.GossipBean.ResultsBean> listener;

    public KeywordListAdapter(Context context, List<GossipResponse.GossipBean.ResultsBean> dataList) {
        super(context, R.layout.y9activity_initial, dataList);
    }

    public void setListener(OnItemClickListener<GossipResponse.GossipBean.ResultsBean> listener) {
        this.listener = listener;
    }

    /**
     * Null entries are skipped. Appending "" turns the key into text whatever its type. The
     * listener is read at click time, so one set after binding is still used, and it receives the
     * bind-time position, the bean and the tapped view.
     */
    @Override
    public void convert(ViewHolder holder, GossipResponse.GossipBean.ResultsBean data, int position) {
        if (null != data) {
            holder.setText(R.id.dkqp, data.getKey() + "");
            holder.setOnclickListener(R.id.dkqp, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, data, v);
                    }
                }
            });
        }
    }
}
