/*
 * Holds a course package summary: its id and name, class hour counts, validity period, report
 * count, a part number, a showMsg flag and a list of per-class status entries. parse reads the
 * single-value fields with org.json and hands the nested courseStatusDto array to
 * CourseDetailStatusDto.parse, which uses fastjson.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;
    private String campPackagesId;
    private String campPackagesName;
    private boolean showMsg;
    private int totalClassHour;
    private int finishClassHour;
    private int validityPeriod;
    private int reportCount;
    private String customerCourseId;
    private int part;
    /**
     * Stays null when the nested array fails to parse or the whole text is not a JSON object.
     */
    private List<CourseDetailStatusDto> courseStatusDto;

    public String getCampPackagesId() {
        return campPackagesId;
    }

    public void setCampPackagesId(String campPackagesId) {
        this.campPackagesId = campPackagesId;
    }

    public int getTotalClassHour() {
        return totalClassHour;
    }

    public void setTotalClassHour(int totalClassHour) {
        this.totalClassHour = totalClassHour;
    }

    public int getFinishClassHour() {
        return finishClassHour;
    }

    public void setFinishClassHour(int finishClassHour) {
        this.finishClassHour = finishClassHour;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public List<CourseDetailStatusDto> getCourseStatusDto() {
        return courseStatusDto;
    }

    public void setCourseStatusDto(List<CourseDetailStatusDto> courseStatusDto) {
        this.courseStatusDto = courseStatusDto;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public String getCustomerCourseId() {
        return customerCourseId;
    }

    public void setCustomerCourseId(String customerCourseId) {
        this.customerCourseId = customerCourseId;
    }

    public String getCampPackagesName() {
        return campPackagesName;
    }

    public void setCampPackagesName(String campPackagesName) {
        this.campPackagesName = campPackagesName;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * A malformed document raises a JSONException, which is caught, and the DTO comes back with
     * Java defaults: null strings, zero counts and a false showMsg. Once the object parses, a
     * missing key gives an empty string, 0 or false instead, so null strings mean the whole text
     * was not a JSON object.
     */
    public static CourseDetailDto parse(String json) {
        CourseDetailDto dto = new CourseDetailDto();
        try {
            JSONObject jsonObj = new JSONObject(json);
            // optString yields the nested array's JSON text, which fastjson parses. Its runtime
            // exceptions are not org.json JSONException, so they are caught here and the status
            // list stays null.
            try {
                dto.setCourseStatusDto(CourseDetailStatusDto.parse(jsonObj.optString("courseStatusDto")));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            dto.setFinishClassHour(jsonObj.optInt("finishClassHour"));
            dto.setCampPackagesId(jsonObj.optString("campPackagesId"));
            dto.setCampPackagesName(jsonObj.optString("campPackagesName"));
            dto.setCustomerCourseId(jsonObj.optString("customerCourseId"));
            dto.setFinishClassHour(jsonObj.optInt("finishClassHour"));
            // part is read as an int here, while each status entry keeps its own part as a String.
            dto.setPart(jsonObj.optInt("part"));
            dto.setReportCount(jsonObj.optInt("reportCount"));
            dto.setTotalClassHour(jsonObj.optInt("totalClassHour"));
            dto.setValidityPeriod(jsonObj.optInt("validityPeriod"));
            dto.setShowMsg(jsonObj.optBoolean("showMsg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned on both paths, so callers get an object and must check its fields rather than
        // the result itself.
        return dto;
    }

}
