/*
 * Holds one course report for the detail view: coach name, picture and id, teaching id, report
 * content, class date and time and package name. It also carries the evaluation data: whether
 * evaluation is allowed, the star rating, the evaluation text and its date. parseVO fills it from
 * an org.json object.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 课程报告详情
 *
 *
 */
public class CourseReportDetailVO implements Serializable {


	private static final long serialVersionUID = 1L;
	/**
	 * 教练姓名
	 */
	private String coachName;
	/**
	 * 教练头像
	 */
	private String coachPic;
	/**
	 * 教练id
	 */
	private String coachId;
	/**
	 * 教学id(意向报告唯一id)
	 */
	private String teachingId;
	/**
	 * 报告内容
	 */
	private String content;
	/**
	 * 上课日期
	 */
	private String courseDate;
	/**
	 * 上课时间
	 */
	private String courseTime;
	/**
	 * 服务包名称
	 */
	private String servicePackageName;
	/**
	 * 是否可评价
	 */
	private boolean isCanEvaluate;
	/**
	 * 评价星数
	 */
	private int rating;
	/**
	 * 评价内容
	 */
	private String evaluateContent;
	/**
	 * 评价时间
	 */
	private String createDate;
	
	
	
	public String getCoachId() {
		return coachId;
	}
	public void setCoachId(String coachId) {
		this.coachId = coachId;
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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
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
	public String getServicePackageName() {
		return servicePackageName;
	}
	public void setServicePackageName(String servicePackageName) {
		this.servicePackageName = servicePackageName;
	}

	public String getTeachingId() {
		return teachingId;
	}
	public void setTeachingId(String teachingId) {
		this.teachingId = teachingId;
	}

	public boolean isCanEvaluate() {
		return isCanEvaluate;
	}
	public void setCanEvaluate(boolean isCanEvaluate) {
		this.isCanEvaluate = isCanEvaluate;
	}
	public int getRating() {
		return rating;
	}
	public void setRating(int rating) {
		this.rating = rating;
	}
	public String getEvaluateContent() {
		return evaluateContent;
	}
	public void setEvaluateContent(String evaluateContent) {
		this.evaluateContent = evaluateContent;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	/**
	 * The base fields use the opt accessors, so a missing key gives an empty string, or false for
	 * canEvaluate. A null argument throws NullPointerException.
	 */
	public static CourseReportDetailVO parseVO(JSONObject jsonObject) {

		CourseReportDetailVO dto = new CourseReportDetailVO();
		dto.setCoachId(jsonObject.optString("coachId"));
		dto.setCoachName(jsonObject.optString("coachName"));
		dto.setCoachPic(jsonObject.optString("coachPic"));
		dto.setContent(jsonObject.optString("content"));
		dto.setCourseDate(jsonObject.optString("courseDate"));
		dto.setCourseTime(jsonObject.optString("courseTime"));
		dto.setServicePackageName(jsonObject.optString("servicePackageName"));
		dto.setTeachingId(jsonObject.optString("teachingId"));
		// The key canEvaluate reaches the isCanEvaluate field through setCanEvaluate.
		dto.setCanEvaluate(jsonObject.optBoolean("canEvaluate"));
		// The evaluation fields are read only when their keys exist. Without evaluateContent or
		// createDate those fields stay null, whereas optString alone would store an empty string.
		// For example, {"canEvaluate":true} leaves rating 0, evaluateContent null and createDate
		// null. For rating the guard changes nothing, since optInt's fallback of 0 equals the
		// field default.
		if(jsonObject.has("rating")){
			dto.setRating(jsonObject.optInt("rating"));
		}
		if(jsonObject.has("evaluateContent")){
			dto.setEvaluateContent(jsonObject.optString("evaluateContent"));
		}
		if(jsonObject.has("createDate")){
			dto.setCreateDate(jsonObject.optString("createDate"));
		}
		return dto;

	}

}
