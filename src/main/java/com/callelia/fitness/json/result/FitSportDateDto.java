/*
 * Plain holder for prjid, sport, startdate as text and as a number, and four integer settings. It
 * is filled either by the full constructor or by the no-arg constructor followed by setters.
 */
package com.callelia.fitness.json.result;

public class FitSportDateDto {
	private String prjid;
	private String sport;
	private String startdate;
	private int startdateNum;
	private int time;
	private int duration;
	private int remind;
	private int repeat;
	
	/**
	 * Arguments are assigned in parameter order; the last four are all int, so swapping time,
	 * duration, remind or repeat still compiles and goes unnoticed.
	 */
	public FitSportDateDto(String prjid, String sport, String startdate, int startdateNum, int time, int duration,
			int remind, int repeat) {
		this.prjid = prjid;
		this.sport = sport;
		this.startdate = startdate;
		this.startdateNum = startdateNum;
		this.time = time;
		this.duration = duration;
		this.remind = remind;
		this.repeat = repeat;
	}
	
	/**
	 * Leaves both strings null and every int at 0 until the setters are called.
	 */
	public FitSportDateDto() {
	}

	public String getPrjid() {
		return prjid;
	}
	public void setPrjid(String prjid) {
		this.prjid = prjid;
	}
	public String getSport() {
		return sport;
	}
	public void setSport(String sport) {
		this.sport = sport;
	}
	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public int getStartdateNum() {
		return startdateNum;
	}
	public void setStartdateNum(int startdateNum) {
		this.startdateNum = startdateNum;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getRemind() {
		return remind;
	}
	public void setRemind(int remind) {
		this.remind = remind;
	}
	public int getRepeat() {
		return repeat;
	}
	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}
	
}
