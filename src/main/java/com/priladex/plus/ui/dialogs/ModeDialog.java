/*
 * Shows a full-width dialog at the screen bottom with three animated icons, a subtitle and one
 * action button, and reports events as it opens, is tapped and closes. The action sends a
 * logged-out user to the login page. A logged-in user whose info has ubt false gets a confirm
 * dialog that binds the account. Either path dismisses this dialog. Every dismiss reports status
 * 4, and each action tap then reports status 3.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.MyAnimationUtils;
import com.priladex.plus.util.StringResolver;

// 不同情况下，一个弹框可以通过mode参数标示
public class ModeDialog extends BaseDialog {

    @BindView(R.id.dMkl)
    IconImageView firstIcon;
    @BindView(R.id.dpwx)
    IconImageView secondIcon;
    @BindView(R.id.dFsU)
    IconImageView thirdIcon;
    @BindView(R.id.dqoy)
    TextView subtitleView;
    @BindView(R.id.dAsL)
    TextView actionView;

    /**
     * Fixed at construction; onCreate reports an extra event only when it is 1.
     */
    private final int mode;


    public ModeDialog(Context context, int mode) {
        super(context, R.style.NoBackGroundDialog);
        this.mode = mode;
    }

    // 3 点击， 4 关闭
    private void reportStatus(int status) {
        EventReporter.reportTwoInts(8, status);
    }

    private void showConfirm(String msg, String reportTag) {
        // The confirm dialog's ok button starts account binding and toasts one string on failure
        // and another on success; its action callback does nothing.
        InfoDialog dialog = new InfoDialog(context, reportTag,
                StringResolver.getInstance().getString(948), StringResolver.getInstance().getString(941), StringResolver.getInstance().getString(589),
                new InfoDialog.Listener() {
                    @Override
                    public void onAction() {

                    }

                    @Override
                    public void onOk() {
                        AccountManager.getInstance().bindAccount(new AccountManager.BindCallback() {
                            @Override
                            public void onFail() {
                                ToastUtils.showToast(StringResolver.getInstance().getString(970));
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(StringResolver.getInstance().getString(972));
                            }
                        });
                    }
                });
        // This is a separate dialog shown before this one is dismissed, so it stays up on its own
        // afterwards.
        dialog.show();
        dialog.setMessage(msg);
    }

    @Override
    public void dismiss() {
        // Runs for every dismissal, including those from onActionClicked, so a tap that closes the
        // dialog reports 4 before 3.
        super.dismiss();
        reportStatus(4);
    }

    @OnClick(R.id.dAsL)
    public void onActionClicked() {
        if (!UserManager.isLoggedIn()) {
            IntentLauncher.openLoginPage(context, "2");
            dismiss();
        } else if (UserManager.isLoggedIn() && !UserManager.getUserInfo().ubt) {
            showConfirm(StringResolver.getInstance().getString(958), "1");
            dismiss();
        }
        reportStatus(3);
    }

    @Override
    public void populateViews() {
        this.firstIcon.setMyImageDrawable(219);
        this.secondIcon.setMyImageDrawable(250);
        this.thirdIcon.setMyImageDrawable(17);

        this.subtitleView.setText(StringResolver.getInstance().getString(1251));
        this.actionView.setText(StringResolver.getInstance().getString(421));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the icon views must be bound by then.
        MyAnimationUtils.startIconAnimation(this.firstIcon, this.thirdIcon, 0, 2);

        if (mode == 1) {
            EventReporter.reportIntLevel(9);
        }
    }

    @Override
    public void show() {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }

        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT with bottom gravity spreads the dialog across the full width at the
        // screen's bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.w12quote_date;
    }
}
