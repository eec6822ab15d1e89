/*
 * Turns second or minute counts into display strings and derives per-kilometer paces from a
 * recorded GPS point list. getAllPace and speakGpsVoiceBy1K walk the points pairwise, summing
 * straight-line meters and whole seconds, and close a split each time the sum reaches 1000 m.
 * speakGpsVoiceBy1K also reads and updates GpsMainActivity.voiceLength, the distance already
 * announced, and hands the latest split to GpsVoiceUtil.startGps1KVoice, which formats the pace
 * with formatNormalSecondToPoint.
 */
package com.callelia.fitness.qingplus.thin.step.gps.utils;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.callelia.fitness.qingplus.thin.step.gps.GpsMainActivity;
import com.callelia.fitness.qingplus.thin.step.vo.LatLngVO;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;

import java.util.ArrayList;
import java.util.List;

public class GpsUtils {

	    /**
	     * @param min 分钟数
	     */
	    public static String formatNormalMin(float min){
	    	String speedStr="00'00''";
	    	 // Hours are only subtracted, so the result shows minutes within the hour: 75.5 min is
	    	 // 4530 s, hour 1, minute 15, sec 30, giving 15'30''. The int casts drop fractions of
	    	 // a second.
	    	 float second = min*60;
	    	if (second != 0) {
	    		Integer hour = (int) (second / 3600); // 小时数
	    		Integer minute =(int) ((second / 60) - (hour * 60)); // 分钟数
	    		Integer sec =  (int) ( second - (minute * 60) - (hour * 60 * 60)); // 秒数

	    		  speedStr=String.format("%1$02d"+"'"+"%2$02d"+"'"+"'", minute, sec);

	    	}
	    	return speedStr;
	    }
	    
	    
	    
	    /**
	     * 获取成标准的常规时间   如：00'00''
	     *
	     * @param second 秒数
	     */
	    public static String formatNormalSecond(int second) {
	        String speedStr = "00\'00\'\'";
	        // Same split for whole seconds: 3725 s gives hour 1, minute 2, sec 5 and prints
	        // 02'05'', leaving the hour out.
	        if (second != 0) {
	            Integer hour = (int) (second / 3600); // 小时数
	            Integer minute = (int) ((second / 60) - (hour * 60)); // 分钟数
	            Integer sec = (int) (second - (minute * 60) - (hour * 60 * 60)); // 秒数

	             speedStr=String.format("%1$02d"+"\'"+"%2$02d"+"\'\'", minute, sec);
	        }

	        return speedStr;
	    }

		/**
		 * 获取标准的格式化时间 00:00:00
		 *
		 * @param second 秒数
		 */
		public static String formatClockSecond(int second) {
			String speedStr = "00:00:00";
			String hourStr = "";
			String minuteStr = "";
			String secStr = "";
			// 3725 s gives hour 1, minute 2, sec 5, each padded to two digits, so 01:02:05; an
			// hour count of 100 or more prints all its digits.
			if (second != 0) {
				int hour = second / 3600; // 小时数
				int  minute = (second - (3600*hour)) / 60; // 分钟数
				int sec = second - (hour * 60 * 60)-(minute * 60); // 秒数

				if(hour<10){
					hourStr="0"+hour;
				}else {
					hourStr=""+hour;
				}
				if(minute<10){
					minuteStr="0"+minute;
				}else {
					minuteStr=""+minute;
				}

				if(sec<10){
					secStr="0"+sec;
				}else {
					secStr=""+sec;
				}

				speedStr = hourStr + ":" + minuteStr + ":" + secStr;
			}

			return speedStr;
		}

	    /**
	     * 将秒数格式化为 分.秒
	     *
	     * @param second 秒数
	     */
	    public static String formatNormalSecondToPoint(int second){

	        String speedStr="00.00";
	        // Minutes are unpadded and seconds padded to two, so 330 s becomes 5.30; minutes stay
	        // below 60, so the grouping flag adds no separator, and startGps1KVoice splits this
	        // result at the dot.
	        if(second!=0){
	        	Integer hour = (int) (second / 3600); // 小时数
		        Integer minute = (int) ((second / 60) - (hour * 60)); // 分钟数
		        Integer sec = (int) (second - (minute * 60) - (hour * 60 * 60)); // 秒数

	             speedStr=String.format("%1$,d"+"."+"%2$02d", minute, sec);
	        }
	        return speedStr;
	    }

