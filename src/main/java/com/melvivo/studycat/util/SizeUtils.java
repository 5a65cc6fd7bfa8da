package com.melvivo.studycat.util;

import android.content.res.Resources;

/**
 * Size conversions with the screen's density.
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to nearest, e.g. 10 dp at 1.5 gives 15, and 3 dp at 2.75 gives 8. It uses the
        // system's density, not an activity's.
        return (int) (dpValue * scale + 0.5f);
    }
}
