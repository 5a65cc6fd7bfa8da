/*
 * Converts sizes between dp, sp and px using the context's display metrics.
 */
package com.selnotia.library.utils;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtil {
    public static int dp2px(Context context, Float dp) {
        int pixels;
        if (context == null) {
            // With no context, density 1.5 is assumed, so 10dp gives 15.5, which truncates to 15.
            pixels = (int) ((dp * 1.5f) + 0.5f);
        } else {
            float fontScale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds positive values, e.g. 10dp at density 2.75 gives
            // 28.
            pixels = (int) ((dp * fontScale) + 0.5f);
        }
        return pixels;
    }
    public static int sp2px(Context context, Float sp) {
        // The cast truncates the result rather than rounding it.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
    public static float px2sp(Context context, Float px) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (px / scale);
    }
}
