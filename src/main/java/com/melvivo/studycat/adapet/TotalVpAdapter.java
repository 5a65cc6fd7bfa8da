/*
 * Feeds a ViewPager with fragments taken by index from the list given at construction; only the
 * visible fragment is resumed and the others stay at most started.
 */
package com.melvivo.studycat.adapet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of report pages.
 */
public class TotalVpAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so the caller's later edits to the list change what getItem and getCount
     * return.
     */
    private final ArrayList<Fragment> fragments;

    public TotalVpAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
