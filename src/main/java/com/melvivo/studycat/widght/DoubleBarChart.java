/*
 * Draws a bar chart with two bars per entry of mData, scaling heights so the largest of all values
 * reaches the top, and centres each entry's label under its bars. setData replaces the entries and
 * colours and redraws; an empty list draws nothing.
 */
package com.melvivo.studycat.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melvivo.studycat.bean.DoubleBarEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart with two bars per label, scaled to the largest value.
 */
public class DoubleBarChart extends View {

    private final List<DoubleBarEntity> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFirstColor = 0xFF4D60F3;
    private int mSecondColor = 0xFFFFBE15;

    public DoubleBarChart(Context context) {
        super(context);
    }

    public DoubleBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<DoubleBarEntity> data, int firstColor, int secondColor) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mFirstColor = firstColor;
        mSecondColor = secondColor;
        invalidate();
    }

    public List<DoubleBarEntity> getData() {
        // Returns the live internal list; changing it does not trigger a redraw.
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float max = 0;
        for (DoubleBarEntity e : mData) {
            max = Math.max(max, Math.max(e.getFirst(), e.getSecond()));
        }
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        // A label row of 1.5 text heights is kept below the bars.
        float bottom = getHeight() - getPaddingBottom() - textSize * 1.5f;
        float top = getPaddingTop();
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mData.size();
        // Each slot holds a quarter gap, two bars and a quarter gap. A width of 400 with 4 entries
        // gives slot 100 and bar 25, so entry 1 has bars at 125..150 and 150..175 and its label at
        // 150.
        float bar = slot / 4;
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.size(); i++) {
            DoubleBarEntity e = mData.get(i);
            float left = getPaddingLeft() + slot * i + bar;
            mPaint.setColor(mFirstColor);
            canvas.drawRect(left, height(e.getFirst(), max, top, bottom), left + bar, bottom, mPaint);
            mPaint.setColor(mSecondColor);
            canvas.drawRect(left + bar, height(e.getSecond(), max, top, bottom), left + 2 * bar, bottom, mPaint);
            mPaint.setColor(0xFF666666);
            canvas.drawText(e.getLabel() == null ? "" : e.getLabel(), left + bar, getHeight() - getPaddingBottom() - textSize / 3, mPaint);
        }
    }

    private static float height(float value, float max, float top, float bottom) {
        // Gives the top edge of a bar: with top 0, bottom 200, value 5 and max 10 it is 100. A max
        // of 0 or less gives zero-height bars.
        return max <= 0 ? bottom : bottom - (bottom - top) * value / max;
    }
}
