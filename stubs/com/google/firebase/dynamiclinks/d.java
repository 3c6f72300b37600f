// Part of the stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks; an outside link
// service). The code calls it by shortened names; this file is the link an
// intent came with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public final class d {
    private final Uri link;

    d(Uri link) {
        this.link = link;
    }

    /** The deep link. */
    public Uri c() {
        return link;
    }

    /** The link's utm_* parameters. */
    public Bundle g() {
        Bundle utm = new Bundle();
        if (link != null && link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                if (name.startsWith("utm_")) {
                    utm.putString(name, link.getQueryParameter(name));
                }
            }
        }
        return utm;
    }
}
