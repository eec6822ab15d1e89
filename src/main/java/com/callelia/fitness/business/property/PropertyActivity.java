/*
 * Shows three tabs (challenge account, coupons, profit) as fragments in a ViewPager, with a
 * CommonTabLayout kept in step with it. Tapping a tab moves the pager, and changing the page moves
 * the tab indicator and hides the soft keyboard. The starting page comes from the intent extra
 * that launchActivity writes, and it defaults to INDEX_ACCOUNT. The title bar's right text opens a
 * customer-service dialog. The fragments, the tab entities and the INDEX constants all depend on
 * the same order.
 */
package com.callelia.fitness.business.property;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyProfitFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PropertyActivity extends BaseActivity {

    private static final String TAG = "PropertyActivity";

    /**
     * These indexes match the order in which init adds the fragments and tab entries. Reordering
     * either list changes which page a launchActivity caller opens.
     */
    public static final int INDEX_ACCOUNT = 0;
    public static final int INDEX_COUPON = 1;
    public static final int INDEX_PROFIT = 2;
    //bundle key
    private static final String BUNDLEKEY_CURRENTINDEX = "currentIndex";
    //views
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabs;

    @BindView(R.id.my_property__viewpager)
    ViewPager viewPager;

    //resources
    List<Fragment> fragments = new ArrayList<>();

    //params
    private int currentIndex = INDEX_ACCOUNT;

    /**
     * Holds one entry per tab, in page order. The capacity of 3 matches the three tabs added in
     * init.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(3);

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("我的资产");
        mTitleBar.setRightText("联系客服");
        // The right-hand title text opens the customer-service dialog through feedback.
        mTitleBar.setOnRightTextClickListener(v-> feedback());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_property;
    }

    @Override
    protected void init(Bundle savedInstanceStates) {
        super.init(savedInstanceStates);

        setSwipeBackEnable(false);

        // Extras are null when the activity is started without a bundle. In that case, and when
        // the key is absent, currentIndex stays INDEX_ACCOUNT.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // The value is not range-checked here and goes straight to setCurrentItem at the end
            // of init.
            currentIndex = extras.getInt(BUNDLEKEY_CURRENTINDEX, INDEX_ACCOUNT);
        }

        fragments.add(new CashBackFragment());
        fragments.add(MyCouponFragment.newInstance(-1));
        fragments.add(MyProfitFragment.newInstance());

        // The labels follow the same order as the fragments, so tab position n and page n match.
        tabEntities.add(new TabEntity("挑战账户", 0, 0));
        tabEntities.add(new TabEntity("优惠券", 0, 0));
        tabEntities.add(new TabEntity("分红", 0, 0));

        mTabs.setTabData(tabEntities);
        // Selecting a tab moves the pager. Reselecting the current tab does nothing.
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The adapter gets the same list object as the activity's fragments field.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for both swipes and tab taps, because a tab tap calls setCurrentItem, which
                // reports the change here. setCurrentTab then repeats the position the tab already
                // shows.
                Utils.hideInput(PropertyActivity.this);
                mTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after the adapter and listener are in place, so a start index of 2 fires
        // onPageSelected(2) and moves the tab indicator to "分红". With index 0 the page does not
        // change, and the tabs stay at their initial position.
        viewPager.setCurrentItem(currentIndex);
    }

    private void feedback() {
        CustomServiceDialog customServiceDialog = new CustomServiceDialog(this);
        customServiceDialog.show();
    }

    /**
     * getItem returns the instances already built in init instead of creating new fragments for
     * each position.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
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

    /**
     * Stores the index under the same key that init reads, then starts the activity with that
     * bundle.
     */
    public static void launchActivity(Context context, int currentIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLEKEY_CURRENTINDEX, currentIndex);
        Utils.jumpUI(context, PropertyActivity.class, bundle);
    }
}
