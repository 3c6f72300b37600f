/*
 * Wraps an ACTION_SEND text intent in the system chooser, titled with the share title, so the user
 * can pick any app that matches. The result comes back under REQUEST_CODE.
 */
package com.priladex.plus.share;

import android.app.Activity;
import android.content.Intent;

import com.priladex.plus.util.StringResolver;

public class ShareChooser implements ShareHandler{

    @Override
    public void share(Activity context, ShareInfo shareData) {
        // There is no try block here, so a null shareData or a failed launch throws to the caller.
        if(context == null) return;
        if(context.isFinishing()) return;
        String msg, title, url;
        Intent share, shareIntent;
        title = shareData.getTitle();
        url = shareData.getUrl();
        msg = title + "\n" + url;
        share = new Intent(Intent.ACTION_SEND);
        share.setType(StringResolver.decode(new byte[]{}, new byte[]{}));
        share.putExtra(Intent.EXTRA_TEXT, msg);
        shareIntent = Intent.createChooser(share, title);
        context.startActivityForResult(shareIntent, ShareHandlerFactory.REQUEST_CODE);
    }
}
