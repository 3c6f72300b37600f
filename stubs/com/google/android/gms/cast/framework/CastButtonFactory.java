// Stand-in for the Google Cast framework (com.google.android.gms.cast.framework; an outside casting service
// not served): no Cast device is found here. This sets up the cast button: with no device to route to, it is hidden.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }
}
