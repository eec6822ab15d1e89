/*
 * Bean for one class time slot, with a parse that reads it from an org.json object.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A class time of a day, times as hhmm numbers (930 is 09:30); subscribeStatus "A" can be booked.
 */
public class CourseTimeDto implements Serializable {

    private int startTime;
    private int endTime;
    private String subscribeStatus;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    /**
     * optInt gives 0 for a missing or non-numeric key and optString gives "" for a missing one, so
     * a partial object never throws; {"startTime":930,"endTime":1030,"subscribeStatus":"A"} gives
     * 930, 1030 and "A". A null object throws NullPointerException.
     */
    public static CourseTimeDto parse(JSONObject object) {
        CourseTimeDto dto = new CourseTimeDto();
        dto.setStartTime(object.optInt("startTime"));
        dto.setEndTime(object.optInt("endTime"));
        dto.setSubscribeStatus(object.optString("subscribeStatus"));
        return dto;
    }

}
