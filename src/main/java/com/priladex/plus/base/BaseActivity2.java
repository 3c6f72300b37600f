/*
 * Adds one step for screens that play video. enterPicInPic() tries picture-in-picture only on API
 * 26 or newer, only while PlayerHelper.isPlaying is true, and only when the device reports the
 * picture-in-picture feature.
 */
package com.priladex.plus.base;

import android.app.PictureInPictureParams;
import android.content.pm.PackageManager;
import android.os.Build;

import com.priladex.plus.core.media.player.PlayerHelper;

/**
 * Base of the home screen: a BaseActivity that can go to picture-in-picture while a video plays.
 */
public abstract class BaseActivity2 extends BaseActivity {

    /** Enters picture-in-picture when the device allows it and a video is playing. */
    protected void enterPicInPic() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !PlayerHelper.isPlaying) {
            return;
        }
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return;
        }
        // The call can still throw IllegalStateException; the exception is caught and ignored, so
        // the screen simply stays as it is.
        try {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        } catch (IllegalStateException e) {
            // the activity does not declare support for picture-in-picture
        }
    }
}
