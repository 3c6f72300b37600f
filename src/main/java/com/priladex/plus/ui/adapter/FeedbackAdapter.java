/*
 * Lists a feedback's replies as plain text rows, aligning each by its viewType: 1 goes to the end
 * side and anything else to the start side. The feedback set with setFbData is not a row itself.
 * It only supplies the text for a viewType 1 reply whose content is null.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.FeedbackDetailResponse.DataDTO.ReplyDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation of one feedback: the user's own message (viewType 1) on the end side, the replies
 * on the start side, in list order.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ReplyDTO> replies = new ArrayList<>();
    /**
     * May be null; then a viewType 1 reply without content shows no text.
     */
    private ReplyDTO fb;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    /** The feedback itself, as the server sent it. */
    public void setFbData(ReplyDTO fb) {
        this.fb = fb;
    }

    public void setReplyDatas(List<ReplyDTO> replies) {
        // Copies the replies; a null list empties the adapter, and no notification is sent here.
        this.replies.clear();
        if (replies != null) this.replies.addAll(replies);
    }

    @Override
    public int getItemCount() {
        // Only replies count as rows; fb adds none.
        return replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The reply's own viewType is the RecyclerView view type, so a holder made with end
        // gravity is only reused for other viewType 1 rows; the gravity fixed in
        // onCreateViewHolder relies on this.
        return replies.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(viewType == 1 ? Gravity.END : Gravity.START);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReplyDTO reply = replies.get(position);
        String content = reply.content;
        // Fallback example: a viewType 1 reply with null content and an fb.content of "Hi" shows
        // "Hi", while a reply of another type with null content shows nothing.
        if (reply.viewType == 1 && content == null && fb != null) content = fb.content;
        ((TextView) holder.itemView).setText(content);
    }
}
