package com.melvivo.studycat.util;

import android.os.SystemClock;

/**
 * Lets one click through per interval: isFastClick() is true when the click may go on.
 */
public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    /**
     * Starting at -500 lets the very first click through even when elapsedRealtime is below 500.
     */
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /**
     * The state is static, so a click passed anywhere holds back every caller for 500 ms.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
