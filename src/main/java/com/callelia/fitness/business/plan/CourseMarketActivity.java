/*
 * Shows a course library screen: it loads a CourseMarketDto from ThinService, puts a mDefaultTitle
 * category in front, and builds one tab and one CourseMarketItemFragment per category in a
 * ViewPager. Every fragment is handed the same DTO object. refreshCourseMarket pushes the
 * activity's current DTO back into each fragment whose view exists. RxBus events drive those
 * refreshes: a filter event replaces the DTO, and the subscribe and unsubscribe events change one
 * plan's subscribed flag in the item map. The filter popup in the title bar works on the loaded
 * DTO, so it stays closed until the request has succeeded.
 */
package com.callelia.fitness.business.plan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.view.popupwindow.CourseMarketFilterPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CourseMarketActivity extends BaseActivity {

    /**
     * RxBus tag for filter results; onFilterCourseMarket receives the whole filtered
     * CourseMarketDto under it.
     */
    public static final String TAG_EVENT_ONFILTER_COURSEMARKET = "TAG_EVENT_ONFILTER_COURSEMARKET";
    public static final String TAG_EVENT_ONSUBSCRIBED_COURSEMARKET = "TAG_EVENT_ONSUBSCRIBED_COURSEMARKET";//课程订阅
    public static final String TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET = "TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET";//课程取消订阅
    /**
     * Title of the first tab, added in initData; CourseMarketItemFragment compares its own title
     * against it to decide whether to show every plan in the item map instead of one category.
     */
    public static final String mDefaultTitle = "全部";
    @BindView(R.id.course_market_root_layout)
    LinearLayout course_market_root_layout;
    @BindView(R.id.course_market_tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.course_market_viewpager)
    ViewPager mViewPager;
    /**
     * When there are more tabs than this, initTabAndFragments fixes each tab to a quarter of the
     * screen width.
     */
    static final int TAB_MAX_NUM = 4;
    private CourseMarketFilterPopWindow mCourseMarketFilterPopWindow;
    /**
     * Null until the request in initData succeeds, and replaced later by filter events; the popup,
     * the subscribe handlers and refreshCourseMarket all read it.
     */
    private CourseMarketDto mCourseMarketDto;
    /**
     * Null until initTabAndFragments runs, which is why the subscribe handlers check it.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * 返回时是否跳转到主页面
     */
    private boolean isBackToMain;

    @Inject
    ThinService thinService;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_market;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @RxBusReact handlers below get
        // events only while the activity lives.
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);
        // Injection must come before initData, which uses thinService at once.
        getActivityComponent().inject(this);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key reads as false, so a back press then just finishes.
            isBackToMain = bundle.getBoolean("isBackToMain");
        }
        initData();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程库");
        mTitleBar.setRightText("筛选");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click from the current DTO; before data arrives
                // the click does nothing.
                if (mCourseMarketDto != null) {
                    mCourseMarketFilterPopWindow = new CourseMarketFilterPopWindow(CourseMarketActivity.this, mCourseMarketDto);
                    mCourseMarketFilterPopWindow.showAtLocation(course_market_root_layout, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        if (isBackToMain) {
            MainActivity.launchActivity(this);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {
        // The dialog is dismissed in both callbacks; on error nothing else happens, so no tabs are
        // built.
        showProgressDialog();
        mRxManager.add(thinService.getCourseMarket(applicationEx.getServerId()).subscribe(new ResponseSubscriber<CourseMarketDto>() {
            @Override
            protected void responseOnError(int errorCode, String message) {
                dismissProgressDialog();
            }

            @Override
            protected void responseOnNext(CourseMarketDto data) {
                dismissProgressDialog();
                mCourseMarketDto = data;
                {
                    List<CommonListDto> tempList = new ArrayList<>();
                    CommonListDto commonListDto = new CommonListDto();
                    commonListDto.setTitle(mDefaultTitle);
                    tempList.add(commonListDto);
                    tempList.addAll(data.getThinList());
                    data.setThinList(tempList);
                }
                initTabAndFragments(data);
            }
        }));
    }

    private void initTabAndFragments(CourseMarketDto dto) {
        final List<CommonListDto> thinList = dto.getThinList();
        // A null category list gives no tabs and an empty fragment list.
        int size = thinList != null ? thinList.size() : 0;

        final ArrayList<String> mTitles = new ArrayList<>(size);
        mFragments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            final String title = thinList.get(i).getTitle();
            mTitles.add(title);
            mFragments.add(CourseMarketItemFragment.newInstance(title, dto));
        }

        // Example: 6 titles on a 1080 px wide screen give 270 px per tab, converted to dp for
        // setTabWidth; with 4 or fewer titles, the layout's own tab widths stay.
        if (mTitles.size() > TAB_MAX_NUM) {
            mTabLayout.setTabWidth(SizeUtils.px2dp(applicationEx.getWidthPixels() / TAB_MAX_NUM));
        }

        // Tab i and page i come from the same list index, so each title stays paired with its
        // fragment.
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]), CourseMarketActivity.this, mFragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refreshCourseMarket() {
        // Hands the shared mCourseMarketDto to each fragment, which rebuilds its list by its own
        // title; mFragments must already be set when this runs.
        for (int i = 0; i < mFragments.size(); i++) {
            CourseMarketItemFragment fragment = (CourseMarketItemFragment) mFragments.get(i);
            // Tabs the pager has not created yet have no view to refresh.
            if (fragment.getView() == null) {
                continue;
            }
            fragment.initRecyclerData(mCourseMarketDto);
        }
    }

    @RxBusReact(clazz = CourseMarketDto.class, tag = TAG_EVENT_ONFILTER_COURSEMARKET)
    public void onFilterCourseMarket(CourseMarketDto dto, String tag) {
        // Later subscribe events and the filter popup then work on the filtered DTO.
        mCourseMarketDto = dto;
        refreshCourseMarket();
    }

    @RxBusReact(clazz = String.class, tag = TAG_EVENT_ONSUBSCRIBED_COURSEMARKET)
    public void onSubscribedMarket(String planId, String tag) {
        // Events that arrive before the data and tabs exist are dropped.
        if (mCourseMarketDto == null || mFragments == null)
            return;
        Map<String, PlanDto> itemMap = mCourseMarketDto.getItemMap();
        // An unknown planId changes nothing and skips the refresh.
        if (itemMap.containsKey(planId)) {
            PlanDto planDto = itemMap.get(planId);
            planDto.setSubscribed(0);
            itemMap.put(planId, planDto);
        } else {
            return;
        }
        refreshCourseMarket();
    }

    @RxBusReact(clazz = String.class, tag = TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET)
    public void onUnSubscribedMarket(String planId, String tag) {
        // Same flow as onSubscribedMarket, setting the other flag value.
        if (mCourseMarketDto == null || mFragments == null)
            return;
        Map<String, PlanDto> itemMap = mCourseMarketDto.getItemMap();
        if (itemMap.containsKey(planId)) {
            PlanDto planDto = itemMap.get(planId);
            planDto.setSubscribed(1);
            itemMap.put(planId, planDto);
        } else {
            return;
        }
        refreshCourseMarket();
    }
}
