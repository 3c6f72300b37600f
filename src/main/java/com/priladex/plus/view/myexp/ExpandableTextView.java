/*
 * Shows text cut to collapsedLines with an ending ellipsis. A tap on cut text expands it, and a
 * tap on text shown whole goes to the OnContentClickListener. Expansion is stored in a static map
 * keyed by the bound item, so a reused row shows the state of the item it is bound to. Call bind
 * before setRegexpMention and setContent: bind clears the mention, and setContent applies both the
 * mention span and the line limit.
 */
package com.priladex.plus.view.myexp;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A text that shows at most a few lines (the layout's maxLines, else 4) with an ellipsis; a tap on a
 * cut text expands it, a tap on a whole text tells the OnContentClickListener. The expanded state is
 * kept per bound item, so a recycled row shows its own item's state. A mention set with
 * setRegexpMention is drawn in the link color.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnContentClickListener {
        void onClick();
    }

    private static final int DEFAULT_COLLAPSED_LINES = 4;
    /**
     * Keys are held weakly, so an item's entry goes away once the item is no longer reachable.
     * Lookup uses the item's equals and hashCode.
     */
    private static final Map<Object, Boolean> EXPANDED = new WeakHashMap<>();

    private final int collapsedLines;
    private Object item;
    private String mention;
    private OnContentClickListener contentClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lines = getMaxLines();
        // getMaxLines gives Integer.MAX_VALUE when the layout sets no line limit and -1 when
        // height is limited another way, so both cases fall back to 4.
        collapsedLines = lines > 0 && lines < Integer.MAX_VALUE ? lines : DEFAULT_COLLAPSED_LINES;
        setEllipsize(TextUtils.TruncateAt.END);
        // The tap logic lives in this listener, so calling setOnClickListener from outside would
        // replace it.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCut needs a layout, so a tap before the first layout is treated as whole text
                // and goes to the content listener.
                if (!isExpanded() && isCut()) {
                    setExpanded(true);
                } else if (contentClickListener != null) {
                    contentClickListener.onClick();
                }
            }
        });
    }

    /** Binds the view to the item whose text it shows next; clears the mention of the previous one. */
    public void bind(Object item) {
        this.item = item;
        // Without an item, isExpanded is always false and setExpanded stores nothing, so the text
        // stays collapsed.
        this.mention = null;
    }

    public void setRegexpMention(String mention) {
        this.mention = mention;
    }

    public void setContent(String content) {
        String text = content == null ? "" : content;
        SpannableString spannable = new SpannableString(text);
        if (!TextUtils.isEmpty(mention)) {
            // The mention is matched as plain text, and only its first occurrence gets the link
            // colour.
            int start = text.indexOf(mention);
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(getLinkTextColors().getDefaultColor()),
                        start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        // Runs after setText, so the line limit matches the bound item's stored state.
        applyState();
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        this.contentClickListener = listener;
    }

    private boolean isExpanded() {
        Boolean expanded = item == null ? null : EXPANDED.get(item);
        return expanded != null && expanded;
    }

    private void setExpanded(boolean expanded) {
        if (item != null) EXPANDED.put(item, expanded);
        applyState();
    }

    private void applyState() {
        setMaxLines(isExpanded() ? Integer.MAX_VALUE : collapsedLines);
    }

    /** True when the shown text is shortened by the line limit. */
    private boolean isCut() {
        if (getLayout() == null) return false;
        int lines = getLayout().getLineCount();
        // The text counts as cut when the last shown line carries an ellipsis.
        return lines > 0 && getLayout().getEllipsisCount(lines - 1) > 0;
    }
}
