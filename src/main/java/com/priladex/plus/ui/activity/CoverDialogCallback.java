/*
 * Handles the unlock dialog's buttons using the two codes held by the CoverLoadCallback that
 * created it. onClose reports event "6" with primaryCode, or fallbackCode when primaryCode is
 * empty. It then plays fallbackCode if that is non-empty, otherwise primaryCode. If both are
 * empty, only the report is sent. onUnlock sends the same report with event "19" and starts
 * nothing. dismiss hands this listener to DialogHelper.
 */
package com.priladex.plus.ui.activity;

import android.text.TextUtils;

import com.priladex.plus.ui.dialogs.DialogHelper;
import com.priladex.plus.ui.dialogs.MovieUnlockDialog;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.StringResolver;

class CoverDialogCallback implements MovieUnlockDialog.MovieUnlockListener {

    final CoverLoadCallback loadCallback;

    CoverDialogCallback(CoverLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClose() {
        EventReporter.reportThirteenStrings(StringResolver.decode(new byte[]{}, new byte[]{}), "6", TextUtils.isEmpty(loadCallback.primaryCode) ? loadCallback.fallbackCode : loadCallback.primaryCode, "", "10", "", "", "", "", "", "", "", "2");
        if (!TextUtils.isEmpty(loadCallback.fallbackCode)) {
            IntentLauncher.playMovieAndCloseQuiet(loadCallback.homeActivity, loadCallback.fallbackCode, "", "", 18, 2, "", 4, "", "", false);
        } else if (!TextUtils.isEmpty(loadCallback.primaryCode)) {
            IntentLauncher.playMovieIfAllowed(loadCallback.homeActivity, loadCallback.primaryCode, "", 1, 18, "", "", false);
        }

    }

    @Override
    public void onUnlock() {
        EventReporter.reportThirteenStrings(StringResolver.decode(new byte[]{}, new byte[]{}), "19", TextUtils.isEmpty(loadCallback.primaryCode) ? loadCallback.fallbackCode : loadCallback.primaryCode, "", "10", "", "", "", "", "", "", "", "2");

    }

    @Override
    public void dismiss() {
        DialogHelper.dismiss(this);
    }


}
