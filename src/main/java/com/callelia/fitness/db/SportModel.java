/*
 * Maps one row of the SPORT table through ORMLite, describing one exercise. A row holds its name,
 * icon, category, the text stored under the heat-meter column, the standard heat used with its
 * unit, sessions per week, upper and lower time limits, and the groups it doesn't suit. The
 * ten-argument constructor fills every column except id and serverId. The category is a foreign
 * row that is loaded whenever a sport is read.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 保存数据库运动项数据信息对应的Model类
 */
@DatabaseTable(tableName="SPORT")
public class SportModel implements Serializable{
	
	/**
	 * Deserialization checks this value, so changing it breaks instances serialized earlier.
	 */
	private static final long serialVersionUID = 8709093131054832813L;
	
	/**
	 * 服务器ID
	 */
	public static final String FIELD_SERVERID = "SERVERID";
	/**
	 * 运动项名
	 */
	public static final String FIELD_SPORTNAME = "SPORTNAME";
	/**
	 * 运动项图标
	 */
	public static final String FIELD_AVATAR = "AVATAR";
	/**
	 * 所属运动项类别
	 */
	public static final String FIELD_SPORTCATEGORY = "SPORTCATEGORY";
	/**
	 * 量热仪
	 */
	public static final String FIELD_HEATMETER = "HEATMETER";
	/**
	 * 标准热量消耗
	 */
	public static final String FIELD_STANDARDHEAT = "STANDARDHEAT";
	/**
	 * 热量单位
	 */
	public static final String FIELD_HEATUNIT = "HEATUNIT";
	/**
	 * 每周训练次数
	 */
	public static final String FIELD_NUMOFWEEK = "NUMOFWEEK";
	/**
	 * 时间上限
	 */
	public static final String FIELD_UPLIMIT = "UPLIMIT";
	/**
	 * 时间下限
	 */
	public static final String FIELD_DOWNLIMIT = "DOWNLIMIT";
	/**
	 * 不良人群
	 */
	public static final String FIELD_UNFAVORABLECROWD = "UNFAVORABLECROWD";	
	
	/**
	 * ID对应表中ID
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	/**
	 * 服务器ID
	 */
	@DatabaseField(columnName = FIELD_SERVERID)
	private String serverId;
	
	/**
	 * 运动名字
	 */
	@DatabaseField(columnName = FIELD_SPORTNAME)
	private String sportName;
	
	/**
	 * 运动项图标
	 */
	@DatabaseField(columnName = FIELD_AVATAR)
	private int sportAvatar;
	
	/**
	 * 所属运动项类别 
	 */
	@DatabaseField(columnName = FIELD_SPORTCATEGORY,foreign = true,foreignAutoRefresh=true)
	private SportCategoryModel sportCategory;
	
	/**
	 * 量热仪
	 */
	@DatabaseField(columnName = FIELD_HEATMETER)
	private String heatMeter;
	
	/**
	 * 标准热量消耗
	 */
	@DatabaseField(columnName = FIELD_STANDARDHEAT)
	private double standardHeat;
	
	/**
	 * 热量单位
	 */
	@DatabaseField(columnName = FIELD_HEATUNIT)
	private String heatUnit;
	
	/**
	 * 每周训练次数
	 */
	@DatabaseField(columnName = FIELD_NUMOFWEEK)
	private int numOfWeek;
	
	/**
	 * 时间上限
	 */
	@DatabaseField(columnName = FIELD_UPLIMIT)
	private int upLimit;
	
	/**
	 * 时间下限
	 */
	@DatabaseField(columnName = FIELD_DOWNLIMIT)
	private int downLimit;
	
	/**
	 * 不良人群
	 */
	@DatabaseField(columnName = FIELD_UNFAVORABLECROWD)
	private String unfavorableCrowd;
	
	/**
	 * ORMLite needs a no-argument constructor to build an instance before it copies a row's
	 * columns into its fields.
	 */
	public SportModel() {
		super();
	}

	/**
	 * The arguments are stored as given. id stays 0 until ORMLite inserts the row and writes back
	 * the generated key, and serverId stays null until setServerId is called.
	 */
	public SportModel(SportCategoryModel sportCategory, String sportName, int sportAvatar,
			String heatMeter, double standardHeat, String heatUnit,
			int numOfWeek, int upLimit, int downLimit, String unfavorableCrowd) {
		super();
		// Only the category's id is written to SPORTCATEGORY. With foreignAutoRefresh, reading a
		// sport also loads its SportCategoryModel. A null category is stored as a null column.
		this.sportCategory = sportCategory;
		this.sportName = sportName;
		this.sportAvatar = sportAvatar;
		this.heatMeter = heatMeter;
		// standardHeat is a number and heatUnit is separate text, so code that shows or compares
		// heat should read both together.
		this.standardHeat = standardHeat;
		this.heatUnit = heatUnit;
		this.numOfWeek = numOfWeek;
		// The two limits are stored unchecked, so a call with upLimit 30 and downLimit 60 keeps a
		// lower limit above the upper one.
		this.upLimit = upLimit;
		this.downLimit = downLimit;
		this.unfavorableCrowd = unfavorableCrowd;
	}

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

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	/**
	 * The icon is an int stored under the AVATAR column, not a path or URL.
	 */
	public int getSportAvatar() {
		return sportAvatar;
	}

	public void setSportAvatar(int sportAvatar) {
		this.sportAvatar = sportAvatar;
	}

	/**
	 * Returns the category loaded with this row, or the one last set, which may be null.
	 */
	public SportCategoryModel getSportCategory() {
		return sportCategory;
	}

	public void setSportCategory(SportCategoryModel sportCategory) {
		this.sportCategory = sportCategory;
	}

	public String getHeatMeter() {
		return heatMeter;
	}

	public void setHeatMeter(String heatMeter) {
		this.heatMeter = heatMeter;
	}

	public double getStandardHeat() {
		return standardHeat;
	}

	public void setStandardHeat(double standardHeat) {
		this.standardHeat = standardHeat;
	}

	public String getHeatUnit() {
		return heatUnit;
	}

	public void setHeatUnit(String heatUnit) {
		this.heatUnit = heatUnit;
	}

	public int getNumOfWeek() {
		return numOfWeek;
	}

	public void setNumOfWeek(int numOfWeek) {
		this.numOfWeek = numOfWeek;
	}

	public int getUpLimit() {
		return upLimit;
	}

	public void setUpLimit(int upLimit) {
		this.upLimit = upLimit;
	}

	public int getDownLimit() {
		return downLimit;
	}

	public void setDownLimit(int downLimit) {
		this.downLimit = downLimit;
	}

	/**
	 * Returns the text stored under UNFAVORABLECROWD, or null when none was given.
	 */
	public String getUnfavorableCrowd() {
		return unfavorableCrowd;
	}

	public void setUnfavorableCrowd(String unfavorableCrowd) {
		this.unfavorableCrowd = unfavorableCrowd;
	}
}
