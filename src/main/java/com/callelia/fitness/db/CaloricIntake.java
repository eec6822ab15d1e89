/*
 * Maps one CALORICINTAKE row through ORMLite. The column names are written inline in the
 * annotations rather than as shared constants, so query code must repeat those strings exactly.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One food eaten: the course, amount, calories, when, and whether it was eaten.
 */
@DatabaseTable(tableName = "CALORICINTAKE")
public class CaloricIntake implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "COURSENAME")
    private String courseName;
    /**
     * amount, cal and eaten are primitive ints, so an unset value is stored as 0. eaten is a
     * number, not a boolean, and this class gives its values no meaning.
     */
    @DatabaseField(columnName = "AMOUNT")
    private int amount;
    @DatabaseField(columnName = "CAL")
    private int cal;
    @DatabaseField(columnName = "EATEN")
    private int eaten;
    /**
     * Date and time are separate text columns, so sorting or comparing on them compares the stored
     * strings, not times.
     */
    @DatabaseField(columnName = "RECORDDATE")
    private String recordDate;
    @DatabaseField(columnName = "RECORDTIME")
    private String recordTime;
    @DatabaseField(columnName = "COURSEID")
    private String courseId;
    @DatabaseField(columnName = "PICURL")
    private String picUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public int getEaten() {
        return eaten;
    }

    public void setEaten(int eaten) {
        this.eaten = eaten;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * courseId and picUrl have setters only. ORMLite fills the fields by reflection, so they are
     * still read back from the database, but nothing in this class returns them.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
