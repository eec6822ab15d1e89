/*
 * Shared preference keys, intent action names and tuning values for the GPS workout screens, kept
 * as static fields that any class can read and, since none is final, reassign.
 */
package com.callelia.fitness.business.outdoor.gps;

public class GpsContants {

    // 是否显示过提示
    public static String IS_SHOW_GPS_TIPS = "isShowGpsTips2";
    // 动态界面显示
    public static String LAYER_PED_LAYOUT_SHOW = "layer_ped_layout_show_533";
    /**
     * gps为开始action
     */
    public static String ACTION_GPS_START = "ACTION_GPS_START";

    /**
     * gps为恢复action
     */
    public static String ACTION_GPS_RESUME = "ACTION_GPS_RESUME";
    /**
     * gps锁屏显示action
     */
    public static String ACTION_GPS_SCREEN = "ACTION_GPS_SCREEN";

    /**
     * 记录最新的gps path
     */
    public static String DATABASE_GPSTRACK_LASTEST_PATH = "database_gpstrack_lastest_path";

    /**
     * gps锁屏显示的数据
     */
    public static String gpsScreenData = "GPS_SCREEN_DATA";

    /**
     * A mutable flag shared through the class, unlike the string keys around it; it starts false.
     */
    public static boolean isGpsScreenAction = false;
    /**
     * gps上次未保存数据
     */
    public static String IS_LAST_NO_SAVE_GPS_DATA_KEY = "isLastNoSaveGpsDataKey";

    /**
     * 定位轮询的间隔时间
     **/
    public static long GPS_POLLING_INTERVAL_MILLIS = 50;
}
