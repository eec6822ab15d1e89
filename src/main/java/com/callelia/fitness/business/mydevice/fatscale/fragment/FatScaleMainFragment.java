/*
 * Hosts two child pages, a fat-scale page and a body-trend page, in one container and switches
 * between them with a two-tab bottom bar. initView builds the tabs and registers with the RxBus.
 * onActivityCreated then creates or recovers the children into mFragments. The tab listener shows
 * one child, hides the other and records an analytics event. Tab positions index mFragments
 * directly, so the order of the tabs must match FIRST and SECOND.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

public class FatScaleMainFragment extends BaseFragment {
    /**
     * These are indices into mFragments and also tab positions; the first tab added in initView is
     * FIRST.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;

    private BottomBar mBottomBar;


    /**
     * Filled in onActivityCreated, after the view and tabs exist; the tab listener reads both
     * slots on every switch.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];

    public static FatScaleMainFragment newInstance() {

        Bundle args = new Bundle();

        FatScaleMainFragment fragment = new FatScaleMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fatscale_main, container, false);
        initView(view);

        return view;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so each view creation is matched by one
        // unregistration.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A FatScaleFragment child is found here when the fragment manager restored children from
        // saved state; creating new ones then would put duplicates in the container.
        SupportFragment firstFragment = findChildFragment(FatScaleFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = FatScaleFragment.newInstance();
            mFragments[SECOND] = BodyTrendFragment.newInstance();

            // Adds both children to the container and shows the one at FIRST, leaving SECOND
            // hidden until its tab is picked.
            loadMultipleRootFragment(R.id.main_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND]);
        } else {
            // 子Fragment已存在,只取回它们的引用
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(BodyTrendFragment.class);
        }
    }


    private void initView(View view) {
        RxBus.getDefault().register(this);// 订阅者
        getActivityComponent().inject(this);
        mBottomBar = (BottomBar) view.findViewById(R.id.main_bottomBar);
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.mipmap.me_tab_weight, "脂肪秤"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.me_tab_bodytrend, "体趋势"));

        // Selects the fat-scale tab so the highlighted tab matches the child shown at FIRST.
        mBottomBar.setCurrentItem(0);

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // For example, tapping the second tab while the first is active gives position 1
                // and prePosition 0, which shows BodyTrendFragment and hides FatScaleFragment.
                showHideFragment(mFragments[position], mFragments[prePosition]);

                // Each tab records its own fixed event id; positions other than the two cases
                // record nothing.
                switch (position) {
                    case FIRST:
                        //脂肪秤
                        QJAnalyticsUtils.recordEvent(getActivity(), "8009");
                        break;
                    case SECOND:
                        //体趋势
                        QJAnalyticsUtils.recordEvent(getActivity(), "8012");
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {
                //不处理
            }

            @Override
            public void onTabReselected(int position) {
                //不处理
            }
        });

    }

}
