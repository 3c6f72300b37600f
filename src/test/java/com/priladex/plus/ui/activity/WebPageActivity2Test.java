/*
 * Starts WebPageActivity2 with no extras and checks that its WebView is set to never load mixed
 * content.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.priladex.plus.R;
import com.priladex.plus.ui.ScreenSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web page screen: a secure page loads no insecure scripts or frames. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivity2Test {

    @After
    public void close() throws Exception {
        ScreenSupport.closeAll();
    }

    @Test
    public void theWebViewNeverLoadsMixedContent() {
        WebPageActivity2 page = ScreenSupport.start(WebPageActivity2.class, null);

        WebView webView = page.findViewById(R.id.dndU);
        // MIXED_CONTENT_NEVER_ALLOW blocks http resources inside an https page, so any looser mode
        // fails this check.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
