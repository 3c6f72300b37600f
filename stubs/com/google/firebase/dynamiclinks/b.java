// Part of the stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks; an outside link
// service). The code calls it by shortened names; this file is a built link:
// the domain prefix with the social title as its st parameter.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class b {
    private final Uri uri;

    private b(Uri uri) {
        this.uri = uri;
    }

    /** The link. */
    public Uri a() {
        return uri;
    }

    public static final class Builder {
        private String domainUriPrefix;
        private d social;

        /** The domain prefix. */
        public Builder h(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /** The social meta tags. */
        public Builder j(d social) {
            this.social = social;
            return this;
        }

        /** Builds the long link. */
        public b a() {
            Uri.Builder uri = Uri.parse(domainUriPrefix == null ? "" : domainUriPrefix).buildUpon();
            if (social != null && social.title != null) {
                uri.appendQueryParameter("st", social.title);
            }
            return new b(uri.build());
        }
    }

    /** The social meta tags of a link. */
    public static final class d {
        final String title;

        private d(String title) {
            this.title = title;
        }

        public static final class a {
            private String title;

            /** The title. */
            public a j(String title) {
                this.title = title;
                return this;
            }

            public d a() {
                return new d(title);
            }
        }
    }
}
