/*
 * Builds every card in code, with no layout file, and binds one D1Bean to each card. The owner
 * hands the offers in with setDatas and may register an ItemClickListener. A tap runs three steps
 * in a fixed order: it opens the link when there is one, then calls the AdPopup.Callback, then
 * calls the listener.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priladex.plus.data.bean.ProductResponse.DataBean.D1Bean;
import com.priladex.plus.ui.popwindow.AdPopup;
import com.priladex.plus.util.StoragePaths;

import java.util.ArrayList;
import java.util.List;

/**
 * The offer cards of the ad popup side by side: image (l1), title (t3) and text (t4). A tap opens the
 * offer's link (l3), tells the popup's callback an item was selected, and the item listener.
 */
public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.CardHolder> {

    public interface ItemClickListener {
        void onItemClick();
    }

    private final Context context;
    private final AdPopup.Callback callback;
    private final List<D1Bean> datas = new ArrayList<>();
    private ItemClickListener listener;

    public HorizontalAdapter(Context context, AdPopup.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't reach it, and null leaves the list empty. No notify call is made here.
     */
    public void setDatas(List<D1Bean> datas) {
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
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are given in dp and scaled by the screen density: at density 2 a card is 320 px
        // wide with 16 px of padding on each side.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * density);
        card.setPadding(pad, pad, pad, pad);
        int width = (int) (160 * density);
        card.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image height is nine sixteenths of the card's full width, padding included, using
        // integer division: a 320 px card gets a 180 px tall image.
        card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        card.addView(title);
        TextView desc = new TextView(context);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        desc.setMaxLines(2);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        card.addView(desc);
        return new CardHolder(card, image, title, desc);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        final D1Bean bean = datas.get(position);
        // When t3 is empty, the bean's title field is shown instead.
        holder.title.setText(TextUtils.isEmpty(bean.t3) ? bean.title : bean.t3);
        holder.desc.setText(bean.t4);
        // With no image address the drawable is cleared, so a recycled card doesn't keep the
        // previous offer's picture.
        if (TextUtils.isEmpty(bean.l1)) {
            holder.image.setImageDrawable(null);
        } else {
            Glide.with(context).load(bean.l1).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty l3 skips only the link; the callback and the listener are still told of
                // the tap.
                if (!TextUtils.isEmpty(bean.l3)) StoragePaths.openUrl(context, bean.l3);
                if (callback != null) callback.onItemSelected();
                if (listener != null) listener.onItemClick();
            }
        });
    }

    /**
     * Holds the child views created in onCreateViewHolder, so binding needs no findViewById
     * lookups.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView desc;

        CardHolder(View itemView, ImageView image, TextView title, TextView desc) {
            super(itemView);
            this.image = image;
            this.title = title;
            this.desc = desc;
        }
    }
}
