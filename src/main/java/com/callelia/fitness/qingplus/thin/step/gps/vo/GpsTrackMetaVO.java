/*
 * Holds the summary of one recorded GPS run as a serializable bean: start and end time strings,
 * run time, overall and average pace, length, calories, record type, and the URLs of its path
 * image and path data. The setters fill it, and so does fastjson through parseArray, which turns a
 * JSON array string into a list of these beans. getDBName derives a file name from the path data
 * URL.
 */
package com.callelia.fitness.qingplus.thin.step.gps.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GpsTrackMetaVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String startTime;
    private String endTime;
    private int runTime; //跑步时间
    private String allPace; //整个跑步的配速
    private int avgPace; //平均配速
    private double length;
    private int calories;//卡路里
    private int recordType; //记录类型
    private String pathImageUrl;
    private String pathDataUrl;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public String getAllPace() {
        return allPace;
    }

    public void setAllPace(String allPace) {
        this.allPace = allPace;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getPathImageUrl() {
        return pathImageUrl;
    }

    public void setPathImageUrl(String pathImageUrl) {
        this.pathImageUrl = pathImageUrl;
    }

    public String getPathDataUrl() {
        return pathDataUrl;
    }

    public void setPathDataUrl(String pathDataUrl) {
        this.pathDataUrl = pathDataUrl;
    }

    /**
     * Returns the last '/'-separated segment of pathDataUrl, so "a/b/run.db" gives "run.db" and a
     * URL without '/' comes back whole. Because split drops trailing empty strings, "a/b/" gives
     * "b". pathDataUrl must be set, or the split call throws.
     */
    public String getDBName() {
        String[] pathDataUrlArray = pathDataUrl.split("/");
        return pathDataUrlArray[pathDataUrlArray.length - 1];
    }

    /**
     * Returns null, not an empty list, when the input is null or empty; otherwise fastjson maps
     * each array element onto a GpsTrackMetaVO.
     */
    public static List<GpsTrackMetaVO> parseArray(String json) {
        return StringUtils.isEmpty(json) ? null : JSON.parseArray(json, GpsTrackMetaVO.class);
    }
}
