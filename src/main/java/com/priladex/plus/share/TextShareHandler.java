/*
 * Sends a ShareInfo's title and URL, joined by a newline, to the app named by
 * ShareUtils.sharePackage through ACTION_SEND. It returns early when the activity is gone and
 * shows a short toast when that app is not installed. Unlike the messaging handler, an exception
 * here is ignored without any toast and without changing the global sharing flag.
 */
package com.priladex.plus.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class TextShareHandler implements ShareHandler {
    @Override
    public void share(Activity activity, ShareInfo shareInfo) {
        try {

            if (activity == null || activity.isFinishing()) return;

            // Checking first lets the user see a message instead of a launch that fails silently.
            if (!ShareUtils.isPackageInstalled(activity, ShareUtils.sharePackage)) {
                Toast.makeText(activity, com.priladex.plus.util.StringResolver.decode(
                                        new byte[] {  },
                                        new byte[] {  }), Toast.LENGTH_SHORT).
                                        show();
                return;
            }

            // Same format as the messaging handler: "Film" and "x" give "Film\nx".
            String message = shareInfo.getTitle() + "\n" + shareInfo.getUrl();

            Intent intent = new Intent();
            intent.setPackage(ShareUtils.sharePackage);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setType(com.priladex.plus.util.StringResolver.decode(
                                        new byte[] {  },
                                        new byte[] {  }));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code 256 matches the one used by the other handlers.
            activity.startActivityForResult(intent, 256);
        } catch (Exception ignore) {

        }
    }
}
