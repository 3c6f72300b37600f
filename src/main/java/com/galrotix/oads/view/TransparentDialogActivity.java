/*
 * Shows one of two dialogs over an otherwise empty activity, chosen from an ad record passed in
 * the launching Intent: a centered two-button popup or a bottom sheet with two switches for
 * content preferences. start packs the record and a flag into the Intent; onCreate reads them back
 * and builds the matching dialog. The button handlers report to the static DialogListener and then
 * finish, which is the only way out besides a missing record, because the back key is ignored and
 * both dialogs refuse cancellation. onDestroy dismisses whichever dialog is still showing.
 */
package com.galrotix.oads.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrotix.oads.R;
import com.galrotix.oads.bean.WAdBean;

import util.PreferenceStore;
import util.StringDecoder;

import app.AppContextHolder;

import listener.DialogListener;

public class TransparentDialogActivity extends AppCompatActivity {

    public AlertDialog alertDialog;
    public BottomSheetDialog bottomSheet;

    /**
     * Static, so it is shared by every instance and outlives each one; the handlers skip the
     * callback while it is null, so setListener has to run before a button is pressed.
     */
    public static DialogListener listener;
    public WAdBean adBean;

    /**
     * Static accessor the bottom sheet's show listener uses to reach the field.
     */
    public static BottomSheetDialog getBottomSheet(TransparentDialogActivity tdActivity) {
        return tdActivity.bottomSheet;
    }

