/*
 * Shows a replaceable list of views as pager pages; setListViews swaps the list and makes the
 * pager rebuild every page.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of a banner or guide ViewPager: one page per view of the list, in its order.
 */
public class ShoppingmallViewPagerAdapter extends PagerAdapter {

    private List<View> mListViews;

    public ShoppingmallViewPagerAdapter(List<View> listViews) {
        this.mListViews = listViews;
    }

    /** Replaces the pages and redraws the pager. */
    public void setListViews(List<View> listViews) {
        this.mListViews = listViews;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mListViews.get(position);
        // A view can have only one parent, so it is detached from any earlier container before
        // being added.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page reports as gone, so notifyDataSetChanged removes and re-creates all pages from
     * the new list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
