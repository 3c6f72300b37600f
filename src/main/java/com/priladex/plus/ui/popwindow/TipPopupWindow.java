/*
 * Full-screen popup that shows a title, a message and an image loaded from a URL, and closes on
 * the close button or a tap on dismissArea. Construction inflates and binds the layout, shows the
 * window at the bottom of the activity's decor view and only then fills the views, so the content
 * is set while the window is already visible.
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
import com.priladex.plus.util.ImageLoader2;

public class TipPopupWindow extends PopupWindow {
    public Activity activity;
    @BindView(R.id.dJga)
    LinearLayout dismissArea;
    @BindView(R.id.drOw)
    IconImageView closeButton;
    @BindView(R.id.drhF)
    IconImageView coverImage;
    @BindView(R.id.djGv)
    TextView titleView;
    @BindView(R.id.dqeL)
    TextView messageView;
    private OnIndexSelectedListener listener;
    /**
     * Kept from the constructor so initView can read them; a null title or message shows as empty
     * text.
     */
    String title, imageUrl, message;

    public TipPopupWindow(Activity activity,String title,String imageUrl,String message) {
        // MATCH_PARENT in both directions makes the window cover the whole area available to it.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.title = title;
        this.imageUrl = imageUrl;
        this.message = message;
        this.activity = activity;
        initView(activity);
    }



    /**
     * A null activity skips everything, so nothing is shown and the bound fields stay null.
     */
    private void initView(Activity activity) {
        if (activity != null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.p2request_proxy, null, false);
            ButterKnife.bind(this, contentView);

            setContentView(contentView);
            setTouchable(true);
            setOutsideTouchable(true);

            // 设置显示位置
            showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            titleView.setText(title);
            messageView.setText(message);

            ImageLoader2.load(activity, coverImage, imageUrl,
                    R.drawable.o23rate_guide);

            // 设置关闭按钮点击事件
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
