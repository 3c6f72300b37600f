/*
 * Shows the user's feedback entries as rows built in code: up to two lines of content, a formatted
 * time and a small red dot. setDatas copies the entries, and onCreateViewHolder builds the row
 * once per holder. onBindViewHolder fills the row and sets a click that passes the entity and its
 * position at tap time to the FeedbackItemListener.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.FeedbackEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's feedbacks: content, time and a red point while a reply is unread; a tap tells the
 * FeedbackItemListener.
 */
public class FeedbackAdapter2 extends RecyclerView.Adapter<FeedbackAdapter2.FeedbackHolder> {

    public interface FeedbackItemListener {
        /**
         * Called with the tapped entity and its current adapter position; there is no call while
         * no listener is set.
         */
        void itemOnClickListener(FeedbackEntity entity, int position);
    }

    private final Context context;
    /**
     * Own copy of the entries, replaced by setDatas.
     */
    private final List<FeedbackEntity> datas = new ArrayList<>();
    private FeedbackItemListener listener;

    public FeedbackAdapter2(Context context) {
        this.context = context;
    }

    public void setItemOnClickListener(FeedbackItemListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<FeedbackEntity> datas) {
        // A null list leaves the adapter empty; no change is signalled here, so the adapter must
        // be notified afterwards.
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        // density converts dp to px: at density 3.0, 14 dp gives 42 px of padding and the dot
        // below becomes 24 px.
        int pad = (int) (14 * density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Width 0 and weight 1 give the text column all the width the dot leaves over.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Long content is cut after two lines with an ellipsis, so every row keeps a bounded
        // height.
        content.setMaxLines(2);
        content.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(content);
        TextView time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(time);
        View redPoint = new View(context);
        // An oval GradientDrawable filled red on an 8 dp square view draws as a circle.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redPoint.setBackground(dot);
        int size = (int) (8 * density);
        row.addView(redPoint, new LinearLayout.LayoutParams(size, size));
        return new FeedbackHolder(row, content, time, redPoint);
    }

    @Override
    public void onBindViewHolder(@NonNull final FeedbackHolder holder, int position) {
        final FeedbackEntity entity = datas.get(position);
        holder.content.setText(entity.content);
        // update_time is used when not empty; otherwise create_time is formatted, so an entry that
        // was never updated still shows when it was created.
        holder.time.setText(NoticeAdapter.formatDate(TextUtils.isEmpty(entity.update_time) ? entity.create_time : entity.update_time));
        // Visibility is set on every bind, so a recycled row does not keep the dot of another
        // entry.
        holder.redPoint.setVisibility(entity.isShowRedPoint ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because the bound position can be stale; NO_POSITION skips the
                // callback.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.itemOnClickListener(entity, pos);
            }
        });
    }

    static class FeedbackHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView time;
        final View redPoint;

        FeedbackHolder(View itemView, TextView content, TextView time, View redPoint) {
            super(itemView);
            this.content = content;
            this.time = time;
            this.redPoint = redPoint;
        }
    }
}
