/*
 * Wraps the platform's ProgressDialog in spinner mode with no progress value. Text can be given
 * directly or as a string resource, and both routes end in setMessage.
 */
package com.priladex.plus.ui.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.StringRes;

/**
 * The spinner shown while a request runs: an indeterminate progress dialog with a message.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public void setLoadingText(CharSequence text) {
        setMessage(text);
    }

    public void setMessageRes(@StringRes int messageRes) {
        setMessage(getContext().getString(messageRes));
    }
}
