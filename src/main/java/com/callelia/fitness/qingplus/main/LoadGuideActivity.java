/*
 * Full-screen first-run guide that pages through three background images above a row of dot
 * indicators. It routes the user on to registration or login, or, after a system upgrade, straight
 * to the main screen. onCreate reads the upgrade flag, init registers with RxBus, sets the button
 * labels from that flag and builds the pager, and onDestroy unregisters. The page list, the
 * indicator list and the page-change listener share a fixed count of three, and the highlighted
 * dot is swapped on each page change. Another screen can close this one by posting true on the
 * FINISHLOADGUIDE bus tag.
 */
package com.callelia.fitness.qingplus.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.AppManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.auth.AccountLoginActivity;
import com.callelia.fitness.qingplus.auth.MobileRegisterActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdapter;

import java.util.ArrayList;

public class LoadGuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag that finishLoadGuide listens on; a Boolean posted with this tag closes the guide when it
     * is true.
     */
    public static final String TAG_EVENT_FINISHLOADGUIDE = "FINISHLOADGUIDE";

    public static void launchActivity(Context ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, LoadGuideActivity.class);
        ctx.startActivity(intent);
    }

    @BindView(R.id.load_guide_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.load_guide_page_layout)
    LinearLayout mPageTabLayout;
    @BindView(R.id.load_guide_login)
    LinearLayout load_guide_login;
    @BindView(R.id.load_guide_regist)
    Button       load_guide_regist;

    @BindView(R.id.layout_api_select)
    LinearLayout         layout_api_select;
    @BindView(R.id.radio_group_api)
    RadioGroup           radioGroupApi;
    @BindView(R.id.radio_group_qmall)
    RadioGroup           radioGroupQmall;

    private boolean isSystemUpgrade;


    private ArrayList<View> mViewList;
    private ArrayList<ImageView> mBackGroundViewList = new ArrayList<>();

    private ArrayList<View> mGuidePageTabList        = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Placed ahead of super.onCreate because window features must be requested before any
        // content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        //Activity堆栈当中移除
        AppManager.getAppManager().removeActivity(this);

        // init and onClick both branch on this field: when it is true, the login entry is hidden
        // and the single button reads 开始 and opens MainActivity.
        isSystemUpgrade = appConfig.isSystemUpgrade();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);

        // Registration lets the @RxBusReact method receive tagged events; it is undone in
        // onDestroy before super.onDestroy.
        RxBus.getDefault().register(this);
        initApiUrl();

        if (isSystemUpgrade) {
            this.load_guide_login.setVisibility(View.GONE);
            this.load_guide_regist.setText("开始");
        } else {
            this.load_guide_regist.setText("注册");
            this.load_guide_login.setVisibility(View.VISIBLE);
        }

        //初始化ViewPager
        initViewPager();
    }

    private void initApiUrl() {
        layout_api_select.setVisibility(View.GONE);
    }


    /**
     * Preferences file that holds the chosen base addresses, stored as button labels under
     * BASE_API_URL and BASE_H5_URL.
     */
    SPUtils spUtils = SPUtils.getInstance("API_SECELT");
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> onRadioGroupChecked(group, checkedId);

    /**
     * 监听RadioGroup选择事件
     */
    final void onRadioGroupChecked(RadioGroup group, int checkedId){
        // 获取被选中的RadioButton
        RadioButton radioButton = (RadioButton)findViewById(checkedId);
        // The button label is both the value saved to preferences and the key looked up in the URL
        // maps, so labels must match the map keys exactly.
        String btnText = radioButton.getText().toString();
        switch (group.getId()){
            // API 地址
            case R.id.radio_group_api:
                // API branch: after the base URL changes, URLs.resetURL and
                // AppAnalytics.resetServerURL are called so the dependent addresses follow the new
                // base.
                spUtils.put("BASE_API_URL", btnText);
                String baseUrl = RxService.API_URL_MAP.get(btnText);
                RxService.resetBaseApiURL(baseUrl);
                URLs.resetURL();
                //重置统计地址
                AppAnalytics.resetServerURL();
                break;
            // H5 地址
            case R.id.radio_group_qmall:
                // The H5 branch resets the H5 base and URLs but leaves the analytics address as it
                // is.
                spUtils.put("BASE_H5_URL", btnText);
                String qmUrl = RxService.H5_URL_MAP.get(btnText);
                RxService.resetH5URL(qmUrl);
                URLs.resetURL();
                break;
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onBackPressedSupport() {
        // Back exits the whole app through AppManager instead of returning to a previous screen.
        AppManager.getAppManager().AppExit(this,true);
    }


    private void initViewPager() {
        mViewList = new ArrayList<>();

        LayoutInflater mIntentFilter = LayoutInflater.from(this);
        // Builds exactly three pages; onPageSelected also loops to three, so changing the page
        // count means changing both loops and the background switch.
        for (int i = 0; i < 3; i++) {
            View mGuidePage = mIntentFilter.inflate(R.layout.guide1_page, null);

            ImageView mImageViewBackGround = (ImageView) mGuidePage.findViewById(R.id.guide_image_background);
            mViewList.add(mGuidePage);
            // One indicator is created per page in the same pass, so indicator i lines up with
            // page i.
            createPageTab();

            mBackGroundViewList.add(mImageViewBackGround);

            switch (i) {
                case 0:
                    mImageViewBackGround.setImageResource(R.mipmap.guide_backgroud_0);
                    break;
                case 1:
                    mImageViewBackGround.setImageResource(R.mipmap.guide_backgroud_1);
                    break;
                case 2:
                    mImageViewBackGround.setImageResource(R.mipmap.guide_backgroud_2);
                    break;
            }
        }

        GuidePagerAdapter mGuidePagerAdatper = new GuidePagerAdapter(mViewList);
        mViewPager.setAdapter(mGuidePagerAdatper);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {

            // Example: selecting page 2 gives tab 2 the selected icon and tabs 0 and 1 the normal
            // icon, so only one dot is highlighted.
            for (int i = 0; i < 3; i++) {
                if (arg0 == i) {
                    ((View) mGuidePageTabList.get(i)).setBackgroundResource(R.drawable.icon_load_guide_s);
                } else {
                    ((View) mGuidePageTabList.get(i)).setBackgroundResource(R.drawable.icon_load_guide_n);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    private void createPageTab() {
        // 5 dp is converted to pixels for the screen density and applied to both left and right,
        // giving 10 dp between neighbouring dots.
        int margins = DisplayUtils.dip2px(this, 5);
        ImageView mGuidPageTab = new ImageView(this);
        mGuidPageTab.setBackgroundResource(R.drawable.icon_load_guide_s);
        // The list is empty only for the first dot, so dot 0 starts selected to match the pager's
        // initial page 0, and later dots start normal.
        if (mGuidePageTabList.size() != 0) {
            mGuidPageTab.setBackgroundResource(R.drawable.icon_load_guide_n);
        }
        LinearLayout.LayoutParams mPageTabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPageTabParams.setMargins(margins, 0, margins, 0);
        mGuidPageTab.setLayoutParams(mPageTabParams);
        mGuidePageTabList.add(mGuidPageTab);

        mPageTabLayout.addView(mGuidPageTab);
    }

    @Override
    @OnClick({R.id.load_guide_regist, R.id.load_guide_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_guide_regist:

                // After a system upgrade the button skips registration and opens the main screen
                // without recording an analytics event.
                if(isSystemUpgrade){
                    MainActivity.launchActivity(this);
                } else{
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493305");
                    MobileRegisterActivity.launchActivity(this);
                }
                break;
            case R.id.load_guide_login:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493306");
                AccountLoginActivity.launchActivity(this);
                break;
            default:
                break;
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_FINISHLOADGUIDE)
    public void finishLoadGuide(Boolean isFinish, String tag) {
        // A false payload is ignored, leaving the guide open.
        if (isFinish) {
            finish();
        }
    }
}
