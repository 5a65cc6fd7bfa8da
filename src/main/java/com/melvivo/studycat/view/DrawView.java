/*
 * Finger drawing pad: each touch gesture becomes a Path kept in mPaths, and onDraw strokes every
 * stored path with one shared paint. onTouchEvent starts a path on down and extends mCurrentPath
 * on move and up through lineTo, which smooths the points into quadratic curves. It drops
 * mCurrentPath on up or cancel, while the path itself stays in the list. clear empties the list
 * and redraws.
 */
package com.melvivo.studycat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿板: draws the finger's strokes, one Path per stroke; clear() wipes the pad.
 */
public class DrawView extends View {

    private final List<Path> mPaths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke being drawn, which is also in mPaths, so changes to it show on the next
     * invalidate. It is null between gestures, and move events are refused while it is null.
     */
    private Path mCurrentPath;
    private float mLastX;
    private float mLastY;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 3 dp in pixels, for example 6 px at density 2.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture mid-stroke.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mCurrentPath = new Path();
                mCurrentPath.moveTo(x, y);
                // A dot for a tap without a move.
                mCurrentPath.lineTo(x + 0.1f, y + 0.1f);
                mPaths.add(mCurrentPath);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentPath == null) {
                    return false;
                }
                // These are the batched samples since the last event; skipping them would make
                // fast strokes coarse.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                lineTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mCurrentPath != null) {
                    lineTo(x, y);
                    mCurrentPath = null;
                    invalidate();
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mCurrentPath = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Curves from the previous end to the midpoint of the last and new points, with the last point
     * as control, so corners come out rounded. From a last point of (0,0), a new point at (10,0)
     * ends the curve at (5,0). Calling it again with the same point, as up usually does, brings
     * the end to that point.
     */
    private void lineTo(float x, float y) {
        mCurrentPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
        mLastX = x;
        mLastY = y;
    }

    /**
     * Empties the pad.
     */
    public void clear() {
        mPaths.clear();
        mCurrentPath = null;
        invalidate();
    }
}
