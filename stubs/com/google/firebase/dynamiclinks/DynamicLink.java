// Part of the stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks; an outside link
// service). This file is a built link: the domain prefix with the social title as
// its st parameter.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    /** The link. */
    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private String domainUriPrefix;
        private SocialMetaTagParameters social;

        /** The domain prefix. */
        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /** The social meta tags. */
        public Builder setSocialMetaTagParameters(SocialMetaTagParameters social) {
            this.social = social;
            return this;
        }

        /** Builds the long link. */
        public DynamicLink buildDynamicLink() {
            // A missing prefix gives an empty base link here; the real builder throws
            // IllegalArgumentException when no domain is set.
            Uri.Builder uri = Uri.parse(domainUriPrefix == null ? "" : domainUriPrefix).buildUpon();
            if (social != null && social.title != null) {
                uri.appendQueryParameter("st", social.title);
            }
            return new DynamicLink(uri.build());
        }
    }

    /** The social meta tags of a link. */
    public static final class SocialMetaTagParameters {
        final String title;

        private SocialMetaTagParameters(String title) {
            this.title = title;
        }

        public static final class Builder {
            private String title;

            /** The title. */
            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title);
            }
        }
    }
}
