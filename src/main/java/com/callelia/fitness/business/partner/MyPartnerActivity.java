/*
 * Partner screen with two tabs, "我和拍档" and "拍档英雄榜", each backed by a fragment in a ViewPager. init
 * injects dependencies, registers on RxBus, submits step data and asks the server for a group link
 * that adds a title-bar button. It then builds the tabs and keeps the tab strip and the pager in
 * step through two listeners. The starting tab comes from the "type" extra.
 */
package com.callelia.fitness.business.partner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.partner.fragment.MyPartnerFragment;
import com.callelia.fitness.business.partner.fragment.PartnerHeroFragment;
import com.callelia.fitness.business.partner.vo.InvitationListVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的拍档，包含拍档的打卡情况
 */
public class MyPartnerActivity  extends BaseActivity{

    CommonTabLayout mabs;
    ViewPager mViewpager;


    @Inject
    MineService mineService;
    private MyPartnerPagerAdapter myPartnerPagerAdapter;

    // Tab标题文本
    private String[] mTabTitles = {"我和拍档", "拍档英雄榜"};
    // Tab数据集合
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Filled in the same order as mTabTitles; the pager adapter reads titles and fragments by the
     * same position, so both must keep the same length.
     */
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();


    /**
     * Read from the "isBackToMain" extra; launchActivity below does not set it, so on that path it
     * stays false.
     */
    private boolean isBackToMain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_partner;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍档");
        mTitleBar.setDividerVisible(false);
    }

    @Override
    public void onBackPressedSupport() {
        // When set, back opens the main screen before this one finishes.
        if(isBackToMain){
            MainActivity.launchActivity(this);
        }
        finish();
    }
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setSwipeBackEnable(false);
        // Injection must come before getGroupUrl, which uses mineService.
        getActivityComponent().inject(this);

        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            isBackToMain = bundle.getBoolean("isBackToMain");
        }

        //提交步数到服务器
        AutoSubmitStepUtils.submitStepDateToServer(this, false);

        getGroupUrl();

        initMyPartnerTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void getGroupUrl(){
        // The subscription is added to mRxManager; the button appears only when the response
        // carries a non-empty link.
        mRxManager.add(mineService.getGroupUrl().subscribe(new ResponseSubscriber<InvitationListVO>() {
            @Override
            protected void responseOnNext(final InvitationListVO vo) {
                final String groupUrl = vo.getGroupUrl();
                if (!StringUtils.isEmpty(groupUrl)) {
                    mTitleBar.setRightText("加入打卡群");
                    mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebViewActivity.launchActivity(MyPartnerActivity.this, groupUrl);
                        }
                    });
                }
            }

            @Override
            protected void responseOnError(int errorCode, String msg) {
            }
        }));
    }
    //初始化Tab标签切换
    private void initMyPartnerTab(){
        for(int i = 0; i < mTabTitles.length; i++){
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }
        mabs.setTabData(mTabEntities);

        //将Fragment加入ArrayList
        mTabFragments.add(MyPartnerFragment.newInstance());
        mTabFragments.add(PartnerHeroFragment.newInstance());

        // Both fragments are added before the adapter is set, so getCount already reports two.
        myPartnerPagerAdapter = new MyPartnerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(myPartnerPagerAdapter);

        mabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager, and page swipes below move the tab marker, so the two
                // stay in step.
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // getInt returns 0 when the key is absent; only 0 and 1 are accepted, so for example a
            // type of 5 falls back to the first tab.
            int type = bundle.getInt("type");
            if(type>=0 && type<=1) {
                mViewpager.setCurrentItem(type);
            } else {
                mViewpager.setCurrentItem(0);
            }
        } else {
            mViewpager.setCurrentItem(0);
        }

    }

    public static void launchActivity(Context context, int type){
        // When Utils.isLogin reports no login, nothing is launched.
        if(!Utils.isLogin(context)){
            return;
        }
        Bundle bundle = new Bundle();
        // The type chooses the starting tab: 0 for the partner tab and 1 for the hero list.
        bundle.putInt("type",type);
        Utils.jumpNewTaskUI(context, MyPartnerActivity.class, bundle);
    }

    /**
     * Serves the pre-built fragment list; getItem returns the same instances rather than creating
     * new ones.
     */
    private class MyPartnerPagerAdapter extends FragmentPagerAdapter {

        public MyPartnerPagerAdapter(FragmentManager fm) {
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
