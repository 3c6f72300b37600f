/*
 * Starts two endless scale animations, one per view, each with its own start delay worked out from
 * a count.
 */
package com.priladex.plus.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Makes icons pulse to draw the eye, each starting after its own delay.
 */
public class MyAnimationUtils {

    private static final long PULSE = 800;

    /** Pulses first after firstDelay and second after secondDelay, in steps of one pulse. */
    public static void startIconAnimation(View first, View second, int firstDelay, int secondDelay) {
        // Delays count in half pulses: firstDelay 3 gives 3 * 800 / 2 = 1200 ms before the first
        // pulse.
        pulse(first, firstDelay * PULSE / 2);
        pulse(second, secondDelay * PULSE / 2);
    }

    private static void pulse(View view, long delay) {
        if (view == null) {
            return;
        }
        // Scales both axes from 1 to 1.15 and back within each 800 ms pulse, so the view is back
        // at its size at the end of every cycle.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f, 1f));
        animator.setDuration(PULSE);
        animator.setStartDelay(delay);
        // Repeats without end, and no reference to the animator is returned to the caller.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
