/*
 * Shows a full-screen prompt built from a shared GdNstllBean item, with an update button that
 * opens a URL and an underlined cancel link, and reports both shows and clicks through
 * EventReporter. Keys are consumed and outside taps do not cancel the prompt, so it closes only
 * through its buttons. populateViews takes the title, body and button labels from the item,
 * falling back to StringResolver strings. onActionClick handles the clicks that the generated
 * binding wires to it.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringResolver;

public class PromptDialog extends BaseDialog implements
        DialogInterface.OnKeyListener {

    @BindView(R.id.dree)
    TextView contentText;
    @BindView(R.id.dBrG)
    LinearLayout titleLayout;
    @BindView(R.id.dGNb)
    TextView updateButton;
    @BindView(R.id.dQkL)
    TextView cancelButton;
    @BindView(R.id.decW)
    IconImageView bottomIcon;
    @BindView(R.id.deKO)
    IconImageView topIcon;
    @BindView(R.id.dKyc)
    TextView titleText;

    /**
     * The constructor's context, used when opening the update URL.
     */
    private Context context4;

    private String message = "";

    private String type = "0";

    private String tag = "";

    /**
     * Because this field is static, every instance reads the item set last, whether by a
     * constructor or by setItem. populateViews uses it without a check, so it must be non-null
     * when the views are filled.
     */
    public static ProductResponse.DataBean.GdNstllBean item;

    public PromptDialog(Context context, String message, String type, String tag,ProductResponse.DataBean.GdNstllBean item) {
        super(context, R.style.NoBackGroundDialog);
        this.context4=context;
        this.type=type;
        this.tag=tag;
        this.message=message;
        this.item = item;
    }

    public static void setItem(ProductResponse.DataBean.GdNstllBean item) {
        PromptDialog.item = item;
    }

    @OnClick({R.id.dGNb, R.id.dQkL, R.id.dEDZ})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dGNb:
                //点击了更新
                if (null != item) {
                    String pkg = item.getStatus()+"";
                    EventReporter.reportSixText(pkg, "1", type, tag, item.getA1(), "6");
                    // The URL is built from the item's L3 and A1 together with this dialog's tag
                    // and type.
                    StoragePaths.openUrl(context4, AppUtils.buildTypeUrl(item.getL3(), item.getA1(), tag, type));
                }
                // Dismisses even when item is null, in which case nothing is reported or opened.
                dismiss();
                break;
            case R.id.dQkL:
                //点击了取消
                if (null != item) {
                    EventReporter.reportSixText("2", "2", type, tag, item.getA1(), "6");
                }
                dismiss();
                break;
        }
    }

    @Override
    public void populateViews() {
        bottomIcon.setMyImageDrawable(556);
        topIcon.setMyImageDrawable(554);
        titleText.setText(item.getTitle());
        // An empty title hides the whole title row, not just the text.
        if(TextUtils.isEmpty(item.getTitle())){
            titleLayout.setVisibility(View.GONE);
        }

        // Chooses the body text. When both type and tag equal the decoded constant, it uses the
        // constructor's message; when type differs, the item's T3; otherwise the item's text. Only
        // the two item branches hide the view when their text is empty.
        if (TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))&&TextUtils.equals(tag,StringResolver.decode(new byte[]{},new byte[]{}))) {
            contentText.setText(message);
        } else if(!TextUtils.equals(type, StringResolver.decode(new byte[]{}, new byte[]{}))){
            contentText.setText(item.getT3());
            if(TextUtils.isEmpty(item.getT3())){
                contentText.setVisibility(View.GONE);
            }
        }else {
            contentText.setText(item.getText());
            if(TextUtils.isEmpty(item.getText())){
                contentText.setVisibility(View.GONE);
            }
        }

        // Empty update and cancel labels from the item fall back to StringResolver strings.
        if (TextUtils.isEmpty(item.getUpdate())) {
            updateButton.setText(StringResolver.getInstance().getString(679));
        } else {
            updateButton.setText(item.getUpdate());
        }
        if (TextUtils.isEmpty(item.getCancel())) {
            cancelButton.setText(StringResolver.getInstance().getString(589));
        } else {
            cancelButton.setText(item.getCancel());
        }
        cancelButton.setVisibility(View.VISIBLE);
        // Reports a show each time the views are filled, with the item's status, type, tag and
        // "6".
        EventReporter.reportWithEmptyExtra(item.getStatus() + "", type, tag, "6");
        // Paint.setFlags replaces the whole flag set, so anti-aliasing is turned back on after the
        // underline is set.
        cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelButton.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey consuming every key, this leaves the buttons as the only way to
        // close the prompt.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes every key event, including back.
            return true;
    }

    @Override
    public void show() {
        // context must be an Activity; a finishing one gets no dialog.
        Activity act = (Activity) context;
        if (act.isFinishing()) {
            return;
        }

        super.show();

        Window window = getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        // Stretches the window over the whole screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes((WindowManager.LayoutParams)params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g11full_glowered;
    }
}
