/*
 * getItem and getCount both read the list given to the constructor, so a position is valid while
 * it is below the list size; titles are kept apart and may be shorter or missing.
 */
package com.callelia.fitness.qingplus.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages a ViewPager through a fixed list of fragments, with optional page titles for its tabs. */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private String[] titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, or for a position past their end, no title is returned; e.g. two titles
        // and position 2 give null.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
