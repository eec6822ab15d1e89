/*
 * Shows the diet record screen: a header with a calorie ring and intake, remaining and burned
 * figures, above a pager with a record list tab and a photo wall tab. init injects services,
 * registers with RxBus, builds the toolbar, pager and collapsing toolbar, then requests the diet
 * index from ThinService. A successful response fills the header and passes the suggestion and
 * meal maps to the list fragment, and is cached for the click handlers. RxBus events for a
 * published record or a deleted photo trigger reloads, and the bus registration is released in
 * onDestroy.
 */
package com.callelia.fitness.qingplus.thin.diet;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.diet.dto.DietRecordIndexDto;
import com.callelia.fitness.qingplus.thin.diet.fragment.DietRecordListFragment;
import com.callelia.fitness.qingplus.thin.diet.fragment.DietRecordPicsFragment;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.RoundProgressBar;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//饮食 - 记录
public class DietRecordMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * RxBus tag that refreshAfterDetePhoto subscribes to; it is public so posters can use the same
     * string.
     */
    public static final String RXBUS_TAG_DIET_DELETE_PHOTO = "diet_photo_delete_success";//删除成功

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rl_diet_record_banner)
    RelativeLayout dietRecordBannerRl;

    @BindView(R.id.roundProgressBar)
    RoundProgressBar mRoundProgressBar;
    @BindView(R.id.cal_still_tips_textview)
    TextView mCalStillTipsTextView;//"多摄入"或者"还能摄入"
    @BindView(R.id.cal_still_textview)
    TextView mCalStillTextView;//还能摄入
    @BindView(R.id.cal_already_textview)
    TextView mCalAlreadyTextView;//已经摄入
    @BindView(R.id.cal_sport_textview)
    TextView mCalSportTextView;//消耗热量

    @BindView(R.id.toast_click_textview)
    TextView mToastClickTextView;//饮服提示信息
    @BindView(R.id.icon_question_imageview)
    ImageView mQuestionImageView;//点击进行网页跳转
    //collapsingToolbar
    CollapsingToolbarLayout collapsingToolbar;

    @Inject
    ThinService thinService;

    /**
     * Ring maximum, computed as canEat plus intake in updateView.
     */
    private int totalUserfulCals; //总的可食用的热量

    /**
     * Last non-null index response; stays null until the first successful request and is read by
     * onClick for the web links.
     */
    private DietRecordIndexDto dietRecordIndexDto;

    /**
     * Position in this list is the pager position: the list fragment at 0 and the photo wall at 1,
     * matching tabsText.
     */
    private List<Fragment> fragments = new ArrayList<>();
    DietRecordListFragment dietRecordListFragment; //记录
    DietRecordPicsFragment dietRecordPicsFragment; //照片墙

    /**
     * Tab titles indexed the same way as fragments; the adapter reads them through getPageTitle.
     */
    String[] tabsText = {"记录", "照片墙"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_thin_diet_main;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Swipe-to-go-back is turned off for this screen.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Injection has to run before getDietRecordIndex, which uses thinService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        // The font is loaded from assets on every init and applied only to the intake figure.
        Typeface fontface = Typeface.createFromAsset(getAssets(), "fonts/pakt_extra_bold.ttf");
        mCalAlreadyTextView.setTypeface(fontface);

        setupToolbar();
        // The pager is built before the request, so the list fragment normally exists when the
        // response arrives; the callbacks still null-check it.
        setupViewPager();
        setupCollapsingToolbar();
        getDietRecordIndex();
    }

    @OnClick({R.id.title_left, R.id.search_btn, R.id.imgbtn_close_banner, R.id.toast_click_textview,R.id.icon_question_imageview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.search_btn:
                // Logs an analytics event before opening the food bank search.
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a049330d");
                FoodBanksActivity.launchActivity(this);
                break;
            case R.id.imgbtn_close_banner:
                // Hides the banner only; the click listener set by refreshAfterShareFinish stays
                // attached.
                dietRecordBannerRl.setVisibility(View.GONE);
                break;
            case R.id.icon_question_imageview:
                //跳转到网页
                if (!StringUtils.isEmpty(dietRecordIndexDto.getIntroduceUrl())) {
                    X5WebViewActivity.launchActivity(this, dietRecordIndexDto.getIntroduceUrl());
                }
                break;
            case R.id.toast_click_textview:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a049330e");
                // Opens the seven-day diet page only after a response has been cached and its URL
                // is non-empty.
                if (dietRecordIndexDto != null && !StringUtils.isEmpty(dietRecordIndexDto.getSevenDietUrl())) {
                    X5WebViewActivity.launchActivity(this, dietRecordIndexDto.getSevenDietUrl());
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and adds the request's subscription to mRxManager. Both callbacks
     * dismiss the dialog. A null response dismisses it and changes nothing else.
     */
    private void getDietRecordIndex() {
        showProgressDialog();
        mRxManager.add(thinService.getDietRecordIndex(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<DietRecordIndexDto>() {
                    @Override
                    public void responseOnError(String message) {
                        dismissProgressDialog();
                        if (dietRecordListFragment != null) {
                            // On failure the list fragment gets true with null maps; the success
                            // path passes false with the response's maps.
                            dietRecordListFragment.updateListData(true, null, null);
                        }
                    }

                    @Override
                    public void responseOnNext(DietRecordIndexDto dietRecordIndexDto) {
                        dismissProgressDialog();
                        if (dietRecordIndexDto != null) {
                            updateView(dietRecordIndexDto);
                        }
                    }
                }));
    }

    /**
     * Caches the response, then updates the header, the two link views and the list.
     */
    private void updateView(DietRecordIndexDto dietRecordIndexDto) {

        this.dietRecordIndexDto = dietRecordIndexDto;

        // A negative canEat means the user has eaten more than allowed, so the label changes from
        // remaining to excess.
        if (dietRecordIndexDto.getCanEat() < 0) {
            mCalStillTipsTextView.setText("多摄入");
        } else {
            mCalStillTipsTextView.setText("还能摄入");
        }

        // For example, canEat 500 and intake 1200 give a ring max of 1700 with progress 1200.
        totalUserfulCals = dietRecordIndexDto.getCanEat() + dietRecordIndexDto.getIntake();

        mRoundProgressBar.setMax(totalUserfulCals);
        mRoundProgressBar.setProgress(dietRecordIndexDto.getIntake());
        //判断多摄入的数值

        if (String.valueOf(dietRecordIndexDto.getCanEat()).contains("-")) {
            mCalStillTextView.setText(String.valueOf(dietRecordIndexDto.getCanEat()).replace("-", ""));
        } else {
            mCalStillTextView.setText(String.valueOf(dietRecordIndexDto.getCanEat()));
        }
        mCalAlreadyTextView.setText(dietRecordIndexDto.getIntake() + "");
        mCalSportTextView.setText(dietRecordIndexDto.getSportConsume() + "");

        // The question icon appears only when there is an introduce URL for its click to open.
        if (!StringUtils.isEmpty(dietRecordIndexDto.getIntroduceUrl())) {
            mQuestionImageView.setVisibility(View.VISIBLE);
        } else {
            mQuestionImageView.setVisibility(View.GONE);
        }

        // The tip text is shown only when its seven-day diet URL is present.
        if (!StringUtils.isEmpty(dietRecordIndexDto.getSevenDietUrl())) {
            mToastClickTextView.setVisibility(View.VISIBLE);
        } else {
            mToastClickTextView.setVisibility(View.GONE);
        }

        //更新列表
        if (dietRecordListFragment != null) {
            dietRecordListFragment.updateListData(false, dietRecordIndexDto.getSuggestIntakeMap(), dietRecordIndexDto.getMealItemMap());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupCollapsingToolbar() {
        // Its own title is turned off so it does not draw a title over the header.
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitleEnabled(false);
    }


    private void setupViewPager() {
        dietRecordListFragment = DietRecordListFragment.newInstance(this);
        dietRecordPicsFragment = DietRecordPicsFragment.newInstance();

        fragments.add(dietRecordListFragment);
        fragments.add(dietRecordPicsFragment);

        tabLayout.addTab(tabLayout.newTab().setText(tabsText[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabsText[1]));

        // Connecting the tabs again after the adapter is set rebuilds them from the adapter's page
        // titles, which are tabsText.
        tabLayout.setupWithViewPager(viewPager);

        //显示的位置
        int pos = 0;

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabsText, fragments);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        viewPager.setAdapter(adapter);
        // Position 0 opens the record list tab first.
        viewPager.setCurrentItem(pos);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVerticalScrollbarPosition(pos);

    }

    private void setupToolbar() {
        //去除系统加上的title文字
        setSupportActionBar(toolbar);
        // Hides the up arrow and the default title because the layout supplies its own back
        // button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus no longer holds this activity after it
        // is destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Runs when a diet record is published, with the new feed's id. It reloads the index, forces a
     * photo wall reload, and shows the banner with a listener that opens that feed and then hides
     * the banner. A later event replaces the listener with the newer feed id.
     */
    @RxBusReact(clazz = String.class, tag = "diet_record_publish_success")
    public void refreshAfterShareFinish(final String feedId, String message) {
        getDietRecordIndex();
        //当发布成功时，刷新照片墙
        if (dietRecordPicsFragment != null) {
            dietRecordPicsFragment.loadData(true);
        }
        //当点击banner时,跳转到晒食详情页面
        dietRecordBannerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedDetailActivity.launchActivity(DietRecordMainActivity.this, feedId, null);
                dietRecordBannerRl.setVisibility(View.GONE);
            }
        });
        dietRecordBannerRl.setVisibility(View.VISIBLE);
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_TAG_DIET_DELETE_PHOTO)
    public void refreshAfterDetePhoto(boolean isDeleteSuccess, String message) {
        // The photo wall reloads only when the deletion succeeded.
        if (dietRecordPicsFragment != null && isDeleteSuccess) {
            dietRecordPicsFragment.loadData(true);
        }
    }


    /**
     * Adapter over the shared fragment list and title array; getCount uses the list size, so every
     * position must also be valid in tabsText.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;
        String[] tabsText;

        public ViewPagerAdapter(FragmentManager fm, String[] tabsText, List<Fragment> fragmentList) {
            super(fm);
            this.tabsText = tabsText;
            mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);

        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsText[position];
        }
    }
}
