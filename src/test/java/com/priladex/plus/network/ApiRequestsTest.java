/*
 * Calls ApiRequests methods against a local StubApi server and records what each ResultCallback
 * receives in a Recorder. StubApi's constructor points the app's hosts at the server, so each test
 * creates one first, and StubApi.await idles the main looper until onSuccess or onFailed sets the
 * Recorder's done flag. Together the tests fix the contract: a POST answered with status 200
 * reaches onSuccess with the whole body, and any other status reaches onFailed with that status
 * and the msg field. An HTTP error, an unreachable host or no network all reach onFailed with -2,
 * and a raw GET skips the status check.
 */
package com.priladex.plus.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The xUtils posts of network/ApiRequests, through HttpHelper, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void aPostCarriesTheCommonParametersAndHandsTheAnswerToTheCallback() throws Exception {
        String answer = "{\"status\":200,\"msg\":\"ok\",\"data\":{\"id\":7}}";
        // A "default" route answers every path, so the POST is answered whatever path it uses.
        api = new StubApi(folder.getRoot(), "default=" + answer);
        Recorder recorder = new Recorder();

        ApiRequests.fetchHomeConfig(recorder);
        StubApi.await(recorder::done);

        assertEquals(200, recorder.code);
        assertEquals(answer, recorder.text);
        // fetchHomeConfig adds no parameter of its own: the body it sent is the common parameters.
        assertTrue(api.log(), api.log().matches("(?s).*POST / \\([1-9][0-9]* bytes\\).*"));
    }

    @Test
    public void aServerStatusOtherThan200EndsInOnFailedWithTheServerMessage() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":503,\"msg\":\"wrong password\"}");
        Recorder recorder = new Recorder();

        ApiRequests.submitMediaLog(2, "a@b.com", "secret1", 0, "", recorder);
        StubApi.await(recorder::done);

        assertEquals(503, recorder.code);
        // On failure the callback text is the msg field, not the whole body as on success.
        assertEquals("wrong password", recorder.text);
        assertTrue(recorder.failed);
    }

    @Test
    public void anHttpErrorOrAnUnreachableHostEndsInOnFailedMinus2() throws Exception {
        // The only route is /never/, so the POST to / matches nothing and gets an HTTP error
        // instead of JSON.
        api = new StubApi(folder.getRoot(), "/never/={}");
        Recorder notFound = new Recorder();
        ApiRequests.fetchHomeConfig(notFound);
        StubApi.await(notFound::done);
        assertTrue(notFound.failed);
        assertEquals(-2, notFound.code);

        // With the server stopped, the same call finds nothing listening at the host.
        api.stop();
        Recorder unreachable = new Recorder();
        ApiRequests.fetchHomeConfig(unreachable);
        StubApi.await(unreachable::done);
        assertTrue(unreachable.failed);
        assertEquals(-2, unreachable.code);
        // Set to null so tearDown does not stop the server a second time.
        api = null;
    }

    @Test
    public void aGetHandsOverTheRawAnswerWithoutAStatusCheck() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":500,\"other\":1}");
        Recorder recorder = new Recorder();

        // api.url() ends in a slash, as the logged path /raw?x=1 shows.
        ApiRequests.fetchUrlRaw(api.url() + "raw?x=1", recorder);
        StubApi.await(recorder::done);

        assertFalse(recorder.failed);
        // 200 is the HTTP status; the body's own status of 500 is passed through unread.
        assertEquals(200, recorder.code);
        assertEquals("{\"status\":500,\"other\":1}", recorder.text);
        assertTrue(api.log(), api.log().contains("GET /raw?x=1"));
    }

    @Test
    public void withoutANetworkNothingIsSentAndTheCallbackFails() throws Exception {
        api = new StubApi(folder.getRoot(), "default={\"status\":200}");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder recorder = new Recorder();

        ApiRequests.fetchHomeConfig(recorder);
        StubApi.await(recorder::done);
        // The callback can fire before any send would happen, so this pause lets a late request
        // reach the server and show in the count.
        Thread.sleep(200);

        assertTrue(recorder.failed);
        assertEquals(-2, recorder.code);
        assertEquals(0, api.requests());
    }

    /**
     * Holds the last call's code and text; failed tells which callback ran, and either callback
     * sets done, which await polls through done().
     */
    private static class Recorder implements ResultCallback {
        int code;
        String text;
        boolean failed;
        boolean done;

        boolean done() {
            return done;
        }

        @Override
        public void onSuccess(int code, String text) {
            this.code = code;
            this.text = text;
            done = true;
        }

        @Override
        public void onFailed(int code, String text) {
            this.code = code;
            this.text = text;
            failed = true;
            done = true;
        }
    }
}
