/*
 * Shares the URL from a ShareInfo as a link through the Facebook SDK share dialog. A successful
 * share posts a RefreshEvent2 on the RxBus so listeners can refresh. If the SDK reports that link
 * content cannot be shown, the method returns without any dialog or message.
 */
package com.priladex.plus.share;

import android.app.Activity;
import android.net.Uri;

import com.priladex.plus.data.event.RefreshEvent2;
import com.priladex.plus.util.RxBus;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class FacebookShareHandler implements ShareHandler {
    @Override
    public void share(Activity activity, ShareInfo shareInfo) {
        String url = shareInfo.getUrl();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                        .setContentUrl(Uri.parse(url))
                                        .build();
            ShareDialog shareDialog = new ShareDialog(activity);
            // Request code 256 is the same one the text-based handlers pass to
            // startActivityForResult.
            shareDialog.setRequestCode(256);
            // Cancel and error are both ignored. Only success notifies other parts of the app.
            shareDialog.registerCallback(CallbackManager.Factory.create(),
                                        new FacebookCallback<Sharer.Result>() {
                                            @Override
                                            public void onSuccess(Sharer.Result result) {
                                                RxBus.getInstance().post(new RefreshEvent2());
                                            }

                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onError(FacebookException error) {
                                            }
                                        });
            shareDialog.show(linkContent);
        }
    }
}
