package com.priladex.plus.ui.adapter;

import android.content.Context;

import com.priladex.plus.data.bean.LocalVideoBean;

import java.util.ArrayList;
import java.util.List;

/** The row of saved videos to go on watching, on the home tab (the cells of FavoriteAdapter). */
public class CollectRecordAdapter extends FavoriteAdapter {
    public CollectRecordAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<LocalVideoBean> datas) {
        setData(datas == null ? null : new ArrayList<>(datas));
        notifyDataSetChanged();
    }
}
