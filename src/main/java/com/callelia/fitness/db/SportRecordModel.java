package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "SPORTRECORD")
public class SportRecordModel implements Serializable{

	/**
	 * Keep this value unless the serialized form changes incompatibly. A new value makes instances
	 * serialized under the old one fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2694694238652990129L;
	/**
	 * The database assigns this key on insert. Until then the int field holds its default of 0.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * Every column name comes from a FIELD_ constant below. The constants must stay compile-time
	 * constants to be usable inside the annotation.
	 */
	@DatabaseField(columnName = SportRecordModel.FIELD_SPORTNAME)
	private String sportName;
	@DatabaseField(columnName = SportRecordModel.FIELD_SPORTTYPE)
	private int sportType;
	@DatabaseField(columnName = SportRecordModel.FIELD_SPORTGOLDTYPE)
	private int sportGoldType;
	@DatabaseField(columnName = SportRecordModel.FIELD_CALS)
	private int cals;
	@DatabaseField(columnName = SportRecordModel.FIELD_GOLD)
	private int gold;
	@DatabaseField(columnName = SportRecordModel.FIELD_EXP)
	private int exp;
	@DatabaseField(columnName = SportRecordModel.FIELD_TIMES)
	private int times;
	@DatabaseField(columnName = SportRecordModel.FIELD_STEPS)
	private int steps; //步数
	/**
	 * Stored as float, so only about seven significant digits survive. For example, 1234567.8
	 * comes back as 1234567.75.
	 */
	@DatabaseField(columnName = SportRecordModel.FIELD_DISTANCES)
	private float distances; //距离
	/**
	 * The date and month strings sit beside the sportTime timestamp, and nothing in this class
	 * keeps them consistent with it.
	 */
	@DatabaseField(columnName = SportRecordModel.FIELD_SPORTDATE)
	private String sportDate;
	@DatabaseField(columnName = SportRecordModel.FIELD_SPORTMONTHDATE)
	private String sportMonthDate; 
	@DatabaseField(columnName = SportRecordModel.FIELD_SPORTTIME)
	private long sportTime; //运动的精确时间戳
	
	//这个字段作用在于是否标明 已被保存 还是没有存过
	@DatabaseField(columnName = SportRecordModel.FIELD_SAVEFLAG)
	private int saveflag;
	
	/**
	 * Start time and duration are set independently. Neither is derived from the other or from
	 * sportTime.
	 */
	@DatabaseField(columnName = SportRecordModel.FIELD_SPORTSTARTTIME)
	private long sportStartTime;
	@DatabaseField(columnName = SportRecordModel.FIELD_SPORTDURINGTIME)
	private long sportDuringTime;
	
	@DatabaseField(columnName = SportRecordModel.FIELD_GPSTYPE)
	private int gpsType;
	/**
	 * Stored as text, so SQL ordering on these columns is lexicographic: "10" sorts before "9".
	 */
	@DatabaseField(columnName = SportRecordModel.FIELD_GPSTOTALTIME)
	private String gpsTotalTime;
	@DatabaseField(columnName = SportRecordModel.FIELD_GPSSPEED)
	private String gpsSpeed;
	
	/**
	 * Changing any of these strings renames the column. Tables created under the old name will
	 * then no longer match the mapping.
	 */
	public static final String FIELD_SPORTNAME = "SPORTNAME";
	public static final String FIELD_SPORTTYPE = "SPORTTYPE";
	public static final String FIELD_SPORTGOLDTYPE = "SPORTGOLDTYPE";
	public static final String FIELD_CALS = "CALS";
	public static final String FIELD_GOLD = "GOLD";
	public static final String FIELD_EXP = "EXP";
	public static final String FIELD_TIMES = "TIMES";
	public static final String FIELD_STEPS = "STEPS";
	public static final String FIELD_DISTANCES = "DISTANCES";
	public static final String FIELD_SPORTDATE = "SPORTDATE";
	public static final String FIELD_SPORTMONTHDATE = "SPORTMONTHDATE";
	public static final String FIELD_SPORTTIME = "SPORTTIME";
	public static final String FIELD_SAVEFLAG = "SAVEFLAG";
	public static final String FIELD_SPORTSTARTTIME = "SPORTSTARTTIME";
	public static final String FIELD_SPORTDURINGTIME = "SPORTDURINGTIME";
	public static final String FIELD_GPSTYPE = "GPSTYPE";
	public static final String FIELD_GPSTOTALTIME = "GPSTOTALTIME";
	public static final String FIELD_GPSSPEED = "GPSSPEED";
	
	
	public int getId() {
		return id;
	}
	
