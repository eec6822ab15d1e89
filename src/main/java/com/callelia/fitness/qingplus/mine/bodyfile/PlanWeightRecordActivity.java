/*
 * Lets the user edit a plan's initial and target weight on two tabs, each showing a
 * PlanWeightRecordFragment, and saves both to the server. launchActivity passes the two weights
 * and a starting tab. init injects ThinService, registers with RxBus and builds the tabs. Two
 * RxBus tags drive the screen: TAG_EVENT_UPDATEWEIGHTTABLEVALUE refreshes one tab's value label.
 * TAG_EVENT_RECORDPLANWEIGHT checks the weights held in the two BodyWeightTabItem objects, asks
 * whether to change the plan and calls updateInitWeight. On success, updateInitWeight posts
 * refresh and plan-update events and finishes.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.vo.EditWeightVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyWeightTabItem;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PlanWeightRecordFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 初始体重和目标体重更新
 */

public class PlanWeightRecordActivity extends BaseActivity{

    /**
     * Request code the launching activity receives in onActivityResult.
     */
    public static final int ACTIVITY_REQUESTCODE = 0;

    public static final String TAG_EVENT_UPDATEWEIGHTTABLEVALUE = "TAG_EVENT_UPDATEWEIGHTTABLEVALUE";
    public static final String TAG_EVENT_RECORDPLANWEIGHT = "TAG_EVENT_RECORDPLANWEIGHT";

    @Inject
    ThinService thinService;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ScrollViewPager mViewPager;

    private TabPageAdapter tabPageAdapter;
    private List<BodyWeightTabItem> bodyWeightTabItemList = new ArrayList<>();

    private PlanWeightRecordFragment initWeightRecordFragment;
    private PlanWeightRecordFragment targetWeightRecordFragment;

    private BodyWeightTabItem initWeightItem;
    private BodyWeightTabItem targetWeightItem;

    /**
     * The weights given at launch. They are the fallbacks for unedited tabs and the baseline for
     * the no-change check.
     */
    private double initWeight;
    private double targetWeight;

    private int tabIndex;


    private TipsDialog mTipsDialog;

