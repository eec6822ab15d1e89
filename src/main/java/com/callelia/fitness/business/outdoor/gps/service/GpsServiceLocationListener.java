/*
 * Creates and configures an AMap location client when constructed, and forwards each fix with
 * error code 0 to the owning ServiceBinder. The client and option fields are public so
 * ServiceBinder can adopt them. Starting and stopping the client is left to the binder.
 */
package com.callelia.fitness.business.outdoor.gps.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GpsServiceLocationListener implements AMapLocationListener {
    private GpsBackgroundService.ServiceBinder binder = null;
    private Context context;

    /**
     * Read only inside activate, so changing it after construction does not alter the existing
     * client's interval.
     */
    public long locInterval = 10000;//10秒毫秒数

    public AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption;


    public GpsServiceLocationListener(Context ctx, GpsBackgroundService.ServiceBinder binder) {
        this.context = ctx;
        this.binder = binder;
        activate();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Nonzero error codes mark failed fixes, which are dropped without notifying the
            // binder.
            if (aMapLocation.getErrorCode() == 0) {
                binder.getLocation(aMapLocation);
            }
        }
    }


    /**
     * 激活定位
     */
    public void activate() {
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(context);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(locInterval);
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //允许模拟位置
            mLocationOption.setMockEnable(true);

            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mLocationClient.setLocationOption(mLocationOption);
        }
    }

}
