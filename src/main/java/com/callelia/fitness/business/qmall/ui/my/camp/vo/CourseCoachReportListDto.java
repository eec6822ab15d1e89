/*
 * Holds one entry of a coach report list (course date and time, weeks value and report id), read
 * from a JSON array by parse.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

public class CourseCoachReportListDto implements Serializable {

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

    public static List<CourseCoachReportListDto> parse(String json) {
        // fastjson creates one object per array element and fills it through the setters, matching
        // JSON keys to the property names.
        return JSONArray.parseArray(json, CourseCoachReportListDto.class);
    }

}
