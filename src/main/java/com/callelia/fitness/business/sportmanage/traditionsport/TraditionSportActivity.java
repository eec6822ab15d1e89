/*
 * Shows sport categories as swipeable tabs: after the view and title bar are set up, init
 * registers the screen on RxBus, injects the service, and requests every category. When the
 * response arrives, it builds one list fragment and one tab title per category, in the same order,
 * and links the tab strip to the ViewPager. The title bar holds a search button that opens the
 * search screen. The category list and fragment list are set only by that response.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionsSportCategoryDto;
import com.callelia.fitness.business.sportmanage.traditionsport.fragment.TraditionSportListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TraditionSportActivity extends BaseActivity {

    /**
     * RxBus event keys, each equal to its constant's name; there is one pair for the main screen
     * and one pair for the search screen.
     */
    public static final String RXBUS_EVENT_MAIN_SHOW_SPORT_RECORD_POPWINDOW = "RXBUS_EVENT_MAIN_SHOW_SPORT_RECORD_POPWINDOW";
    public static final String RXBUS_EVENT_MAIN_ADD_SPORT = "RXBUS_EVENT_MAIN_ADD_SPORT";

    public static final String RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW = "RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW";
    public static final String RXBUS_EVENT_SEARCH_ADD_SPORT = "RXBUS_EVENT_SEARCH_ADD_SPORT";


    @BindView(R.id.tradition_sport_root_layout)
    LinearLayout tradition_sport_root_layout;

    /**
     * Opens this screen through Utils.jumpUI with no extras, so everything shown comes from the
     * network request in init.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, TraditionSportActivity.class);
    }

    @BindView(R.id.tradition_sport_tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tradition_sport_viewpager)
    ViewPager     mViewPager;

    @Inject
    SportManageService sportManageService;

    /**
     * Holds the last successful category response; it stays null until responseOnNext runs.
     */
    private List<TraditionsSportCategoryDto> mTraditionsSportCategoryDtos;

    /**
     * Parallel to the tab titles: index i holds the fragment for category i.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * With more categories than this, each tab gets a fixed width of one quarter of the screen, so
     * the strip scrolls instead of squeezing every title into view.
     */
    static final int TAB_MAX_NUM = 4;
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setActionPadding(30);
        mTitleBar.setDividerVisible(false);

        View actionLayout = LayoutInflater.from(this).inflate(R.layout.titlebar_action_search_button, null);
        // The ViewAction's own click listener is empty; taps are handled by the button inside
        // actionLayout, whose listener is set below.
        TitleBarView.ViewAction searchAction = mTitleBar.new ViewAction(actionLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Button searchBtn = (Button) actionLayout.findViewById(R.id.titlebar_action_search_button);
        searchBtn.setHint("搜索运动");
        // Starts the search screen with a null second argument.
        searchBtn.setOnClickListener( v -> {
            TradtionSportSearchActivity.launchActivity(TraditionSportActivity.this, null);
        } );
        mTitleBar.addCenterAction(searchAction);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //注册到RxBus
        RxBus.getDefault().register(this);

        setSwipeBackEnable(false);

        // Must run before initData, because initData dereferences sportManageService, which stays
        // null until injection fills it.
        getActivityComponent().inject(this);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tradition_sport;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {
        // Both response callbacks dismiss this dialog, so it closes on success and on error alike.
        showProgressDialog();
        // The subscription is stored in the base class's mRxManager.
        mRxManager.add(sportManageService.getAllTraditionSport().subscribe(new ResponseSubscriber<List<TraditionsSportCategoryDto>>() {
            @Override
            protected void responseOnError(int errorCode, String message) {
                dismissProgressDialog();
                // On error only a toast appears: no tabs or fragments are built.
                ToastUtil.show(message);
            }

            @Override
            protected void responseOnNext(List<TraditionsSportCategoryDto> categoryDtos) {
                dismissProgressDialog();
                mTraditionsSportCategoryDtos = categoryDtos;
                initTabAndFragments(categoryDtos);
            }
        }));
    }

    private void initTabAndFragments(List<TraditionsSportCategoryDto> categoryDtos) {

        int len = categoryDtos.size();
        ArrayList<String> tabNameList = new ArrayList<>(len);
        // A new list replaces any earlier fragments each time a response arrives.
        mFragments = new ArrayList<>(len);
        for (int i =0; i<len; i++) {

            TraditionsSportCategoryDto categoryDto = categoryDtos.get(i);

            String name = categoryDto.getName();
            tabNameList.add(name);
            List<TraditionSportDto> fragmentData = categoryDto.getItems();

            // Each fragment receives its category's name and its item list.
            mFragments.add(TraditionSportListFragment.newInstance(name, fragmentData));
        }

        if (tabNameList.size() > TAB_MAX_NUM) {
            // Example: a screen 1080 px wide with 6 categories gives 1080 / 4 = 270 px per tab,
            // which px2dp converts because the tab width is passed in dp.
            mTabLayout.setTabWidth( SizeUtils.px2dp(applicationEx.getWidthPixels() / TAB_MAX_NUM) );
        }
        // Titles and fragments must have equal length and order, because the tab layout pairs them
        // by index.
        mTabLayout.setViewPager(mViewPager, tabNameList.toArray(new String[tabNameList.size()]), this, mFragments);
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
}
