/*
 * Formats running time and pace values as text: minute-and-second pace strings from minutes or
 * seconds, and zero-padded hh:mm:ss clock strings from seconds.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

public class GpsUtils {
    /**
     * 格式化配速分钟
     *
     * @param min
     * @return
     */
    public static String formatNormalMin(float min) {
        // Minutes are first turned into seconds, for example 5.5 gives 330, which prints as
        // 5'30''.
        float second = min*60;
        String speedStr = "00'00''";
        if (second != 0) {
            Integer hour = (int) (second / 3600.0f);
            Integer min2 = (int) (second / 60.0f - hour * 60);
            Integer sec2 = (int) (second - min2 * 60 - hour * 3600);
            speedStr = String.format("%1$,d'%2$,d''", min2, sec2);
        }
        return speedStr;
    }

    /**
     * 格式化配速秒变为分钟
     *
     * @param second
     * @return
     */
    public static String formatNormalSecond(int second) {
        String speedStr = "00'00''";
        if (second != 0) {
            Integer hour = second / 3600;
            // Only minutes within the hour are printed, so 3900 seconds prints as 5’0''; minutes
            // and seconds are not zero-padded.
            Integer min = (second / 60) - hour * 60;
            Integer sec = (second - min * 60 - hour * 3600);
            speedStr = String.format("%1$,d’%2$,d''", min, sec);
        }
        return speedStr;
    }

    /**
     * 秒转换时钟显示
     *
     * @param second
     * @return
     */
    public static String formatClockSecond(int second) {
        // Only zero gives this text.
        String clockStr = "00:00:00";
        if (second != 0) {
            // Each field is padded to two digits, for example 3725 gives 01:02:05.
            int h = second / 3600;
            int m = (second - h * 3600) / 60;
            int s = second - h * 3600 - m * 60;
            String h2 = h < 10 ? "0" + h : "" + h;
            String m2 = m < 10 ? "0" + m : "" + m;
            String s2 = s < 10 ? "0" + s : "" + s;
            clockStr = h2 + ":" + m2 + ":" + s2;
        }
        return clockStr;
    }


}
