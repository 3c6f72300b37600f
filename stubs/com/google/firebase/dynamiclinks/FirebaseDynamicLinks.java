// Part of the stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks; an outside link
// service). This file is the entry: it reads the link an intent was opened with, and
// builds long links here, with no server.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    /** The instance. */
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** The link the intent came with (its "link" parameter, else its data), or null when it came with none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
        // Any data URI becomes the link here; the real library answers null for data that is not a
        // dynamic link.
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : data));
    }

    /** A builder of a link. */
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
