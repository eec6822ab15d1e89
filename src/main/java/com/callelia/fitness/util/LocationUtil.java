/*
 * Builds and sets up an AMap location client only when none is passed in; an existing client is
 * returned unchanged.
 */
package com.callelia.fitness.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil {

    public static AMapLocationClient getAMapLocationClient(Context context, AMapLocationClient client, AMapLocationClientOption locationOption, AMapLocationListener locationListener) {
        if (client == null) {
            client = new AMapLocationClient(context);
            // A fresh option object replaces the passed one, and since Java passes references by
            // value, the caller's variable still holds its own option.
            locationOption = new AMapLocationClientOption();
            client.setLocationListener(locationListener);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //允许模拟位置
            locationOption.setMockEnable(true);
            //给定位客户端对象设置定位参数
            client.setLocationOption(locationOption);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(10000);
        }
        return client;
    }

}
