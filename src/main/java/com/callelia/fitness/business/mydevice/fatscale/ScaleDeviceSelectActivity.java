/*
 * Lets the user pick one of four scale models. Tapping a choice stores its key in app config under
 * scale_device_select, posts true on the bus under TAG_EVENT_ONSELECTSCALEDEVICE and closes the
 * screen. Click handling is wired by its view binder, and bus registration is paired with
 * unregistering in onDestroy.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class ScaleDeviceSelectActivity extends BaseActivity {

    /**
     * Tag that subscribers watch to learn that a device was chosen. They read the choice itself
     * from app config, since the event carries only true.
     */
    public static final String TAG_EVENT_ONSELECTSCALEDEVICE = "TAG_EVENT_ONSELECTSCALEDEVICE";

    public static void launchActivity(Activity activity) {

        Intent intent = new Intent();
        intent.setClass(activity, ScaleDeviceSelectActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_device_select;
    }

    @Override
    protected void setTitleBar() {

        super.setTitleBar();

        mTitleBar.setTitleMainText("选择设备");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Ids other than the four buttons fall through and do nothing, leaving the screen open.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.scale_device_qingjia:
                // The setting is saved before the event is posted, so a subscriber reacting to the
                // event already finds the new value.
                appConfig.set("scale_device_select", "scale_device_qingjia");
                RxBus.getDefault().post(true, TAG_EVENT_ONSELECTSCALEDEVICE);
                finish();
                break;
            case R.id.scale_device_yunkangbao:
                appConfig.set("scale_device_select", "scale_device_yunkangbao");
                RxBus.getDefault().post(true, TAG_EVENT_ONSELECTSCALEDEVICE);
                finish();
                break;
            case R.id.scale_device_b2a:
                appConfig.set("scale_device_select", "scale_device_xiangshan_b2a");
                RxBus.getDefault().post(true, TAG_EVENT_ONSELECTSCALEDEVICE);
                finish();
                break;
            case R.id.scale_device_b7:
                appConfig.set("scale_device_select", "scale_device_xiangshan_b7");
                RxBus.getDefault().post(true, TAG_EVENT_ONSELECTSCALEDEVICE);
                finish();
                break;
        }
    }

}
