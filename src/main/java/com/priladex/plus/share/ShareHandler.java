/*
 * Contract: each handler sends a ShareInfo to one target from an Activity.
 */
package com.priladex.plus.share;

import android.app.Activity;

public interface ShareHandler {

    void share(Activity activity, ShareInfo shareInfo);

}
