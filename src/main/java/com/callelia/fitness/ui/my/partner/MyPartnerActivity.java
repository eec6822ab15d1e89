/*
 * Shows a two-tab pager screen. On init it submits step data, gives the tab indicator a colored
 * scroll bar, and binds an IndicatorViewPager whose adapter gives each entry in tabs a tab view
 * and a fragment. The title bar's left view closes the screen and its right view opens
 * FindPartnerActivity. launchActivity starts the screen in a new task only when Utils.isLogin
 * returns true.
 */
package com.callelia.fitness.ui.my.partner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.step.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.ui.my.partner.fragment.PartnerDetailFragment;
import com.callelia.fitness.ui.my.partner.fragment.PartnerHeroFragment;
import com.callelia.fitness.util.Utils;

public class MyPartnerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tab_indicator)
    ScrollIndicatorView tabIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * These labels set the adapter's page count and tab text. Pages are matched by index in
     * getFragmentForPage, so a new label needs a matching case there, or that method returns null
     * for its position.
     */
    private String[] tabs = new String[]{"我和拍档", "拍档英雄榜"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_partner;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Swipe-back is turned off, which keeps horizontal swipes for changing pager pages.
        setSwipeBackEnable(false);

        AutoSubmitStepUtils.submitStepDateToServer(this, false);
        tabIndicator.setScrollBar(new ColorBar(this, getResources().getColor(R.color.v4_main_color), 5));

        // With only two pages, a limit of 2 keeps both fragments attached once they have been
        // created.
        viewpager.setOffscreenPageLimit(2);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(tabIndicator, viewpager);
        indicatorViewPager.setAdapter(new PartnerFragmentAdapter(getSupportFragmentManager()));

        setListener();

    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                FindPartnerActivity.launchActivity(view.getContext());
                break;
            default:
                break;
        }
    }

    /**
     * <p>功能描述：启动我和拍档页面</p>
     *
     * @return void
     */
    public static void launchActivity(Context ctx) {
        // When the user is not logged in this returns without doing anything. The bundle passed on
        // is empty.
        if (Utils.isLogin(ctx)) {
            final Class<?> toClass = MyPartnerActivity.class;
            final Bundle bundle = new Bundle();
            Utils.jumpNewTaskUI(ctx, toClass, bundle);
        }
    }

    private class PartnerFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public PartnerFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A non-null convertView is reused, so inflation happens once per tab. The cast
                // below expects the root of the layout to be a TextView.
                convertView = getLayoutInflater().inflate(R.layout.view_tab_red, container, false);
            }
            TextView textView = (TextView) convertView;
            // Positions stay within 0..tabs.length-1, so the modulo returns the position
            // unchanged: 1 % 2 = 1.
            textView.setText(tabs[position % tabs.length]);
            textView.setTextColor(getResources().getColorStateList(R.color.main_tab_text_color_selector));
            textView.setPadding(20, 0, 20, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment mFragment = null;
            switch (position) {
                case 0:
                    // The first page is built from the logged-in user's server id, with an empty
                    // string as the second argument.
                    mFragment = PartnerDetailFragment.newInstance(applicationEx.getServerId(), "");
                    break;
                case 1:
                    mFragment = PartnerHeroFragment.newInstance();
                    break;

                default:
                    break;
            }
            return mFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed when
            // notifyDataSetChanged runs, so pages are rebuilt instead of kept.
            return PagerAdapter.POSITION_NONE;
        }
    }

}
