/*
 * Full-screen popup that shows three caller-supplied strings in stacked text views and closes on
 * the close button or a tap on dismissArea. Construction inflates and binds the layout and shows
 * the window at the bottom of the activity's decor view, so callers do not call a show method
 * themselves.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class ThreeTextPopupWindow extends PopupWindow {
    public Activity activity;
    @BindView(R.id.dJga)
    LinearLayout dismissArea;
    @BindView(R.id.drOw)
    IconImageView closeButton;
    @BindView(R.id.dnso)
    TextView firstTextView;
    @BindView(R.id.dkXj)
    TextView secondTextView;
    @BindView(R.id.dGdx)
    TextView thirdTextView;
    private OnIndexSelectedListener listener;
    /**
     * Stored by the constructor before initView runs; a null value shows as empty text.
     */
    String first,second,third;

    public ThreeTextPopupWindow(Activity activity, String first, String second, String third) {
        // Both dimensions are MATCH_PARENT, so the window covers the whole area available to it.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.first = first;
        this.second = second;
        this.third = third;
        this.activity = activity;
        initView(activity);
    }



    /**
     * Skipped entirely for a null activity, which leaves the window without content and not shown.
     */
    private void initView(Activity activity) {
        if (activity != null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.l18longest_inlaid, null, false);
            ButterKnife.bind(this, contentView);

            setContentView(contentView);
            setTouchable(true);
            setOutsideTouchable(true);

            // 设置显示位置
            showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // The text is set after showAtLocation, on views already attached to the visible
            // window.
            firstTextView.setText(first);
            secondTextView.setText(second);
            thirdTextView.setText(third);

            // 设置关闭按钮点击事件
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


            // A tap on dismissArea closes the window the same way as the close button.
            dismissArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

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
