/*
 * Serves a pager from two parallel lists. getCount follows only the fragment list, so both lists
 * must stay the same length or getPageTitle throws for the last pages.
 */
package com.callelia.fitness.ui.my.personal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of titled fragments; addTab appends a fragment and its title at the same index.
 */
public class TabPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Public, so outside code can edit titles without touching fragments; a title list shorter
     * than the fragment list makes getPageTitle throw IndexOutOfBoundsException.
     */
    public List<String> tabs = new ArrayList<>();

    public TabPageAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public void addTab(String title, Fragment f) {
        mFragments.add(f);
        tabs.add(title);
        // Tells the pager that getCount has grown, so the new page appears.
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
