/*
 * Message object with one Android Uri, assigned directly because there is no constructor.
 */
package com.priladex.plus.data.event;

import android.net.Uri;

public class DeepLinkEvent {
    public Uri uri;
}
