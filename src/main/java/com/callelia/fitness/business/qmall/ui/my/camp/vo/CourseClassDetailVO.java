/*
 * Holds the details of one scheduled class: coach name, picture and profile, course date and time,
 * a weeks value, whether it can be cancelled, and teaching and evaluation ids. parseVO builds it
 * from an org.json object, and it is Serializable so it can be written with Java serialization.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class CourseClassDetailVO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String coachName;
	private String coachPic;
	private String profile;
	
	private String courseDate;
	private int weeks;
	private String courseTime;
	private boolean isCanCancel;
	private String teachingId;
	private String evaluateId;

	public String getTeachingId() {
		return teachingId;
	}

	public void setTeachingId(String teachingId) {
		this.teachingId = teachingId;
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

	public String getCourseDate() {
		return courseDate;
	}

	public void setCourseDate(String courseDate) {
		this.courseDate = courseDate;
	}

	public int getWeeks() {
		return weeks;
	}

	public void setWeeks(int weeks) {
		this.weeks = weeks;
	}

	public String getCourseTime() {
		return courseTime;
	}

	public void setCourseTime(String courseTime) {
		this.courseTime = courseTime;
	}

	public boolean isCanCancel() {
		return isCanCancel;
	}

	public void setCanCancel(boolean isCanCancel) {
		this.isCanCancel = isCanCancel;
	}
	
	/**
	 * Writes the same field as setCanCancel; both setter names set isCanCancel.
	 */
	public void setIsCanCancel(boolean isCanCancel) {
		this.isCanCancel = isCanCancel;
	}

	public String getEvaluateId() {
		return evaluateId;
	}

	public void setEvaluateId(String evaluateId) {
		this.evaluateId = evaluateId;
	}

	/**
	 * Every field is read with an opt call, so missing keys never throw: absent strings become
	 * empty strings, weeks becomes 0 and isCanCancel becomes false. The JSON key read for
	 * isCanCancel is canCancel.
	 */
	public static CourseClassDetailVO parseVO(JSONObject object){
		CourseClassDetailVO vo = new CourseClassDetailVO();
		vo.setCanCancel(object.optBoolean("canCancel"));
		vo.setCoachName(object.optString("coachName"));
		vo.setCoachPic(object.optString("coachPic"));
		vo.setCourseDate(object.optString("courseDate"));
		vo.setCourseTime(object.optString("courseTime"));
		vo.setProfile(object.optString("profile"));
		vo.setTeachingId(object.optString("teachingId"));
		vo.setWeeks(object.optInt("weeks"));
		vo.setEvaluateId(object.optString("evaluateId"));
		return vo;
	}
	
}
