/*
 * Exercises xUtils' HTTP client, x.http(), against a local echo server started before each test
 * and stopped after it. The server answers with method, raw query and body joined by |, and with
 * 404 on /missing, so each test compares that echo with what the request should have sent.
 * Recorder collects the callbacks, and await() pumps the main looper until onFinished. The plain
 * Application keeps the app's own Application class out of these tests.
 */
package org.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpManagerTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so base is built from the bound address once
        // the server is started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers with the method, the query and the body it got; /missing answers 404.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            // The whole request body is read before answering so it can be echoed.
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            String path = exchange.getRequestURI().getPath();
            // getRawQuery gives null when the URL has no query, which is why the POST and download
            // expectations contain null.
            byte[] answer = (exchange.getRequestMethod() + "|" + exchange.getRequestURI().getRawQuery() + "|"
                    + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            // The length is known up front, so the response is sent with a fixed length.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postSendsTheParametersAsAFormAndAnswersOnTheMainThread() {
        RequestParams params = new RequestParams(base + "/api");
        params.addParameter("name", "a b");
        params.addParameter("count", 3);
        Recorder<String> recorder = new Recorder<>();

        x.http().request(HttpMethod.POST, params, recorder);
        recorder.await();

        assertNull(recorder.error);
        // The form body keeps the order the parameters were added in, encodes the space as %20 and
        // writes the int 3 as text.
        assertEquals("POST|null|name=a%20b&count=3", recorder.result);
        assertTrue(recorder.onMainThread);
        assertTrue(recorder.finished);
    }

    @Test
    public void getSendsTheParametersAsTheQuery() {
        RequestParams params = new RequestParams(base + "/api");
        params.addParameter("q", "x&y");
        Recorder<String> recorder = new Recorder<>();

        x.http().request(HttpMethod.GET, params, recorder);
        recorder.await();

        // The & inside the value becomes %26 so it stays one parameter; a GET has no body, so the
        // echo ends with |.
        assertEquals("GET|q=x%26y|", recorder.result);
    }

    @Test
    public void anHttpErrorEndsInOnError() {
        Recorder<String> recorder = new Recorder<>();

        x.http().request(HttpMethod.GET, new RequestParams(base + "/missing"), recorder);
        recorder.await();

        // A 404 still ends in onFinished, with no result and an error whose text names the status.
        assertNull(recorder.result);
        assertNotNull(recorder.error);
        assertTrue(recorder.error.toString().contains("404"));
        assertTrue(recorder.finished);
    }

    @Test
    public void aDownloadWritesTheBodyToTheSaveFile() throws Exception {
        // The sub folder does not exist yet, so the download has to create the parent directory
        // before the file can be read back.
        File file = new File(Files.createTempDirectory("dl").toFile(), "sub/file.txt");
        RequestParams params = new RequestParams(base + "/file");
        params.setSaveFilePath(file.getPath());
        Recorder<File> recorder = new Recorder<>();

        x.http().get(params, recorder);
        recorder.await();

        // A File callback gets back the saved file itself.
        assertEquals(file, recorder.result);
        assertEquals("GET|null|", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static class Recorder<T> implements Callback.ProgressCallback<T> {
        T result;
        Throwable error;
        boolean finished;
        boolean onMainThread;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            // Records whether onSuccess ran on the main looper's thread, which the POST test
            // requires.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            error = ex;
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
            finished = true;
        }

        @Override
        public void onWaiting() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
        }

        /**
         * Polls for up to 10 s, idling the main looper each round so callbacks posted there run.
         * On timeout or interrupt it just returns with finished still false, and the asserts that
         * follow fail.
         */
        void await() {
            long end = System.currentTimeMillis() + 10000;
            while (!finished && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
