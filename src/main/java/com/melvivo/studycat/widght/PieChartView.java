/*
 * Draws a donut chart in the largest centred square. onDraw sums the positive item values, gives
 * each positive item a wedge of its share of 360 degrees going clockwise from the top, then covers
 * the centre with a circle in backGroundColor. Each setter stores one setting and redraws, and
 * addItemType appends an item.
 */
package com.melvivo.studycat.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Donut chart: one slice per added ItemType in proportion to its value, a gap of cell degrees
 * between slices, a hole of innerRadius (0..1 of the radius) in the background colour, and each
 * item's name drawn on its slice when the text size is above 0.
 */
public class PieChartView extends View {

    public static class ItemType {
        final String name;
        final int value;
        final int color;

        public ItemType(String name, int value, int color) {
            this.name = name;
            this.value = value;
            this.color = color;
        }
    }

    private final List<ItemType> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cell;
    private float innerRadius;
    private int backGroundColor = Color.WHITE;
    private int itemTextSize;
    private int textPadding;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCell(int cell) {
        this.cell = cell;
        invalidate();
    }

    public void setInnerRadius(float innerRadius) {
        this.innerRadius = innerRadius;
        invalidate();
    }

    public void setBackGroundColor(int color) {
        this.backGroundColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        this.itemTextSize = size;
        invalidate();
    }

    public void setTextPadding(int padding) {
        this.textPadding = padding;
        invalidate();
    }

    public void addItemType(ItemType itemType) {
        items.add(itemType);
        invalidate();
    }

    /**
     * Returns the live list; changing it does not trigger a redraw.
     */
    public List<ItemType> getItems() {
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = 0;
        for (ItemType item : items) {
            // Negative values count as 0, and items with a value of 0 or less get no slice below.
            total += Math.max(0, item.value);
        }
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (total > 0) {
            float start = -90;
            for (ItemType item : items) {
                if (item.value <= 0) {
                    continue;
                }
                float sweep = 360f * item.value / total;
                paint.setColor(item.color);
                // Each wedge starts cell/2 late and ends cell/2 early, leaving cell degrees
                // between neighbours. Values 30 and 10 give sweeps of 270 and 90, and with cell 4
                // the first is drawn from -88 for 266 degrees. A slice narrower than cell draws
                // nothing.
                canvas.drawArc(oval, start + cell / 2f, Math.max(0, sweep - cell), true, paint);
                if (itemTextSize > 0 && item.name != null && !item.name.isEmpty()) {
                    double mid = Math.toRadians(start + sweep / 2);
                    // Places the label at the middle of the ring between hole and rim, plus
                    // textPadding: size 200 with innerRadius 0.5 gives 75. This point is the left
                    // end of the text on its baseline.
                    float r = size / 2 * (1 + innerRadius) / 2 + textPadding;
                    // The next slice sets its own colour again, so the black set here does not
                    // leak into it.
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(itemTextSize);
                    canvas.drawText(item.name, cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)), paint);
                }
                start += sweep;
            }
        }
        if (innerRadius > 0) {
            paint.setColor(backGroundColor);
            // Drawn after the slices so that it covers their centres.
            canvas.drawCircle(cx, cy, size / 2 * innerRadius, paint);
        }
    }
}
