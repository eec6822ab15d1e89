/*
 * Runs location recording in a service that is both started and bound. onStartCommand maps intent
 * actions to ServiceBinder calls, and bound clients drive the same binder and set one ICallback
 * through registerCallback. Building a binder creates a GpsServiceLocationListener whose AMap
 * client and options become this service's own. Each successful fix then travels from the listener
 * to ServiceBinder.getLocation to the callback. While recording, a screen on/off receiver is
 * registered and two flags are raised: the static isScreenLockReceiver and
 * GpsContants.isGpsScreenAction. Stop and pause unregister that receiver and lower both flags.
 */
package com.callelia.fitness.business.outdoor.gps.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.callelia.fitness.business.outdoor.gps.GpsContants;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.LogUtil;

/**
 * gps后台定位，锁屏
 */
public class GpsBackgroundService extends Service {
    private ICallback mCallback;
    private Context context;
    GpsScreenLockBroadcastReceiver screenLockReceiver;
    /**
     * Static so that GpsScreenLockBroadcastReceiver can read it. It records whether
     * screenLockReceiver is currently registered, and every unregister call is guarded by it.
     */
    public static boolean isScreenLockReceiver = false;
    GpsServiceLocationListener locListener;


    public ServiceBinder serviceBinder = null;

    private AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Set by the ACTION_GPS_START branch and by resumeRecord when a client exists. Cleared by
     * pauseRecord and stopRecord. Read only by the timer branch below.
     */
    boolean isGpsRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        if (serviceBinder == null)
            serviceBinder = new ServiceBinder();
    }


    /**
     * @param intent
     * @param flags  flags:0或START_FLAG_REDELIVERY或START_FLAG_RETRY
     * @param startId 开始命令请求的唯一整数ID。
     * @return intent为空时START_NOT_STICKY，否则START_REDELIVER_INTENT
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent == null) {
            return START_NOT_STICKY;
        } else {
            if (intent.getAction() != null) {
                if (GpsContants.ACTION_GPS_START.equals(intent.getAction())) {
                    isGpsRunning = true;
                    if(serviceBinder==null) {
                        serviceBinder = new ServiceBinder();
                    }
                    serviceBinder.startRecord();
                } else if ("GPS_TIMER_ALARM".equals(intent.getAction())) {// 定时启动
                    // Timer alarms restart location only while recording is marked running. After
                    // ACTION_GPS_START sets the flag, an alarm calls startRecord. After
                    // pauseRecord clears it, alarms do nothing until a resume or a new start.
                    if (isGpsRunning) {
                        if(serviceBinder==null) {
                            serviceBinder = new ServiceBinder();
                        }
                        serviceBinder.startRecord();
                    }
                } else if (GpsContants.ACTION_GPS_RESUME.equals(intent.getAction())) {// 手机待机唤醒
                    if (serviceBinder==null)
                        serviceBinder = new ServiceBinder();
                    serviceBinder.resumeRecord();
                }

            }
        }
        return START_REDELIVER_INTENT;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }


    public class ServiceBinder extends android.os.Binder implements Binder {
        /**
         * Each construction replaces locListener, mLocationClient and mLocationOption with a new
         * listener's client and option. The client is therefore non-null right after construction.
         */
        ServiceBinder() {
                locListener=new GpsServiceLocationListener(context, ServiceBinder.this);
                mLocationClient = locListener.mLocationClient;
                mLocationOption = locListener.mLocationOption;
        }

        public GpsBackgroundService getService() {
            return GpsBackgroundService.this;
        }

        @Override
        public void startRecord() {
            // This branch is reached once stopRecord has nulled the client. It asks LocationUtil
            // for a client, passing the kept option and listener, and then starts it.
            if(mLocationClient==null){
                mLocationClient = LocationUtil.getAMapLocationClient(context, mLocationClient,mLocationOption,locListener);
                if(!mLocationClient.isStarted()){
                    mLocationClient.startLocation();//启动定位
                }
            } else {
                if (!mLocationClient.isStarted()) {
                    mLocationClient.startLocation();//启动定位
                }
            }
            // 注册亮屏/锁屏广播
            IntentFilter screenFilter = new IntentFilter(
                    Intent.ACTION_SCREEN_ON);

            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            // A receiver from an earlier start is unregistered before the new one is registered,
            // so repeated timer-alarm starts keep a single registration.
            if (screenLockReceiver != null && isScreenLockReceiver) {
                unregisterReceiver(screenLockReceiver); // 注销广播接收器
            }
            screenLockReceiver = new GpsScreenLockBroadcastReceiver();
            registerReceiver(screenLockReceiver, screenFilter);
            isScreenLockReceiver = true;
            GpsContants.isGpsScreenAction = true;
        }

        @Override
        public void stopRecord() {
            if (screenLockReceiver != null && isScreenLockReceiver) {
                LogUtil.d("stopRecord==========","取消广播了");
                unregisterReceiver(screenLockReceiver); // 注销广播接收器
                isScreenLockReceiver = false;
                GpsContants.isGpsScreenAction = false;
            }
            if(mLocationClient!=null){
                mLocationClient.stopLocation();//停止定位
                mLocationClient.onDestroy();
                isGpsRunning = false;
            }
            // With the client nulled, the next startRecord goes through the LocationUtil branch.
            mLocationClient = null;
        }

        @Override
        public void pauseRecord() {
            if (serviceBinder == null)
                serviceBinder = new ServiceBinder();
            if (screenLockReceiver != null && isScreenLockReceiver) {
                unregisterReceiver(screenLockReceiver); // 注销广播接收器
                GpsContants.isGpsScreenAction = false;
                isScreenLockReceiver = false;
            }

         // Pause only stops updates and keeps the client so that resumeRecord can restart it.
         // isGpsRunning is cleared only when the client had started.
         if(mLocationClient != null){
             if (mLocationClient.isStarted()) {
                 mLocationClient.stopLocation();
                 isGpsRunning = false;
             }
         }
        }

        @Override
        public void resumeRecord() {
            if(mLocationClient != null){
                // isStarted() tells only that the client is bound to APSService, and stays true after pauseRecord's
                // stopLocation; a start of a started client does nothing.
                mLocationClient.startLocation();//启动定位
                isGpsRunning = true;
            }
            // 注册亮屏/锁屏广播
            IntentFilter screenFilter = new IntentFilter(
                    Intent.ACTION_SCREEN_ON);
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            // Relies on pauseRecord having unregistered the previous screen receiver, since this
            // path registers a new one directly.
            screenLockReceiver = new GpsScreenLockBroadcastReceiver();
            registerReceiver(screenLockReceiver, screenFilter);
            isScreenLockReceiver = true;
            GpsContants.isGpsScreenAction = true;

        }

        @Override
        public void getLocation(AMapLocation location) {
            // Fixes are dropped while no callback is registered. registerCallback keeps only the
            // latest callback.
            if(mCallback != null) {
                mCallback.locChanged(location);
            }
        }

    }



    public void registerCallback(ICallback cb) {
        mCallback = cb;
    }

    public interface ICallback {
        void locChanged(AMapLocation mAMapLocation);
    }
}
