/*
 * Update prompt built from a GdNstllBean. Texts come from the bean, with StringResolver defaults
 * when a bean text is empty, and the two buttons' behaviour and reported events depend on type and
 * bean status. Type 1 with status 2, type 1 with any other status, and any other type map to first
 * report values "2", "1" and "3" in both populateViews and the click handler. Outside touches and
 * all keys are ignored, and for type 1 with a status other than 2 even the cancel button leaves
 * the dialog open.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;

public class UpdateDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dqxU)
    TextView messageText;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dGNb)
    TextView updateButton;
    @BindView(R.id.dQkL)
    TextView cancelButton;
    /**
     * Must be non-null: populateViews and both click branches dereference it.
     */
    private ProductResponse.DataBean.GdNstllBean bean;
    /**
     * Only 1 is singled out; every other value follows the "3" path.
     */
    private int type;
    private Context hostContext;

    public UpdateDialog(Context context, ProductResponse.DataBean.GdNstllBean bean, int type) {
        super(context, R.style.NoBackGroundDialog);
        this.hostContext = context;
        this.bean = bean;
        this.type = type;
    }

    @OnClick({R.id.dQkL, R.id.dGNb})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            // The update button never dismisses. It reports, then opens the bean link for every
            // type; for example, type 1 with status 2 reports "2", "1", "1" and then opens the
            // link.
            case R.id.dGNb:
                if (type == 1) {
                    if (bean.getStatus() == 2) {
                        EventReporter.reportTriText("2", "1", "1");
                    } else {
                        EventReporter.reportTriText("1", "1", "1");
                    }

                } else {
                    EventReporter.reportTriText("3", "1", "1");
                }
                StoragePaths.openUrl(hostContext, bean.getLink());
                break;
            case R.id.dQkL:
                // Type 1 with status 2 reports and dismisses. Type 1 with another status reports
                // and stays open, opening the link only when the host is a HomeActivity. Any other
                // type reports "3", "2", "1" and dismisses.
                if (type == 1) {
                    if (bean.getStatus() == 2) {
                        EventReporter.reportTriText("2", "2", "1");
                        dismiss();

                    } else {
                        EventReporter.reportTriText("1", "2", "1");
                        if (hostContext instanceof HomeActivity) {
                            StoragePaths.openUrl(hostContext, bean.getLink());
                        }
                    }

                } else {
                    EventReporter.reportTriText("3", "2", "1");
                    dismiss();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.c25current_middle;
    }

    @Override
    public void populateViews() {
        messageText.setText(bean.getText());
        // Title, update and cancel labels each use the bean text when non-empty and otherwise a
        // StringResolver default. TextUtils.isEmpty treats null as empty, so a missing bean text
        // also gets the default.
        if (TextUtils.isEmpty(bean.getTitle())) {
            titleText.setText(StringResolver.getInstance().getString(883));
        } else {
            titleText.setText(bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getUpdate())) {
            updateButton.setText(StringResolver.getInstance().getString(679));
        } else {
            updateButton.setText(bean.getUpdate());
        }
        if (TextUtils.isEmpty(bean.getCancel())) {
            cancelButton.setText(StringResolver.getInstance().getString(589));
        } else {
            cancelButton.setText(bean.getCancel());
        }
        // Reports the impression with the same first value as the clicks. Message color aHG is
        // applied for type 1 with status 2 and for every non-1 type, so only type 1 with another
        // status keeps the layout's color.
        if (type == 1) {
            if (bean.getStatus() == 2) {
                messageText.setTextColor(hostContext.getResources().getColor(R.color.aHG));
                EventReporter.reportPair("2", "1");

            } else {
                EventReporter.reportPair("1", "1");
            }
        } else {
            EventReporter.reportPair("3", "1");
            messageText.setTextColor(hostContext.getResources().getColor(R.color.aHG));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

    }

    @Override
    public void show() {
        // Casts the context to Activity, so it must be built with an Activity. A finishing host
        // gets no dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Integer division runs before the multiplication, so the width rounds down: a 1080-pixel
        // screen gives 1080 / 5 = 216, times 4 = 864. A 1083-pixel screen also gives 864, because
        // the remainder is dropped.
        layoutParams.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    // Consumes every key event so the back key cannot close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
