/*
 * Counts the text from one number to another: startNumberDanceAnimation cancels any running count,
 * then runs a ValueAnimator whose every frame sets the text to the value plus a percent sign, such
 * as "42%".
 */
package com.melvivo.studycat.widght;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that counts from one number to another (shown with a "%" sign) over its duration.
 */
public class CountingTextView extends AppCompatTextView {

    /**
     * In milliseconds; setDuration only affects counts started afterwards.
     */
    private long duration = 3000;
    private ValueAnimator animator;

    public CountingTextView(Context context) {
        super(context);
    }

    public CountingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void startNumberDanceAnimation(int from, int to) {
        if (animator != null) {
            animator.cancel();
        }
        // A from above to counts down.
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(animation.getAnimatedValue() + "%");
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops frames from setting text on a view that is no longer in a window.
            animator.cancel();
        }
    }
}
