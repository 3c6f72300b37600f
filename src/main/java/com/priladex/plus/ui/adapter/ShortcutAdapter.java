/*
 * Reuses CategoryAdapter's rows and binding, with an empty string argument, and changes only the
 * size of each row.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The row of shortcut entries of the sign-in prompt (CategoryAdapter's entries, side by side). */
public class ShortcutAdapter extends CategoryAdapter {
    public ShortcutAdapter(Context context) {
        super(context, "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Each row gets new wrap-content params that replace any the parent class set, so entries
        // take their own width and sit side by side.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }
}
