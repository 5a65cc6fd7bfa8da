/*
 * Score ring drawn like the atlas ring but with a 10 dp stroke. startAnimProgress first cancels
 * any earlier animation through destroy, clamps the score to 0..100 and animates current from 0 to
 * it, redrawing on each frame. destroy cancels and drops the animator, and current keeps the last
 * value reached.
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
 * Score ring of the report screens: startAnimProgress animates it to a score from 0 to 100 over
 * the given milliseconds; destroy stops the animation.
 */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEF0FF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#3B72FE"));
    }

    public int getCurrent() {
        return current;
    }

    public void startAnimProgress(int score, int ms) {
        // Cancelling first stops an earlier animator's listener from writing current alongside the
        // new one.
        destroy();
        final int target = Math.max(0, Math.min(100, score));
        animator = ValueAnimator.ofInt(0, target);
        // A negative ms is raised to 0 because ValueAnimator.setDuration throws on a negative
        // duration; with 0 the animation ends at the score at once.
        animator.setDuration(Math.max(0, ms));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                current = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void destroy() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the stroke stays inside the view.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The sweep is current percent of 360 from the top, so current 50 draws a half circle.
        canvas.drawArc(oval, -90, 360f * current / 100, false, arcPaint);
    }
}
