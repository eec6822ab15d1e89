/*
 * A serializable value object holding one GPS track's summary: start and end times, run time, pace
 * data, distance, calories, record type, and the URLs of its path image and path data. Besides
 * plain accessors, it derives a file name from the data URL and builds lists of itself from a JSON
 * array string.
 */
package com.callelia.fitness.business.outdoor.gps.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GpsTrackMetaVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String startTime;
	private String endTime;   //结束时间
	private int runTime;      //运动时间
	private String allPace; //所有配速
	private int avgPace;    //平均配速
	private double length;   //运动距离
	private int calories;
	private int recordType;
	private String pathImageUrl;
	private String pathDataUrl;
	
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public int getRunTime() {
		return runTime;
	}
	public void setRunTime(int runTime) {
		this.runTime = runTime;
	}
	public String getAllPace() {
		return allPace;
	}
	public void setAllPace(String allPace) {
		this.allPace = allPace;
	}
	public int getAvgPace() {
		return avgPace;
	}
	public void setAvgPace(int avgPace) {
		this.avgPace = avgPace;
	}
	public double getLength() {
		return length;
	}
	public void setLength(double length) {
		this.length = length;
	}
	public int getCalories() {
		return calories;
	}
	public void setCalories(int calories) {
		this.calories = calories;
	}
	public int getRecordType() {
		return recordType;
	}
	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}
	public String getPathImageUrl() {
		return pathImageUrl;
	}
	public void setPathImageUrl(String pathImageUrl) {
		this.pathImageUrl = pathImageUrl;
	}
	public String getPathDataUrl() {
		return pathDataUrl;
	}
	public void setPathDataUrl(String pathDataUrl) {
		this.pathDataUrl = pathDataUrl;
	}
	
	/**
	 * Returns the text after the last slash of pathDataUrl, so "tracks/u1/run.db" gives "run.db".
	 * A URL without a slash comes back whole. A null URL throws NullPointerException.
	 */
	public String getDBName(){
		String[] str = pathDataUrl.split("/");
		return str[str.length-1];
	}
	
	/**
	 * Returns null, not an empty list, when StringUtils.isEmpty reports the input empty. Otherwise
	 * fastjson maps each array element to a GpsTrackMetaVO by property name.
	 */
	public static List<GpsTrackMetaVO> parseArray(String data)
	  {
	    if (StringUtils.isEmpty(data))
	      return null;
	    return JSON.parseArray(data, GpsTrackMetaVO.class);
	  }

}