    /**
     * Sizes the popup to 80% of the screen's shorter side: heightPixels in landscape and
     * widthPixels in portrait, so a 1080 x 2340 portrait screen gives 864. The transparent
     * drawable removes the window's default background.
     */
    private void adjustDialogWidth(Activity tdActivity, DialogInterface dialog) {
        if (alertDialog.getWindow() != null) {
            Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int dialogWidth = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                DisplayMetrics dm = new DisplayMetrics();
                tdActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                dialogWidth = (int) (dm.heightPixels * 0.8);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏
                DisplayMetrics dm = new DisplayMetrics();
                tdActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                dialogWidth = (int) (dm.widthPixels * 0.8);
            }
            // The copied attributes only take effect once passed back through setAttributes.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = dialogWidth;
            window.setAttributes(layoutParams);
        }
    }

    public final void showPopupDialog(Activity tdActivity, WAdBean.WPop_conf pop_conf) {
        AlertDialog.Builder builder = new AlertDialog.Builder(tdActivity, R.style.WW_CustomDialogTheme);
        @SuppressLint("InflateParams") View view = tdActivity.getLayoutInflater().inflate(R.layout.ww_dialog_2, null);
        builder.setView(view);
        TextView tv3 = view.findViewById(R.id.tv3);
        tv3.setText(pop_conf.getText2());
        TextView tv2 = view.findViewById(R.id.tv2);
        tv2.setText(pop_conf.getText1());
        TextView tv1 = view.findViewById(R.id.tv1);
        tv1.setText(pop_conf.getTitle());
        TextView btnLater = view.findViewById(R.id.btn_later);
        btnLater.setText(pop_conf.getBtn1());
        TextView btnInstall = view.findViewById(R.id.btn_install);
        btnInstall.setText(pop_conf.getBtn2());
        alertDialog = builder.create();
        // Sizing runs from the show listener, once the dialog's window is on screen.
        alertDialog.setOnShowListener(dialog -> adjustDialogWidth(tdActivity, dialog));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        btnLater.setOnClickListener(this::onLaterClick);
        btnInstall.setOnClickListener(this::onInstallClick);
        alertDialog.show();
    }

    public final void showPreferDialog(Activity tdActivity, WAdBean.WPop_prefer wPop_prefer) {
        // Stores "0" before the sheet appears, so that is the stored value until onConfirmClick
        // overwrites it.
        PreferenceStore.setPreference("0");
        bottomSheet = new BottomSheetDialog(tdActivity);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.ww_dialog_1, null);
        TextView tvTitle = view.findViewById(R.id.tt);
        TextView tvText = view.findViewById(R.id.tt2);
        TextView tvOp1 = view.findViewById(R.id.tv1);
        TextView tvOp2 = view.findViewById(R.id.tv2);
        TextView tvOp3 = view.findViewById(R.id.tv3);
        tvTitle.setText(wPop_prefer.getTitle());
        tvText.setText(wPop_prefer.getText());
        tvOp1.setText(wPop_prefer.getOp1());
        tvOp2.setText(wPop_prefer.getOp2());
        tvOp3.setText(wPop_prefer.getOp3());

        Switch violenceSwitch = view.findViewById(R.id.switch_violence);
        Switch adultSwitch = view.findViewById(R.id.switch_adult);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setText(wPop_prefer.getBtn());
        // The switches are captured here and read only at click time, so the user's final toggles
        // are what get saved.
        btnConfirm.setOnClickListener(v -> onConfirmClick(violenceSwitch, adultSwitch, v));

        bottomSheet.setOnShowListener(dialog -> {
            Window window = getBottomSheet(TransparentDialogActivity.this).getWindow();
            if (window == null) {
                return;
            }
            // Only landscape changes the width, to 80% of widthPixels, which is the longer side
            // there; in portrait the sheet keeps its default width.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                DisplayMetrics dm = new DisplayMetrics();
                tdActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int dialogWidth = (int) (dm.widthPixels * 0.8);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = dialogWidth;
                window.setAttributes(layoutParams);
            }
        });
        bottomSheet.setContentView(view);
        bottomSheet.setCancelable(false);
        bottomSheet.setCanceledOnTouchOutside(false);
        // The view was inflated without a parent, and setContentView places it inside the sheet's
        // container, so getParent is only usable after that call. STATE_EXPANDED opens the whole
        // sheet at once rather than at its peek height.
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.show();
    }

    /**
     * Writes the record under "adCover" and the flag 1 under "adFlag".
     */
    public static void start(Activity activity, WAdBean adBean) {
        Intent intent = new Intent(activity, TransparentDialogActivity.class);
        intent.putExtra("adCover", adBean);
        intent.putExtra("adFlag", 1);
        activity.startActivity(intent);
    }

    /**
     * Left empty, so the back key neither closes a dialog nor finishes the activity.
     */
    @Override
    public final void onBackPressed() {

    }

    private void onLaterClick(View v) {
        if (listener != null) {
            listener.onDialogNegativeClick();
        }
        finish();
    }

    private void onConfirmClick(Switch violenceSwitch, Switch adultSwitch, View v) {
        boolean violence = violenceSwitch.isChecked();
        boolean adult = adultSwitch.isChecked();
        // Builds the stored code from the switches: both on gives "012", only adult gives "02",
        // neither gives "0".
        PreferenceStore.setPreference("0" + (violence ? "1" : "") + (adult ? "2" : ""));
        if (listener != null) {
            // Confirm here and install in the popup both report "1".
            listener.onDialogPositiveClick("1");
        }
        finish();
    }

    public static void setListener(DialogListener listener) {
        TransparentDialogActivity.listener = listener;
    }

    private void onInstallClick(View v) {
        if (listener != null) {
            listener.onDialogPositiveClick("1");
        }
        finish();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read under keys returned by StringDecoder.decode. A missing flag
        // defaults to 0, which picks the popup; any other value picks the preference sheet. A null
        // record finishes the activity at once.
        adBean = (WAdBean) getIntent().getSerializableExtra(StringDecoder.decode("adCover"));
        int flag = getIntent().getIntExtra(StringDecoder.decode("adFlag"), 0);
        if (adBean != null) {
            if (flag == 0) {
                showPopupDialog(this, adBean.getPop_conf());
            } else {
                showPreferDialog(this, adBean.getPrefer());
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog's window from outliving the activity
        // that owns it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
        super.onDestroy();
    }
}
