/*
 * Guide screen that shows a three-page, auto-scrolling image carousel with dot indicators, a
 * header icon and one join button. init sets the button label from the upgrade flag in appConfig,
 * builds three dots, and attaches a three-page adapter. It also attaches a page listener that
 * reduces each selected position modulo 3 to pick the icon and highlight one dot, then asks for
 * storage permissions. A button click opens the main screen or the register/login screen,
 * depending on login state. The screen is registered on RxBus in init and unregistered in
 * onDestroy; while registered, a true Boolean under TAG_EVENT_FINISHLOADGUIDE finishes it.
 */
package com.callelia.fitness.business.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.AppManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

/**
 * 轻加引导页
 */

public class LoadGuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * RxBus tag that finishLoadGuide listens on; posting true under it closes this screen.
     */
    public static final String TAG_EVENT_FINISHLOADGUIDE = "FINISHLOADGUIDE";

    /**
     * This field and the next views are written by LoadGuideActivity_ViewBinding, which is why
     * they are not private, and are set back to null when it unbinds.
     */
    UltraViewPager mViewPager;

    LinearLayout mPageTabLayout;

    ImageView load_guide_icon;

    Button load_guide_regist;

    LinearLayout layout_api_select;

    RadioGroup radioGroupApi;

    /**
     * Preference store where the checked-change listener saves the chosen API label under
     * BASE_API_URL.
     */
    SPUtils spUtils = SPUtils.getInstance("API_SECELT");

    /**
     * Read from appConfig in init and used only to choose the button label.
     */
    private boolean isSystemUpgrade;//系统是否升级

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoadGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // A window feature must be requested before any content view is set, so this comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Takes this activity back out of AppManager's list straight after the base onCreate.
        AppManager.getAppManager().removeActivity(LoadGuideActivity.this);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose view ids the binding class looks up.
        return R.layout.activity_load_guide;
    }

    /**
     * 页面图片集合
     */
    private ArrayList<ImageView> mBackGroundViewList = new ArrayList<ImageView>();

    /**
     * 页面指示点
     */
    private ArrayList<View> mGuidePageTabList = new ArrayList<View>();


    /**
     * Uses load_guide_regist, mPageTabLayout and mViewPager, so those views must already be bound
     * when this runs.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setSwipeBackEnable(false);//设置不能侧滑返回
        // Lets finishLoadGuide receive events; balanced by the unregister in onDestroy.
        RxBus.getDefault().register(LoadGuideActivity.this);


        initApiUrl();
        /**
         * 判断系统是否升级
         */
        isSystemUpgrade = appConfig.isSystemUpgrade();
        // true shows the enter label, false shows the join-now label.
        if (isSystemUpgrade) {
            load_guide_regist.setText("进入轻加");
        }else {
            load_guide_regist.setText("现在加入");
        }

        initViewPager();
        // RxPermissions emits true only when both permissions are granted; a denial just shows a
        // toast and the guide keeps working.
        new RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                    }
                });
    }

    private void initApiUrl() {
        layout_api_select.setVisibility(View.GONE);
    }


    /**
     * Uses the checked button's text as a key: it saves that text, looks up the base API and H5
     * URLs for it in RxService's maps, resets both, then rebuilds URLs.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        RadioButton rb = (RadioButton) findViewById(checkedId);
        String api = rb.getText().toString();
        if (group.getId() == R.id.radio_group_api) {
            spUtils.put("BASE_API_URL", api);

            String baseApiUrl = RxService.API_URL_MAP.get(api);
            String h5Url = RxService.H5_URL_MAP.get(api);
            RxService.resetBaseApiURL(baseApiUrl);
            RxService.resetH5URL(h5Url);
            URLs.resetURL();//重置URL
        }
    };


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches a destroyed activity.
        RxBus.getDefault().unregister(LoadGuideActivity.this);
        super.onDestroy();
    }


    @Override
    public void onBackPressedSupport() {
        // Back exits the whole app through AppManager instead of returning to an earlier screen.
        AppManager.getAppManager().AppExit(this, true);
    }


    private void initViewPager() {
        // Three dots to match the adapter's three pages and the modulo 3 in onPageSelected.
        for(int i=0;i<3;i++){
           createPageTab();
        }

        LoadGuidePagerAdapter pagerAdapter = new LoadGuidePagerAdapter();

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        // Infinite loop with an auto-scroll interval of 2000 ms, so pages advance by themselves
        // every two seconds.
        mViewPager.setInfiniteLoop(true);
        mViewPager.setAutoScroll(2000);

    }


    /**
     * Dot drawable depends on how many dots exist: the first call sees an empty list and gets the
     * selected icon, and later calls get the unselected one.
     */
    private void createPageTab() {

        // Three dp converted to pixels, used as both left and right margin, so neighbouring dots
        // sit six dp apart.
        int margin = DisplayUtils.dip2px(this, 3.0F);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.icon_load_guide_s);
        if(mGuidePageTabList.size()!=0){
            imageView.setBackgroundResource(R.drawable.icon_load_guide_n);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, 0, margin, 0);
        imageView.setLayoutParams(layoutParams);
        mGuidePageTabList.add(imageView);
        mPageTabLayout.addView(imageView);
    }


    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            // Brings the position into 0..2 so it indexes the three icons and dots; for example, 4
            // becomes 1 and 5 becomes 2.
            position = position % 3;

            switch (position) {
                case 0:
                    load_guide_icon.setImageResource(R.mipmap.guide_icon_0);
                    break;
                case 1:
                    load_guide_icon.setImageResource(R.mipmap.guide_icon_1);
                    break;
                case 2:
                    load_guide_icon.setImageResource(R.mipmap.guide_icon_2);
                    break;
            }

            // Highlights only the selected dot; this needs exactly three dots in
            // mGuidePageTabList, or get(i) fails.
            for (int i = 0; i < 3; i++){
                if (position == i){
                    mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_s);
                }else {
                    mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_n);
                }
            }

        }
    };



    /**
     * Three-page adapter; each page is a freshly inflated layout whose background image depends on
     * its position.
     */
    public class LoadGuidePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, because instantiateItem returns the inflated
            // layout.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            // Inflated with no parent and then added to the container by hand below.
            LinearLayout inflate = (LinearLayout)LayoutInflater.from(container.getContext()).inflate(R.layout.layout_guide_page_child,null);
            ImageView guide_image_background = (ImageView) inflate.findViewById(R.id.guide_image_background);
            switch (position) {
                case 0:
                    guide_image_background.setImageResource(R.mipmap.guide_backgroud_0);
                    break;
                case 1:
                    guide_image_background.setImageResource(R.mipmap.guide_backgroud_1);
                    break;
                case 2:
                    guide_image_background.setImageResource(R.mipmap.guide_backgroud_2);
                    break;
            }
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same layout that instantiateItem added and returned as the key.
            container.removeView((LinearLayout)object);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the join button is handled. This screen is not finished here; closing it is left to
        // the RxBus event.
        if (v.getId() == R.id.load_guide_regist){
            if (Utils.isLogin()){//是否登录
                MainActivity.launchActivity(this);
            }else {//注册
                RegisterLoginActivity.launchActivity(this);
            }
        }
    }


    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_FINISHLOADGUIDE)
    public void finishLoadGuide(Boolean b, String string) {
        // A false value is ignored and the screen stays open.
        if (b) {//关闭当前页面
            finish();
        }
    }
}
