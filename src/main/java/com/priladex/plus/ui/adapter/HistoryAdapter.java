/*
 * Lists watch-history episodes, each drawn by a HistoryItemView that receives the adapter's source
 * code together with its episode. Single and double taps on any row go to one adapter-wide
 * ItemClickListener. Neither callback carries the row's position, so the receiver cannot tell from
 * the callback alone which row was tapped.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.DataTypeBean;
import com.priladex.plus.view.HistoryItemView;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DataTypeBean.Episode> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    public ItemClickListener onItemClickListener;
    private final int mSource;
    public interface ItemClickListener {
        void onSinClick();
        void doubleClick();
    }

    public HistoryAdapter(int source,Activity context) {
        this.context = context;
        this.mSource = source;
    }
    private void setHolder_HistoryHolder(final HistoryHolder holder, final int position) {
        // Any exception thrown while binding is caught and dropped, so one failing row does not
        // stop the rest of the list from binding.
        try {
            final DataTypeBean.Episode t = datas.get(position);
            holder.my_rlview.setData(mSource,t);
            holder.my_rlview.setOnRelativeClickListener(new HistoryItemView.OnRelativeClickListener() {
                @Override
                public void doubleClick() {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps.
                    if (onItemClickListener != null)
                        onItemClickListener.doubleClick();
                }

                @Override
                public void onSinClick() {
                    if (onItemClickListener != null)
                        onItemClickListener.onSinClick();
                }
            });
        } catch (Exception e) {

        }
    }
    public static class HistoryHolder extends RecyclerView.ViewHolder{
        public HistoryItemView my_rlview;
        public View tv_title;
        public HistoryHolder(View itemView) {
            super(itemView);
            this.tv_title = itemView.findViewById(R.id.dQuL);
            this.my_rlview = itemView.findViewById(R.id.dEig);
            // Stores the holder as the view's tag, so code holding only the item view can get its
            // holder back.
            itemView.setTag(this);
        }
    }
    /**
     * Appends instead of replacing, unlike setDatas. Both ignore null, and neither notifies the
     * RecyclerView.
     */
    public void addDatas(List<DataTypeBean.Episode> datas) {
        if (null != datas) {
            this.datas.addAll(datas);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<DataTypeBean.Episode> getdata(){
        return this.datas;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 0, the only type onCreateViewHolder inflates; any other type would
        // make it return null.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryHolder) {
            setHolder_HistoryHolder((HistoryHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.w12publish_overcoats, parent, false);
                return new HistoryHolder(view);

            default:
                return null;
        }
    }

    public void setDatas(List<DataTypeBean.Episode> datas) {
        if (null != datas) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
