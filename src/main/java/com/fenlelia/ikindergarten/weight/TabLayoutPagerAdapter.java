/*
 * Feeds a ViewPager from a fragment list supplied by the caller, but reports count as the page
 * count, so only the first count fragments become tabs. count must not exceed the list's size, or
 * getItem throws when the pager asks for a position the list lacks.
 */
package com.fenlelia.ikindergarten.weight;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a TabLayout + ViewPager: the first count fragments of the list.
 */
public class TabLayoutPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final int count;

    public TabLayoutPagerAdapter(List<Fragment> fragments, int count, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
