/*
 * Maps one BlueToothWegihtingData row through ORMLite. A row holds the user id, the measured
 * values, and the heigh, age, sex, group and sport level stored beside them, plus an update flag
 * and the record date as both a number and text. The FIELD_ constants repeat the column names so
 * query code can filter and sort by them. The getters and setters only copy values in and out,
 * with no checks or conversion.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** One body-scale measurement of a user. */
@DatabaseTable(tableName = "BlueToothWegihtingData")
public class BlueToothWeightingModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These strings are the exact column names used in the annotations, and the Java field names
     * differ in places (group is stored in USERGROUP). Queries must therefore use the constants,
     * not the field names.
     */
    public static final String FIELD_USERID = "USERID";
    public static final String FIELD_RWEIGHT = "RWEIGHT";
    public static final String FIELD_RBMI = "RBMI";
    public static final String FIELD_RBODYFAT = "RBODYFAT";
    public static final String FIELD_RBODYWATER = "RBODYWATER";
    public static final String FIELD_RBONE = "RBONE";
    public static final String FIELD_RMUSCLE = "RMUSCLE";
    public static final String FIELD_RVISCERALFAT = "RVISCERALFAT";
    public static final String FIELD_RBMR = "RBMR";
    public static final String FIELD_HEIGH = "HEIGH";
    public static final String FIELD_AGE = "AGE";
    public static final String FIELD_SEX = "SEX";
    public static final String FIELD_USERGROUP = "USERGROUP";
    public static final String FIELD_SPORTLEVEL = "SPORTLEVEL";
    public static final String FIELD_ISUPDATE = "ISUPDATE";
    public static final String FIELD_RECORDDATE = "RECORDDATE";
    public static final String FIELD_RECORDDATESTRING = "RECORDDATESTRING";

    /**
     * Stays 0 on a new object; with generatedId, ORMLite lets the database assign the id on create
     * and writes it back into this field.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_USERID)
    private String userId;
    /**
     * The measurement values are primitives, so a row never holds null here; a value that was
     * never set is stored as 0.
     */
    @DatabaseField(columnName = FIELD_RWEIGHT)
    private double rweight;
    @DatabaseField(columnName = FIELD_RBMI)
    private double rbmi;
    @DatabaseField(columnName = FIELD_RBODYFAT)
    private double rbodyfat;
    @DatabaseField(columnName = FIELD_RBODYWATER)
    private double rbodywater;
    @DatabaseField(columnName = FIELD_RBONE)
    private double rbone;
    @DatabaseField(columnName = FIELD_RMUSCLE)
    private double rmuscle;
    @DatabaseField(columnName = FIELD_RVISCERALFAT)
    private double rvisceralfat;
    @DatabaseField(columnName = FIELD_RBMR)
    private int rbmr;
    /**
     * Stored as a float, unlike the double measurement columns, so heigh keeps only float
     * precision.
     */
    @DatabaseField(columnName = FIELD_HEIGH)
    private float heigh;
    @DatabaseField(columnName = FIELD_AGE)
    private int age;
    /**
     * Kept as free text; nothing here limits which strings are stored.
     */
    @DatabaseField(columnName = FIELD_SEX)
    private String sex;
    @DatabaseField(columnName = FIELD_USERGROUP)
    private int group;
    @DatabaseField(columnName = FIELD_SPORTLEVEL)
    private int sportLevel;
    /**
     * This is an int rather than a boolean, and this class gives its values no meaning, so the
     * code that sets and reads it decides which numbers count.
     */
    @DatabaseField(columnName = FIELD_ISUPDATE)
    private int isUpdate;
    /**
     * The record date is kept twice, as a long and as text, and nothing here keeps the two in
     * step. A caller that changes one must set the other too.
     */
    @DatabaseField(columnName = FIELD_RECORDDATE)
    private long recordDate;
    @DatabaseField(columnName = FIELD_RECORDDATESTRING)
    private String recordDateString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getRweight() {
        return rweight;
    }

    public void setRweight(double rweight) {
        this.rweight = rweight;
    }

    public double getRbmi() {
        return rbmi;
    }

    public void setRbmi(double rbmi) {
        this.rbmi = rbmi;
    }

    public double getRbodyfat() {
        return rbodyfat;
    }

    public void setRbodyfat(double rbodyfat) {
        this.rbodyfat = rbodyfat;
    }

    public double getRbodywater() {
        return rbodywater;
    }

    public void setRbodywater(double rbodywater) {
        this.rbodywater = rbodywater;
    }

    public double getRbone() {
        return rbone;
    }

    public void setRbone(double rbone) {
        this.rbone = rbone;
    }

    public double getRmuscle() {
        return rmuscle;
    }

    public void setRmuscle(double rmuscle) {
        this.rmuscle = rmuscle;
    }

    public double getRvisceralfat() {
        return rvisceralfat;
    }

    public void setRvisceralfat(double rvisceralfat) {
        this.rvisceralfat = rvisceralfat;
    }

    public int getRbmr() {
        return rbmr;
    }

    public void setRbmr(int rbmr) {
        this.rbmr = rbmr;
    }

    public float getHeigh() {
        return heigh;
    }

    public void setHeigh(float heigh) {
        this.heigh = heigh;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getSportLevel() {
        return sportLevel;
    }

    public void setSportLevel(int sportLevel) {
        this.sportLevel = sportLevel;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public long getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public String getRecordDateString() {
        return recordDateString;
    }

    public void setRecordDateString(String recordDateString) {
        this.recordDateString = recordDateString;
    }
}
