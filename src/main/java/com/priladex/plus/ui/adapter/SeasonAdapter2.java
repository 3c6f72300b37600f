package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priladex.plus.data.bean.TvDetailBean.MovieTVSeriesMyflixerDetailBean4;

import java.util.ArrayList;
import java.util.List;

/** The seasons of a series in the season picker list, one title each. */
public class SeasonAdapter2 extends BaseAdapter {
    private final Context context;
    private final List<MovieTVSeriesMyflixerDetailBean4> datas = new ArrayList<>();

    public SeasonAdapter2(Context context) {
        this.context = context;
    }

    public void setDatas(List<MovieTVSeriesMyflixerDetailBean4> datas) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MovieTVSeriesMyflixerDetailBean4 getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setText(datas.get(position).title);
        return view;
    }
}