    public static void launchActivity(Activity activity, double initWeight, double targetWeight,int index) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("initWeight", initWeight);
        bundle.putDouble("targetWeight", targetWeight);
        bundle.putInt("tabIndex", index);
        intent.putExtras(bundle);
        intent.setClass(activity, PlanWeightRecordActivity.class);
        activity.overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.slide_out_to_bottom);
        activity.startActivityForResult(intent,ACTIVITY_REQUESTCODE);
    }


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setLeftTextDrawable(R.mipmap.icon_title_close_gray);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_weight_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before anything uses thinService; registering enables the @RxBusReact
        // methods and is paired with the unregister in onDestroy.
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
    }

    private void initData(){
        Bundle bundle = getIntent().getExtras();
        // Without extras, both weights stay 0 and the first tab opens.
        if(bundle != null){
            initWeight = bundle.getDouble("initWeight");
            targetWeight = bundle.getDouble("targetWeight");
            tabIndex = bundle.getInt("tabIndex");
        }

        // The save handler and the value labels read these two objects; list order puts initial
        // weight on tab 0 and target weight on tab 1.
        initWeightItem = new BodyWeightTabItem("初始体重",0,0);
        targetWeightItem = new BodyWeightTabItem("目标体重",0,1);

        bodyWeightTabItemList.add(initWeightItem);
        bodyWeightTabItemList.add(targetWeightItem);

        List<Fragment> fragments = new ArrayList<>();
        initWeightRecordFragment = PlanWeightRecordFragment.newInstance(initWeightItem,initWeight);
        targetWeightRecordFragment = PlanWeightRecordFragment.newInstance(targetWeightItem,targetWeight);
        fragments.add(initWeightRecordFragment);
        fragments.add(targetWeightRecordFragment);

        initTabAndFragments(bodyWeightTabItemList,fragments);
    }

    //保存
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_RECORDPLANWEIGHT)
    public void onRecordPlanWeight(boolean bool,String tag){

        // A false payload does nothing.
        if(bool){

            double currentUpdateInitWeight;
            // A value of 0 means the tab was not edited, so the launch value is used; e.g.
            // launched with 70 and edited to 68, 68 is used.
            if(initWeightItem.getValue() != 0){
                currentUpdateInitWeight = initWeightItem.getValue();

            }else {
                currentUpdateInitWeight = initWeight;
            }

            double currentUpdateTargetWeigiht;
            if(targetWeightItem.getValue() != 0){
                currentUpdateTargetWeigiht = targetWeightItem.getValue();
            }else {
                currentUpdateTargetWeigiht = targetWeight;
            }

            //当前用户体重
            double currentUserWeight = applicationEx.getCurrentUser().getCurrentWeight();

            //目标体重须低于初始体重且不超过当前体重，否则请重新填写
            if(currentUpdateTargetWeigiht >= currentUpdateInitWeight){
                ToastUtil.show("您的目标体重应低于初始体重哦");
                return;
            }else if(currentUpdateTargetWeigiht > currentUserWeight){
                ToastUtil.show("您的目标已超过当前体重，请重新设置");
                return;
            }else {

                if(currentUpdateTargetWeigiht < 30){

                    ToastUtil.show("太轻了可不健康哦，重新输入一个目标体重吧！");
                    return;
                }

                // Exact comparison with the launch values: if neither changed, the activity closes
                // with no server call and no events.
                if(currentUpdateTargetWeigiht == targetWeight && currentUpdateInitWeight == initWeight){
                    //目标体重和初始体重都没有发生变化，不做更新
                    this.finish();
                }else {

                    // Copies into locals that are never reassigned, so the dialog lambda can
                    // capture them.
                    double finalCurrentUpdateInitWeight = currentUpdateInitWeight;
                    double finalCurrentUpdateTargetWeigiht = currentUpdateTargetWeigiht;
                    mTipsDialog = AlertDialogUtil.getTipsDialog(PlanWeightRecordActivity.this, null, "您的体重数据已发生变化，是否更换计划呢？", "更换", "不更换", false, view -> {
                        // Both buttons save the same weights; only the reset-plan flag differs,
                        // false for "不更换" and true for "更换".
                        switch (view.getId()) {
                            case R.id.cancle_btn:

                                updateInitWeight(false, finalCurrentUpdateInitWeight, finalCurrentUpdateTargetWeigiht);
                                mTipsDialog.close();
                                break;
                            case R.id.confirm_btn:
                                updateInitWeight(true, finalCurrentUpdateInitWeight, finalCurrentUpdateTargetWeigiht);
                                mTipsDialog.close();
                                break;
                        }
                    });

                    mTipsDialog.show();
                }
            }
        }
    }

    /**
     * The parameters hide the fields of the same name, so the saved values here are the edited
     * ones.
     */
    private void updateInitWeight(final boolean isResetPaln,final double initWeight,final double targetWeight){

        showProgressDialog();

        mRxManager.add(thinService.weightInitUpdate(this.applicationEx.getServerId(),initWeight,targetWeight).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                // Responses arriving after the activity is destroyed are dropped before any view
                // is touched.
                if(isDestroy()){
                    return;
                }

                dismissProgressDialog();
                ToastUtils.showShort(message);

            }

            @Override
            public void responseOnNext(String response) {
                if(isDestroy()){
                    return;
                }

                dismissProgressDialog();

                // Rewrites every tab's value label from bodyWeightTabItemList by index: 0 shows
                // "--", anything else goes through DoubleUtil.round with 1.
                for(int i=0; i<mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabLayout.getTabAt(i);
                    if(tab != null && tab.getCustomView() != null){
                        TextView valueTextView = (TextView) tab.getCustomView().findViewById(R.id.degree_tabitem_value_tv);

                        if(bodyWeightTabItemList.get(i).getValue() == 0){
                            valueTextView.setText("--");
                        }else {
                            valueTextView.setText("" + DoubleUtil.round(bodyWeightTabItemList.get(i).getValue(), 1));
                        }
                    }
                }

                // Other screens learn of the change through these two posts; the EditWeightVO
                // carries the saved weights and the plan choice, and the screen closes only after
                // both posts.
                RxBus.getDefault().post(true,"RXBUS_REFRESH_PERSONAL_FRAGMENT");

                ToastUtils.showShort("记录成功");
                EditWeightVO editWeightVO = new EditWeightVO();
                editWeightVO.setInitWeight(initWeight);
                editWeightVO.setTargetWeight(targetWeight);
                editWeightVO.setResetPaln(isResetPaln);
                RxBus.getDefault().post(editWeightVO,"RXBUS_UPDATE_PLAN_WEIGHT");
                finish();

            }
        }));

    }

    //体重值更新
    @RxBusReact(clazz = BodyWeightTabItem.class,tag = TAG_EVENT_UPDATEWEIGHTTABLEVALUE)
    public void onUpdateTableValue(BodyWeightTabItem bodyWeightTabItem, String tag){

        // The item's position picks the tab, so it must match the item's index in
        // bodyWeightTabItemList.
        int pos = bodyWeightTabItem.getPosition();

        TabLayout.Tab tab = mTabLayout.getTabAt(pos);

        if(tab != null && tab.getCustomView() != null){
            // Searches from the custom view's parent, the tab's own view, which also contains the
            // value label.
            TextView valueTextView = (TextView) ((View)tab.getCustomView().getParent()).findViewById(R.id.degree_tabitem_value_tv);

            if(bodyWeightTabItem.getValue() == 0){
                valueTextView.setText("--");
            }else {
                valueTextView.setText("" + DoubleUtil.round(bodyWeightTabItem.getValue(), 1));
            }
        }
    }

    private void initTabAndFragments(List<BodyWeightTabItem> dataHistorys,List<Fragment> fragments) {
        // The adapter and the activity share bodyWeightTabItemList, so item values changed
        // elsewhere show up in page titles and tab views.
        tabPageAdapter = new TabPageAdapter(this, fragments, dataHistorys);
        mViewPager.setAdapter(tabPageAdapter);
        // setupWithViewPager creates the tabs from getPageTitle, so custom views can only be
        // attached after it.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each tab gets an inflated name/value view, and the tab's own view is tagged with its
        // index.
        for(int i=0; i<mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if(tab == null){
                continue;
            }
            tab.setCustomView(tabPageAdapter.getTabView(i));
            if (tab.getCustomView() != null) {
                ((View) tab.getCustomView().getParent()).setTag(i);
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // When the start index is already selected, e.g. 0, no selection callback fires, so the
        // selected tab is styled here explicitly.
        mViewPager.setCurrentItem(tabIndex);
        TabLayout.Tab selectTab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        updateTabView(selectTab, true);
    }


    /**
     * Needs a custom view on the tab, which initTabAndFragments sets for every tab; the selected
     * tab's name is bold and larger.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        if(isSelected) {
            TextView nameTextView = (TextView) tab.getCustomView().findViewById(R.id.degree_tabitem_name_tv);
            nameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            nameTextView.setTextSize(SizeUtils.sp2px(8));
            nameTextView.setText(tab.getText());
        }else {
            TextView nameTextView = (TextView) tab.getCustomView().findViewById(R.id.degree_tabitem_name_tv);
            nameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameTextView.setTextSize(SizeUtils.sp2px(6));
            nameTextView.setText(tab.getText());
        }
    }

    /**
     * Pairs fragments and tab items by index; getCount comes from the fragment list, so both lists
     * must stay the same length.
     */
    class TabPageAdapter extends FragmentPagerAdapter {

        private FragmentActivity activity;

        private List<Fragment> mFragments;

        private List<BodyWeightTabItem> mListData;
        public TabPageAdapter(FragmentActivity activity, List<Fragment> fragments,List<BodyWeightTabItem> listData) {
            super(activity.getSupportFragmentManager());
            this.activity = activity;
            mFragments = fragments;
            mListData = listData;

        }

        /**
         * Appends to both lists together to keep the indices aligned, then tells the pager to
         * rebuild.
         */
        public void addTab(BodyWeightTabItem bodyDegreeHistoryData, Fragment fragment) {
            mFragments.add(fragment);
            mListData.add(bodyDegreeHistoryData);
            notifyDataSetChanged();
        }

        /**
         * Inflated without a parent because TabLayout attaches it as the tab's custom view; the
         * value label uses the same 0 → "--" rule.
         */
        public View getTabView(int position) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_body_degree_tab_item, null);

            TextView nameTextView = (TextView) view.findViewById(R.id.degree_tabitem_name_tv);
            nameTextView.setTextSize(SizeUtils.sp2px(6));
            nameTextView.setText(mListData.get(position).getName());

            TextView valueTextView = (TextView) view.findViewById(R.id.degree_tabitem_value_tv);
            if(mListData.get(position).getValue() == 0){
                valueTextView.setText("--");
            }else {
                valueTextView.setText("" + DoubleUtil.round(mListData.get(position).getValue(), 1));
            }
            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mListData.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
