/*
 * Bean for one class entry in a course package's status list: coach details, a status code, class
 * date and time, report, teaching and package ids, a read marker, week, part and display text.
 * parse builds a list of these through fastjson, which binds each JSON key through the public
 * setter of the same property name, so renaming a setter changes which key is read.
 * CourseDetailDto.parse passes it the raw courseStatusDto text and catches its runtime failures.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: CourseDetailStatusDto.java
 *             功能描述:课程详细状态
 */
public class CourseDetailStatusDto implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 教练名称
	 */
	private String coachName;
	
	
	/**
	 * 教练头像
	 */
	private String coachPic;
	
	/**
	 * 状态
	 */
	private int status;

	/**
	 * 教练Id
	 */
	private String coachId;

	/**
	 * 教练登陆名
	 */
	private int codeId;
	
	
	/**
	 * 上课日期
	 */
	private String courseDate;

	/**
	 * 上课时间
	 */
	private String courseTime;

	/**
	 * 课程报告id
	 */
	private String reportId;
	/**
	 * 课程预约id
	 */
	private String teachingId;


	/**
	 * 服务包id
	 */
	private String servicePackageId;


	/**
	 * 是否已读
	 */
	private int isRead;

	/**
	 * Like the other int fields (status, codeId, isRead), it is bound as given, with no range
	 * check, and is 0 when the key is absent.
	 */
	private int weeks;

	private String part;


	/**
	 * Bound by fastjson from the key named after the setter, showConetnt, spelled exactly so.
	 */
	private String showConetnt;

	public String getTeachingId() {
		return teachingId;
	}


	public void setTeachingId(String teachingId) {
		this.teachingId = teachingId;
	}



	public String getCoachId() {
		return coachId;
	}

	public void setCoachId(String coachId) {
		this.coachId = coachId;
	}

	public int getCodeId() {
		return codeId;
	}

	public void setCodeId(int codeId) {
		this.codeId = codeId;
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
	/**
	 * @return
	 * @Description:得到状态
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 * @Description:设置状态
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return
	 * @Description:得到上课日期
	 */
	public String getCourseDate() {
		return courseDate;
	}

	/**
	 * @param courseDate
	 * @Description:设置上课日期
	 */
	public void setCourseDate(String courseDate) {
		this.courseDate = courseDate;
	}

	/**
	 * @return
	 * @Description:得到上课时间
	 */
	public String getCourseTime() {
		return courseTime;
	}

	/**
	 * @param courseTime
	 * @Description:设置上课时间
	 */
	public void setCourseTime(String courseTime) {
		this.courseTime = courseTime;
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getServicePackageId() {
		return servicePackageId;
	}

	public void setServicePackageId(String servicePackageId) {
		this.servicePackageId = servicePackageId;
	}

	/**
	 * The getter and setter pair defines the property isRead, so the JSON key fastjson reads into
	 * this field is isRead.
	 */
	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public int getWeeks() {
		return weeks;
	}

	public void setWeeks(int weeks) {
		this.weeks = weeks;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getShowConetnt() {
		return showConetnt;
	}

	public void setShowConetnt(String showConetnt) {
		this.showConetnt = showConetnt;
	}

	/**
	 * @return
	 * @Description:解析课程详细状态
	 */
	public static List<CourseDetailStatusDto> parse(String value) {

		 // Elements are filled through the setters above, and keys without a matching property are
		 // ignored. Malformed text throws fastjson's runtime exception, which the caller in
		 // CourseDetailDto catches.
		return JSONArray.parseArray(value,CourseDetailStatusDto.class);

	}

}
