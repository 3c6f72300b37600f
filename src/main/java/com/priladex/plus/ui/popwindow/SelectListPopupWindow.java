/*
 * Full-screen popup that lists ChannelInfo entries and reports which index the user picks.
 * Building it does everything at once: it logs an event, inflates and binds the layout, shows
 * itself at the bottom of the activity's decor view, fills the RecyclerView and scrolls to the
 * selected entry. The popup is its own item listener. A row tap updates the select flags on the
 * shared items list, dismisses the popup and then hands the index to the listener set through
 * setOnIndexSelectedListener.
 */
package com.priladex.plus.ui.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ChannelBean2;
import com.priladex.plus.ui.adapter.SelectableTitleAdapter;
import com.priladex.plus.ui.adapter.OnItemClickListener;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;

import java.util.List;

public class SelectListPopupWindow extends PopupWindow implements OnItemClickListener<ChannelBean2.ChannelInfo> {
    public Activity activity;
    @BindView(R.id.dJga)
    LinearLayout dismissArea;
    @BindView(R.id.dBiA)
    RecyclerView recyclerView;
    @BindView(R.id.drOw)
    IconImageView closeButton;
    private SelectableTitleAdapter adapter;
    private OnIndexSelectedListener listener;
    /**
     * This is the same list the caller passed in; onItemClick changes its select flags in place,
     * so the caller sees the new selection in its own objects.
     */
    private List<ChannelBean2.ChannelInfo> items;

    public SelectListPopupWindow(Activity activity,List<ChannelBean2.ChannelInfo> items) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.items = items;
        this.activity = activity;
        initView(activity);
    }



    /**
     * With a null activity nothing is inflated or shown, and the view fields stay null.
     */
    private void initView(Activity activity) {
        if (activity != null) {
            EventReporter.reportLoginEvent("8");
            View contentView = LayoutInflater.from(activity).inflate(R.layout.e16trace_password, null, false);
            ButterKnife.bind(this, contentView);

            setContentView(contentView);
            setTouchable(true);
            setOutsideTouchable(true);

            // 设置显示位置
            showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            adapter = new SelectableTitleAdapter(activity, items);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity,
                    RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setListener(this);
            adapter.notifyDataSetChanged();

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            dismissArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            // Scrolls to every selected entry in order, so the last one wins: with flags at 2 and
            // 5 the list ends at position 5. If nothing is selected, the list stays at the top.
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        recyclerView.scrollToPosition(i);
                    }
                }
            }

        }

    }

    @Override
    public void onItemClick(int position, ChannelBean2.ChannelInfo item, View view) {
        if (listener != null) {
            for (ChannelBean2.ChannelInfo channelInfo : items) {
                channelInfo.setSelect(false);
            }
            items.get(position).setSelect(true);
            dismiss();
            listener
                    .onIndexSelected(position);
        }
    }

    public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // 定义选择监听接口
    public interface OnIndexSelectedListener {
        void onIndexSelected(int index);
    }

}
