/*
 * Shows short dramas in rows of up to three, where each adapter position holds an inner list.
 * Binding fills one slot per entry, loading its rounded cover and text, and a tap opens
 * ShortTvActivity for that entry's id before notifying the optional DramaClickListener. Slots
 * without an entry are made INVISIBLE rather than GONE, so the remaining slots keep their places
 * in the row. The row container is narrowed to five sevenths of the screen width when each holder
 * is created. setDatas copies the outer list only when it has rows and sends no change
 * notification.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.ShortTvActivity;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;

public class ShortDramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One element per row; each inner list supplies the entries for that row's slots in order.
     */
    private ArrayList<ArrayList<MovieListResponse2.DataBeanRs>> mDatas = new ArrayList<>();

    private Activity context;

    private LayoutInflater inflater;

    private String tabName;

    private DramaClickListener listener;

    private final int screenWidth;

    public ShortDramaAdapter(Activity context, String from) {
        this.context = context;
        this.tabName = from;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.t11progress_newest, parent, false);
        return new ShortDramaViewHolder(itemView);
    }


    /**
     * A slot is filled only if the row has an entry for it. With fewer than three entries, this
     * bind hides the second and third slots that have no entry.
     */
    private void bindShortDramasHolder(ShortDramaViewHolder holder, int pos) {
        ArrayList<MovieListResponse2.DataBeanRs> data = mDatas.get(pos);
        // The first slot's layout is never hidden or re-shown here, so its visibility stays as
        // inflated.
        if (data.size() > 0) {
            MovieListResponse2.DataBeanRs bean1 = data.get(0);
            ImageLoader2.loadRounded(context, 8, holder.cover1, bean1.cover, R.drawable.k8quick_keywords);

            holder.desc1.setText(bean1.desc);
            holder.title1.setText(bean1.title);
            holder.item1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is started before the listener runs, and the 0 and 9 arguments
                    // are passed unchanged for every slot.
                    ShortTvActivity.startActivity(context, bean1.id, 0, 9);
                    if (listener != null) {
                        listener.onDramaClick(bean1);
                    }
                }
            });
        }

        if (data.size() > 1) {
            MovieListResponse2.DataBeanRs bean2 = data.get(1);
            // Set back to VISIBLE because a recycled holder may have hidden this slot for a
            // shorter row.
            holder.item2Layout.setVisibility(View.VISIBLE);
            ImageLoader2.loadRounded(context, 8, holder.cover2, bean2.cover, R.drawable.k8quick_keywords);

            holder.desc2.setText(bean2.desc);
            holder.title2.setText(bean2.title);
            holder.item2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShortTvActivity.startActivity(context, bean2.id, 0, 9);
                    if (listener != null) {
                        listener.onDramaClick(bean2);
                    }
                }
            });
        } else {
            // INVISIBLE keeps the slot's space in the row layout, so a row with one entry still
            // shows it in the leftmost position.
            holder.item2Layout.setVisibility(View.INVISIBLE);
        }

        // Same steps as the second slot: with two entries, slots one and two are filled while slot
        // three becomes invisible.
        if (data.size() > 2) {
            MovieListResponse2.DataBeanRs bean3 = data.get(2);
            holder.item3Layout.setVisibility(View.VISIBLE);
            ImageLoader2.loadRounded(context, 8, holder.cover3, bean3.cover, R.drawable.k8quick_keywords);

            holder.desc3.setText(bean3.desc);
            holder.title3.setText(bean3.title);
            holder.item3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShortTvActivity.startActivity(context, bean3.id, 0, 9);
                    if (listener != null) {
                        listener.onDramaClick(bean3);
                    }
                }
            });
        } else {
            holder.item3Layout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShortDramaViewHolder) {
            bindShortDramasHolder((ShortDramaViewHolder) holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setDatas(ArrayList<ArrayList<MovieListResponse2.DataBeanRs>> datas) {
        // A null or empty list is ignored and the current rows stay, so this method cannot clear
        // the adapter.
        if (datas != null && datas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(datas);
        }

    }

    public void setListener(DramaClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called after the drama screen has been launched; the drama passed is the entry that was
     * bound to the tapped slot.
     */
    public interface DramaClickListener {
        void onDramaClick(MovieListResponse2.DataBeanRs drama);
    }

    private class ShortDramaViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover1;
        public TextView title1;
        public TextView desc1;
        public ImageView cover2;
        public TextView title2;
        public TextView desc2;
        public ImageView cover3;
        public TextView title3;
        public TextView desc3;

        public LinearLayout itemsRow;
        public RelativeLayout item1Layout;
        public RelativeLayout item2Layout;
        public RelativeLayout item3Layout;

        public ShortDramaViewHolder(View itemView) {
            super(itemView);
            cover1 = itemView.findViewById(R.id.douA);
            title1 = itemView.findViewById(R.id.dHla);
            desc1 = itemView.findViewById(R.id.dRhn);
            cover2 = itemView.findViewById(R.id.doTF);
            title2 = itemView.findViewById(R.id.dHKG);
            desc2 = itemView.findViewById(R.id.dRGo);
            cover3 = itemView.findViewById(R.id.dotk);
            title3 = itemView.findViewById(R.id.dHKU);
            desc3 = itemView.findViewById(R.id.dRha);

            itemsRow = itemView.findViewById(R.id.dObj);
            item1Layout = itemView.findViewById(R.id.dKLC);
            item2Layout = itemView.findViewById(R.id.dKLm);
            item3Layout = itemView.findViewById(R.id.dKmJ);

            ViewGroup.LayoutParams params = itemsRow.getLayoutParams();
            // Divides before multiplying, so the remainder is dropped: a 1080 width gives 1080/7 =
            // 154, then 154*5 = 770, one less than 1080*5/7.
            params.width = screenWidth / 7 * 5;
            itemsRow.setLayoutParams(params);
        }
    }

}
