/*
 * Checks ShareHelper against a stub server. For an app share, the text and link in the server's
 * reply are joined into an ACTION_SEND intent, which is wrapped in a system chooser along with the
 * given image. For a song share, a reply with no data still dismisses the loading dialog that the
 * call showed. Both results arrive only after the request completes, so the tests poll with
 * StubApi.await. The @After method stops the server only if a test created one.
 */
package com.priladex.plus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sharing the app: the share text and link come from the server and are handed to the system's chooser. Sharing a song. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubApi api;

    @After
    public void tearDown() {
        if (api != null) api.stop();
    }

    @Test
    public void shareBuildsTheServersTextAndLinkAndHandsThemOn() throws Exception {
        api = new StubApi(tmp.getRoot(), "default={\"status\":200,\"data\":{\"app_text\":\"Watch with me\",\"app_link\":\"http://share.test/app\"}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri image = Uri.parse("content://share.test/image.png");

        // Nothing is started when this call returns. The chooser only comes after the server's
        // reply, which await waits for by peeking without taking the intent off the queue.
        ShareHelper.shareContentWithUri(activity, "", "content", "", image, 1);

        StubApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is app_text, a newline, then app_link, and the image Uri is passed
        // unchanged as the stream.
        assertEquals("Watch with me\nhttp://share.test/app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aSongShareAnswerWithoutDataTakesItsLoadingDialogAway() throws Exception {
        api = new StubApi(tmp.getRoot(), "default={\"status\":200}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ShareHelper.shareSong(activity, "", "r1", 1, "Song");
        // The loading dialog is already showing when shareSong returns, before any reply, so it
        // can be caught here and polled until it is dismissed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        StubApi.await(() -> !loading.isShowing());

        assertFalse(loading.isShowing());
    }
}
