/*
 * Maps one row of the SPORTNEW table to an object through ORMLite annotations, holding a sport's
 * name, image reference, heat values, weekly count, lower and upper limits and a link to its
 * category row. ORMLite builds instances with the empty constructor and fills the fields on reads,
 * while callers can use the ten-argument constructor and then save the object through a DAO.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 新运动库Model
 */
@DatabaseTable(tableName = "SPORTNEW")
public class SportNewModel implements Serializable{
	
	/**
	 * Kept fixed so serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 8709093131054832813L;
	
	/**
	 * Column names for query code; the annotations below repeat them as literals except for the
	 * category column, so renaming a column means editing both the constant and its annotation.
	 */
	public static final String FIELD_SPORTCATEGORY = "SPORTCATEGORYNEW";
	public static final String FIELD_SPORTNAME = "SPORTNAME";
	public static final String FIELD_SERVERID = "SERVERID";
	public static final String FIELD_AVATAR = "AVATAR";
	public static final String FIELD_HEATMETER = "HEATMETER";
	public static final String FIELD_STANDARDHEAT = "STANDARDHEAT";
	public static final String FIELD_HEATUNIT = "HEATUNIT";
	public static final String FIELD_NUMOFWEEK = "NUMOFWEEK";
	public static final String FIELD_DOWNLIMIT = "DOWNLIMIT";
	public static final String FIELD_UPLIMIT = "UPLIMIT";
	public static final String FIELD_UNFAVORABLECROWD = "UNFAVORABLECROWD";
	
	/**
	 * Assigned by the database on insert; it is 0 until then, and DAO updates and deletes find the
	 * row by this value.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField(columnName = "SERVERID")
	private String serverId;
	
	@DatabaseField(columnName = "SPORTNAME")
	private String sportName;
	
	@DatabaseField(columnName = "AVATAR")
	private String sportAvatar;

	/**
	 * Only the category's id goes into this column, so the category should be saved first;
	 * foreignAutoRefresh makes each load of a sport also query the category table to fill this
	 * object.
	 */
	@DatabaseField(columnName = FIELD_SPORTCATEGORY, foreign = true, foreignAutoRefresh = true)
	private SportCategoryNewModel sportCategoryNew;
	
	@DatabaseField(columnName = "HEATMETER")
	private String heatMeter;
	
	@DatabaseField(columnName = "STANDARDHEAT")
	private double standardHeat;
	
	@DatabaseField(columnName = "HEATUNIT")
	private String heatUnit;
	
	@DatabaseField(columnName = "NUMOFWEEK")
	private int numOfWeek;
	
	@DatabaseField(columnName = "DOWNLIMIT")
	private int downLimit;

	@DatabaseField(columnName = "UPLIMIT")
	private int upLimit;
	
	@DatabaseField(columnName = "UNFAVORABLECROWD")
	private String unfavorableCrowd;

	/**
	 * Required by ORMLite, which creates objects reflectively before setting their fields.
	 */
	public SportNewModel() {
		
	}
	
	/**
	 * Leaves id at 0 and serverId null, so the sport counts as new until a DAO create assigns an
	 * id; downLimit and upLimit are stored as given, with no check on their order.
	 */
	public SportNewModel(SportCategoryNewModel sportCategoryNew, String sportName, String sportAvatar,
			String heatMeter, double standardHeat, String heatUnit, int numOfWeek, int downLimit, int upLimit,
			String unfavorableCrowd) {
		this.sportCategoryNew = sportCategoryNew;
		this.sportName = sportName;
		this.sportAvatar = sportAvatar;
		this.heatMeter = heatMeter;
		this.standardHeat = standardHeat;
		this.heatUnit = heatUnit;
		this.numOfWeek = numOfWeek;
		this.downLimit = downLimit;
		this.upLimit = upLimit;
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

	public String getSportAvatar() {
		return sportAvatar;
	}

	public void setSportAvatar(String sportAvatar) {
		this.sportAvatar = sportAvatar;
	}
	
	public SportCategoryNewModel getSportCategoryNew() {
		return sportCategoryNew;
	}

	public void setSportCategoryNew(SportCategoryNewModel sportCategoryNew) {
		this.sportCategoryNew = sportCategoryNew;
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

	public String getUnfavorableCrowd() {
		return unfavorableCrowd;
	}

	public void setUnfavorableCrowd(String unfavorableCrowd) {
		this.unfavorableCrowd = unfavorableCrowd;
	}
	
}
