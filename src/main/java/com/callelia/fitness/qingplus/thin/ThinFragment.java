/*
 * Builds a weight-loss home screen: a header with weight change, daily steps and a badge counting
 * unfinished challenges, above a tab strip and a two-page pager of plan fragments. init injects
 * dependencies, registers on RxBus, loads a font, then sets up the pull-down gesture, the tabs and
 * the first fetch of index data, in that order. Each successful fetch stores the result in
 * mThinIndexDto, fills the header and posts it under TAG_EVENT_ONREFRESHTHIN for the pages, and
 * onSupportVisible posts the stored value again. A refetch starts when true arrives under
 * TAG_EVENT_ONREFRESHTHINDATA or position 1 arrives on the main-tab reselect tag.
 */
package com.callelia.fitness.qingplus.thin;

import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.ChallengeIndexActivity;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.qingplus.thin.dto.ThinTopDto;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;

import java.util.ArrayList;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ThinFragment extends BaseFragment {

    /**
     * Tag under which each fetched ThinIndexDto is posted to the pages in the pager.
     */
    public static final String TAG_EVENT_ONREFRESHTHIN = "TAG_EVENT_ONREFRESHTHIN";
    /**
     * Tag whose Boolean events ask this fragment to refetch steps and index data; a false value is
     * ignored.
     */
    public static final String TAG_EVENT_ONREFRESHTHINDATA = "TAG_EVENT_ONREFRESHTHINDATA";

    public static final String FRAGMENT_TAG = "ThinFragment";

    @Inject
    MainService mainService;
    @BindView(R.id.thin_viewpager)
    ViewPager thin_viewpager;
    @BindView(R.id.thin_tabs)
    CommonTabLayout thin_tabs;
    @BindView(R.id.thin_lose_weight_textview)
    TextView thin_lose_weight_textview;
    @BindView(R.id.thin_show_handbook_textview)
    TextView thin_show_handbook_textview;
    @BindView(R.id.thin_step_num_textview)
    TextView thin_step_num_textview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.thin_edit_weight_textview)
    TextView thin_edit_weight_textview;
    @BindView(R.id.thin_bonus_challenge_image)
    ImageView thin_bonus_challenge_image;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    /**
     * Titles are read by position alongside mTabFragments, so their order must match the order the
     * pages are added in initThinTab.
     */
    private String[] mTabTitles = {"我的计划", "速瘦十斤"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Created on the first header fill and reused, so later fetches only change its number.
     */
    private Badge bonusChallengeBadge;
    /**
     * Non-null only while the guide tooltip is on screen; cleared in onSupportInvisible.
     */
    private Tooltip.TooltipView mDataCenterTooltipView;

    public static ThinFragment newInstance() {
        return new ThinFragment();
    }


    @Override
    public void init() {
        // Must run before initThinData, which calls the injected mainService.
        getActivityComponent().inject(this);
        // Lets the @RxBusReact methods below receive events; paired with the unregister in
        // onDestroyView.
        RxBus.getDefault().register(this);
        // Set before initThinData, which applies this typeface to the weight text.
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        initHandBook();
        initThinTab();
        initThinData();

    }

    @Override
    public void onDestroyView() {
        // Undoes the register in init, made when the view was set up.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Steps are read again on every show, one second later.
        showDaySteps();//显示步数
        initDataCenterToolTip();
        // The plan pages subscribe once the shown pager has laid them out; they get the index fetched before.
        if (mThinIndexDto != null) {
            thin_viewpager.post(() -> RxBus.getDefault().post(mThinIndexDto, TAG_EVENT_ONREFRESHTHIN));
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Removes the guide tooltip when the screen is hidden so it does not stay over another
        // screen, and drops the reference so the next show makes a fresh one.
        if (mDataCenterTooltipView != null) {
            mDataCenterTooltipView.remove();
            mDataCenterTooltipView = null;
        }
    }

    /**
     * 日签相关
     */
    private void initHandBook() {
        // The pull-down here opens the daily sign page instead of reloading data.
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                LogUtils.i("onHeaderPulling", percent);
                //这里做显示伸开查看日签
                String handBookTiet;
                // A pull past half the header height arms the handbook: for example percent 0.6
                // sets the flag and shows the release prompt, while pulling back to 0.4 clears it
                // again, so only the depth at release counts.
                if (percent >= 0.5) {
                    isShowHandBook = true;
                    handBookTiet = "·松开查看日签·";

                } else {
                    isShowHandBook = false;
                    handBookTiet = "·下拉查看日签·";
                }
                if (thin_show_handbook_textview != null) {
                    thin_show_handbook_textview.setText(handBookTiet);
                }

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                LogUtils.i("onHeaderPulling", percent);
                // Acts only once the header has fully returned (percent 0); clearing the flag
                // makes one pull open the activity at most once.
                if (percent == 0) {
                    if (thin_show_handbook_textview != null) {
                        thin_show_handbook_textview.setText("·下拉查看日签·");
                    }

                    if (isShowHandBook) {
                        HandBookActivity.launchActivity(getActivity());
                        isShowHandBook = false;
                    }

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogUtils.i("onRefresh", "onRefresh");
                // Finishes at once because the gesture only opens the handbook and no data is
                // reloaded.
                refreshlayout.finishRefresh();
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }


            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

        });
    }

    private void initDataCenterToolTip() {
        // The guide shows once: right after showing it the key is marked so later visible calls
        // skip this block.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_THIN_BONUS_CHALLENGE")) {
            if (mDataCenterTooltipView == null) {
                mDataCenterTooltipView = ToolTipUtils.showToolTipAutoMiss(getContext(), thin_lose_weight_textview, Tooltip.Gravity.BOTTOM, "点击进入数据中心记录体重噢");
            }
            mDataCenterTooltipView.show();
            ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_THIN_BONUS_CHALLENGE");
        }
    }


    /**
     * 延迟一秒显示当天步数
     */
    private void showDaySteps() {
        if (thin_step_num_textview != null) {
            thin_step_num_textview.postDelayed(() -> {
                if (thin_step_num_textview != null) {//一定要加这句,解决onDestroyView空指针问题
                    // For example 0 shows the no-steps text, while 3500 shows "3500步".
                    int currentStepCount = AutoSubmitStepUtils.getCurrentStepCount();
                    String stepStr = "";
                    if (currentStepCount == 0) {
                        stepStr = "暂无步数";
                    } else {
                        stepStr = currentStepCount + "步";
                    }
                    thin_step_num_textview.setText(stepStr);
                }
            }, 1000);
        }
    }

    private void initThinData() {
        thin_lose_weight_textview.setTypeface(fontFace);
        UserModel user = applicationEx.getCurrentUser();
        // Sends the user's server id and current weight; the subscription is kept in mRxManager.
        // On error only the progress dialog is dismissed, so the header keeps its old values and
        // nothing is posted to the pages.
        mRxManager.add(mainService.getThinIndex(user.getServerId(), user.getCurrentWeight()).subscribe(new ResponseSubscriber<ThinIndexDto>() {

            @Override
            public void responseOnError(int status, String errorMessage) {
                dismissProgressDialog();
            }

            @Override
            public void responseOnNext(ThinIndexDto thinIndexDto) {
                // Kept so onSupportVisible can post it again to pages that subscribe after this
                // fetch.
                mThinIndexDto = thinIndexDto;
                initThinHeader(mThinIndexDto);
                RxBus.getDefault().post(mThinIndexDto, TAG_EVENT_ONREFRESHTHIN);

            }

        }));
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHTHINDATA)
    public void onRefreshThinIndex(boolean isRefresh, String tag) {
        // Refetches steps and index data on true, the same work the main-tab reselect handler does
        // for position 1.
        if (isRefresh) {
            showDaySteps();
            initThinData();
        }
    }

    private ThinIndexDto mThinIndexDto;
    private Typeface fontFace;
    private boolean isShowHandBook;

    private void initThinHeader(ThinIndexDto thinIndexDto) {
        ThinTopDto top = thinIndexDto.getTop();
        thin_lose_weight_textview.setText(top.getWeightChange() + "");
        thin_edit_weight_textview.setText(top.getWeightExplain() + "");
        // The badge is bound to the challenge image once; QBadgeView is given the primary color
        // and placed at the top end corner.
        if (bonusChallengeBadge == null) {
            bonusChallengeBadge = new QBadgeView(getContext())
                    .bindTarget(thin_bonus_challenge_image)
                    .setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0f, true)
                    .setBadgePadding(3, true)
                    .setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        }
        // The number comes from the same top block that fills the weight texts above.
        bonusChallengeBadge.setBadgeNumber(thinIndexDto.getTop().getUndoneChallenge());
    }

    @OnClick({R.id.thin_bonus_challenge_layout, R.id.thin_edit_weight_textview, R.id.thin_lose_weight_layout, R.id.thin_show_handbook_layout, R.id.thin_step_num_layout})
    public void onClick(View v) {
        // The edit-weight text and the lose-weight layout both open the weight page of the data
        // center.
        switch (v.getId()) {
            case R.id.thin_show_handbook_layout:
                HandBookActivity.launchActivity(getActivity());
                break;
            case R.id.thin_edit_weight_textview:
            case R.id.thin_lose_weight_layout:
                DataCenterActivity.launchActivity(getContext(), DataCenterActivity.EXTRA_WEIGHT);
                break;
            case R.id.thin_bonus_challenge_layout:
                ChallengeIndexActivity.launchActivity(getActivity());
                break;
            case R.id.thin_step_num_layout:
                StepMainActivity.launchActivity(getActivity());
                break;
        }
    }

    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {
        // Only position 1 of the main tabs triggers a refetch; any other position is ignored.
        switch (position) {
            case 1:
                showDaySteps();
                initThinData();
                break;
        }
    }


    private void initThinTab() {
        // Clearing both lists first keeps a repeated call from adding duplicate tabs or pages.
        mTabEntities.clear();
        mTabFragments.clear();
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }
        thin_tabs.setTabData(mTabEntities);
        mTabFragments.add(MyThinPlanFragment.newInstance());
        mTabFragments.add(MyVipServiceFragment.newInstance());
        // Uses the child fragment manager because the pages live inside this fragment.
        thin_viewpager.setAdapter(new ThinPagerAdapter(getChildFragmentManager()));
        // This listener and the page listener below keep the tab strip and the pager in step in
        // both directions.
        thin_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                thin_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        thin_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                thin_tabs.setCurrentTab(position);
            }
        });
        // Starts on the first page, the plan page.
        thin_viewpager.setCurrentItem(0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin;
    }

    /**
     * Pages and titles are both looked up by position, so mTabTitles must have an entry for every
     * fragment in mTabFragments.
     */
    private class ThinPagerAdapter extends FragmentPagerAdapter {

        public ThinPagerAdapter(FragmentManager fm) {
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
    }
}
