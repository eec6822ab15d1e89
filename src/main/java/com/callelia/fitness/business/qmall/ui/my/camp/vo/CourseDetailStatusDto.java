/*
 * Holds one class entry from a course's status list: coach name, picture and id, teaching and
 * report ids, status and isRead numbers, date, time, weeks, part and text to show. parse builds
 * the entries with fastjson, and CourseDetailDto.parse calls it with the text of its
 * courseStatusDto array, so each field is filled through its setter by JSON key.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

public class CourseDetailStatusDto implements Serializable {

    private static final long serialVersionUID = 1L;
    private String coachName;
    private String coachPic;
    private String coachId;
    private String teachingId;
    private int status;
    private String courseDate;
    private String courseTime;
    private int weeks;
    /**
     * fastjson binds this field through setShowConetnt, so the JSON key it reads is spelled the
     * same way.
     */
    private String showConetnt;
    /**
     * A String here, unlike the int part of CourseDetailDto.
     */
    private String part;
    private int codeId;
    /**
     * An int whose property name, taken from getIsRead and setIsRead, is isRead, so that is the
     * JSON key it reads.
     */
    private int isRead;
    private String reportId;

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public void setCoachPic(String coachPic) {
        this.coachPic = coachPic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public void setShowConetnt(String showConetnt) {
        this.showConetnt = showConetnt;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public static List<CourseDetailStatusDto> parse(String json) {
        // Maps each element of the JSON array text to one entry, keeping array order.
        return JSONArray.parseArray(json, CourseDetailStatusDto.class);
    }

}
