/*
 * Hosts the diet record screen: a two-tab pager with a record-list fragment and a photo-wall
 * fragment, a search button that opens FoodRecordActivity, and a right-hand action that opens the
 * diet data center. It registers for bus events in init and unregisters in onDestroy. Publish,
 * photo-delete and record-delete events reload the matching fragments, and the publish event also
 * shows a banner linking to the shared feed item. A tooltip pointing at the data-center action is
 * shown only while its guide key allows it.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietRecordListFragment;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietRecordPicsFragment;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DietRecordMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for reloading the record list; DietCategoryActivity also posts it after recording a
     * food, so this list refreshes after additions too.
     */
    public static final String RXBUG_TAG_DIET_DELETE_RECORD = "diet_record_delete_success";
    /**
     * Tag for reloading the photo wall after a photo is deleted.
     */
    public static final String RXBUS_TAG_DIET_DELETE_PHOTO = "diet_photo_delete_success";
    @Inject
    ThinService thinService;

    /**
     * Views dereferenced in setupViewPager and the event handlers, so they must be set before
     * those run.
     */
    CommonTabLayout tabLayout;
    ViewPager viewPager;

    DietRecordListFragment dietRecordListFragment;
    DietRecordPicsFragment dietRecordPicsFragment;
    private Tooltip.TooltipView mMsgTooltipView;

    /**
     * Banner made visible by a publish event; hidden by its own click or by the close button
     * handled in onClick.
     */
    RelativeLayout dietRecordBannerRl;

    /**
     * fragments and tabsText share positions: index 0 is the record list, 1 the photo wall.
     */
    private List<Fragment> fragments = new ArrayList<>(2);
    String[] tabsText = {"记录", "照片墙"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thin_diet_main;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setActionPadding(30);
        mTitleBar.setDividerVisible(false);

        View actionSearch = LayoutInflater.from(this).inflate(R.layout.titlebar_action_search_button, null);

        TitleBarView.ViewAction searchAction = mTitleBar.new ViewAction(actionSearch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Button searchButton = (Button) actionSearch.findViewById(R.id.titlebar_action_search_button);
        // Opens FoodRecordActivity without a meal time, unlike the category screen's search
        // button.
        searchButton.setOnClickListener(v -> FoodRecordActivity.launchActivity(this));

        mTitleBar.addCenterAction(searchAction);

        mTitleBar.setRightTextDrawable(R.mipmap.diet_ic_data);
        mTitleBar.setOnRightTextClickListener(v -> DataCenterActivity.launchActivity(this, DataCenterActivity.EXTRA_DIET));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        getActivityComponent().inject(this);
        // Registration enables the @RxBusReact handlers below; onDestroy undoes it.
        RxBus.getDefault().register(this);
        setupViewPager();
        initToolTip();

    }

    @Override
    public void onClick(View view) {
        // Only the banner's close button is handled; any other clicked view is ignored.
        if (view.getId() == R.id.imgbtn_close_banner) {
            dietRecordBannerRl.setVisibility(View.GONE);
        }
    }

    /**
     * Same wiring as the category screen: tab taps set the page, and page changes set the
     * highlighted tab.
     */
    private void setupViewPager() {

        dietRecordListFragment = DietRecordListFragment.newInstance(this);
        dietRecordPicsFragment = DietRecordPicsFragment.newInstance();
        fragments.add(dietRecordListFragment);
        fragments.add(dietRecordPicsFragment);

        for (int i = 0; i < tabsText.length; i++) {
            mTabEntities.add(new TabEntity(tabsText[i], 0, 0));
        }

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabsText, fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setVerticalScrollbarPosition(0);
    }

    private void initToolTip() {
        // The check and the later notShowToolTipGuide call use the same key string, so both must
        // change together.
        if (ToolTipUtils.isShowToolTipGuide("DIET_RECORD_JUMP_TO_DATA_CENTER")) {
            // The tooltip view is created once and reused if initToolTip runs again.
            if (mMsgTooltipView == null)
                mMsgTooltipView = ToolTipUtils.showToolTipAutoMiss(this, mTitleBar.getTextView(5), Tooltip.Gravity.BOTTOM, "历史记录可以在这里查看哦～");
            mMsgTooltipView.show();
            ToolTipUtils.notShowToolTipGuide("DIET_RECORD_JUMP_TO_DATA_CENTER");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxBusReact(clazz = String.class, tag = "diet_record_publish_success")
    public void refreshAfterShareFinish(final String shareInfoId, String s) {
        if (dietRecordListFragment != null) {
            dietRecordListFragment.loadData(true);
        }

        if (dietRecordPicsFragment != null) {
            dietRecordPicsFragment.loadData(true);
        }

        dietRecordBannerRl.setOnClickListener(o -> {
            FeedDetailActivity.launchActivity(this, shareInfoId,null);
            dietRecordBannerRl.setVisibility(View.GONE);
        });
        dietRecordBannerRl.setVisibility(View.VISIBLE);
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_TAG_DIET_DELETE_PHOTO)
    public void refreshAfterDetePhoto(boolean isRefresh, String s) {
        // Reloads only the photo wall, and only for a true payload.
        if (dietRecordPicsFragment != null && isRefresh) {
            dietRecordPicsFragment.loadData(true);
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUG_TAG_DIET_DELETE_RECORD)
    public void refreshAfterDeleteReocrd(boolean isRefresh, String s) {
        // Reloads only the record list for a true payload; this is also how a food recorded in
        // DietCategoryActivity shows up here.
        if (dietRecordListFragment != null && isRefresh) {
            dietRecordListFragment.loadData(true);
        }
    }

    /**
     * Positions index both the fragments list and tabsText, so the two must stay the same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        String[] tabsText;
        private List<Fragment> mFragmentList;


        public ViewPagerAdapter(FragmentManager fm, String[] tabsText, List<Fragment> fragments) {
            super(fm);
            this.tabsText = tabsText;
            this.mFragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsText[position];
        }
    }

}
