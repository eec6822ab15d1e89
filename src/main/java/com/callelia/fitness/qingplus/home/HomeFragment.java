/*
 * A fragment that inflates fragment_home, gets its two remote services injected from the activity
 * component in init, and answers a search button click by opening the search activity.
 */
package com.callelia.fitness.qingplus.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.search.AppSearchActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

/**
 * 旧版首页(社区页的前身): 标题栏的搜索按钮打开搜索页。
 */
public class HomeFragment extends BaseFragment {

    @Inject
    HomeService homeService;
    @Inject
    EventService eventService;

    TabLayout mTabs;
    ViewPager mViewpager;
    View mEditTipView;
    ImageView home_message_button;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        // homeService and eventService stay null until this injection runs.
        getActivityComponent().inject(this);
    }

    public void onClick(View view) {
        // Only home_search_btn is handled; a click from any other view id does nothing.
        switch (view.getId()) {
            case R.id.home_search_btn:
                Utils.jumpUI(getActivity(), AppSearchActivity.class);
                break;
        }
    }
}
