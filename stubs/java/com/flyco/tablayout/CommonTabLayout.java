/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served): a tab strip built from CustomTabEntity items
 * (title, and the selected/unselected icon above it when given); the caller switches its pages from
 * OnTabSelectListener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = new ArrayList<>(tabEntities);
        String[] titles = new String[mTabEntities.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mTabEntities.get(i).getTabTitle();
        }
        setTitles(titles);
    }

    @Override
    void onUpdateTab(TextView tab, int position, boolean selected) {
        CustomTabEntity entity = mTabEntities.get(position);
        int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
