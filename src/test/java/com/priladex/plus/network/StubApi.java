/*
 * Runs an ApiStubServer whose answers are read from files and redirects the app to it. The three
 * ShareContent2 hosts are set to the server's url, and ApiClientHolder's static instance is
 * replaced with one whose callbacks run on the main looper. Tests create one StubApi per test and
 * stop it in teardown. The answers live in files that are read on each request, so answer() can
 * change them while the server runs. requests() counts from the server's log, which awaitRequests
 * polls; await instead idles the Robolectric main looper so callbacks posted there run.
 */
package com.priladex.plus.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.priladex.plus.database.ApiClientHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import stubserver.ApiStubServer;

/** Test set-up shared by the request and account tests: the stand-in server with JSON answers, pointed at by the app. */
public class StubApi {
    /**
     * The server prints into this buffer through an autoflushing PrintStream, so log() sees each
     * line as soon as it is printed.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final ApiStubServer server;
    private final File dir;

    /**
     * Starts the server with "path=json" answers ("default=json" answers the rest) written to files in dir; a path given
     * several JSON lines answers its requests with them in turn.
     */
    public StubApi(File dir, String... answers) throws Exception {
        this.dir = dir;
        List<String> routes = new ArrayList<>();
        // n runs across all answers, so file numbers are global: for "a=X" and "default=Y\nZ" the
        // files are answer0 (X), answer1 (Y) and answer2 (Z), and answer(2, …) replaces Z.
        int n = 0;
        for (String answer : answers) {
            // The path ends at the first '=', so an '=' inside the JSON is kept in the answer.
            int eq = answer.indexOf('=');
            StringBuilder files = new StringBuilder();
            for (String json : answer.substring(eq + 1).split("\n")) {
                File file = new File(dir, "answer" + n++ + ".json");
                Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
                files.append(files.length() == 0 ? "" : ";").append(file.getPath());
            }
            // Each route becomes "path=file;file…", one file for each JSON line of its answer.
            routes.add(answer.substring(0, eq) + "=" + files);
        }
        server = new ApiStubServer(0, new PrintStream(log, true)).routes(routes.toArray(new String[0])).start();
        // These hosts are set before answerOnTheMainThread because the client it builds keeps the
        // host it was built with.
        ShareContent2.defaultApiHost = server.url();
        ShareContent2.defaultBackupHost = server.url();
        ShareContent2.suggestionHost = server.url();
        answerOnTheMainThread();
    }

    /**
     * Gives the app a new Retrofit client (the client keeps the host it was built with) that answers on the main
     * thread, as Retrofit does on a device (on the plain JVM it answers on OkHttp's thread).
     */
    public static void answerOnTheMainThread() throws Exception {
        // The holder's constructor is private, so reflection is used to make a fresh one whose
        // retrofitBuilder can be changed before a service is built.
        Constructor<ApiClientHolder> create = ApiClientHolder.class.getDeclaredConstructor();
        create.setAccessible(true);
        ApiClientHolder holder = create.newInstance();
        Field builder = ApiClientHolder.class.getDeclaredField("retrofitBuilder");
        builder.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        ((Retrofit.Builder) builder.get(holder)).callbackExecutor(main::post);
        Method service = ApiClientHolder.class.getDeclaredMethod("getApiService");
        service.setAccessible(true);
        Field instance = ApiClientHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // instance is static, hence set(null, …); the app then uses the newly built service
        // instead of any cached one.
        instance.set(null, service.invoke(holder));
    }

    public String url() {
        return server.url();
    }

    /** The server's request log, one line a request. */
    public String log() {
        return new String(log.toByteArray(), StandardCharsets.UTF_8);
    }

    /** How many requests the server has answered. */
    public int requests() {
        // Splitting on "] GET " or "] POST " gives one more piece than there are matches: an empty
        // log gives 1 piece and 0 requests, and two logged requests give 3 pieces and 2.
        return log().split("\\] (GET|POST) ", -1).length - 1;
    }

    /** Changes the index-th JSON answer given (counted over all routes; the file is read at each request). */
    public void answer(int index, String json) throws IOException {
        answer(index, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Changes the index-th answer to these bytes (a file the app downloads). */
    public void answer(int index, byte[] body) throws IOException {
        // This writes the same file name the constructor chose; an index beyond the files written
        // creates a file no route reads.
        Files.write(new File(dir, "answer" + index + ".json").toPath(), body);
    }

    /** Waits, up to 15 s and without running the main looper, until the server has answered count requests. */
    public void awaitRequests(int count) throws InterruptedException {
        // At the deadline the loop just returns, leaving a shortfall for the caller's assertions
        // to catch.
        long end = System.currentTimeMillis() + 15000;
        while (requests() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    public void stop() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, up to 15 s (a loaded machine is slow). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked before each idle, so a condition that already holds costs only
        // the final idle; past the deadline it returns without throwing.
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // This final idle runs anything posted just as the condition became true, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
