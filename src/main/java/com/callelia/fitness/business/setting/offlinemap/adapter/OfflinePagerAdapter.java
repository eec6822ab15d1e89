/*
 * Serves a fixed set of ready-made views as ViewPager pages. Each page is added to the container
 * when it is instantiated and removed when destroyed, and the view itself serves as the page key.
 */
package com.callelia.fitness.business.setting.offlinemap.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * The offline-map pages: the list of all cities.
 */
public class OfflinePagerAdapter extends PagerAdapter {

    private final View[] mPages;

    public OfflinePagerAdapter(ViewPager viewPager, View... pages) {
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mPages[position]);
        return mPages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
