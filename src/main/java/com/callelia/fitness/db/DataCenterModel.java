/*
 * Maps one row of the DATACENTER table through ORMLite: a calendar day given by a year-month
 * string and a day number, with four int flags and a stage code. ORMLite reads and fills the
 * fields themselves, and the public FIELD_ constants hold the same column names the annotations
 * use.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** One day of the data center calendar. */
@DatabaseTable(tableName = "DATACENTER")
public class DataCenterModel implements Serializable {

    /**
     * Held fixed, so adding a field does not by itself make earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Changing one of these names renames its column, and a table already created on a device
     * would no longer match it.
     */
    public static final String FIELD_DATAYEARMONTH = "DATAYEARMONTH";
    public static final String FIELD_DAY = "DAY";
    public static final String FIELD_ISACHIEVETARGET = "ISACHIEVETARGET";
    public static final String FIELD_ISMILESTONE = "ISMILESTONE";
    public static final String FIELD_ISRECORD = "ISRECORD";
    public static final String FIELD_STAGECODE = "STAGECODE";

    /**
     * Assigned by the database when a row is created. Nothing here stops two rows from having the
     * same month and day.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_DATAYEARMONTH)
    private String dataYearMonth;
    @DatabaseField(columnName = FIELD_DAY)
    private int day;
    /**
     * Stored as an int rather than a boolean, as are the two flags after it.
     */
    @DatabaseField(columnName = FIELD_ISACHIEVETARGET)
    private int isAchieveTarget;
    @DatabaseField(columnName = FIELD_ISMILESTONE)
    private int isMilestone;
    @DatabaseField(columnName = FIELD_ISRECORD)
    private int isRecord;
    @DatabaseField(columnName = FIELD_STAGECODE)
    private int stageCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataYearMonth() {
        return dataYearMonth;
    }

    public void setDataYearMonth(String dataYearMonth) {
        this.dataYearMonth = dataYearMonth;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIsAchieveTarget() {
        return isAchieveTarget;
    }

    public void setIsAchieveTarget(int isAchieveTarget) {
        this.isAchieveTarget = isAchieveTarget;
    }

    public int getIsMilestone() {
        return isMilestone;
    }

    public void setIsMilestone(int isMilestone) {
        this.isMilestone = isMilestone;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }
}
