/*
 * Plays spoken running prompts: single raw clips for pause, resume and signal events, and
 * multi-clip sentences for each finished kilometre and for the end of a run. The sentence methods
 * build an ordered list of clip paths, using getVoiceRawPathsByNum to spell numbers as clips, then
 * hand the list to MediaPlayerHelper and start playback. Each method makes its own
 * MediaPlayerHelper when it is given null.
 */
package com.callelia.fitness.business.outdoor.gps.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;

import java.util.ArrayList;
import java.util.List;

public class GpsVoiceUtil {

    /**
     * Codes passed to startRunningVoiceByType; 0 and any value outside 1 to 4 play nothing.
     */
    public static class GpsVoiceTypes {
        public static int TYPE_GPS_RUNNING_PAUSE = 1; //跑步暂停时播放
        public static int TYPE_GPS_RUNNING_RESUME = 2; //跑步恢复时播放
        public static int TYPE_GPS_SIGN_LOST = 3; //gps信号丢失时播放
        public static int TYPE_GPS_SIGN_RESUME = 4; //gps信号恢复平稳时播放
    }

    /***
     * 根据动作类型播放声音
     * @param mContext
     * @param mMediaPlayerHelper
     * @param type GpsVoiceTypes
     */
    public static void startRunningVoiceByType(Context mContext, MediaPlayerHelper mMediaPlayerHelper, int type) {
        if(mMediaPlayerHelper == null) {
            mMediaPlayerHelper = new MediaPlayerHelper(mContext, 1);
        }
        if(type == 0) {
            return;
        }
        // type is reused to hold the raw resource id that playGpsMedia receives.
        if(type == GpsVoiceTypes.TYPE_GPS_RUNNING_PAUSE) {
            type = R.raw.gps_running_pause;
        } else if(type == GpsVoiceTypes.TYPE_GPS_RUNNING_RESUME) {
            type = R.raw.gps_running_resume;
        } else if(type == GpsVoiceTypes.TYPE_GPS_SIGN_LOST) {
            type = R.raw.gps_sign_lost;
        } else if(type == GpsVoiceTypes.TYPE_GPS_SIGN_RESUME) {
            type = R.raw.gps_sign_resume;
        } else {
            return;
        }
        mMediaPlayerHelper.playGpsMedia(type);
    }

    /***
     * 每1公里播放gps声音
     * @param context
     * @param kmIndex 公里序号
     * @param timeSecond 时间:秒
     * @param perKmTimeSencod 平均公里使用秒
     */
    public static void startGps1KVoice(Context context,MediaPlayerHelper mMediaPlayerHelper,int kmIndex,int timeSecond,float perKmTimeSencod) {
        if(mMediaPlayerHelper == null) {
            mMediaPlayerHelper = new MediaPlayerHelper(context, 1);
        }
        // Minutes are truncated, e.g. 290 s is spoken as 4 minutes.
        int timeMinute = timeSecond / 60;
        float perKmMinuteF = perKmTimeSencod/60f;
        List<String> tempVoicePaths = new ArrayList<String>();
        // The sentence reads node1, kilometre number, km, node2, pace minutes, point, pace
        // seconds, min per km, node3, time in minutes, min, then a closing clip.
        String str01 = "/gps_node1.mp3";
        tempVoicePaths.add(str01);
        getVoiceRawPathsByNum(tempVoicePaths,kmIndex);
        String str02 = "/gps_km.mp3";//公里
        tempVoicePaths.add(str02);
        String str03 = "/gps_node2.mp3";
        tempVoicePaths.add(str03);

        // The pace is rendered as minutes.seconds and split on the dot, e.g. 297 gives "4.57",
        // spoken as 4, point, 57; a zero pace gives "00.00", spoken as 0 and 0.
        String strPerKmPoint = GpsUtils.formatNormalSecondToPoint((int)perKmTimeSencod);
        String[] perKmPointArray = strPerKmPoint.split("\\.");

        getVoiceRawPathsByNum(tempVoicePaths,Integer.valueOf(perKmPointArray[0]));
        String str06 = "/gps_point.mp3";
        tempVoicePaths.add(str06);
        getVoiceRawPathsByNum(tempVoicePaths,Integer.valueOf(perKmPointArray[1]));
        String str08 = "/gps_min_km.mp3";//分公里
        tempVoicePaths.add(str08);

        String str09 = "/gps_node3.mp3";
        tempVoicePaths.add(str09);

        getVoiceRawPathsByNum(tempVoicePaths,timeMinute);//时间分
        String str11 = "/gps_min.mp3";//分
        tempVoicePaths.add(str11);


        String str12 = "";
        // The closing clip is node4_1 for the first kilometre. Later kilometres get node4_2 when
        // the pace in minutes exceeds the whole minutes of timeSecond, e.g. a 297 s pace (4.95)
        // against 290 s (4) picks node4_2, and node4_1 otherwise. A kmIndex below 1 adds no
        // closing clip.
        if(kmIndex == 1) {
            str12 = "/gps_node4_1.mp3";
        } else if(kmIndex > 1) {
            if(perKmMinuteF > timeMinute) {
                str12 = "/gps_node4_2.mp3";
            } else {
                str12 = "/gps_node4_1.mp3";
            }
        }
        if(!str12.isEmpty())
            tempVoicePaths.add(str12);
        mMediaPlayerHelper.setTipsVoicePath(null);
        mMediaPlayerHelper.setTipsVoicePath(tempVoicePaths);
        mMediaPlayerHelper.setTipVoiceCompleteListener(new MediaPlayerHelper.TipVoiceCompleteListener() {
            @Override
            public void onTipVoiceCompletion(MediaPlayer mp) {

            }
        });
        mMediaPlayerHelper.playTipsVoices();
    }


