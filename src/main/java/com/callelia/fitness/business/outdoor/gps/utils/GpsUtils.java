package com.callelia.fitness.business.outdoor.gps.utils;

import android.content.Context;

import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;

import java.util.ArrayList;
import java.util.List;

public class GpsUtils {

    public static List<Integer> getAllPace(ArrayList<LatLngVO> list) {
        List<Integer> paces = new ArrayList<Integer>();

        return paces;
    }

    /**
     * 1公里单位播放语音
     */
    public static void speakGpsVoiceBy1K(Context mContext, MediaPlayerHelper mMediaPlayerHelper, ArrayList<LatLngVO> trackLatLngVOs) {

    }

    /**
     * 格式化平均每公里用时（分钟）为 分'秒''
     * @param paceSeconds
     * @return
     */
    public static String formatNormalMin(float paceSeconds) {
        String formatTime = "";
        // Input is minutes per km, converted here to seconds. Example: 5.5 gives 330 s, shown as
        // "5'30''".
        paceSeconds = paceSeconds * 60;
        if (paceSeconds != 0) {
            int hour = (int) (paceSeconds / 3600);
            int minute = (int) (paceSeconds / 60 - hour * 60);
            // Whole hours are removed from minute, so 75.0 gives "15'0''". Seconds are not
            // zero-padded: 5.05 gives 303 s, shown as "5'3''".
            int second = (int) (paceSeconds - minute * 60 - hour * 60 * 60);
            formatTime = String.format("%1$,d'%2$,d''", minute, second);
        } else {
            formatTime = "00'00''";
        }
        return formatTime;
    }

    /**
     * 格式化秒为  分秒
     * @param time
     * @return
     */
    public static String formatNormalSecond(int time) {
        String formatTime = "";
        if (time != 0) {
            int hour = (int) (time / 3600);
            int minute = (int) (time / 60 - hour * 60);
            int second = (int) (time - minute * 60 - hour * 60 * 60);
            // Same split as formatNormalMin but taking seconds. The minute mark here is the
            // typographic ’, so 125 gives "2’5''".
            formatTime = String.format("%1$,d’%2$,d''", minute, second);
        } else {
            formatTime = "00'00''";
        }
        return formatTime;
    }

    /**
     * 转换时钟
     * @param time
     * @return
     */
    public static String formatClockSecond(int time) {
        StringBuilder stringBuilder;
        String formatTime = "";
        if (time != 0) {
            int hour = (int) (time / 3600);
            int minute = (int) (time / 60 - hour * 60);
            int second = (int) (time - minute * 60 - hour * 60 * 60);
            if (hour < 10) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("0");
                stringBuilder.append(hour);
                stringBuilder.append("");
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(hour);
                stringBuilder.append("");
            }
            String strHour = stringBuilder.toString();
            if (minute < 10) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("0");
                stringBuilder.append(minute);
                stringBuilder.append("");
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(minute);
                stringBuilder.append("");
            }
            String strMinute = stringBuilder.toString();
            String strSecond;
            if (second < 10) {
                strSecond = "0" + second;
            } else {
                strSecond = second + "";
            }
            formatTime = strHour + ":" + strMinute + ":" + strSecond;
        } else {
            formatTime = "00:00:00";
        }
        return formatTime;
    }

    /**
     * Joins minutes and seconds with '.', with seconds unpadded: 330 gives "5.30" and 305 gives
     * "5.5". Zero gives "00.00". GpsVoiceUtil splits this text on '.', so the dot must stay.
     */
    public static String formatNormalSecondToPoint(int time) {
        String formatTime = "";
        if (time != 0) {
            int hour = (int) (time / 3600);
            int minute = (int) (time / 60 - hour * 60);
            int second = (int) (time - minute * 60 - hour * 60 * 60);
            formatTime = String.format("%1$,d.%2$,d", minute, second);
        } else {
            formatTime = "00.00";
        }
        return formatTime;
    }
}
