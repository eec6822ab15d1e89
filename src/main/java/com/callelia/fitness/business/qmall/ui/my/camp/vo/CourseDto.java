/*
 * Holds a coach's id, code id, name, picture and profile, the current date, and the coach's
 * grouped course times. parse builds it from a JSON string and returns it even when parsing fails.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String coachId;
    private int coachCodeId;
    private String coachName;
    private String coachPic;
    private String profile;
    private String currentDate;
    /**
     * Filled from the JSON array under the key courseInfoDto, not from a key with this field's
     * name.
     */
    private CourseTimeGroupDto timesGroupDto;

    public CourseTimeGroupDto getTimesGroupDto() {
        return timesGroupDto;
    }

    public void setTimesGroupDto(CourseTimeGroupDto timesGroupDto) {
        this.timesGroupDto = timesGroupDto;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public int getCoachCodeId() {
        return coachCodeId;
    }

    public void setCoachCodeId(int coachCodeId) {
        this.coachCodeId = coachCodeId;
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

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public static CourseDto parse(String json) {
        CourseDto courseDto = new CourseDto();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getJSONArray is the only strict read: it throws if courseInfoDto is missing or not
            // an array. Because it runs first, the catch then skips every later line, leaving all
            // fields null or 0. The other keys use opt calls, which give an empty string or 0 when
            // absent.
            courseDto.setTimesGroupDto(CourseTimeGroupDto.parseDto(jsonObject.getJSONArray("courseInfoDto")));
            courseDto.setCoachCodeId(jsonObject.optInt("coachCodeId"));
            courseDto.setCoachId(jsonObject.optString("coachId"));
            courseDto.setCoachName(jsonObject.optString("coachName"));
            courseDto.setCoachPic(jsonObject.optString("coachPic"));
            courseDto.setCurrentDate(jsonObject.optString("currentDate"));
            courseDto.setProfile(jsonObject.optString("profile"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also returned after a caught JSONException, so a bad document still yields an object
        // with default fields.
        return courseDto;
    }

}
