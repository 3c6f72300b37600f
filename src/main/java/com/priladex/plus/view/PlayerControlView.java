/*
 * A TextSwitcher whose setFactory call creates both of its TextViews at once. Each is single-line,
 * vertically centred, underlined and ended with an ellipsis when cut; setText alternates between
 * them. A click on either reports the shared index, which startWithText raises before each text,
 * so the first text reports 0, the next 1, and so on.
 */
package com.priladex.plus.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line text switcher: startWithText shows a text (replacing the previous one with the switcher's
 * animation); a click on the shown text tells the OnItemClickListener.
 */
public class PlayerControlView extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(int entryResId, TextView v);
    }

    private OnItemClickListener listener;
    /**
     * Starts at -1 so that the first startWithText makes it 0.
     */
    private int index = -1;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                final TextView textView = new TextView(getContext());
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is read when the click happens, so either view reports the number
                        // of the text set last.
                        if (listener != null) listener.onItemClick(index, textView);
                    }
                });
                return textView;
            }
        });
    }

    /** Draws the texts without underline. */
    public void removeUnderLine() {
        // Both children exist once the constructor has returned, so this removes the underline
        // from every text shown afterwards.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            textView.invalidate();
        }
    }

    public void startWithText(String text) {
        // Every call raises the index, including a repeat of the same text.
        index++;
        setText(text);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
