/*
 * A screen with three tabs (weight, sport, diet), each backed by one fragment in a pager that
 * cannot be swiped. Tab clicks and page changes update each other, so the tab bar and the visible
 * page stay in step. The caller picks the starting tab through a "type" extra, and out-of-range
 * values fall back to weight. The title-bar share button posts an RxBus event tagged for the
 * current page.
 */
package com.callelia.fitness.business.datacenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.weightmanage.WeightDataFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollViewPager;

import java.util.ArrayList;

public class DataCenterActivity extends BaseActivity {

    /**
     * These values double as pager positions and as the "type" extra. They must match the order in
     * which fragments are added in initTabAndFragments.
     */
    public static final int EXTRA_WEIGHT = 0;
    public static final int EXTRA_SPORT = 1;
    public static final int EXTRA_DIET = 2;
    CommonTabLayout mTabs;
    ScrollViewPager mViewPager;
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    private String[] mTabTitles = {"体重","运动","饮食"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("数据中心");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
        // The share action publishes a value of true under a tag that depends on the current page,
        // so each page can react to its own share request. A position outside 0 to 2 posts
        // nothing.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager.getCurrentItem()==EXTRA_WEIGHT) {
                    RxBus.getDefault().post(true,"RXBUS_DATACENTER_SHARE_WEIGHT");
                } else if (mViewPager.getCurrentItem()==EXTRA_SPORT) {
                    RxBus.getDefault().post(true,"RXBUS_DATACENTER_SHARE_SPORT");
                } else if (mViewPager.getCurrentItem()==EXTRA_DIET) {
                    RxBus.getDefault().post(true,"RXBUS_DATACENTER_SHARE_DIET");
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Swipe-back is turned off for this screen.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        initTabAndFragments();
    }

    private void initTabAndFragments() {
        // One tab entity is built per title, with 0 passed for both icon arguments, so the tab bar
        // shows text only.
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i],0,0));
        }
        mTabs.setTabData(mTabEntities);

        // The add order fixes the positions: weight is 0, sport is 1 and diet is 2, matching the
        // constants and mTabTitles.
        mTabFragments.add(WeightDataFragment.newInstance());
        mTabFragments.add(SportDataFragment.newInstance());
        mTabFragments.add(DietDataFragment.newInstance());
        // Touch paging is off, so the tab bar is the only way to change pages.
        mViewPager.setEnableTouchScroll(false);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // This listener carries page changes back to the tab bar, including the programmatic
        // setCurrentItem calls below.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabs.setCurrentTab(position);
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }
        });

        // Bundle.getInt returns 0 when the key is absent, so a bundle without "type" opens the
        // weight tab. Values such as 5 or -1 fail the range check and also land on weight.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            int type = bundle.getInt("type");
            if (type>=EXTRA_WEIGHT && type <= EXTRA_DIET) {
                mViewPager.setCurrentItem(type);
            } else {
                mViewPager.setCurrentItem(EXTRA_WEIGHT);
            }
        } else {
            mViewPager.setCurrentItem(EXTRA_WEIGHT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_center;
    }

    /**
     * The type passed here is stored under "type" and read back in initTabAndFragments. Use one of
     * the EXTRA_ constants.
     */
    public static void launchActivity(Context context,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        Utils.jumpUI(context, DataCenterActivity.class,bundle);
    }

    /**
     * The adapter serves the prebuilt fragments by position and uses the tab titles as page
     * titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter{

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragments.get(position);
        }

        /**
         * The empty body replaces FragmentPagerAdapter's default, which detaches the fragment.
         * Pages moved out of the pager's range therefore keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
