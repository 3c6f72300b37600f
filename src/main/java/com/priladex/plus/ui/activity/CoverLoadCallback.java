/*
 * Turns a loaded cover bitmap into a MovieUnlockDialog for homeActivity. The dialog's listener is
 * a CoverDialogCallback that reads this object's two codes. Once the dialog is shown, a boolean
 * preference is set to true and a device-state event with homeActivity.bigCardFrom is reported.
 * onFail does nothing, so a failed load shows no dialog and sets no preference.
 */
package com.priladex.plus.ui.activity;

import android.graphics.Bitmap;

import com.priladex.plus.ui.dialogs.MovieUnlockDialog;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

class CoverLoadCallback implements ImageLoader2.ImageLoadCallback {

    final HomeActivity homeActivity;
    final String primaryCode, fallbackCode;

    CoverLoadCallback(HomeActivity homeActivity, String primaryCode, String fallbackCode) {
        this.homeActivity = homeActivity;
        this.primaryCode = primaryCode;
        this.fallbackCode = fallbackCode;
    }

    @Override
    public void onFail() {

    }


    @Override
    public void onLoaded(Bitmap bitmap) {
        MovieUnlockDialog movieUnlockDialog = new MovieUnlockDialog(homeActivity, bitmap);
        movieUnlockDialog.setListener(new CoverDialogCallback(this));
        movieUnlockDialog.show();
        PreferenceUtil.putBoolean2(homeActivity, TextConstants.encodedString126, true);
        EventReporter.reportDeviceState("1", "", StringResolver.decode(new byte[]{}, new byte[]{}), "", homeActivity.bigCardFrom);

    }
}
