/*
 * Closes a Dialog or PopupWindow only while it is showing.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Dialog;
import android.widget.PopupWindow;

/**
 * Closes whatever window it is handed, if that window is still up; anything else is left alone.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Other types and null match neither instanceof check, so the call does nothing for them.
     */
    public static void dismiss(Object target) {
        if (target instanceof Dialog) {
            Dialog dialog = (Dialog) target;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (target instanceof PopupWindow) {
            PopupWindow popup = (PopupWindow) target;
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
