/*
 * Rounds the corners of everything its children draw: when radius is above 0, dispatchDraw clips
 * the canvas to a rounded rectangle the size of the view before the children draw; otherwise
 * drawing is unchanged.
 */
package com.melvivo.studycat.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips its children to rounded corners of the given radius (px).
 */
public class AutoFixFrameLayout extends FrameLayout {

    /**
     * Reused on each frame so that drawing allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int radius;

    public AutoFixFrameLayout(Context context) {
        this(context, null);
    }

    public AutoFixFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // save and restore limit the clip to the children, so later drawing on the same canvas
            // is not clipped.
            canvas.save();
            canvas.clipPath(path);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
