/*
 * Shows one user's personal space: a profile header in a RecyclerView fed by an Epoxy adapter,
 * above a tabbed ViewPager of feed, album and video fragments. init first resolves the target user
 * from the intent, falling back to the logged-in user. It then builds the list, toolbar, pager and
 * header model before requesting the profile and customer-service info. Profile replies, from
 * cache or network, are parsed into personalVO and pushed into the one shared header model, which
 * is redrawn through notifyModelChanged. RxBus events are received only while resumed;
 * ClassConcrete observer events are received from init until destroy and can reload the profile or
 * close the page.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.loopj.android.http.RequestParams;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.personal.models.PersonalInfoHeaderModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.ScrollCalculatorHelper;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/*
 * 个人空间页
 */
public class PersonalInfoActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener
        ,View.OnClickListener, ClassObserver {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not annotated for binding; it is looked up with findViewById in setupCollapsingToolbar.
     */
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tabs)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;
    @BindView(R.id.loading_empty_view)
    View loadingEmptyView;

    /**
     * Set by the inject call in init, so it is null before init runs; loadCustomerServiceInfo
     * depends on that order.
     */
    @Inject
    MineService mineService;

    /**
     * Prefix only: loadUserPageInfo appends the target id, so each user gets a separate cache
     * entry, e.g. target "42" uses this prefix followed by "42".
     */
    public static final String USERINFO_CACHEKEY = "http_ws_callelia_com_get_personal_info_v6_0";
    /**
     * Holds the last value computed by isMySelf(); the default true is only seen before that
     * method runs.
     */
    public boolean isMySelf = true;
    /**
     * Replaced in init by the intent extra, or by the logged-in server id for the own page; every
     * fragment and request uses the value chosen there.
     */
    private String targetUserId = "";
    private ListPageHelper listPageHelper;
    /**
     * Created with the field so ListPageHelper, the header model and every notifyModelChanged call
     * share the same adapter.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Single header model added once in init; profile and customer-service replies both update it
     * in place rather than replacing it.
     */
    PersonalInfoHeaderModel_ personalInfoHeaderModel;
    PersonalSpaceVO personalVO;

    PersonalFeedFragment personalFeedFragment;
    PersonalVideoFragment personalVideoFragment;
    PersonalPicsFragment personalPicsFragment;

    /**
     * Built in initRecyclerView with the middle band of the screen, where a video item may play.
     */
    ScrollCalculatorHelper scrollCalculatorHelper;
    // 是否全屏中
    boolean mFull = false;

    /**
     * One handler shared by every loadUserPageInfo call; its cache key is reset before each
     * request, so cached data matches the current target.
     */
    private NaturalHttpResponseHandler getPageInfoHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onReadCache(Result result) {
            super.onReadCache(result);
            // Only a cache result (CACHE_RET) with non-empty data is applied. It also hides the
            // progress dialog and the loading view, so a cached profile appears before the network
            // reply.
            if (result.getRet() == Result.CACHE_RET){
                if(!TextUtils.isEmpty(result.getData())){
                    dismissProgressDialog();
                    loadingEmptyView.setVisibility(View.GONE);

                    // A null parse result leaves the header showing whatever profile it already
                    // had.
                    personalVO = PersonalSpaceVO.parse(result.getData());
                    if(personalVO != null){
                        personalInfoHeaderModel.personalVO(personalVO);
                        adapter.notifyModelChanged(personalInfoHeaderModel);
                    }
                }
            }
        }

        @Override
        public void onFailure(int errorNo, String description, String data) {
            super.onFailure(errorNo, description, data);
            // The reply can arrive after the activity is destroyed; returning early avoids
            // touching released views and the list helper.
            if(isDestroy()){
                return;
            }

            dismissProgressDialog();
            // Ends the pull-to-refresh state, so a failed refresh does not leave the spinner
            // running.
            listPageHelper.setSwipeRefreshLoadedState();
            ToastUtil.show(description);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            if(isDestroy()){
                return;
            }

            dismissProgressDialog();
            // The loading view is hidden even when the result is not OK, so a failed reply still
            // reveals the page with any cached header.
            loadingEmptyView.setVisibility(View.GONE);
            listPageHelper.setSwipeRefreshLoadedState();
            // Only an OK reply with non-empty, parseable data replaces personalVO; otherwise the
            // cached profile shown by onReadCache stays.
            if(result.OK()){
                if(!TextUtils.isEmpty(result.getData())){
                    personalVO = PersonalSpaceVO.parse(result.getData());
                    if(personalVO != null){
                        personalInfoHeaderModel.personalVO(personalVO);
                        adapter.notifyModelChanged(personalInfoHeaderModel);
                    }
                }
            }
        }

    };

    /**
     * Order must match the fragments list built in setupViewPager (0 feed, 1 album, 2 video),
     * because getPageTitle indexes this array by pager position.
     */
    private String[] mTabTitles = {"动态","相册","视频"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_personal_info;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Default title; init overrides it once it knows whether the page belongs to another user.
        mTitleBar.setTitleMainText("我的");
        mTitleBar.setBottomEditTextControl(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so SHARE_COMPLETE events are handled only while this
        // page is in the foreground.
        RxBus.getDefault().unregister(this);
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RxBus.getDefault().register(this);
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in init; without it the shared ClassConcrete instance would keep
        // calling a destroyed activity.
        ClassConcrete.getInstance().removeObserver((ClassObserver) this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before loadCustomerServiceInfo at the end of init, which uses the injected
        // mineService.
        getActivityComponent().inject(this);

        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        ClassConcrete.getInstance().addObserver((ClassObserver) this);

        Intent intent = getIntent();
        if (intent != null) {
            targetUserId = intent.getStringExtra("targetUserId");
        }

        // Another user's page only when an id was passed and differs from the logged-in id.
        // Example: server id "100" with extra "200" gives title "用户资料" and no edit button; extra
        // "100" or none gives the own page.
        if (!StringUtils.isEmpty(targetUserId)
                && !targetUserId.equals(applicationEx.getServerId())) {
            mTitleBar.setTitleMainText("用户资料");
            feedEditImg.setVisibility(View.GONE);
        } else {
            // Normalising to the server id here makes isMySelf() true later and gives the
            // fragments a real id.
            targetUserId = applicationEx.getServerId();
            mTitleBar.setTitleMainText("我的");
            feedEditImg.setVisibility(View.VISIBLE);
        }

        //当前点击的用户的id
        CustomEventUtil.onFirEyeEvent("57805105352ef21118a15f5d",targetUserId);

        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());

        // Order matters: the list helper must exist before any handler callback uses it, and the
        // fragments created in setupViewPager need the id resolved above.
        initRecyclerView();
        setupToolbar();
        setupViewPager();
        setupCollapsingToolbar();

        // personalVO is still null on first start, so the header stays empty until a cached or
        // network reply arrives.
        personalInfoHeaderModel = new PersonalInfoHeaderModel_()
                .personalVO(personalVO);

        adapter.addModel(personalInfoHeaderModel);
        // Called with false, so only the profile is requested; the tab fragments are not told to
        // refresh.
        loadData(false);
        loadCustomerServiceInfo();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);

        // The play band is the screen centre plus or minus 180dp. Example: a 1920px screen at
        // density 3 gives 540px, so the band is 420 to 1500.
        int playTop = DisplayUtils.getScreenHeight(this)/2 - DisplayUtils.dip2px(this, 180.0F);
        int playBottom = DisplayUtils.getScreenHeight(this)/2 + DisplayUtils.dip2px(this, 180.0F);

        scrollCalculatorHelper = new ScrollCalculatorHelper(com.callelia.fitness.R.id.video_item_player, playTop, playBottom);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = listPageHelper.getLinearLayoutManager().findFirstVisibleItemPosition();
                lastVisibleItem = listPageHelper.getLinearLayoutManager().findLastVisibleItemPosition();
                // Skipped in landscape, so the scroll events that come with rotating into full
                // screen do not switch the active video.
                if (!mFull) {
                    // The visible count is last minus first, e.g. first 2 and last 5 passes 3.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
            //横屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape counts as full screen for the scroll listener's check.
            mFull = true;
        } else {
            mFull = false;
        }
    }

    @OnClick(R.id.feed_edit_img)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.callelia.fitness.R.id.feed_edit_img:
                // Only the feed-edit button is handled; it opens the editor with no extra data.
                FeedEditActivity.launchActivity(this, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {

        // A true result means a full-screen video was closed, so this back press only leaves full
        // screen and does not finish the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        this.finish();
    }

    private void loadCustomerServiceInfo() {
        // Errors are ignored, so on failure the header simply has no customer-service info.
        mineService.getCustomerServiceInfo(targetUserId)
                .subscribe(new ResponseSubscriber<CustomerServiceVO>() {
                    @Override
                    protected void responseOnNext(CustomerServiceVO data) {
                        personalInfoHeaderModel.customerServiceVO(data);
                        adapter.notifyModelChanged(personalInfoHeaderModel);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String description) {

                    }
                });
    }

    @Override
    public void loadData(boolean clean) {

        if (StringUtils.isEmpty(targetUserId)) {
            ToastUtil.show("用户不存在");
            finish();
            return;
        } else {
            loadUserPageInfo();
        }

        if(clean && personalFeedFragment != null
                && personalFeedFragment.listPageHelper != null) {
            personalFeedFragment.listPageHelper.onRefresh();
        }

        if(clean && personalPicsFragment != null
                && personalPicsFragment.listPageHelper != null) {
            personalPicsFragment.listPageHelper.onRefresh();
        }

        if(clean && personalVideoFragment != null
                && personalVideoFragment.listPageHelper != null) {
            personalVideoFragment.listPageHelper.onRefresh();
        }
    }

    public boolean isMySelf() {
        // Recomputed on every call and stored in the field; after init's fallback this is true for
        // the own page.
        isMySelf = !StringUtils.isEmpty(targetUserId)
                && targetUserId.equals(applicationEx.getServerId());

        return isMySelf;
    }

    public void loadUserPageInfo() {
        RequestParams requestParams = new RequestParams();
        // userid is the viewer, lookforid is the profile owner, and ismy tells the server which of
        // the two cases applies.
        requestParams.put("userid", applicationEx.getServerId());
        requestParams.put("lookforid", targetUserId);
        //判断是否是当前用户
        requestParams.put("ismy", Boolean.valueOf(isMySelf()));
        getPageInfoHandler.setCacheKey(USERINFO_CACHEKEY+targetUserId);

        // Dismissed by the handler in onReadCache with data, onFailure or onComplete.
        showProgressDialog();
        applicationEx.getServiceHelper().getMyService()
                .getPersonalSpaceInfo(requestParams, getPageInfoHandler);
    }

    /**
     * Handler for the SHARE_COMPLETE bus tag. It returns with no dialog when the info is empty,
     * the page is finishing, or giftTitle is absent; any other missing gift field is shown as an
     * empty string.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String shareInfo, String activityName) {

        if (StringUtils.isEmpty(shareInfo) || isFinishing()) {
            return;
        }

        JSONObject jsonObject = JSON.parseObject(shareInfo);

        if (!jsonObject.containsKey("giftTitle")) {
            return;
        }

        ShareAwardDialog.create((jsonObject.containsKey("giftTitle")
                        ? jsonObject.getString("giftTitle") : ""),
                (jsonObject.containsKey("giftDesc")
                        ? jsonObject.getString("giftDesc") : ""),
                (jsonObject.containsKey("giftEmploy")
                        ? jsonObject.getString("giftEmploy") : ""),
                (jsonObject.containsKey("giftHighlightedDesc")
                        ? jsonObject.getString("giftHighlightedDesc") : ""))
                .show(getSupportFragmentManager(), "ShareAwardDialog");
    }

    /**
     * Passes the id as the "targetUserId" extra that init reads; an empty id makes init open the
     * caller's own page.
     */
    public static void launchActivity(Context context, String targetUserId){
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", targetUserId);
        Utils.jumpNewTaskUI(context, PersonalInfoActivity.class, bundle);
    }

    private void setupCollapsingToolbar() {
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);

        // Turns off the layout's own title, so it does not draw a title of its own over the page.
        collapsingToolbar.setTitleEnabled(false);
    }

    private void setupViewPager(){

        // One tab entry per title, with no icons (both icon ids are 0).
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }

        tabLayout.setTabData(mTabEntities);

        personalFeedFragment = PersonalFeedFragment.newInstance(targetUserId);
        personalPicsFragment = PersonalPicsFragment.newInstance(targetUserId);
        personalVideoFragment = PersonalVideoFragment.newInstance(targetUserId);

        fragments.add(personalFeedFragment);
        fragments.add(personalPicsFragment);
        fragments.add(personalVideoFragment);

        // The pager shows the fragments created just above rather than new ones made per page.
        viewPager.setAdapter(new PersonalPagerAdapter(getSupportFragmentManager()));

        // The tab and pager listeners mirror each other: selecting a tab moves the pager and
        // swiping the pager highlights the tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        viewPager.setCurrentItem(0);
    }

    /**
     * Backed by the activity's fragments list and mTabTitles, which both hold three entries in the
     * same order; the count comes from the list.
     */
    private class PersonalPagerAdapter extends FragmentPagerAdapter {

        public PersonalPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);
        // The toolbar shows neither an up arrow nor a title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onDataUpdate(Object object) {

        EventBean bean = (EventBean) object;

        if (2 == bean.getType()) {

            int id = bean.getClickId();

            switch (id) {
                case R.id.refresh_userinfo_item:
                    loadUserPageInfo();
                    break;

                case R.id.refresh_feed_list:
                    new Thread((new Runnable() {
                        @Override
                        public void run() {
                            final Handler handler = new Handler(Looper.getMainLooper());

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //通知刷新动态列表
                                    ClassConcrete.getInstance().removeObserver((ClassObserver) PersonalInfoActivity.this);
                                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list));
                                }
                            });
                        }
                    })).start();

                    // Runs before the posted runnable, which executes on the main looper only
                    // after this call returns.
                    finish();
                    break;
                default:
                    break;
            }
        }

        return true;
    }

    @Override
    public void postDataUpdate(Object object) {

    }
}
