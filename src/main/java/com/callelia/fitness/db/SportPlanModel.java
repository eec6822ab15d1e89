/*
 * Maps one row of the SPORTPLAN table through ORMLite, tying a user and a sport to a schedule:
 * start date strings, a time value, start and end hour and minute, a days-of-week value, duration,
 * reminder and repeat values, enabled, alert, silent and vibrate options, save and delete flags
 * and a record time. Every annotated field takes its column name from a FIELD_ constant, so query
 * code can reuse those constants. The class holds values only, and nothing reaches the table until
 * a DAO creates or updates the row.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 
 * @Description: 运动闹钟模型
 */
@DatabaseTable(tableName="SPORTPLAN")
public class SportPlanModel implements Serializable {

	private static final long serialVersionUID = 3369298521458595788L;
	public static final String FIELD_USER = "USER";
	public static final String FIELD_SPORT = "SPORT";
	public static final String FIELD_TIME = "TIME";
	public static final String FIELD_HOUR = "HOUR";
	public static final String FIELD_MINUTES = "MINUTES";
	public static final String FIELD_STARTTIME = "STARTTIME";
	public static final String FIELD_ENDHOUR = "ENDHOUR";
	public static final String FIELD_ENDMINUTES = "ENDMINUTES";
	public static final String FIELD_VIBRATE = "VIBRATE";
	public static final String FIELD_DAYSOFWEEK = "DAYSOFWEEK";
	
	public static final String FIELD_ENABLED = "ENABLED";
	public static final String FIELD_ALERT = "ALERT";
	public static final String FIELD_SILENT = "SILENT";
	
	public static final String FIELD_RECORDTIME = "RECORDTIME";
	
	public static final String FIELD_STARTDATE = "STARTDATE";
	public static final String FIELD_STARTDATENUM = "STARTDATENUM";
	public static final String FIELD_SERVERID = "SERVERID";
	
	public static final String FIELD_SAVEFLAG = "SAVEFLAG";
	public static final String FIELD_DELETEFLAG = "DELETEFLAG";
 	public static final String FIELD_DURATION = "DURATION";
	public static final String FIELD_REMIND = "REMIND";
	public static final String FIELD_REMINDTIME = "REMINDTIME";
	public static final String FIELD_REPEAT = "REPEAT";
	
	/**
	 * These four option fields are public besides having accessors, so code may write them
	 * directly; either way the change is stored only on a DAO update.
	 */
	@DatabaseField(columnName = FIELD_ENABLED)
	public boolean enabled;
	
	@DatabaseField(columnName = FIELD_ALERT)
	public String alert;
	
	@DatabaseField(columnName = FIELD_SILENT)
	public boolean silent;
	@DatabaseField(columnName = FIELD_VIBRATE)
	public boolean vibrate;
	
	/**
	 * Generated by the database on create; it is 0 before that, and DAO updates and deletes locate
	 * the row by it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField(columnName = FIELD_SERVERID)
	private String serverId;
	
	/**
	 * Only the user's id is written here, so the user should be saved before the plan;
	 * foreignAutoRefresh makes each plan load also query the user table.
	 */
	@DatabaseField(columnName = FIELD_USER,foreign=true,foreignAutoRefresh=true)
	private UserModel user;
	
	/**
	 * Stored the same way as the user: just the sport's id, refreshed from the sport's own table
	 * whenever a plan is loaded.
	 */
	@DatabaseField(columnName = FIELD_SPORT,foreign=true,foreignAutoRefresh=true)
	private SportModel sport;
	
	/**
	 * Both date fields are plain strings, so format rules live outside this class, and sorting on
	 * these columns compares text rather than dates.
	 */
	@DatabaseField(columnName = FIELD_STARTDATE) 
	private String startDate;
	@DatabaseField(columnName = FIELD_STARTDATENUM)
	private String startDateNum;
	@DatabaseField(columnName = FIELD_TIME) 
	private long time;
	/**
	 * Start and end times are split into hour and minute ints with no range check, so a value such
	 * as 25 or -1 is stored as given.
	 */
	@DatabaseField(columnName = FIELD_HOUR) 
	private int hour;
	@DatabaseField(columnName = FIELD_MINUTES) 
	private int minutes;
	
	@DatabaseField(columnName = FIELD_ENDHOUR) 
	private int endHour;
	@DatabaseField(columnName = FIELD_ENDMINUTES) 
	private int endMinutes;
	
	/**
	 * Stored as one int; this class never decodes it.
	 */
	@DatabaseField(columnName = FIELD_DAYSOFWEEK)
	private int daysofweek;
	
	@DatabaseField(columnName = FIELD_DURATION) 
	private int duration;
	
	/**
	 * remind and remindTime are separate columns that nothing here keeps consistent, so changing
	 * one leaves the other untouched.
	 */
	@DatabaseField(columnName = FIELD_REMIND) 
	private int remind;
	@DatabaseField(columnName = FIELD_REMINDTIME) 
	private long remindTime;
	@DatabaseField(columnName = FIELD_REPEAT) 
	private int repeat;
	
	@DatabaseField(columnName = FIELD_SAVEFLAG)
	private int saveflag;
	
	@DatabaseField(columnName = FIELD_DELETEFLAG)
	private int deleteflag;

	/**
	 * Never set inside this class, so it stays 0 unless a caller assigns it.
	 */
	@DatabaseField(columnName = FIELD_RECORDTIME)
	private long recordTime;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public UserModel getUser() {
		return user;
	}

	public void setUser(UserModel user) {
		this.user = user;
	}

	public SportModel getSport() {
		return sport;
	}

	public void setSport(SportModel sport) {
		this.sport = sport;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	public String getStartDateNum() {
		return startDateNum;
	}

	public void setStartDateNum(String startDateNum) {
		this.startDateNum = startDateNum;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinutes() {
		return minutes;
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}
	
	public int getEndHour() {
		return endHour;
	}

	public void setEndHour(int endHour) {
		this.endHour = endHour;
	}

	public int getEndMinutes() {
		return endMinutes;
	}

	public void setEndMinutes(int endMinutes) {
		this.endMinutes = endMinutes;
	}

	public int getDaysofweek() {
		return daysofweek;
	}

	public void setDaysofweek(int daysofweek) {
		this.daysofweek = daysofweek;
	}

	public boolean getVibrate() {
		return vibrate;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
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

	public long getRemindTime() {
		return remindTime;
	}

	public void setRemindTime(long remindTime) {
		this.remindTime = remindTime;
	}

	public int getRepeat() {
		return repeat;
	}

	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public boolean getSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public int getSaveflag() {
		return saveflag;
	}

	public void setSaveflag(int saveflag) {
		this.saveflag = saveflag;
	}

	public int getDeleteflag() {
		return deleteflag;
	}

	public void setDeleteflag(int deleteflag) {
		this.deleteflag = deleteflag;
	}

	public long getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(long recordTime) {
		this.recordTime = recordTime;
	}
	
}
