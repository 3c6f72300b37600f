/*
 * Copies text to the system clipboard as a plain-text clip without a label; an empty string is
 * still copied, and the result is false when the context, the text or the clipboard service is
 * missing.
 */
package com.priladex.plus.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard.
 */
public class Utility {

    public static boolean copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }
}
