/*
 * Feeds a list of tag strings to an AdapterView-style host as single-line text views. Each tag's
 * view gets its own click handler, which passes the tag text to the listener.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The tags of a TagFlowLayout, one text view each; a tap on a tag tells the OnTagClickListener. */
public class TagAdapter extends BaseAdapter {

    public interface OnTagClickListener {
        void onTagClick(String tagName);
    }

    private final List<String> tags;
    private final Context context;
    private OnTagClickListener listener;

    public TagAdapter(List<String> tags, Context context) {
        // Keeps the given list itself, not a copy; null becomes an empty list.
        this.tags = tags != null ? tags : new ArrayList<String>();
        this.context = context;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public String getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay the same only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String tag = tags.get(position);
        // A recycled TextView is reused and anything else is replaced with a new one. Padding,
        // size and the click handler are set every time, so a reused view matches this tag.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setSingleLine(true);
        view.setText(tag);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at tap time, so it may be set after the views are made.
                if (listener != null) listener.onTagClick(tag);
            }
        });
        return view;
    }
}
