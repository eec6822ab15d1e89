/*
 * Maps one sport entry to the PERSONALSPORT table with upper-case column names, describing the
 * sport by code, name, avatar and category along with its heat fields, weekly count and upper and
 * lower limits. Instances come from ORMLite through the no-argument constructor, or from code
 * through the full constructor. The full constructor sets every column except the generated id.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 运动表
 */
@DatabaseTable(tableName = "PERSONALSPORT")
public class PersonalSportModel implements Serializable {
    private static final long serialVersionUID = 8709093131054832813L;
    /**
     * The key has no initializer, so an instance that has not been saved holds 0 until ORMLite
     * assigns a value on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    public static final String FIELD_CODE = "CODE";
    @DatabaseField(columnName = FIELD_CODE)
    private String code;

    public static final String FIELD_SPORTNAME = "SPORTNAME";
    @DatabaseField(columnName = FIELD_SPORTNAME)
    private String sportName;

    /**
     * The column is named AVATAR, but the Java field it fills is sportAvatar.
     */
    public static final String FIELD_AVATAR = "AVATAR";
    @DatabaseField(columnName = FIELD_AVATAR)
    private String sportAvatar;

    public static final String FIELD_CATEGORY = "CATEGORY";
    @DatabaseField(columnName = FIELD_CATEGORY)
    private String category;

    public static final String FIELD_HEATMETER = "HEATMETER";
    @DatabaseField(columnName = FIELD_HEATMETER)
    private String heatMeter;

    public static final String FIELD_STANDARDHEAT = "STANDARDHEAT";
    /**
     * This is the only floating-point column; heatMeter and heatUnit beside it are stored as free
     * text.
     */
    @DatabaseField(columnName = FIELD_STANDARDHEAT)
    private double standardHeat;

    public static final String FIELD_HEATUNIT = "HEATUNIT";
    @DatabaseField(columnName = FIELD_HEATUNIT)
    private String heatUnit;

    public static final String FIELD_NUMOFWEEK = "NUMOFWEEK";
    @DatabaseField(columnName = FIELD_NUMOFWEEK)
    private int numOfWeek;

    /**
     * The upper and lower limits are plain ints, and neither the setters nor the constructor
     * checks them against each other.
     */
    public static final String FIELD_UPLIMIT = "UPLIMIT";
    @DatabaseField(columnName = FIELD_UPLIMIT)
    private int upLimit;

    public static final String FIELD_DOWNLIMIT = "DOWNLIMIT";
    @DatabaseField(columnName = FIELD_DOWNLIMIT)
    private int downLimit;

    public static final String FIELD_UNFAVORABLECROWD = "UNFAVORABLECROWD";
    @DatabaseField(columnName = FIELD_UNFAVORABLECROWD)
    private String unfavorableCrowd;

    /**
     * ORMLite needs a no-argument constructor so it can create an instance before it copies a
     * row's columns into it.
     */
    public PersonalSportModel() {
        super();
    }

    /**
     * Argument order does not follow field order: category comes before sportName. Callers passing
     * several Strings in a row must match this order, because swapping them still compiles. The id
     * is left for the database to assign.
     */
    public PersonalSportModel(String code, String category, String sportName,
                              String sportAvatar,
                              String heatMeter, double standardHeat, String heatUnit, int numOfWeek, int upLimit, int downLimit, String unfavorableCrowd) {
        this.code = code;
        this.category = category;
        this.sportName = sportName;
        this.sportAvatar = sportAvatar;
        this.heatMeter = heatMeter;
        this.standardHeat = standardHeat;
        this.heatUnit = heatUnit;
        this.numOfWeek = numOfWeek;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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
