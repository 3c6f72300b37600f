/*
 * Builds each notice row in code and keeps the edit state in two fields: editAll, which decides
 * whether the check boxes show, and the checked set of notices. In edit mode a tap toggles the
 * notice in the set, redraws that row and calls checkItemOnClickListener. Outside edit mode a tap
 * passes the notice and its current position to itemOnClickListener. The owner reads the selection
 * with getCheckedResources; subclasses reach the list and the listener through protected members.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.ActionBean;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The notices of the message centre: title (bold while unread), content and date. In edit mode each row
 * has a check box; the listener is told of taps on a row and of every change of the checked set.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {

    public interface OnItemClickListener {
        void itemOnClickListener(ActionBean.DataBean item, int position);

        void checkItemOnClickListener();
    }

    protected final Activity context;
    /**
     * Kept by reference, so clearDatas also empties the list the caller passed in; null becomes a
     * new empty list.
     */
    protected final List<ActionBean.DataBean> datas;
    /**
     * Checks are keyed by the notice objects themselves, so membership follows DataBean's equals
     * and hashCode.
     */
    private final Set<ActionBean.DataBean> checked = new LinkedHashSet<>();
    private boolean editAll;
    private OnItemClickListener listener;

    public NoticeAdapter(Activity context, List<ActionBean.DataBean> datas) {
        this.context = context;
        this.datas = datas != null ? datas : new ArrayList<ActionBean.DataBean>();
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows (true) or hides the check boxes; leaving edit mode unchecks all. */
    public void setEditAll(boolean editAll) {
        this.editAll = editAll;
        if (!editAll) checked.clear();
        notifyDataSetChanged();
    }

    /**
     * true puts every notice in the set and false empties it. In both cases the rows are redrawn
     * first and the listener is told afterwards.
     */
    public void setCheckAlls(boolean checkAll) {
        checked.clear();
        if (checkAll) checked.addAll(datas);
        notifyDataSetChanged();
        if (listener != null) listener.checkItemOnClickListener();
    }

    /** The checked notices, in list order. */
    public List<ActionBean.DataBean> getCheckedResources() {
        List<ActionBean.DataBean> result = new ArrayList<>();
        // Walking datas instead of the set leaves out any checked notice that is no longer in the
        // list.
        for (ActionBean.DataBean bean : datas) {
            if (checked.contains(bean)) result.add(bean);
        }
        return result;
    }

    public void clearDatas() {
        // The set is cleared as well, so it doesn't keep notices that are no longer shown.
        datas.clear();
        checked.clear();
        notifyDataSetChanged();
    }

    protected OnItemClickListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private int dp(int value) {
        // The cast truncates the result: dp(14) is 42 px at density 3, and 14 dp at density 1.5
        // gives 21 px.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(14), dp(10), dp(14), dp(10));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox check = new CheckBox(context);
        // The box can't be clicked, so the row's click listener does the toggling and the box only
        // mirrors the set.
        check.setClickable(false);
        row.addView(check);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 gives the text column whatever width the row has left after the
        // check box.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        texts.addView(title);
        TextView content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        content.setMaxLines(2);
        content.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(content);
        TextView date = new TextView(context);
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        texts.addView(date);
        return new NoticeHolder(row, check, title, content, date);
    }

    @Override
    public void onBindViewHolder(@NonNull final NoticeHolder holder, int position) {
        final ActionBean.DataBean bean = datas.get(position);
        holder.title.setText(bean.getTitle());
        // Bold when getUnread() is 0; any other value gives the plain typeface.
        holder.title.setTypeface(bean.getUnread() == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.content.setText(bean.getContent());
        holder.date.setText(formatDate(bean.getDate()));
        holder.check.setVisibility(editAll ? View.VISIBLE : View.GONE);
        // Visibility and checked state are both set on every bind, because holders are reused
        // across rows.
        holder.check.setChecked(checked.contains(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (editAll) {
                    // remove returns false when the notice wasn't checked, and then it is added,
                    // so one tap toggles it.
                    if (!checked.remove(bean)) checked.add(bean);
                    // Only this row is redrawn to show its new check state.
                    notifyItemChanged(pos);
                    if (listener != null) listener.checkItemOnClickListener();
                } else if (listener != null) {
                    listener.itemOnClickListener(bean, pos);
                }
            }
        });
    }

    /** A date in seconds since 1970 is shown as date and time; other text as it is. */
    static String formatDate(String date) {
        // Null gives "", and empty or non-digit text is returned unchanged, so "12:30" stays as it
        // is. "86400" is read as seconds and shown as one day after 1970, in the device's short
        // date-time format and time zone.
        if (TextUtils.isEmpty(date) || !TextUtils.isDigitsOnly(date)) return date == null ? "" : date;
        try {
            return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(Long.parseLong(date) * 1000L));
        } catch (NumberFormatException e) {
            // Reached for digit runs too long for a long, such as 20 digits; the text is then
            // shown as given.
            return date;
        }
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView title;
        final TextView content;
        final TextView date;

        NoticeHolder(View itemView, CheckBox check, TextView title, TextView content, TextView date) {
            super(itemView);
            this.check = check;
            this.title = title;
            this.content = content;
            this.date = date;
        }
    }
}
