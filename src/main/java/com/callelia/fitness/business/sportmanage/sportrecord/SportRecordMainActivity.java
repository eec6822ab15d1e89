/*
 * Hosts the sport-record screen, which shows two tabs in a ViewPager: a record list and a photo
 * wall. A title bar offers a sport search button and a shortcut to the data center. init injects
 * dependencies, registers with RxBus, wires the pager and may show a one-time tooltip; onDestroy
 * unregisters. Listeners on each side keep the tab strip and the pager in step. RxBus events for a
 * finished share, a deleted photo or a deleted record make the matching fragments reload, and a
 * finished share also reveals a banner that opens the new feed entry.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordListFragment;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordPicsFragment;
import com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SportRecordMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tabs)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.sport_record_banner_rl)
    RelativeLayout sport_record_banner_rl;

    SportRecordListFragment sportRecordListFragment;
    SportRecordPicsFragment sportRecordPicsFragment;

    /**
     * Tags matched by the RxBusReact methods below; senders must post with these exact strings for
     * the handlers to run.
     */
    public static final String RXBUG_TAG_DIET_DELETE_RECORD = "diet_record_delete_success";
    public static final String RXBUS_TAG_DIET_DELETE_PHOTO = "diet_photo_delete_success";

    public static final String RXBUS_TAG_SPORT_RECORD_SHARE_SUCCESS = "RXBUS_TAG_SPORT_RECORD_SHARE_SUCCESS";

    /**
     * Holds the pager's pages in tab order. It must stay the same length as tabsText, because the
     * adapter counts pages from this list but takes titles from tabsText.
     */
    private List<Fragment> fragments = new ArrayList<>(2);

    /**
     * Tab labels, in the same order as the fragments added in setupViewPager.
     */
    String[] tabsText = new String[]{
            "记录", "照片墙"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Inject
    ThinService thinService;


    public static void launchActivity(Context context) {
        Utils.jumpUI(context, SportRecordMainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_record_main;
    }

    /**
     * Puts the search button in the center of the title bar. It also sets a right-side icon that
     * opens DataCenterActivity with EXTRA_SPORT.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setActionPadding(30);
        mTitleBar.setDividerVisible(false);

        View titleActionView = LayoutInflater.from(this)
                .inflate(R.layout.titlebar_action_search_button, null);
        // The ViewAction's own click listener does nothing; taps are handled by the listener set
        // on the button below.
        TitleBarView.ViewAction action = mTitleBar.new ViewAction(titleActionView, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Button button = titleActionView.findViewById(R.id.titlebar_action_search_button);
        button.setHint("搜索运动");

        // Opens the sport search screen, passing null as its second argument.
        button.setOnClickListener(v -> TradtionSportSearchActivity.launchActivity(
                SportRecordMainActivity.this, null));

        mTitleBar.addCenterAction(action);

        mTitleBar.setRightTextDrawable(R.mipmap.diet_ic_data);
        mTitleBar.setOnRightTextClickListener(view -> {
            DataCenterActivity.launchActivity(SportRecordMainActivity.this, DataCenterActivity.EXTRA_SPORT);
        });


    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        getActivityComponent().inject(this);

        // Paired with unregister in onDestroy; without this registration the RxBusReact refresh
        // methods below are never called.
        RxBus.getDefault().register(this);

        setupViewPager();
        initToolTip();
    }

    /**
     * Bound to the banner's close button. Hiding the banner keeps its click listener, which stays
     * in place until the next share replaces it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_close_banner:
                sport_record_banner_rl.setVisibility(View.GONE);
                break;
        }
    }

    // 初始化ViewPager
    private void setupViewPager() {
        // Both fragments are kept in fields so the RxBus handlers can reload them directly.
        sportRecordListFragment = SportRecordListFragment.newInstance();
        sportRecordPicsFragment = SportRecordPicsFragment.newInstance();

        fragments.add(sportRecordListFragment);
        fragments.add(sportRecordPicsFragment);

        // Tab entities are built from tabsText, so the strip shows one tab per label.
        for (int i = 0; i < tabsText.length; i++) {
            mTabEntities.add(new TabEntity(tabsText[i], 0, 0));
        }

        tabLayout.setTabData(mTabEntities);
        // Selecting a tab moves the pager, and the page-change listener below moves the tab when
        // the user swipes, so both stay on the same index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ViewPagerAdapter viewPageAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                tabsText, fragments);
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
        // The adapter is set before setCurrentItem(0) so the pager has pages to select.
        viewPager.setAdapter(viewPageAdapter);
        viewPager.setCurrentItem(0);

        tabLayout.setVerticalScrollbarPosition(0);
    }

    /**
     * Page count comes from the fragment list and titles from the label array, so getPageTitle
     * throws for any position past the end of tabsText.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;
        String[] tabsText;

        public ViewPagerAdapter(FragmentManager fragmentManager, String[] tabsText, List<Fragment>
                fragmentList) {
            super(fragmentManager);
            this.tabsText = tabsText;
            this.mFragmentList = fragmentList;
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

    private Tooltip.TooltipView mMsgTooltipView;

    /**
     * Shows the data-center hint only while ToolTipUtils still reports its guide key as pending,
     * then marks the key as shown so the hint appears once. The tooltip view is built lazily and
     * reused if it already exists.
     */
    private void initToolTip() {
        if (ToolTipUtils.isShowToolTipGuide("DIET_RECORD_JUMP_TO_DATA_CENTER")) {
            if (mMsgTooltipView == null) {
                mMsgTooltipView = ToolTipUtils.showToolTipAutoMiss(
                        SportRecordMainActivity.this,
                        mTitleBar.getTextView(5),
                        Tooltip.Gravity.BOTTOM,
                        "历史记录可以在这里查看哦～");
            }
            mMsgTooltipView.show();
            ToolTipUtils.notShowToolTipGuide("DIET_RECORD_JUMP_TO_DATA_CENTER");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Runs on a share-finished event carrying the new feed entry's id. Both tabs reload, and the
     * banner becomes visible with a click listener that opens that entry and then hides the
     * banner. A later share replaces the listener with one for the newer id.
     */
    @RxBusReact(clazz = String.class, tag = RXBUS_TAG_SPORT_RECORD_SHARE_SUCCESS)
    public void refreshAfterShareFinish(final String id, String content) {

        if (sportRecordListFragment != null) {
            sportRecordListFragment.loadData(true);
        }

        if (sportRecordPicsFragment != null) {
            sportRecordPicsFragment.loadData(true);
        }

        sport_record_banner_rl.setOnClickListener(view -> {
            FeedDetailActivity.launchActivity(SportRecordMainActivity.this, id, null);
            sport_record_banner_rl.setVisibility(View.GONE);
        });

        sport_record_banner_rl.setVisibility(View.VISIBLE);

    }

    // 删除图片后 刷新数据
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_TAG_DIET_DELETE_PHOTO)
    public void refreshAfterDetePhoto(boolean needSweetHeart, String taskCode) {
        // The photo wall reloads only when the flag is true; the record list is left as it is.
        if (sportRecordPicsFragment != null && needSweetHeart) {
            sportRecordPicsFragment.loadData(true);
        }
    }

    // 删除记录后 刷新数据
    @RxBusReact(clazz = Boolean.class, tag = RXBUG_TAG_DIET_DELETE_RECORD)
    public void refreshAfterDeleteReocrd(boolean needSweetHear, String taskCode) {
        // Only the record list reloads, and only when the flag is true.
        if (sportRecordListFragment != null && needSweetHear) {
            sportRecordListFragment.loadData(true);
        }
    }
}
