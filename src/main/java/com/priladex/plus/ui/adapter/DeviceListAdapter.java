package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

/** The cast targets: each device's name and, for a real device, its model; a tap picks the device. */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceHolder> {

    public interface ItemClickListener {
        void onItemClick(ConnectableDevice con);
    }

    private final Context context;
    private final List<ConnectableDevice> datas = new ArrayList<>();
    private ItemClickListener listener;

    public DeviceListAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ConnectableDevice> datas) {
        if (datas == this.datas) return;
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(name);
        TextView model = new TextView(context);
        model.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.addView(model);
        return new DeviceHolder(row, name, model);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        final ConnectableDevice device = datas.get(position);
        holder.name.setText(device.getFriendlyName());
        String model = device.getModelName();
        holder.model.setText(model);
        holder.model.setVisibility(TextUtils.isEmpty(model) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(device);
            }
        });
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView model;

        DeviceHolder(View itemView, TextView name, TextView model) {
            super(itemView);
            this.name = name;
            this.model = model;
        }
    }
}
