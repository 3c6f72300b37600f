/*
 * Lists search history entries as single TextView rows, each showing its item's text. setDatas
 * copies the entries without notifying the adapter. A tap passes its position at tap time, the
 * entry and the view to the listener set with setListener.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/** The search history, one searched text per row; a tap hands the entry on. */
public class HistoryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Own copy of the history entries, replaced by setDatas.
     */
    private final List<HistoryItem> datas = new ArrayList<>();
    private OnItemClickListener<HistoryItem> listener;

    public HistoryAdapter3(Context context) {
        this.context = context;
    }

    public void setDatas(List<HistoryItem> datas) {
        // Null empties the list; the adapter must be told of the change after this call.
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    public void setListener(OnItemClickListener<HistoryItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 12 dp to px, truncated: at density 1.5 this is 18 px on all sides.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous ViewHolder subclass is enough, because the row view is itself the TextView
        // that onBindViewHolder casts and fills.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final HistoryItem item = datas.get(position);
        ((TextView) holder.itemView).setText(item.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because the bound position can be stale; NO_POSITION skips the
                // callback.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(pos, item, v);
            }
        });
    }
}
