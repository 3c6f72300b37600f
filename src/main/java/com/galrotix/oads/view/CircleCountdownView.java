/*
 * Draws a circular countdown: a full ring, a progress arc that shrinks from a whole circle to
 * nothing, and the remaining whole seconds in the middle. startCountdown runs a ValueAnimator from
 * 1 to 0 over the given seconds; each frame stores the value in progress, rewrites text and
 * invalidates, so onDraw repaints from those fields. The animator's listener reports start and
 * finish to a CountdownFinishListener, and the paused, cancelled and finished flags decide whether
 * the finish callback fires and whether resume has anything to do. pause, resume and cancel do
 * nothing while animator is still null.
 */
package com.galrotix.oads.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleCountdownView extends View {

    public int ringColor = Color.LTGRAY;
    public int progressColor = Color.WHITE;
    public int textColor = Color.WHITE;
    /**
     * Stroke width in pixels, used both by the paints and to inset the radius in onDraw so the
     * stroke stays inside the view.
     */
    public int strokeWidth = 8;

    public Paint strokePaint;
    public Paint progressPaint;
    public Paint textPaint;
    public ValueAnimator animator;
    public float progress = 0f;
    /**
     * Drawn until the first animation frame; startCountdown replaces it with the starting seconds.
     */
    public String text = String.valueOf(10);
    /**
     * Set by cancel(false) and passed to onCountdownFinish; startCountdown and onAnimationStart
     * clear it again.
     */
    public boolean cancelled = false;
    public boolean paused = false;
    public boolean finished = false;
    public CountdownFinishListener finishListener;

    public CircleCountdownView(Context context) {
        super(context);
        initPaints();
    }

    public CircleCountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Maps the animated value back to whole seconds and adds 1 to round up: with seconds = 5 and
     * progress 0.3, elapsed is 1500 ms, 1500 / 1000 is 1, so "2" is shown. At progress 0 the text
     * is "1", so 0 is never drawn.
     */
    private void updateText(int seconds, ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        long elapsed = (long) (seconds * 1000L * progress);
        int displaySeconds = (int) (elapsed / 1000L) + 1;
        text = String.valueOf(displaySeconds);
        invalidate();
    }

    /**
     * Copies the current color and width fields into new Paint objects; changing those public
     * fields later has no effect on drawing until this runs again.
     */
    public final void initPaints() {
        // 圆环
        strokePaint = new Paint();
        strokePaint.setColor(ringColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);

        // 进度
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 文本
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(28);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCountdownFinishListener(CountdownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        // For example, a 100 x 80 view gives 80 / 2 - 8 = 32, insetting the circle by one stroke
        // width.
        final float radius = Math.min(width, height) / 2f - strokeWidth;
        final float centerX = width / 2f;
        final float centerY = height / 2f;

        // 圆环
        canvas.drawCircle(centerX, centerY, radius, strokePaint);

        // 进度
        final float left = centerX - radius;
        final float top = centerY - radius;
        final float right = centerX + radius;
        final float bottom = centerY + radius;
        // A start angle of -90 degrees puts the arc's start at twelve o'clock; the sweep of
        // progress * 360 runs clockwise and shrinks as progress falls toward 0.
        canvas.drawArc(left, top, right, bottom, -90, progress * 360, false, progressPaint);

        // 文本
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their average shifts the
        // baseline until the glyphs sit vertically centered on centerY.
        float textY = centerY - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, centerX, textY, textPaint);
    }

    public final void startCountdown(int seconds) {
        text = String.valueOf(seconds);
        finished = false;
        cancelled = false;
        // Each call builds a new animator with new listeners; an earlier animator is not cancelled
        // here.
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(seconds * 1000L);
        animator.addUpdateListener(animation -> updateText(seconds, animation));
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                paused = false;
                finished = false;
                cancelled = false;
                if (finishListener != null) {
                    finishListener.onCountdownStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animator ends while paused is set, the finish flag and callback are
                // skipped.
                if (!paused) {
                    finished = true;
                    if (finishListener != null) {
                        finishListener.onCountdownFinish(cancelled);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * cancelled is set only when userCancel is false. Android's ValueAnimator.cancel fires
     * onAnimationEnd after onAnimationCancel, so a running countdown still reaches
     * onCountdownFinish, carrying that flag.
     */
    public final void cancel(final boolean userCancel) {
        if (!userCancel) {
            cancelled = true;
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public final boolean isPaused() {
        return paused;
    }

    public final void pause() {
        // paused is set only when a running animator was actually paused, which is the state
        // resume checks for.
        if (animator != null && animator.isRunning()) {
            animator.pause();
            paused = true;
        }
    }

    public final void resume() {
        // Once the end callback has set finished, resume has nothing to restart.
        if (finished) {
            return;
        }
        if (animator != null && paused) {
            animator.resume();
            paused = false;
        }
    }

    public interface CountdownFinishListener {
        void onCountdownStart();

        void onCountdownFinish(boolean userCancel);
    }
}
