/*
 * Draws a grey track over the whole view, then three coloured segments left to right, each as wide
 * as its range's share of maxProgress. Each setter stores one value and redraws; with maxProgress
 * of 0 or less only the track shows.
 */
package com.melvivo.studycat.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar in three segments over a grey track of maxProgress: first (proficient, green),
 * second (basic, yellow) and third (not mastered, red), each as long as its range.
 */
public class ThreeColorIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress;
    private int firstRange;
    private int secondRange;
    private int thirdRange;

    public ThreeColorIndicator(Context context) {
        this(context, null);
    }

    public ThreeColorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setFirstRange(int firstRange) {
        this.firstRange = firstRange;
        invalidate();
    }

    public void setSecondRange(int secondRange) {
        this.secondRange = secondRange;
        invalidate();
    }

    public void setThirdRange(int thirdRange) {
        this.thirdRange = thirdRange;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#D4D4D4"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // This also keeps the division below from dividing by zero.
        if (maxProgress <= 0) {
            return;
        }
        float x = 0;
        int[] ranges = {firstRange, secondRange, thirdRange};
        int[] colors = {Color.parseColor("#AFEC37"), Color.parseColor("#FDC450"), Color.parseColor("#FF8484")};
        for (int i = 0; i < 3; i++) {
            // A width of 300, max of 10 and ranges of 5, 3 and 4 give widths of 150, 90 and 120;
            // negative ranges count as 0.
            float w = getWidth() * (float) Math.max(0, ranges[i]) / maxProgress;
            paint.setColor(colors[i]);
            // Clamped to the view's right edge, so in that example the last segment ends at 300
            // rather than 360.
            canvas.drawRect(x, 0, Math.min(getWidth(), x + w), getHeight(), paint);
            x += w;
        }
    }
}
