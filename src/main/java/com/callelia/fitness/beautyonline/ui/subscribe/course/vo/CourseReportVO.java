/*
 * Bean for one entry of a course report list (class date, class time, report id and week number),
 * with the same fields and fastjson parsing as CourseCoachReportListDto. parse turns a JSON array
 * string into a list of these.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * 课程报告列表
 *
 *
 */
public class CourseReportVO implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * 上课日期
	 */
	private String courseDate;
	/**
	 * 课程时间
	 */
	private String courseTime;

	/**
	 * 课程报告id
	 */
	private String reportId;

	/**
	 * 第几周
	 */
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
	 * Keys bind through the setters by property name, and keys without a matching property are
	 * ignored.
	 */
	public static List<CourseReportVO> parse(String obj) {

		return JSONArray.parseArray(obj, CourseReportVO.class);

	}
}
