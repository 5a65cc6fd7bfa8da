// Stand-in for MPAndroidChart 3.1 (not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * A line chart: draws each data set of its LineData as a line (optionally with circles, a fill
 * and value labels) over an x axis and left/right y axes with labels and grid lines. When the
 * view port is zoomed in x, a horizontal drag pans the chart.
 */
public class LineChart extends Chart<LineData> {

    private static final int GRID_COLOR = Color.GRAY;
    /**
     * Every drawn value label goes through this fixed default formatter, whereas MPAndroidChart
     * formats each data set's values with that set's own value formatter.
     */
    private static final ValueFormatter VALUE_FORMATTER = new ValueFormatter() {
    };

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled;
    private boolean mDoubleTapToZoomEnabled = true;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private float mXMin, mXMax, mYMin, mYMax;

    private float mLastTouchX;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private float mGlideVelocity;
    private long mLastGlideTime;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Zooming is not offered by this chart; the switches only record the setting. */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // The flag is stored but never read here, unlike MPAndroidChart, where a double tap zooms
        // the chart in when it is enabled.
        mDoubleTapToZoomEnabled = enabled;
    }

    // ------------------------------------------------------------------ drawing

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.getValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void calcRanges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : xMin;
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : xMax;
        if (mXMax - mXMin == 0f) {
            mXMax += 1f;
            mXMin -= 1f;
        }
        // One y range is shared by both axes, taken from the left axis unless only the right one
        // is enabled; MPAndroidChart gives each y axis its own range from the data sets bound to
        // it.
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float space = Math.abs(yMax - yMin) * 0.1f;
        mYMin = y.isAxisMinCustom() ? y.getAxisMinimum() : yMin - space;
        mYMax = y.isAxisMaxCustom() ? y.getAxisMaximum() : yMax + space;
        if (mYMax - mYMin == 0f) {
            mYMax += 1f;
            mYMin -= 1f;
        }
    }

    private float toPixelX(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + mViewPortHandler.getTransX()
                + (x - mXMin) / (mXMax - mXMin) * c.width() * mViewPortHandler.getScaleX();
    }

    private float toPixelY(float y) {
        RectF c = mViewPortHandler.getContentRect();
        return c.top + mViewPortHandler.getTransY()
                + (1f - (y - mYMin) / (mYMax - mYMin)) * c.height() * mViewPortHandler.getScaleY();
    }

    /** The step between labels for the given visible range: a round number, at least the granularity. */
    private static float labelInterval(AxisBase axis, float visibleRange) {
        float raw = visibleRange / axis.getLabelCount();
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        long first = Math.max(1, Math.round(raw / magnitude));
        double interval = first * magnitude;
        if (first > 5) {
            interval = 10 * magnitude;
        }
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        return (float) interval;
    }

    private float labelHeight(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float yLabelWidth(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        String a = axis.getValueFormatter().getFormattedValue(mYMin, axis);
        String b = axis.getValueFormatter().getFormattedValue(mYMax, axis);
        return Math.max(mTextPaint.measureText(a == null ? "" : a), mTextPaint.measureText(b == null ? "" : b));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        calcRanges();

        float pad = dp(8);
        float left = getPaddingLeft() + pad;
        float top = getPaddingTop() + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float bottom = getHeight() - getPaddingBottom() - pad - dp(mExtraBottomOffset);
        if (mAxisLeft.isEnabled()) {
            left += yLabelWidth(mAxisLeft) + dp(4);
        }
        if (mAxisRight.isEnabled()) {
            right -= yLabelWidth(mAxisRight) + dp(4);
        }
        if (mLegend.isEnabled() && hasLegendLabels()) {
            bottom -= labelHeight(mXAxis) + dp(4);
        }
        if (mXAxis.isEnabled()) {
            // Any position other than BOTTOM is laid out as TOP here, whereas MPAndroidChart also
            // draws BOTH_SIDED labels on both edges and puts the INSIDE positions within the
            // content area.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= labelHeight(mXAxis) + dp(4);
            } else {
                top += labelHeight(mXAxis) + dp(4);
            }
        }
        mViewPortHandler.restrainViewPort(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
        RectF content = mViewPortHandler.getContentRect();

        drawYAxis(canvas, mAxisLeft, content, true);
        drawYAxis(canvas, mAxisRight, content, false);
        drawXAxis(canvas, content);

        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, content);
        }
        // The description is never drawn, unlike MPAndroidChart, which draws an enabled
        // description's text in the bottom right corner of the chart.
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
    }

    private void setupGridPaint(AxisBase axis) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(GRID_COLOR);
        mGridPaint.setStrokeWidth(dp(1));
        mGridPaint.setPathEffect(axis.getGridDashPathEffect(getResources().getDisplayMetrics().density));
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float visibleRange = (mXMax - mXMin) / mViewPortHandler.getScaleX();
        float interval = labelInterval(mXAxis, visibleRange);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float labelY = bottom ? content.bottom + dp(4) - fm.ascent : content.top - dp(4) - fm.descent;
        setupGridPaint(mXAxis);
        double first = Math.ceil(mXMin / interval) * interval;
        for (double v = first; v <= mXMax + interval * 0.001; v += interval) {
            float px = toPixelX((float) v);
            if (px < content.left - 0.5f || px > content.right + 0.5f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPath.reset();
                mPath.moveTo(px, content.top);
                mPath.lineTo(px, content.bottom);
                canvas.drawPath(mPath, mGridPaint);
            }
            String label = mXAxis.getValueFormatter().getFormattedValue((float) v, mXAxis);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, px, labelY, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, mGridPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        float interval = labelInterval(axis, mYMax - mYMin);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float labelX = leftSide ? content.left - dp(4) : content.right + dp(4);
        setupGridPaint(axis);
        double first = Math.ceil(mYMin / interval) * interval;
        for (double v = first; v <= mYMax + interval * 0.001; v += interval) {
            float py = toPixelY((float) v);
            if (axis.isDrawGridLinesEnabled()) {
                mPath.reset();
                mPath.moveTo(content.left, py);
                mPath.lineTo(content.right, py);
                canvas.drawPath(mPath, mGridPaint);
            }
            String label = axis.getValueFormatter().getFormattedValue((float) v, axis);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, labelX, py - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        if (axis.isDrawZeroLineEnabled() && mYMin <= 0f && mYMax >= 0f) {
            float py = toPixelY(0f);
            canvas.drawLine(content.left, py, content.right, py, mGridPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = leftSide ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, RectF content) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        float phaseLimit = mXMin + (mXMax - mXMin) * mPhaseX;
        int save = canvas.save();
        canvas.clipRect(content);

        mPath.reset();
        int drawn = 0;
        float firstX = 0f, lastX = 0f;
        for (Entry e : values) {
            if (e.getX() > phaseLimit && drawn > 0) {
                break;
            }
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (drawn == 0) {
                mPath.moveTo(px, py);
                firstX = px;
            } else {
                mPath.lineTo(px, py);
            }
            lastX = px;
            drawn++;
        }
        if (set.isDrawFilledEnabled() && drawn > 1) {
            Path fill = new Path(mPath);
            fill.lineTo(lastX, content.bottom);
            fill.lineTo(firstX, content.bottom);
            fill.close();
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setColor(set.getColor());
            mFillPaint.setAlpha(85);
            canvas.drawPath(fill, mFillPaint);
        }
        if (drawn > 1) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            mLinePaint.setColor(set.getColor());
            canvas.drawPath(mPath, mLinePaint);
        }

        float radius = dp(set.getCircleRadius());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < drawn; i++) {
            Entry e = values.get(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled() && radius > 0f) {
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, mFillPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mFillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2f, mFillPaint);
                }
            }
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
                String text = VALUE_FORMATTER.getFormattedValue(e.getY());
                canvas.drawText(text, px, py - radius - dp(3), mTextPaint);
            }
        }
        canvas.restoreToCount(save);
    }

    private boolean hasLegendLabels() {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas, RectF content) {
        if (!hasLegendLabels()) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = getHeight() - getPaddingBottom() - dp(4) - fm.descent;
        float x = content.left;
        float box = dp(8);
        for (LineDataSet set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setColor(set.getColor());
            float centerY = baseline + (fm.ascent + fm.descent) / 2f;
            canvas.drawRect(x, centerY - box / 2f, x + box, centerY + box / 2f, mFillPaint);
            x += box + dp(4);
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(12);
        }
    }

    // ------------------------------------------------------------------ touch (pan)

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled || !hasEntries()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mGlideVelocity = 0f;
                mLastTouchX = event.getX();
                // Touch never highlights values here, whatever setHighlightPerDragEnabled holds,
                // unlike MPAndroidChart, where a tap or an unzoomed drag highlights the touched
                // entry. An unzoomed drag only consumes the events.
                mDragging = mViewPortHandler.getScaleX() > 1f;
                if (mDragging && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mViewPortHandler.translate(event.getX() - mLastTouchX, 0f);
                    mLastTouchX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && mDragDecelerationEnabled && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    mGlideVelocity = mVelocityTracker.getXVelocity();
                    mLastGlideTime = android.os.SystemClock.uptimeMillis();
                    postOnAnimation(mGlide);
                }
                mDragging = false;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    /** Keeps panning after a fling, losing speed by the friction coefficient every 1/60 s. */
    private final Runnable mGlide = new Runnable() {
        @Override
        public void run() {
            long now = android.os.SystemClock.uptimeMillis();
            float dt = Math.max(1L, now - mLastGlideTime) / 1000f;
            mLastGlideTime = now;
            mGlideVelocity *= (float) Math.pow(mDragDecelerationFrictionCoef, dt * 60f);
            if (Math.abs(mGlideVelocity) < 10f) {
                mGlideVelocity = 0f;
                return;
            }
            float before = mViewPortHandler.getTransX();
            mViewPortHandler.translate(mGlideVelocity * dt, 0f);
            invalidate();
            if (mViewPortHandler.getTransX() != before) {
                postOnAnimation(this);
            }
        }
    };
}
