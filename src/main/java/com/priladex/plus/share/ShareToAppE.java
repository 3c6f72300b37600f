/*
 * Shares the title and URL as ACTION_SEND text to package ShareUtils.keyE once the package is
 * confirmed installed, and starts it under REQUEST_CODE. Unlike the keyD, keyF, keyG, keyH and
 * keyJ handlers, this one adds no new-task flag, so the target runs in the caller's task and its
 * result returns normally.
 */
package com.priladex.plus.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

public class ShareToAppE implements ShareHandler{

    @Override
    public void share(Activity context, ShareInfo shareData) {
        try{
            if(context == null) return;
            if(context.isFinishing()) return;
            String msg, title, url;
            Intent share;
            if(!ShareUtils.isPackageInstalled(context, ShareUtils.keyE)){
                Toast.makeText(context, StringResolver.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
            share = new Intent(Intent.ACTION_SEND);
            share.setPackage(ShareUtils.keyE);
            title = shareData.getTitle();
            url = shareData.getUrl();
            msg = title + "\n" + url;
            share.putExtra(Intent.EXTRA_TEXT, msg);
            share.setType(StringResolver.decode(new byte[]{}, new byte[]{}));
            context.startActivityForResult(share, ShareHandlerFactory.REQUEST_CODE);
        }catch (Exception ex){
            // The flag is cleared before the toast is built, so it is already false even if
            // building or showing the toast throws.
            ShareHandlerFactory.sharingEnabled = false;
            Toast.makeText(context, StringFormatter.format(StringResolver.getInstance().getString(992),
                    StringResolver.decode(new byte[]{}, new byte[]{})),
                    Toast.LENGTH_LONG).show();
        }
    }
}
