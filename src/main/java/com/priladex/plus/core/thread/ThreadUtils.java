/*
 * Wraps one shared cached thread pool and one Handler on the main looper; the many method names
 * are aliases for three behaviors: pool execution, run-now-or-post to main, and plain or delayed
 * posting.
 */
package com.priladex.plus.core.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background pool or on the main thread.
 */
public class ThreadUtils {

    /**
     * A cached pool reuses idle threads and creates new ones as needed, with no upper bound on
     * concurrent tasks.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void runInBackground(Runnable task) {
        POOL.execute(task);
    }

    public static void runOnBackground(Runnable task) {
        POOL.execute(task);
    }

    public static void runAsync(Runnable task) {
        POOL.execute(task);
    }

    /** Runs task on the main thread: at once when already there, else posted. */
    public static void runOnUiThread(Runnable task) {
        // Comparing loopers tells whether the caller is on the main thread; running inline there
        // keeps order with the surrounding code, whereas post would run after the current message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public static void runOnMain(Runnable task) {
        runOnUiThread(task);
    }

    /** Posts task to the main thread. */
    public static void post(Runnable task) {
        // Always queues, even from the main thread, so the task runs after the current message
        // finishes.
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
