/*
 * Sends ApiRequests.submitWithType to a StubApi server kept in a temporary folder and records the
 * outcome in a callback. One test checks that a JSON answer on the /151/ route is parsed into
 * DetailResponse and that the request was a POST. The other test stops the server first and
 * expects onError with no body. The call completes asynchronously, so StubApi.await polls the
 * recorder's done flag before anything is asserted.
 */
package com.priladex.plus.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.priladex.plus.data.bean.DetailResponse;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;

/** The Retrofit endpoints of database/ApiRequests (ApiClientHolder, ApiService) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi api;

    /**
     * Stops any server a test left running. The unreachable-server test stops its own server and
     * sets api to null, so it is not stopped a second time.
     */
    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void anEndpointAnswerIsParsedIntoItsBean() throws Exception {
        // Routes are given as path=answer. The default entry answers status 404, so status 200 can
        // only come from the /151/ route.
        api = new StubApi(folder.getRoot(), "/151/={\"status\":200,\"data\":{\"cflink\":\"http://cdn/x\","
                + "\"hd\":{}}}", "default={\"status\":404}");
        Recorder<DetailResponse> recorder = new Recorder<>();

        ApiRequests.submitWithType("12", "34", recorder);
        StubApi.await(recorder::done);

        assertNull(recorder.error);
        assertEquals(200, recorder.body.status);
        assertEquals("http://cdn/x", recorder.body.data.cflink);
        assertNotNull(recorder.body.data.hd);
        // Passes the server log as the assertion message, so a failure shows which requests were
        // actually made.
        assertTrue(api.log(), api.log().contains("POST /151/"));
    }

    @Test
    public void anUnreachableServerReachesTheErrorPath() throws Exception {
        api = new StubApi(folder.getRoot(), "default={}");
        // Stopping the server straight away leaves nothing listening, so the call must fail and
        // end in onError.
        api.stop();
        api = null;
        Recorder<DetailResponse> recorder = new Recorder<>();

        ApiRequests.submitWithType("12", "34", recorder);
        StubApi.await(recorder::done);

        assertNotNull(recorder.error);
        assertNull(recorder.body);
    }

    /**
     * Keeps either the body or the error. done is set after the value is stored, and all three
     * fields are volatile, so a poll that sees done as true also sees the stored value.
     */
    private static class Recorder<T> extends ApiCallback<T> {
        volatile T body;
        volatile Throwable error;
        volatile boolean done;

        boolean done() {
            return done;
        }

        @Override
        public void onResult(Call<T> call, Response<T> response) {
            body = response.body();
            done = true;
        }

        @Override
        public void onError(Call<T> call, Throwable t) {
            error = t;
            done = true;
        }
    }
}