    /***
     * 跑步结束语音
     * @param context
     * @param mMediaPlayerHelper
     * @param allKm 总公里数
     * @param timeSecond 时间:秒
     */
    public static void startGpsFinishVoice(Context context, MediaPlayerHelper mMediaPlayerHelper, float allKm, int timeSecond) {
        if(mMediaPlayerHelper == null) {
            mMediaPlayerHelper = new MediaPlayerHelper(context, 1);
        }
        // E.g. 1830 s is spoken as 30 minutes.
        int timeMinute = timeSecond / 60;
        List<String> tempVoicePaths = new ArrayList<String>();
        String strFinish01 = "/gps_finish1.mp3";

        String strFinish02 = "/gps_finish2_1.mp3";
        // The sentence reads finish1, finish2_1, the minutes, min, finish3_1, the whole
        // kilometres, the gps_min clip and finish4.
        tempVoicePaths.add(strFinish01);
        tempVoicePaths.add(strFinish02);
        getVoiceRawPathsByNum(tempVoicePaths,timeMinute);
        String strMin = "/gps_min.mp3";
        tempVoicePaths.add(strMin);
        String strFinish03 = "/gps_finish3_1.mp3";

        tempVoicePaths.add(strFinish03);
        // The distance is truncated, so 4.9 km is spoken as 4.
        getVoiceRawPathsByNum(tempVoicePaths,(int)allKm);
        String strKn = "/gps_min.mp3";
        tempVoicePaths.add(strKn);
        String strFinish04 = "/gps_finish4.mp3";
        tempVoicePaths.add(strFinish04);
        mMediaPlayerHelper.setTipsVoicePath(null);
        mMediaPlayerHelper.setTipsVoicePath(tempVoicePaths);
        mMediaPlayerHelper.setTipVoiceCompleteListener(new MediaPlayerHelper.TipVoiceCompleteListener() {
            @Override
            public void onTipVoiceCompletion(MediaPlayer mp) {

            }
        });
        mMediaPlayerHelper.playTipsVoices();
    }

    /**
     * Appends clips that spell ion and returns the same list. Up to 100, one clip names the number
     * itself, including 0 and negatives. Above that, the number is split into place-value clips
     * plus a clip for the last two digits, e.g. 257 gives gps_200 and gps_57, and 2345 gives
     * gps_2000, gps_300 and gps_45.
     */
    private static List<String> getVoiceRawPathsByNum(List<String> tempVoicePaths, int ion){
        String str = "";
        if(ion <= 100) {
            str = "/gps_" + ion + ".mp3";
            tempVoicePaths.add(str);
        } else if(ion > 100 && ion < 1000) {
            int o1 = (ion / 100) % 10;
            str = "/gps_" + o1 + "00.mp3";
            tempVoicePaths.add(str);

            str = "/gps_" + (ion - o1 * 100) + ".mp3";
            tempVoicePaths.add(str);
        } else if(ion >= 1000 && ion < 10000) {
            int o1 = (ion / 1000) % 10;
            str = "/gps_" + o1 + "000.mp3";
            tempVoicePaths.add(str);

            int o2 = (ion / 100) % 10;
            str = "/gps_" + o2 + "00.mp3";
            tempVoicePaths.add(str);

            str = "/gps_" + (ion - o1 * 1000 - o2 * 100) + ".mp3";
            tempVoicePaths.add(str);
        } else if(ion >= 10000 ) {
            int o1 = ion / 10000;
            str = "/gps_" + o1 % 10 + "0000.mp3";
            tempVoicePaths.add(str);

            int o2 = (ion / 1000) % 10;
            str = "/gps_" + o2 + "000.mp3";
            tempVoicePaths.add(str);

            int o3 = (ion / 100) % 10;
            str = "/gps_" + o3 + "00.mp3";
            tempVoicePaths.add(str);

            str = "/gps_" + (ion - o1 * 10000 - o2 * 1000 - o3 * 100) + ".mp3";
            tempVoicePaths.add(str);
        }
        return tempVoicePaths;
    }
}
