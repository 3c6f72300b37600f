package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priladex.plus.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a movie's items (episodes, parts) in an ItemListView, one title per row; the item of the
 * movie being shown (movieId) is marked selected. Its host hands the items in with setDatas.
 */
public class MovieListAdapter6 extends BaseAdapter {
    private final Activity context;
    private final String movieId;
    private final List<Movies20Bean> datas = new ArrayList<>();

    public MovieListAdapter6(Activity context, String movieId) {
        this.context = context;
        this.movieId = movieId;
    }

    public void setDatas(List<Movies20Bean> datas) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Movies20Bean getItem(int position) {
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
        Movies20Bean movie = datas.get(position);
        view.setText(movie.getTitle());
        view.setSelected(!TextUtils.isEmpty(movieId) && TextUtils.equals(movieId, movie.getId()));
        return view;
    }
}
