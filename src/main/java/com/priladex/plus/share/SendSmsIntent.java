/*
 * Builds an ACTION_SENDTO intent from the share title and URL and starts it for a result under
 * ShareHandlerFactory.REQUEST_CODE. Both the target URI and the key of the text extra come from
 * StringResolver.decode.
 */
package com.priladex.plus.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.priladex.plus.util.StringResolver;

public class SendSmsIntent implements ShareHandler {

    @Override
    public void share(Activity context, ShareInfo shareData) {
        try{
            if(context == null) return;
            if(context.isFinishing()) return;
            String msg, title, url;
            title = shareData.getTitle();
            url = shareData.getUrl();
            msg = title + "\n" + url;
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{})));
            sendIntent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), msg);
            // Any exception, including one from a null shareData, lands in the catch. The catch
            // does not touch ShareHandlerFactory.sharingEnabled, so the flag stays true.
            context.startActivityForResult(sendIntent, ShareHandlerFactory.REQUEST_CODE);
        }catch (Exception ex){
            // failures are silently ignored
        }
    }
}
