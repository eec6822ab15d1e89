/*
 * Builds spoken prompts for a GPS workout by queuing audio clips on a MediaPlayerHelper. Event
 * prompts play one raw resource chosen by type. The per-kilometer and finish prompts assemble a
 * list of clip paths, spelling numbers through getVoiceRawPathsByNum, then set that list on the
 * helper and start playback.
 */
package com.callelia.fitness.qingplus.thin.step.gps.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;

import java.util.ArrayList;
import java.util.List;

public class GpsVoiceUtil {

	//音频类型
	public static class GpsVoiceTypes{
		public static int TYPE_GPS_RUNNING_PAUSE = 1;		//运动暂停
		public static int TYPE_GPS_RUNNING_RESUME = 2;		//运动恢复
		public static int TYPE_GPS_SIGN_LOST = 3;			//信号失联
		public static int TYPE_GPS_SIGN_RESUME = 4;			//信号恢复
	}

	/**
	 * 根据类型播放不同的音频文件
     */
	public static void startRunningVoiceByType(Context context,MediaPlayerHelper mMediaPlayer, int type){
		// A helper created here is held only by this call's parameter; the caller's reference
		// stays as it was.
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayerHelper(context, 1);
		}

		int voiceRaw = 0;
		switch (type){
			//暂停
			case 1:
				voiceRaw = R.raw.gps_running_pause;
				break;

			//恢复
			case 2:
				voiceRaw = R.raw.gps_running_resume;
				break;

			//信号失联
			case 3:
				voiceRaw = R.raw.gps_sign_lost;
				break;

			//信号恢复
			case 4:
				voiceRaw = R.raw.gps_sign_resume;
				break;
			default:
				break;
		}

		// An unmatched type leaves voiceRaw at 0, so nothing plays.
		if (voiceRaw != 0){
			mMediaPlayer.playGpsMedia(voiceRaw);
		}
	}

	/**
	 * 运动每过1K的语音 (步行 、快走、跑步)
	 * @param num 已完成的公里数
     */
	public static void startGps1KVoice(Context context,MediaPlayerHelper mMediaPlayer,int num,int pastSeconds,float curPaceSeconds){
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayerHelper(context, 1);
		}

		//分钟
		float pastMinute = pastSeconds/60;
		List<String> voicesPath = new ArrayList<>();
		voicesPath.add("/gps_node1.mp3");
		getVoiceRawPathsByNum(voicesPath, num);
		voicesPath.add("/gps_km.mp3");
		voicesPath.add("/gps_node2.mp3");

		//计算当前配速
		String[] cupPaceSecondsArray = GpsUtils.formatNormalSecondToPoint((int)curPaceSeconds).split("\\.");
		getVoiceRawPathsByNum(voicesPath, Integer.valueOf(cupPaceSecondsArray[0]));
		voicesPath.add("/gps_point.mp3");
		getVoiceRawPathsByNum(voicesPath, Integer.valueOf(cupPaceSecondsArray[1]));
		voicesPath.add("/gps_min_km.mp3");
		voicesPath.add("/gps_node3.mp3");
		getVoiceRawPathsByNum(voicesPath, (int)pastMinute);
		voicesPath.add("/gps_min.mp3");

		// The first kilometer always ends with node4_1; later ones use node4_2 when the pace in
		// minutes exceeds the split's whole minutes, e.g. 330 s (5.5) against 5. A num of 0 or
		// less adds no closing clip.
		if(num == 1){
			voicesPath.add("/gps_node4_1.mp3");
		}else if(num > 1 ){
			if (curPaceSeconds/60 > (pastMinute)){
				voicesPath.add("/gps_node4_2.mp3");
			}else {
				voicesPath.add("/gps_node4_1.mp3");
			}
		}

		mMediaPlayer.setTipsVoicePath(null);
		mMediaPlayer.setTipsVoicePath(voicesPath);
		mMediaPlayer.setTipVoiceCompleteListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
			}
		});
		mMediaPlayer.playTipsVoices();
	}


	public static void startGpsFinishVoice(Context context,MediaPlayerHelper mMediaPlayer,float curPaceSeconds,int runTimes){
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayerHelper(context, 1);
		}

		List<String> voicesPath = new ArrayList<>();
		voicesPath.add("/gps_finish1.mp3");
		voicesPath.add("/gps_finish2_1.mp3");
		// Run time is spoken in whole minutes, and the int cast drops the pace's fraction.
		getVoiceRawPathsByNum(voicesPath, runTimes/60);
		voicesPath.add("/gps_min.mp3");
		voicesPath.add("/gps_finish3_1.mp3");
		getVoiceRawPathsByNum(voicesPath, (int)curPaceSeconds);
		voicesPath.add("/gps_min.mp3");
		voicesPath.add("/gps_finish4.mp3");

		mMediaPlayer.setTipsVoicePath(null);
		mMediaPlayer.setTipsVoicePath(voicesPath);
		mMediaPlayer.setTipVoiceCompleteListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
			}
		});
		mMediaPlayer.playTipsVoices();
	}

	/**
	 * 根据数字获取对应声音的路径集合
     */
	private static List<String> getVoiceRawPathsByNum(List<String> result,int num){
		if(num<=100){
			result.add("/gps_" + num + ".mp3");
		}else if(num>100&&num<1000){
			result.add("/gps_" + (num  / 100) % 10 + "00.mp3");
			result.add("/gps_" + (num - (((num / 100) % 10) * 100)) + ".mp3");
		}else if(num>=1000&&num<10000){
			result.add("/gps_" + (num / 1000) % 10 + "000.mp3");
			result.add("/gps_" + ((num - ((num / 1000) % 10) * 1000) / 100) % 10 + "00.mp3");
			result.add("/gps_" + (num - (((num / 1000) % 10) * 1000) - (((num - (((num / 1000) % 10) * 1000))) / 100) % 10 * 100) + ".mp3");
		}else if(num>=10000){
			result.add("/gps_" + (num / 10000) % 10 + "0000.mp3");
			result.add("/gps_" + (num / 1000) % 10 + "000.mp3");
			result.add("/gps_" + (num / 100) % 10 + "00.mp3");
			result.add("/gps_" + (num - ((num / 10000) * 10000) - (((num - ((num / 10000) * 10000)) / 1000) % 10) * 1000
					- ((((num - ((num / 10000) * 10000) - (num - ((num / 10000) * 10000)) / 1000 % 10 * 1000) / 100) % 10) * 100)) + ".mp3");
		}
		return result;
	}

}
