/*
 * A small popup offering a single text option next to an icon. It is measured once at construction
 * so that it can later be placed centred above an anchor view. Tapping the text reports option 0
 * to the current listener, if one is set, and then dismisses the popup. The click handler reads
 * the listener field only when the tap happens, so setListener can be called any time before that.
 */
package com.priladex.plus.ui.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;

public class ActionPopup extends PopupWindow {
    /**
     * Measured pixel size of the content, cached in the constructor; WRAP_CONTENT alone gives no
     * size to position with before the popup is shown.
     */
    private int height;
    private OptionListener listener;
    private int width;

    public ActionPopup(Activity activity) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.d18introduce_timestamp, null);
        TextView textView =  contentView.findViewById(R.id.dCov);
        textView.setText(StringResolver.getInstance().getString(597));
        textView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                if (listener != null) {
                    listener.onSelected(0);
                }
                dismiss();
            }
        });
        ((IconImageView)contentView.findViewById(R.id.dCQJ)).setMyImageDrawable(619);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        // Measuring with unspecified specs (0, 0) makes the view report its natural size, which
        // fills height and width below.
        contentView.measure(0, 0);
        height = contentView.getMeasuredHeight();
        width = contentView.getMeasuredWidth();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(ActionPopup.OptionListener optionListener) {
        listener = optionListener;
    }

    // Centres the popup horizontally above the anchor on screen.
    public void showAboveAnchor(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: anchor at screen x 100 and 80 wide, popup 60 wide gives x = 100 + 40 - 30 =
        // 110. For y, the popup's bottom lands 20 px below the anchor's top, so it overlaps the
        // anchor slightly.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - width / 2, location[1] - height + 20);
    }

    public interface OptionListener {
        void onSelected(int option);
    }
}
