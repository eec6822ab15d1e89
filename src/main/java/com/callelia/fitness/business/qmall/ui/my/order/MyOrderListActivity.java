/*
 * Shows two order lists in a ViewPager, service orders on page 0 and shop orders on page 1. A tab
 * strip is kept in step with the pager in both directions. The launch extra "type" chooses the
 * starting page. The screen also observes ClassConcrete while it lives, and closes itself on three
 * kinds of type-2 event, forwarding a tab-switch event for two of them. Destroying it resets
 * ApplicationEx.isWeixinPaying.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderCampFragment;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderFragment;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyOrderListActivity extends BaseActivity implements ClassObserver {

    public static final String TAG_EVENT_FINISH = "TAG_EVENT_FINISH";
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabs;
    @BindView(R.id.qm_my_order_list_tab_viewPager)
    ViewPager viewPager;

    CommonTipsDialog mTipsDialog;
    /**
     * Tab entries, in the same order as the fragments given to the pager.
     */
    private ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>(2);
    public static final int TYPE_ORDER_CAMP     = 0;
    public static final int TYPE_ORDER_PRODUCT  = 1;
    /**
     * Defaults to the service-order page when there are no extras; any value other than
     * TYPE_ORDER_CAMP selects the shop-order page.
     */
    int campType = TYPE_ORDER_CAMP;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单");
        mTitleBar.setRightText("联系客服");
        mTitleBar.setOnRightTextClickListener(view -> feedback());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registration is paired with removeObserver in onDestroy.
        ClassConcrete.getInstance().addObserver(this);

        Bundle bundle = getIntent().getExtras();
        setSwipeBackEnable(false);
        if (bundle != null) {
            // If the bundle exists but has no "type" key, getInt returns 0, which is
            // TYPE_ORDER_CAMP.
            campType = bundle.getInt("type");
        }

        // Fragment order must match tab order: index 0 for service orders, index 1 for shop
        // orders.
        List<Fragment> list = new ArrayList<>(2);
        list.add(MyOrderCampFragment.newInstance());
        list.add(MyOrderFragment.newInstance());

        tabEntityList.add(new TabEntity("专业服务订单", 0, 0));
        tabEntityList.add(new TabEntity("商城订单", 0, 0));
        mTabs.setTabData(tabEntityList);
        // Tab taps move the pager, and the page listener below moves the tab on swipes, so the two
        // stay in sync.
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        viewPager.setAdapter(new OrderAdapter(getSupportFragmentManager(), list));
        // For example, launchActivity(ctx, TYPE_ORDER_PRODUCT) gives campType 1, so both the tab
        // and the pager start at index 1.
        if(campType == TYPE_ORDER_CAMP){
            mTabs.setCurrentTab(0);
            viewPager.setCurrentItem(0, true);
        }else{
            mTabs.setCurrentTab(1);
            viewPager.setCurrentItem(1, true);
        }
        // Added after the initial selection; from then on each swipe updates the tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void feedback() {
        CustomServiceDialog csd = new CustomServiceDialog(this);
        csd.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ClassConcrete.getInstance().removeObserver(this);

        // The flag is cleared every time this screen is destroyed.
        ApplicationEx.isWeixinPaying = false;
    }

    /**
     * Passes the page choice as the int extra "type" that init reads.
     */
    public static void launchActivity(Context ctx, int campType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", campType);
        Utils.jumpNewTaskUI(ctx, MyOrderListActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_order_list;
    }

    @Override
    public void postDataUpdate(Object object) {

    }

    @Override
    public boolean onDataUpdate(Object object) {
        // The cast assumes every object posted through ClassConcrete to this observer is an
        // EventBean.
        EventBean eventBean = (EventBean) object;
        // Only type-2 events are handled; any other type returns false.
        if (2 == eventBean.getType()) {
            switch (eventBean.getClickId()){
                case R.id.qmall_finish_activity_message:
                    // obj must hold a Boolean, or this unboxing cast fails; the value is returned
                    // after finish.
                    boolean isRefresh = (boolean) eventBean.getObj();
                    finish();
                    return isRefresh;

                case R.id.qmall_order_list_finish_activity_check_tab_message:
                    // Asks the main mall screen to select its camp tab before this screen closes.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.qmall_main_check_camp_tab, true));
                    isRefresh = (boolean) eventBean.getObj();
                    finish();
                    return isRefresh;

                case R.id.qmall_finish_activity_check_message:
                    // Same as above, but asks for the shop tab instead.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.qmall_main_check_shop_tab, true));
                    isRefresh = (boolean) eventBean.getObj();
                    finish();
                    return isRefresh;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Pages over a fixed list; getItem returns the instances built in init instead of creating new
     * ones.
     */
    class OrderAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;

        public OrderAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
