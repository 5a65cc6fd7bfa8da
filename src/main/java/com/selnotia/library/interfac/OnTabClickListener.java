package com.selnotia.library.interfac;

/**
 * Told which tab of a YPKTabLayoutViewJava was chosen.
 */
public interface OnTabClickListener {
    /**
     * position counts from 0, in the order the tab texts were handed to setTabTextList.
     */
    void tabSelectedListener(int position);
}