	/**
	 * The id selects the row for ORMLite update and delete, so overwriting it redirects those
	 * operations to a different row.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the sportName
	 */
	public String getSportName() {
		return sportName;
	}

	/**
	 * @param sportName the sportName to set
	 */
	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	/**
	 * @return the sportType
	 */
	public int getSportType() {
		return sportType;
	}

	/**
	 * @param sportType the sportType to set
	 */
	public void setSportType(int sportType) {
		this.sportType = sportType;
	}

	/**
	 * @return the sportGoldType
	 */
	public int getSportGoldType() {
		return sportGoldType;
	}

	/**
	 * @param sportGoldType the sportGoldType to set
	 */
	public void setSportGoldType(int sportGoldType) {
		this.sportGoldType = sportGoldType;
	}

	/**
	 * @return the cals
	 */
	public int getCals() {
		return cals;
	}

	/**
	 * @param cals the cals to set
	 */
	public void setCals(int cals) {
		this.cals = cals;
	}

	/**
	 * @return the gold
	 */
	public int getGold() {
		return gold;
	}

	/**
	 * @param gold the gold to set
	 */
	public void setGold(int gold) {
		this.gold = gold;
	}

	/**
	 * @return the exp
	 */
	public int getExp() {
		return exp;
	}

	/**
	 * @param exp the exp to set
	 */
	public void setExp(int exp) {
		this.exp = exp;
	}

	/**
	 * @return the times
	 */
	public int getTimes() {
		return times;
	}

	/**
	 * @param times the times to set
	 */
	public void setTimes(int times) {
		this.times = times;
	}

	/**
	 * @return the steps
	 */
	public int getSteps() {
		return steps;
	}

	/**
	 * @param steps the steps to set
	 */
	public void setSteps(int steps) {
		this.steps = steps;
	}

	/**
	 * @return the distances
	 */
	public float getDistances() {
		return distances;
	}

	/**
	 * @param distances the distances to set
	 */
	public void setDistances(float distances) {
		this.distances = distances;
	}

	/**
	 * @return the sportDate
	 */
	public String getSportDate() {
		return sportDate;
	}

	/**
	 * @param sportDate the sportDate to set
	 */
	public void setSportDate(String sportDate) {
		this.sportDate = sportDate;
	}

	/**
	 * @return the sportMonthDate
	 */
	public String getSportMonthDate() {
		return sportMonthDate;
	}

	/**
	 * @param sportMonthDate the sportMonthDate to set
	 */
	public void setSportMonthDate(String sportMonthDate) {
		this.sportMonthDate = sportMonthDate;
	}

	/**
	 * @return the sportTime
	 */
	public long getSportTime() {
		return sportTime;
	}

	/**
	 * @param sportTime the sportTime to set
	 */
	public void setSportTime(long sportTime) {
		this.sportTime = sportTime;
	}

	/**
	 * @return the saveflag
	 */
	public int getSaveflag() {
		return saveflag;
	}

	/**
	 * @param saveflag the saveflag to set
	 */
	public void setSaveflag(int saveflag) {
		this.saveflag = saveflag;
	}

	/**
	 * @return the sportStartTime
	 */
	public long getSportStartTime() {
		return sportStartTime;
	}

	/**
	 * @param sportStartTime the sportStartTime to set
	 */
	public void setSportStartTime(long sportStartTime) {
		this.sportStartTime = sportStartTime;
	}

	/**
	 * @return the sportDuringTime
	 */
	public long getSportDuringTime() {
		return sportDuringTime;
	}

	/**
	 * @param sportDuringTime the sportDuringTime to set
	 */
	public void setSportDuringTime(long sportDuringTime) {
		this.sportDuringTime = sportDuringTime;
	}

	/**
	 * @return the gpsType
	 */
	public int getGpsType() {
		return gpsType;
	}

	/**
	 * @param gpsType the gpsType to set
	 */
	public void setGpsType(int gpsType) {
		this.gpsType = gpsType;
	}

	/**
	 * @return the gpsTotalTime
	 */
	public String getGpsTotalTime() {
		return gpsTotalTime;
	}

	/**
	 * @param gpsTotalTime the gpsTotalTime to set
	 */
	public void setGpsTotalTime(String gpsTotalTime) {
		this.gpsTotalTime = gpsTotalTime;
	}

	/**
	 * @return the gpsSpeed
	 */
	public String getGpsSpeed() {
		return gpsSpeed;
	}

	/**
	 * @param gpsSpeed the gpsSpeed to set
	 */
	public void setGpsSpeed(String gpsSpeed) {
		this.gpsSpeed = gpsSpeed;
	}

	
}
