/*
 * Draws a full-circle track and, clockwise from the top, an arc whose sweep is current percent of
 * 360 degrees. setCurrent sets current at once, while startAnimProgress runs a ValueAnimator from
 * 0 to the score that writes current and redraws on each frame. Both clamp the score to 0..100 and
 * cancel any running animation first, and detaching from the window cancels it too.
 */
package com.melvivo.studycat.widght;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Score ring of the atlas screens: a grey track and a blue arc for a score from 0 to 100.
 * startAnimProgress animates the arc to the score over the given milliseconds (0 = at once).
 */
public class CircleProgressAtlasView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;
    private ValueAnimator animator;

    public CircleProgressAtlasView(Context context) {
        this(context, null);
    }

    public CircleProgressAtlasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, shared by the track and the arc.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEF0FF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#5172F4"));
    }

    /** Shows the score at once. */
    public void setCurrent(int score) {
        if (animator != null) {
            // Cancelled first so that a running animation cannot overwrite the new value.
            animator.cancel();
        }
        current = Math.max(0, Math.min(100, score));
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    /** Animates the arc from 0 to the score in the given milliseconds. */
    public void startAnimProgress(int score, int ms) {
        final int target = Math.max(0, Math.min(100, score));
        if (animator != null) {
            animator.cancel();
        }
        if (ms <= 0) {
            setCurrent(target);
            return;
        }
        // The animation always starts from 0, not from the value currently shown.
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(ms);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                current = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the stroke is not cut at the edges: a width of 200 with a 16
        // px stroke gives 8..192. A non-square view gives an ellipse.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starts at -90, the top, and current 25 sweeps 90 degrees. Using 360f keeps the division
        // in float.
        canvas.drawArc(oval, -90, 360f * current / 100, false, arcPaint);
    }
}
