/*
 * Serves report pages to a ViewPager by looking each position up in a list of fragments; under the
 * chosen behaviour only the page on screen reaches the resumed state.
 */
package com.melvivo.studycat.adapet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvivo.studycat.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages of fragments, one per list entry.
 */
public class VpReportAdapet extends FragmentPagerAdapter {

    /**
     * Not copied, so getCount follows the caller's list, and a position at or past its size throws
     * from get.
     */
    private final ArrayList<BaseFragment> mFragments;

    public VpReportAdapet(FragmentManager fm, ArrayList<BaseFragment> fragments) {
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
