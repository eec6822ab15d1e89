/*
 * Holds one entry of a course report list: the session date and time, the report id and a week
 * count. The static parse turns a JSON array string into a list of these.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

public class CourseReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String courseDate;

    private String courseTime;

    private String reportId;
    private int weeks;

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

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    /**
     * fastjson matches each array element's keys courseDate, courseTime, reportId and weeks to the
     * bean setters; keys without a matching property are ignored.
     */
    public static List<CourseReportVO> parse(String json){
        return JSONArray.parseArray(json,CourseReportVO.class);
    }
}
