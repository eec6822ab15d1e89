/*
 * Turns a recorded list of timed points into per-kilometre splits, announces each completed
 * kilometre by voice, and formats durations for display and speech. splitByKm is the shared core:
 * getAllPace keeps only its paces. speakGpsVoiceBy1K compares its total distance with the
 * announced distance stored on GpsMainActivity and passes the latest split to GpsVoiceUtil. The
 * formatters split a second count into hours, minutes and seconds the same way and differ only in
 * output form.
 */
package com.callelia.fitness.business.outdoor.gps.utils;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.outdoor.gps.GpsMainActivity;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;

import java.util.ArrayList;
import java.util.List;

public class GpsUtils {

    /**
     * Gives one entry per completed kilometre; a trailing stretch under 1000 m adds nothing.
     */
    public static List<Integer> getAllPace(ArrayList<LatLngVO> list) {
        List<Integer> paces = new ArrayList<Integer>();
        List<Integer> kmSeconds = new ArrayList<Integer>();
        splitByKm(list, paces, kmSeconds);
        return paces;
    }

    /**
     * Walks the track and closes a kilometre each time the distance since the last one reaches
     * 1000 m: its pace (seconds per km at that stretch's speed) goes to paces, its time in seconds
     * to kmSeconds. The metres past 1000 count towards the next kilometre.
     */
    private static float splitByKm(List<LatLngVO> list, List<Integer> paces, List<Integer> kmSeconds) {
        float total = 0;
        // Fewer than two points give no segments, so the total is 0 and both lists stay empty.
        if (list == null || list.size() < 2) {
            return total;
        }
        float distance = 0;
        // Point times are epoch milliseconds; only their differences are used.
        long millis = 0;
        LatLngVO prev = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            LatLngVO curr = list.get(i);
            // AMapUtils gives the straight-line distance in metres between consecutive points.
            float step = AMapUtils.calculateLineDistance(new LatLng(curr.getLatitude(), curr.getLongitude()),
                    new LatLng(prev.getLatitude(), prev.getLongitude()));
            distance += step;
            total += step;
            millis += curr.getTime() - prev.getTime();
            if (distance >= 1000) {
                float seconds = millis / 1000f;
                // Pace is 1000 m divided by the stretch's speed, e.g. 1010 m in 300 s gives 1000 /
                // (1010 / 300) = 297 s per km. Zero or negative elapsed time records 0 instead of
                // dividing by it.
                paces.add(seconds <= 0 ? 0 : (int) (1000 / (distance / seconds)));
                kmSeconds.add((int) seconds);
                // Only the kilometre is removed, so 1010 m leaves 10 m toward the next one, while
                // the time restarts from zero.
                distance -= 1000;
                millis = 0;
            }
            prev = curr;
        }
        return total;
    }

    /**
     * 1公里单位播放语音
     */
    public static void speakGpsVoiceBy1K(Context mContext, MediaPlayerHelper mMediaPlayerHelper, ArrayList<LatLngVO> trackLatLngVOs) {
        List<Integer> paces = new ArrayList<Integer>();
        List<Integer> kmSeconds = new ArrayList<Integer>();
        float total = splitByKm(trackLatLngVOs, paces, kmSeconds);
        // GpsMainActivity.voiceLength is the distance already announced; a new kilometre is
        // announced once the run has gone 1000 m past it.
        float unspoken = total - GpsMainActivity.voiceLength;
        if (unspoken >= 1000 && !paces.isEmpty()) {
            // This sets voiceLength to total, e.g. total 2150 against voiceLength 1000 announces
            // and moves it to 2150, so the next announcement needs a total of 3150.
            GpsMainActivity.voiceLength += unspoken;
            // The split count is passed as the kilometre number, together with the last split's
            // seconds and pace.
            GpsVoiceUtil.startGps1KVoice(mContext, mMediaPlayerHelper, paces.size(),
                    kmSeconds.get(kmSeconds.size() - 1), paces.get(paces.size() - 1));
        }
    }

    /**
     * 格式化平均每公里用时（分钟）为 分'秒''
     * @param paceSeconds
     * @return
     */
    public static String formatNormalMin(float paceSeconds) {
        String formatTime = "";
        // The input is minutes, so 5.5 becomes 330 seconds; fractions of a second are cut off by
        // the int casts below.
        paceSeconds = paceSeconds * 60;
        if (paceSeconds != 0) {
            int hour = (int) (paceSeconds / 3600);
            int minute = (int) (paceSeconds / 60 - hour * 60);
            // Whole hours are removed from minute, so 75.0 gives "15'00''". Both parts are
            // zero-padded: 5.05 gives 303 s, shown as "05'03''".
            int second = (int) (paceSeconds - minute * 60 - hour * 60 * 60);
            formatTime = String.format("%1$02d'%2$02d''", minute, second);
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
            int hour = time / 3600;
            int minute = time / 60 - hour * 60;
            int second = time - minute * 60 - hour * 60 * 60;
            // Same split and form as formatNormalMin but taking seconds, so 125 gives "02'05''".
            formatTime = String.format("%1$02d'%2$02d''", minute, second);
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
            // Gives HH:MM:SS with each part padded to two digits, e.g. 3725 splits into 1, 2 and
            // 5, shown as "01:02:05"; hours of 100 or more print in full.
            int hour = time / 3600;
            int minute = time / 60 - hour * 60;
            int second = time - minute * 60 - hour * 60 * 60;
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
     * Joins minutes and seconds with a dot, with no padding and with locale grouping, e.g. 297
     * gives "4.57" and 305 gives "5.5"; GpsVoiceUtil splits this back into the two numbers. Whole
     * hours drop out of the minutes, as in the other formatters.
     */
    public static String formatNormalSecondToPoint(int time) {
        String formatTime = "";
        if (time != 0) {
            int hour = time / 3600;
            int minute = time / 60 - hour * 60;
            int second = time - minute * 60 - hour * 60 * 60;
            formatTime = String.format("%1$,d.%2$,d", minute, second);
        } else {
            // Zero has its own padded form, which still parses as 0 and 0.
            formatTime = "00.00";
        }
        return formatTime;
    }
}
