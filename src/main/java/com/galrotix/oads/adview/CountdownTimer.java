/*
 * Counts seconds on the main thread: start() posts a runnable every 1000 ms, and each run adds one
 * to the count while running is set. The chain stops when cancel() clears running and removes the
 * pending post, or when a run finds that the activity is finishing. A second start() while the
 * timer runs does nothing, so ticks are never doubled. The count is never reset, so a restart
 * carries on from the old value.
 */
package com.galrotix.oads.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad module's screen timer: counts the whole seconds its activity has been showing, from
 * start() until cancel() or until the activity finishes.
 */
public class CountdownTimer {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (activity.isFinishing()) {
                running = false;
                return;
            }
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    public CountdownTimer(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, 1000);
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public int getSeconds() {
        return seconds;
    }
}
