/*
 * Holds one course class's detail (coach name, picture and profile, class date, week number, class
 * time, a teaching id and whether the class can be cancelled) and builds it from an org.json
 * object in parseVO. parseVO reads every field from a fixed key, so the object has the same shape
 * whether or not the server sends each key.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 课程详情
 *
 *
 */
public class CourseClassDetailVO implements Serializable {


	private static final long serialVersionUID = 1L;
	private String teachingId;
	
	/**
	 * 教练姓名
	 */
	private String coachName;
	/**
	 * 教练头像
	 */
	private String coachPic;
	/**
	 * 教练简介
	 */
	private String profile;
	/**
	 * 上课日期
	 */
	private String courseDate;
	/**
	 * 周数
	 */
	private int weeks;
	/**
	 * 上课时间
	 */
	private String courseTime;
	/**
	 * 是否可取消上课
	 */
	private boolean isCanCancel;
	
	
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
	 * Reads each field with the opt accessors, so a missing key does not throw: strings become the
	 * empty string, weeks becomes 0 and canCancel becomes false. For example, {"weeks":3} yields
	 * weeks 3 and courseDate "". The key canCancel reaches the isCanCancel field through
	 * setCanCancel. A null argument throws NullPointerException.
	 */
	public static CourseClassDetailVO parseVO(JSONObject jsonObject) {

		CourseClassDetailVO dto = new CourseClassDetailVO();
		dto.setCanCancel(jsonObject.optBoolean("canCancel"));
		dto.setCoachName(jsonObject.optString("coachName"));
		dto.setCoachPic(jsonObject.optString("coachPic"));
		dto.setCourseDate(jsonObject.optString("courseDate"));
		dto.setCourseTime(jsonObject.optString("courseTime"));
		dto.setProfile(jsonObject.optString("profile"));
		dto.setTeachingId(jsonObject.optString("teachingId"));
		dto.setWeeks(jsonObject.optInt("weeks"));

		return dto;

	}

}
