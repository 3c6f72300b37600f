/*
 * Full-screen popup that shows a title above a list of ListDTO search entries and closes on the
 * close button or a tap on dismissArea. Construction logs an event, inflates and binds the layout,
 * shows the window at the bottom of the activity's decor view, and then fills the RecyclerView
 * through a ListItemAdapter. The popup registers itself as the adapter's item listener.
 */
package com.priladex.plus.ui.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ChannelSearchResult;
import com.priladex.plus.ui.adapter.ListItemAdapter;
import com.priladex.plus.ui.adapter.OnItemClickListener;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;

import java.util.List;

public class TitledListPopupWindow extends PopupWindow implements OnItemClickListener<ChannelSearchResult.DataDTO.ListDTO> {
    public Activity activity;
    @BindView(R.id.dJga)
    LinearLayout dismissArea;
    @BindView(R.id.dBiA)
    RecyclerView recyclerView;
    @BindView(R.id.drOw)
    IconImageView closeButton;
    @BindView(R.id.dMTF)
    TextView titleView;
    private ListItemAdapter adapter;
    private OnIndexSelectedListener listener;
    /**
     * Passed to the adapter exactly as the caller supplied it.
     */
    private List<ChannelSearchResult.DataDTO.ListDTO> items;
    private String title;

    public TitledListPopupWindow(Activity activity, List<ChannelSearchResult.DataDTO.ListDTO> items, String title) {
        // MATCH_PARENT in both directions, so the window covers the whole area available to it.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.items = items;
        this.activity = activity;
        this.title = title;
        initView(activity);
    }



    /**
     * With a null activity the method does nothing: no event is logged, no content is set, nothing
     * is shown, and the bound fields stay null.
     */
    private void initView(Activity activity) {
        if (activity != null) {
            EventReporter.reportLoginEvent("8");
            View contentView = LayoutInflater.from(activity).inflate(R.layout.s9queue_user, null, false);
            ButterKnife.bind(this, contentView);

            setContentView(contentView);
            setTouchable(true);
            setOutsideTouchable(true);

            // 设置显示位置
            showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            adapter = new ListItemAdapter(activity, items);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity,
                    RecyclerView.VERTICAL, false));
            // The layout manager is set before the adapter. The layout is vertical and not
            // reversed, so the first entry sits at the top.
            recyclerView.setAdapter(adapter);
            adapter.setListener(this);
            adapter.notifyDataSetChanged();

            // The title is set after the list is filled, while the window is already shown; a null
            // title shows as empty text.
            titleView.setText(title);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            // Tapping dismissArea closes the window the same way as the close button.
            dismissArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }

    }

    @Override
    public void onItemClick(int position, ChannelSearchResult.DataDTO.ListDTO item, View view) {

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
