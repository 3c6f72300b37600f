/*
 * Shows a consent prompt made of a message, a link-styled line and two further buttons. Each
 * button reports a code ("1", "2" or "3") through EventReporter.reportPairEvent2 under logSource
 * and then dismisses the dialog. Two of the buttons also call the ConsentListener. show reports a
 * limit event each time the window actually appears. It sizes the window to nine tenths of the
 * screen height in landscape and nine tenths of the screen width otherwise.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.util.ClickCallback;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.SpanUtil;
import com.priladex.plus.util.StringResolver;

public class ConsentDialog extends BaseDialog {
    private ConsentListener listener;
    @BindView(R.id.dCLn)
    TextView messageView;
    @BindView(R.id.dHAV)
    TextView linkView;
    private String message;
    private String logSource;

    public ConsentDialog(Context context, String message, String logSource, ConsentListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.logSource = logSource;
        this.message = message;
    }

    /**
     * This tap reports code "2" and closes the dialog without telling the listener.
     */
    @OnClick(R.id.drOw)
    public void onLaterClicked() {
        EventReporter.reportPairEvent2(logSource, "2");
        dismiss();
    }

    /**
     * The binding attaches this handler to linkView. It calls listener.onDecline, reports "3" and
     * dismisses; the dismiss runs even when the listener is null.
     */
    @OnClick(R.id.dHAV)
    public void onAgreeClicked() {
        if (listener != null) {
            listener.onDecline();
        }
        EventReporter.reportPairEvent2(logSource, "3");
        dismiss();
    }

    /**
     * This handler runs from the dMhu view and also from the span callback in populateViews. It
     * calls listener.onAccept and reports "1".
     */
    @OnClick(R.id.dMhu)
    public void onRefuseClicked() {
        if (listener != null) {
            listener.onAccept();
        }
        EventReporter.reportPairEvent2(logSource, "1");
        dismiss();
    }

    @Override
    public void populateViews() {
        messageView.setText(message);
        // The span's own click callback runs onRefuseClicked. The whole linkView also carries the
        // onAgreeClicked listener installed by the binding.
        SpannableString content =
                SpanUtil.createLinkSpan(App.getInstance().getResources().getColor(R.color.aAp),
                        StringResolver.getInstance().resolve(1303),
                        StringResolver.resolveBytes(new byte[]{}, new byte[]{}), new ClickCallback() {
                            @Override
                            public void onClick(int position) {
                                onRefuseClicked();
                            }
                        });
        linkView.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        //设置窗口大小
        Window dlgWindow = getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        // Integer division comes before the multiplication. For example, 1080 / 10 * 9 = 972, and
        // 1089 also gives 108 * 9 = 972.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = ScreenUtils.getScreenHeight(context) / 10 * 9;
        } else {
            lp.width = ScreenUtils.getScreenWidth(context) / 10 * 9;
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlgWindow.setAttributes(lp);
        dlgWindow.setGravity(Gravity.CENTER);
        // Touches outside the window no longer dismiss the dialog, so the buttons become the way
        // to close it.
        setCanceledOnTouchOutside(false);
        // The event is reported only after a real show. The early return for a finishing activity
        // skips it.
        EventReporter.reportLimitEvent(logSource);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.v22public_prefers;
    }

    public interface ConsentListener {
        void onAccept();

        void onDecline();
    }
}
