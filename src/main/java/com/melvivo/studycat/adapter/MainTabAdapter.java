/*
 * Gives the main screen's ViewPager its fragments by index from a caller-supplied list; the
 * behaviour flag keeps every page but the current one below the resumed state.
 */
package com.melvivo.studycat.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages, one fragment each.
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    /**
     * Shared with the caller, so the list must not change without the pager being told.
     */
    private final List<Fragment> mFragments;

    public MainTabAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
