package com.melvivo.studycat.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click arriving within one second of the last one it passed on.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Each listener instance keeps its own time, so two buttons don't hold each other back.
     */
    private long lastClickTime = 0;
    /**
     * Lets the first click pass whatever elapsedRealtime is.
     */
    private boolean clicked = false;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Dropped clicks don't move lastClickTime. For clicks at 0, 600 and 1100 ms, the first and
        // last pass.
        if (clicked && currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        clicked = true;
        lastClickTime = currentTime;
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
