/*
 * Checks that FeedbackFragment still shows its submit_feedback toast when the server answers after
 * the screen is gone. The two EditTexts are filled and dbnd is clicked. The test waits until the
 * server has received one request, closes every screen, and then waits for the toast.
 */
package com.priladex.plus.ui.fragment;

import static com.priladex.plus.network.StubApi.await;
import static com.priladex.plus.ui.ScreenSupport.closeAll;
import static com.priladex.plus.ui.ScreenSupport.host;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.priladex.plus.R;
import com.priladex.plus.network.StubApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The feedback form: what the user wrote is sent, and the answer is told even when the user has left. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        closeAll();
        if (server != null) server.stop();
    }

    @Test
    public void feedbackAnsweredAfterTheUserLeftIsToldAsSent() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{\"id\":\"f1\"}}");
        View root = host(new FeedbackFragment()).getView();
        ((EditText) root.findViewById(R.id.dqdn)).setText("The sound is late");
        ((EditText) root.findViewById(R.id.dHNv)).setText("me@example.com");

        root.findViewById(R.id.dbnd).performClick();
        // Waiting for the request first makes sure the click reached the network before the screen
        // is closed.
        server.awaitRequests(1);
        closeAll();
        // ShadowToast records each toast shown, so the toast can be read after all screens are
        // closed.
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.submit_feedback), ShadowToast.getTextOfLatestToast());
    }
}
