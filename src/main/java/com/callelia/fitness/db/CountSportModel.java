/*
 * Maps one COUNTSPORT row through ORMLite: a server id, name and type, three image strings and a
 * path, a display order, a count, two int flags, two texts and a standard calorie value. The
 * column names are written inline in the annotations, so queries must repeat those strings. The
 * getters and setters only copy values in and out.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A counted body-sense sport of bodysence_sport_v4.json: its pictures, order, the count it asks and its standard calories.
 */
@DatabaseTable(tableName = "COUNTSPORT")
public class CountSportModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The local id comes from the database on create. serverId is a separate string column with no
     * unique rule, so the same server id can land in more than one row unless callers check first.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "SERVERID")
    private String serverId;
    @DatabaseField(columnName = "SPORTNAME")
    private String sportName;
    @DatabaseField(columnName = "SPORTTYPE")
    private String sportType;
    /**
     * The image fields hold plain strings; this class neither loads nor checks them, so whatever
     * text is stored is returned unchanged.
     */
    @DatabaseField(columnName = "SPORTMINIMAGE")
    private String sportMinImage;
    @DatabaseField(columnName = "SPORTMAXIMAGE")
    private String sportMaxImage;
    @DatabaseField(columnName = "SPORTGIFIMAGE")
    private String sportGifImage;
    @DatabaseField(columnName = "INTERPATH")
    private String interpath;
    /**
     * Field order is stored in the SPORTORDER column, so code that sorts by it must use that
     * column name, not the field name.
     */
    @DatabaseField(columnName = "SPORTORDER")
    private int order;
    @DatabaseField(columnName = "COUNT")
    private int count;
    /**
     * isFree and isPk are ints rather than booleans, and count and order are ints too, so each
     * unset value is stored as 0.
     */
    @DatabaseField(columnName = "ISFREE")
    private int isFree;
    @DatabaseField(columnName = "ISPK")
    private int isPk;
    @DatabaseField(columnName = "EFFICACIES")
    private String efficacies;
    @DatabaseField(columnName = "INTRODUCTION")
    private String introduction;
    /**
     * A double, so fractional calorie values survive; with no setter call it stays 0.0.
     */
    @DatabaseField(columnName = "STANDARDCALS")
    private double standardCals;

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

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getSportMinImage() {
        return sportMinImage;
    }

    public void setSportMinImage(String sportMinImage) {
        this.sportMinImage = sportMinImage;
    }

    public String getSportMaxImage() {
        return sportMaxImage;
    }

    public void setSportMaxImage(String sportMaxImage) {
        this.sportMaxImage = sportMaxImage;
    }

    public String getSportGifImage() {
        return sportGifImage;
    }

    public void setSportGifImage(String sportGifImage) {
        this.sportGifImage = sportGifImage;
    }

    public String getInterpath() {
        return interpath;
    }

    public void setInterpath(String interpath) {
        this.interpath = interpath;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsPk() {
        return isPk;
    }

    public void setIsPk(int isPk) {
        this.isPk = isPk;
    }

    public String getEfficacies() {
        return efficacies;
    }

    public void setEfficacies(String efficacies) {
        this.efficacies = efficacies;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public double getStandardCals() {
        return standardCals;
    }

    public void setStandardCals(double standardCals) {
        this.standardCals = standardCals;
    }
}
