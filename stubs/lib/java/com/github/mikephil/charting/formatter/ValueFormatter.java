// Stand-in for MPAndroidChart 3.1 (not served): only the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Formats values for drawing; subclasses override {@link #getFormattedValue(float)}. */
public abstract class ValueFormatter implements IAxisValueFormatter {

    /** Plain number: no decimals for whole values, otherwise one decimal. */
    public String getFormattedValue(float value) {
        // The library gives String.valueOf(value) here, so 5f reads "5.0" there, not "5".
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
