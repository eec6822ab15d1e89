/*
 * Holds shared string keys, action names and a 50 ms polling interval for the GPS step feature,
 * plus one mutable static flag; every field is non-final, so any caller can reassign it.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

public class GpsContants {

    public static String IS_LAST_NO_SAVE_GPS_DATA_KEY = "isLastNoSaveGpsDataKey";

    public static String DATABASE_GPSTRACK_LASTEST_PATH = "database_gpstrack_lastest_path";

    public static String IS_SHOW_GPS_TIPS = "isShowGpsTips2";

    public static String LAYER_PED_LAYOUT_SHOW = "layer_ped_layout_show_533";

    public static long GPS_POLLING_INTERVAL_MILLIS = 50;

    public static String ACTION_GPS_SCREEN="ACTION_GPS_SCREEN";

    /**
     * Global state that starts false; nothing in this class sets or resets it.
     */
    public static boolean isGpsScreenAction = false;

    public static String ACTION_GPS_START="ACTION_GPS_START";

    public static String ACTION_GPS_RESUME="ACTION_GPS_RESUME";

    public static String gpsScreenData="GPS_SCREEN_DATA";


}
