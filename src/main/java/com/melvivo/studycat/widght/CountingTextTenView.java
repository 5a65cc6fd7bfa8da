package com.melvivo.studycat.widght;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The counter of the ten-answer loading pop: a CountingTextView whose duration the pop sets.
 */
public class CountingTextTenView extends CountingTextView {

    /**
     * Behaves exactly like CountingTextView: 3000 ms until the pop sets a duration.
     */
    public CountingTextTenView(Context context) {
        super(context);
    }

    public CountingTextTenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
