/*
 * Builds the five tab pages once in init, shows one of them with loadMultipleRootFragment, and
 * switches between them by show and hide, so each page keeps its state. mCurrentTab is the only
 * record of the visible tab: selectTabView sets it together with the selected state of the tab
 * views, and showTab reads it to know which page to hide. Taps, calls to switchTab from
 * MainActivity, and RxBus events all lead to showTab; a tap on the tab already shown posts the
 * refresh event instead. The RxBus registration made at the end of init is undone in
 * onDestroyView.
 */
package com.callelia.fitness.qingplus.main;

import android.os.Bundle;
import android.view.View;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.community.CommunityFragment;
import com.callelia.fitness.qingplus.mall.MallFragment;
import com.callelia.fitness.qingplus.mine.MineFragment;
import com.callelia.fitness.qingplus.thin.ThinFragment;
import com.callelia.fitness.qingplus.vipserve.VipServeFragment;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 首页的底部tab: 服务、瘦身、社区、商城、我的。再次点击当前tab时, 以RxBus的
 * "TAG_EVENT_ONMAINTABRESELECTED"发出该tab的序号, 各页面据此刷新; 也收这个事件来切换tab。
 */
public class MainFragment extends BaseFragment {

    public static final String TAG_EVENT_ONMAINTABRESELECTED = "TAG_EVENT_ONMAINTABRESELECTED";
    private static final String KEY_TAB_POS = "tabPos";
    /**
     * Index i means tab i everywhere: mFragments[i], the tabPos value and the event payload.
     * MainActivity's old-screen mapping relies on 1 being thin and 2 being community.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_vipserve, R.id.main_tab_thin,
            R.id.main_tab_community, R.id.main_tab_mall, R.id.main_tab_mine};

    @Inject
    MessageCenterService messageCenterService;

    /**
     * Filled in init in TAB_IDS order; the tab views and the pages must stay aligned by index.
     */
    private final SupportFragment[] mFragments = new SupportFragment[TAB_IDS.length];
    /**
     * Stays -1 until init calls selectTabView; showTab indexes mFragments with it, so it has to be
     * set before any switch.
     */
    private int mCurrentTab = -1;

    public static MainFragment newInstance(int tab) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TAB_POS, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        mFragments[0] = VipServeFragment.newInstance();
        mFragments[1] = ThinFragment.newInstance();
        mFragments[2] = CommunityFragment.newInstance();
        mFragments[3] = MallFragment.newInstance();
        mFragments[4] = MineFragment.newInstance();
        // Out-of-range values, such as the -1 from MainActivity.launchActivity(context), fall back
        // to tab 0.
        int tab = getArguments() != null ? getArguments().getInt(KEY_TAB_POS, 0) : 0;
        if (tab < 0 || tab >= TAB_IDS.length) {
            tab = 0;
        }
        loadMultipleRootFragment(R.id.main_fragment_container, tab, mFragments);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            // The final copy made in each iteration gives each listener its own index.
            getView().findViewById(TAB_IDS[i]).setOnClickListener(v -> switchTab(index));
        }
        selectTabView(tab);
        // Registered last, so an event can only arrive after mCurrentTab and the views are set.
        RxBus.getDefault().register(this);
    }

    /**
     * 显示第tab个页面; 已显示时只发出刷新事件
     */
    public void switchTab(int tab) {
        if (tab < 0 || tab >= TAB_IDS.length) {
            return;
        }
        if (tab == mCurrentTab) {
            // This fragment receives its own post too, but onTabSelectedEvent then calls showTab
            // with the current tab, which does nothing.
            RxBus.getDefault().post(tab, TAG_EVENT_ONMAINTABRESELECTED);
        } else {
            showTab(tab);
        }
    }

    /**
     * 其它页面发出的tab事件(如称重后返回首页)切换到该tab
     */
    @RxBusReact(clazz = Integer.class, tag = TAG_EVENT_ONMAINTABRESELECTED)
    public void onTabSelectedEvent(int index, String tag) {
        // Example: an event carrying 3 from another page shows the mall page; one carrying 7 is
        // ignored.
        if (index >= 0 && index < TAB_IDS.length) {
            showTab(index);
        }
    }

    private void showTab(int tab) {
        if (tab != mCurrentTab) {
            // Hides the page at the old mCurrentTab before selectTabView moves mCurrentTab to the
            // new tab.
            showHideFragment(mFragments[tab], mFragments[mCurrentTab]);
            selectTabView(tab);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void selectTabView(int tab) {
        mCurrentTab = tab;
        for (int i = 0; i < TAB_IDS.length; i++) {
            getView().findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in init, so the fragment stops receiving events once its
        // views are gone.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
