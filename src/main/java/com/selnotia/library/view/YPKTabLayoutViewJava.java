/*
 * A horizontal row of text tabs: setTabTextList rebuilds one TextView per string and selects the
 * first. Tapping a tab calls select, which restyles every tab and tells each listener the
 * position.
 */
package com.selnotia.library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotia.library.interfac.OnTabClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs of equal width; the chosen one is shown bold and selected, and the
 * listeners are told its position.
 */
public class YPKTabLayoutViewJava extends LinearLayout {

    private final List<OnTabClickListener> mListeners = new ArrayList<>();
    /**
     * -1 means no tab is chosen, as after an empty list.
     */
    private int mSelected = -1;

    public YPKTabLayoutViewJava(Context context) {
        this(context, null);
    }

    public YPKTabLayoutViewJava(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabTextList(List<String> tabs) {
        removeAllViews();
        mSelected = -1;
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            // The padding is in raw pixels, while the text size is in sp.
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> select(position));
            // Zero width with a weight of 1 gives every tab an equal share.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (!tabs.isEmpty()) {
            // This notifies any listeners already added, with position 0.
            select(0);
        }
    }

    public void addTabSelectedListener(OnTabClickListener listener) {
        mListeners.add(listener);
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is a tab added above, so the cast holds as long as nothing else adds
            // views.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(i == position ? 0xFF244DF0 : 0xFF666666);
        }
        // Choosing the tab that is already chosen still notifies, and a listener added twice is
        // called twice.
        for (OnTabClickListener l : mListeners) {
            l.tabSelectedListener(position);
        }
    }
}
