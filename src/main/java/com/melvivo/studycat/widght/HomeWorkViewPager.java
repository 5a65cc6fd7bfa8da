package com.melvivo.studycat.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the answer screen: pages move by the program (a new question, the answer card), not
 * by swiping.
 */
public class HomeWorkViewPager extends ViewPager {

    public HomeWorkViewPager(Context context) {
        super(context);
    }

    public HomeWorkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches reach the views on the page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Ignores the finger, so swiping never turns the page.
        return false;
    }
}
