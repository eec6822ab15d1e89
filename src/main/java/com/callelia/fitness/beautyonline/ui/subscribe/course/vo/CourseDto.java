/*
 * Holds what the course-time selection flow reads: the current date, the coach's ids, name,
 * picture and profile, and a CourseTimeGroupDto of class times grouped by day. parse reads the
 * top-level JSON, sends the courseInfoDto array down through CourseTimeGroupDto, CourseTimeMapDto
 * and CourseOneDayTimesGroupDto, and then reads the coach fields.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程封装类
 *
 */
public class CourseDto implements Serializable {


	private static final long serialVersionUID = 1L;
	private String currentDate;
	private String coachId;
	private int coachCodeId;
	private String coachName;
    private String coachPic;
    private String profile;
	
	/**
	 * Stays null if parse fails before setTimesGroupDto runs, for instance when courseInfoDto is
	 * missing.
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


    public static CourseDto parse(String response) {
		
		CourseDto subscribeDto = new CourseDto();
		
		try {
			JSONObject dataObject = new JSONObject(response);
			// getJSONArray throws when courseInfoDto is absent or not an array. Because the coach
			// fields are read after it, such a response leaves all of them unset as well: the
			// strings stay null and coachCodeId stays 0, not the empty-string and zero fallbacks
			// of the opt accessors.
			JSONArray timesObject = dataObject.getJSONArray("courseInfoDto");
			subscribeDto.setTimesGroupDto(CourseTimeGroupDto.parseDto(timesObject));
			
			
			subscribeDto.setCoachCodeId(dataObject.optInt("coachCodeId"));
	        subscribeDto.setCoachId(dataObject.optString("coachId"));
	        subscribeDto.setCoachName(dataObject.optString("coachName"));
	        subscribeDto.setCoachPic(dataObject.optString("coachPic"));
	        subscribeDto.setCurrentDate(dataObject.optString("currentDate"));
	        subscribeDto.setProfile(dataObject.optString("profile"));
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		
		return subscribeDto;
	}

}
