/*
 * Maps one row of the FAVORITECOURSE table through ORMLite, keyed by a course id string, with a
 * name, an int calorie value and a picture URL.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A food the user keeps as a favourite: its id, name, calories and picture.
 */
@DatabaseTable(tableName = "FAVORITECOURSE")
public class FavoriteCourseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The caller supplies the primary key; it is not generated. A second create with the same
     * courseId fails on the key, while createOrUpdate replaces the stored row.
     */
    @DatabaseField(id = true, columnName = "COURSEID")
    private String courseId;
    @DatabaseField(columnName = "COURSENAME")
    private String courseName;
    @DatabaseField(columnName = "CAL")
    private int cal;
    @DatabaseField(columnName = "PICURL")
    private String picUrl;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
