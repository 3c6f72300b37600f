/*
 * Shows share targets in cells built in code, each a 44 dp image above a centered note. For each
 * ShareInfo the image string is first looked up as a drawable name in the app's package. If no
 * such drawable exists and the string is not empty, Glide loads it as a url; with no image the
 * cell's image is cleared. A tap passes the position, the ShareInfo and the view to the listener.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priladex.plus.share.ShareInfo;

import java.util.List;

/**
 * The share targets in a grid: each target's image (a drawable of the app by name, else an image url)
 * above its note; a tap tells the listener.
 */
public class GridItemAdapter extends RecyclerView.Adapter<GridItemAdapter.TargetHolder> {
    private final Context context;
    /**
     * The given list is kept as passed, not copied; null is allowed and gives no rows.
     */
    private final List<ShareInfo> items;
    private OnItemClickListener<ShareInfo> listener;

    public GridItemAdapter(Context context, List<ShareInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnItemClickListener<ShareInfo> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so items.get is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public TargetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (8 * density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        int size = (int) (44 * density);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView note = new TextView(context);
        note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        note.setGravity(Gravity.CENTER);
        cell.addView(note);
        return new TargetHolder(cell, image, note);
    }

    @Override
    public void onBindViewHolder(@NonNull final TargetHolder holder, int position) {
        final ShareInfo info = items.get(position);
        holder.note.setText(info.getNote());
        String image = info.getImage();
        // getIdentifier returns 0 when no drawable of that name exists; an empty or null name
        // skips the lookup and goes straight to 0.
        int resId = TextUtils.isEmpty(image) ? 0
                : context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        // Example: a string that names a drawable in the package shows that resource, while a
        // string that names none, such as a url, falls through to Glide.
        if (resId != 0) {
            holder.image.setImageResource(resId);
        } else if (!TextUtils.isEmpty(image)) {
            Glide.with(context).load(image).into(holder.image);
        } else {
            // Cleared so a recycled cell does not keep the image of an earlier target.
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time because the bound position can be stale; NO_POSITION skips the
            // callback.
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(pos, info, v);
        });
    }

    static class TargetHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView note;

        TargetHolder(LinearLayout itemView, ImageView image, TextView note) {
            super(itemView);
            this.image = image;
            this.note = note;
        }
    }
}