	    /*****
	     * 获取每公里的平均每公里配速 集合
	     * **/
	    public static List<Integer> getAllPace(ArrayList<LatLngVO> myPointsList){
	    	List<Integer> allPaceSec=new ArrayList<>();
	    	float distance = 0;
	    	int speedTimeSecRecod=0;	//速度时间统计 - 时间 秒
	    	int size = myPointsList.size();
	    	// myPointsList must hold at least one point, since the first is read before the loop.
	    	LatLngVO pervPoint = myPointsList.get(0);
	    	for (int i = 1; i < size; i++) {
	    		LatLngVO currPoint = myPointsList.get(i);
	    		float sd = AMapUtils.calculateLineDistance(new LatLng(currPoint.getLatitude(), currPoint.getLongitude()),
	    				new LatLng(pervPoint.getLatitude(), pervPoint.getLongitude()));
	    		
	    		distance+=sd;
	    		// Each timestamp is divided by 1000 before subtracting, so gaps add up in whole
	    		// units.
	    		speedTimeSecRecod+=(currPoint.getTime()/1000-pervPoint.getTime()/1000);

	    		//如果distance > 1000 m    每步的配速计算
	    		if(distance>=1000){
	    			float speedMSRecord = (float)distance/speedTimeSecRecod;// 速度（M/S）
	    			int eachLengthPaceSec=(int) (1000/speedMSRecord);// 每千米的配速（S）

	    			allPaceSec.add(eachLengthPaceSec);
	    			distance-=1000;	//以米为单位差值计算


	    			speedTimeSecRecod=0;
	    		}

	    		pervPoint = currPoint;
	    	}
	    	return allPaceSec;
	    }

	    /****
	     *  步行跑完一公里/千米语音报数
	     *
	     * ***/
	    public static void speakGpsVoiceBy1K(Context context, MediaPlayerHelper mMediaPlayer, ArrayList<LatLngVO> myPointsList){
	    	if (myPointsList != null && myPointsList.size() != 0) {
	    		List<Float> allPaceSec=new ArrayList<>();
	    		List<Integer> allTimeSec=new ArrayList<>();
	            float distance = 0;
	            float voiceDistance = 0;
				int secNum = 0;
				int size = myPointsList.size();

	        	LatLngVO pervPoint = myPointsList.get(0);
	            for (int i = 1; i < size; i++) {
	            	
	            	LatLngVO currPoint = myPointsList.get(i);
					float sd = AMapUtils.calculateLineDistance(new LatLng(currPoint.getLatitude(), currPoint.getLongitude()),
							new LatLng(pervPoint.getLatitude(), pervPoint.getLongitude()));
					
					distance += sd;
					voiceDistance += sd;
					secNum += currPoint.getTime()/1000 - pervPoint.getTime()/1000;

	                if(distance>=1000){
	                	float realAvePaceSec = distance / secNum; // 速度（M/S）
	                	// Pace is truncated to whole seconds before being stored as a float.
	                	float eachLengthPaceSec = (int) (1000 / realAvePaceSec);// 每千米的配速（S）
	                	allPaceSec.add((float)eachLengthPaceSec);
	                	allTimeSec.add(secNum);

	                    distance -= 1000;
	                    
	                    secNum = 0;
	                }
	                pervPoint = currPoint;
	            }


				//计算尚未播报的累积距离
				voiceDistance = voiceDistance - GpsMainActivity.voiceLength;

				//语音播报
				if(voiceDistance >= 1000 && allPaceSec != null && allPaceSec.size() > 0){
					GpsMainActivity.voiceLength += voiceDistance;

					GpsVoiceUtil.startGps1KVoice(context, mMediaPlayer, allPaceSec.size(), allTimeSec.get(allTimeSec.size() - 1), allPaceSec.get(allPaceSec.size() - 1));
				}
	        }
	    }

}
