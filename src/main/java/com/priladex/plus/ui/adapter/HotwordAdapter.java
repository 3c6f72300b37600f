/*
 * Shows each hot search word in a single-line text cell built in code. A tapped word goes to the
 * SearchFragment tag listener together with search type 3. setDatas copies the words into the
 * adapter's own list, and the constructor keeps only the Activity and the listener.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.List;

/** The hot search words, one per cell; a tap searches the word as a tag search (type 3). */
public class HotwordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int SEARCH_TYPE_TAG = 3;

    private final Activity context;
    private final SearchFragment.OnTagClickListener lister;
    private final List<String> datas = new ArrayList<>();

    public HotwordAdapter(Activity context, int ptype, SearchFragment.OnTagClickListener lister, int source) {
        this.context = context;
        this.lister = lister;
    }

    /**
     * Null empties the list. No notify call is made here.
     */
    public void setDatas(List<String> datas) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        // The padding is 12 dp scaled by density, so it is 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setSingleLine(true);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // TextView itself is the item view.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The word is captured at bind time, so a tap reports the word this cell last showed, and
        // nothing happens when no listener is set.
        final String word = datas.get(position);
        ((TextView) holder.itemView).setText(word);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) lister.onTagClickListener(word, SEARCH_TYPE_TAG);
            }
        });
    }
}
