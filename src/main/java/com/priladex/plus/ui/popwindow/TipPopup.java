/*
 * A tip bubble with an icon and a text; tapping the text dismisses the popup and then calls the
 * listener. Building it on a live activity measures the content for placement and records in
 * preferences that the tip was shown. For a null or finishing activity the constructor does
 * nothing, the listener stays null, and showAboveAnchor then shows nothing. Outside touches do not
 * close it, so it closes through the text tap or a caller's dismiss.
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
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class TipPopup
        extends PopupWindow
{
    private TipPopup.ClickListener listener;
    private int height;
    private int width;

    public TipPopup(Activity activity, TipPopup.ClickListener clickListener) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (activity != null && !activity.isFinishing()) {
            listener = clickListener;
            View view = LayoutInflater.from(activity).inflate(R.layout.q9billows_invalid, null);
            TextView textView =  view.findViewById(R.id.dOsi);
            ((IconImageView)view.findViewById(R.id.dnZb)).setMyImageDrawable(135);
            textView.setText(StringResolver.getInstance().getString(1109));
            textView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View clickedView)
                {
                    // With a null clickListener a tap does nothing and the popup stays open.
                    if (clickListener != null)
                    {
                        dismiss();
                        clickListener.onClick();
                    }
                }
            });
            setOutsideTouchable(false);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(view);
            view.measure(0, 0);
            height = view.getMeasuredHeight();
            width = view.getMeasuredWidth();
            // The flag is stored as soon as the popup is built, before it is ever shown.
            PreferenceStore.putPreference(activity, TextConstants.TIP_SHOWN_KEY, Boolean.valueOf(true));
        }
    }

    // Centres the popup horizontally over the anchor, overlapping its top edge slightly.
    public void showAboveAnchor(View anchor) {
        if (listener != null) {
            anchor.getResources().getConfiguration();
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int x = location[0];
            // Example: anchor at window x 200 and 100 wide, popup 80 wide and 50 tall gives x =
            // 200 + 50 - 40 = 210. For y, the division runs first (50 / 10 * 9 = 45), so the popup
            // sits 45 px above the anchor's top; a 47 px popup would also get 4 * 9 = 36 px.
            showAtLocation(anchor, Gravity.NO_GRAVITY, x + anchor.getWidth() / 2 - width / 2, location[1] - height / 10 * 9);
        }
    }

    public interface ClickListener {
        void onClick();
    }
}
