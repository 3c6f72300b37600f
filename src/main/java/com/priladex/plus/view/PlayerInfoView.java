/*
 * Stacks a one-line title above a description of at most two lines, each ending in an ellipsis
 * when cut; setDataType fills both from an episode.
 */
package com.priladex.plus.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priladex.plus.data.bean.DataTypeBean;

/** The title and description of the episode the player shows, drawn over the player. */
public class PlayerInfoView extends LinearLayout {
    private final TextView titleView;
    private final TextView descView;

    public PlayerInfoView(Context context) {
        this(context, null);
    }

    public PlayerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        descView = new TextView(context);
        descView.setMaxLines(2);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView);
        addView(descView);
    }

    /**
     * A null episode, or an empty or null field, hides that line with GONE, so no blank row is
     * left. A later non-empty value makes the line visible again.
     */
    public void setDataType(DataTypeBean.Episode episode) {
        String title = episode == null ? null : episode.sDtitle;
        String desc = episode == null ? null : episode.sDdesc;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
    }
}
