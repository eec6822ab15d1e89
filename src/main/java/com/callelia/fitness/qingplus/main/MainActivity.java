/*
 * Hosts the home screen: init injects services, records this activity in ApplicationEx's shared
 * flag and map, and loads one MainFragment with the tab read from the starting intent. Later
 * launches reach the running instance through onNewIntent, which passes any non-negative tab on to
 * MainFragment.switchTab. Each resume asks MessageCenterService for the unread counts, and
 * onDestroy undoes the shared state that init set.
 */
package com.callelia.fitness.qingplus.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.remote.PushService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.ui.community.exchange.vo.ShareGroupVO;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import javax.inject.Inject;

/**
 * 首页: 装载MainFragment(底部tab), 用extra "tabPos"选择打开时的tab。
 */
public class MainActivity extends BaseActivity {

    /**
     * Read by init and onNewIntent; MainFragment keeps its own private key with the same text for
     * its arguments.
     */
    public static final String KEY_TAB_POS = "tabPos";

    @Inject
    HomeService homeService;
    @Inject
    PushService pushService;
    @Inject
    ThinService thinService;
    @Inject
    MainService mainService;
    @Inject
    MessageCenterService messageCenterService;

    /**
     * Passes -1, so a running instance keeps its tab, while a fresh instance ends on tab 0 because
     * MainFragment clamps -1.
     */
    public static void launchActivity(Context context) {
        launchActivity(context, -1);
    }

    /**
     * @param tab 要切换到的tab序号, 小于0时保持当前tab
     */
    public static void launchActivity(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing MainActivity and delivers
        // this intent to its onNewIntent instead of creating another; NEW_TASK lets a non-activity
        // Context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_TAB_POS, tab);
        context.startActivity(intent);
    }

    /**
     * The form of older screens: the tab is named by its old radio button (slim or community; any
     * other keeps the current tab). The sub-page and the shared feed have no place on the current
     * tabs.
     */
    public static void launchActivity(Context context, int radioButtonId, int subIndex, ShareGroupVO item) {
        // Example: the community button gives tab 2, which is CommunityFragment in MainFragment's
        // order; subIndex and item are never read.
        launchActivity(context, radioButtonId == R.id.slim_radiobtn ? 1 : radioButtonId == R.id.community_radiobtn ? 2 : -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getActivityComponent().inject(this);
        ApplicationEx.isMainFinish = false;
        ApplicationEx.mActivityMap.put("MainActivity", this);
        // When the activity is recreated, the restored MainFragment is found here, so a second one
        // is not loaded on top of it.
        if (findFragment(MainFragment.class) == null) {
            // The default 0 applies only when the extra is absent; a -1 from
            // launchActivity(context) is passed through and MainFragment clamps it.
            loadRootFragment(R.id.main_container, MainFragment.newInstance(getIntent().getIntExtra(KEY_TAB_POS, 0)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 消息通知: the unread counts for the badges and the message lists
        messageCenterService.getUnLoadMsgCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 when the extra is absent, which the check below treats as keeping the current tab.
        int tab = intent.getIntExtra(KEY_TAB_POS, -1);
        MainFragment mainFragment = findFragment(MainFragment.class);
        if (tab >= 0 && mainFragment != null) {
            mainFragment.switchTab(tab);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // A full-screen video uses up the back press first.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        // Reset before super.onDestroy, mirroring init; the map entry is removed under the same
        // key it was put with.
        ApplicationEx.isMainFinish = true;
        ApplicationEx.mActivityMap.remove("MainActivity");
        super.onDestroy();
    }
}
