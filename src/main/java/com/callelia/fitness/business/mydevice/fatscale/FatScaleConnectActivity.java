/*
 * Shows the fat-scale connection screen and embeds one device-specific connect fragment, chosen by
 * the device value stored in the app config under "scale_device_select". The activity registers
 * with RxBus in init and unregisters in onDestroy, so it stays a bus subscriber for its whole
 * life. setTitleBar sets a generic title, and init then replaces it with a title that matches the
 * chosen device.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.fragment.GBScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.QJScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.XSScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.YunkangScaleConnectFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class FatScaleConnectActivity extends BaseActivity{

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, FatScaleConnectActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("连接脂肪秤");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        // A null or empty value is handled the same way as "scale_device_qingjia", so that
        // fragment is the default.
        String dc = appConfig.get("scale_device_select");

        String title = "连接轻加脂肪秤";
        if (StringUtils.isEmpty(dc)) {
            loadRootFragment(R.id.fatscale_connect_contentFrame, QJScaleConnectFragment.newInstance());
        } else if (dc.equals("scale_device_qingjia")) {
            loadRootFragment(R.id.fatscale_connect_contentFrame, QJScaleConnectFragment.newInstance());
        } else if (dc.equals("scale_device_yunkangbao")) {
            loadRootFragment(R.id.fatscale_connect_contentFrame, YunkangScaleConnectFragment.newInstance());
            title = "连接云康宝脂肪秤";
        } else if (dc.equals("scale_device_xiangshan_b2a")) {
            loadRootFragment(R.id.fatscale_connect_contentFrame, XSScaleConnectFragment.newInstance());
            title = "连接香山B2A脂肪秤";
        } else if (dc.equals("scale_device_xiangshan_b7")) {
            loadRootFragment(R.id.fatscale_connect_contentFrame, GBScaleConnectFragment.newInstance());
            title = "连接香山B7脂肪秤";
        } else {
            // For any value not listed above, no fragment is loaded into the content frame and
            // only the generic title is shown.
            title = "连接脂肪秤";
        }
        mTitleBar.setTitleMainText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in init, so this activity stops being a bus subscriber once
        // it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_connect;
    }

}
