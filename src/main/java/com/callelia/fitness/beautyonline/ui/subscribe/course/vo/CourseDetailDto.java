/*
 * Holds a course package's detail (package and order ids, name, picture, remark, class-hour
 * counts, validity, report count, a show-message flag and a part string) plus the per-class status
 * list, built from a JSON string in parse. parse reads the top level with org.json and passes the
 * raw courseStatusDto text to CourseDetailStatusDto.parse, which uses fastjson. JSON errors are
 * logged rather than thrown, and parse returns the object it created, with any unread fields left
 * at their defaults.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: CourseDetailDto.java
 *             功能描述:课程详细内容
 */
public class CourseDetailDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 服务包Id
	 */
	private String servicePackageId;

	/**
	 * 服务包名称
	 */
	private String servicePackageName;

	/**
	 * 是否显示信息
	 */
	private boolean isShowMsg;

	/**
	 * 课程节数部分值
	 */
	private String part;

	private String serviceOrderId;

	/**
	 * coursePackagesId
	 */
	private String coursePackagesId;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 图片
	 */
	private String pic;

	/**
	 * 描述
	 */
	private String remark;

	/**
	 * 总课时
	 */
	private int totalClassHour;

	/**
	 * 完成课时
	 */
	private int finishClassHour;

	/**
	 * 有效期间
	 */
	private int validityPeriod;

	/**
	 * 报告数量
	 */
	private int reportCount;

	/**
	 * 课程状态列表
	 */
	private List<CourseDetailStatusDto> courseStatusDto;

	/**
	 * @return
	 * @Description:得到课程name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 * @Description:设置课程name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return
	 * @Description:获得课程图片
	 */
	public String getPic() {
		return pic;
	}

	/**
	 * @param pic
	 * @Description:设置课程图片
	 */
	public void setPic(String pic) {
		this.pic = pic;
	}

	/**
	 * @return
	 * @Description:得到课程描述
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 * @Description:设置课程描述
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return
	 * @Description:得到总课时
	 */
	public int getTotalClassHour() {
		return totalClassHour;
	}

	/**
	 * @param totalClassHour
	 * @Description:设置总课时
	 */
	public void setTotalClassHour(int totalClassHour) {
		this.totalClassHour = totalClassHour;
	}

	/**
	 * @return
	 * @Description:得到完成总课时
	 */
	public int getFinishClassHour() {
		return finishClassHour;
	}

	/**
	 * @param finishClassHour
	 * @Description:设完成总课时
	 */
	public void setFinishClassHour(int finishClassHour) {
		this.finishClassHour = finishClassHour;
	}

	/**
	 * @return
	 * @Description:获得有效期间
	 */
	public int getValidityPeriod() {
		return validityPeriod;
	}

	/**
	 * @param validityPeriod
	 * @Description:设置有效期间
	 */
	public void setValidityPeriod(int validityPeriod) {
		this.validityPeriod = validityPeriod;
	}

	/**
	 * @return
	 * @Description:得到报告数量
	 */
	public int getReportCount() {
		return reportCount;
	}

	/**
	 * @param reportCount
	 * @Description:设置报告数量
	 */
	public void setReportCount(int reportCount) {
		this.reportCount = reportCount;
	}

	/**
	 * @return
	 * @Description:得到状态
	 */
	public List<CourseDetailStatusDto> getCourseStatusDto() {
		return courseStatusDto;
	}

	/**
	 * @param courseStatusDto
	 * @Description:设置状态
	 */
	public void setCourseStatusDto(List<CourseDetailStatusDto> courseStatusDto) {
		this.courseStatusDto = courseStatusDto;
	}

	public String getServicePackageId() {
		return servicePackageId;
	}

	public void setServicePackageId(String servicePackageId) {
		this.servicePackageId = servicePackageId;
	}

	public String getServicePackageName() {
		return servicePackageName;
	}

	public void setServicePackageName(String servicePackageName) {
		this.servicePackageName = servicePackageName;
	}

	public boolean isShowMsg() {
		return isShowMsg;
	}

	public void setShowMsg(boolean isShowMsg) {
		this.isShowMsg = isShowMsg;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getServiceOrderId() {
		return serviceOrderId;
	}

	public void setServiceOrderId(String serviceOrderId) {
		this.serviceOrderId = serviceOrderId;
	}

	public String getCoursePackagesId() {
		return coursePackagesId;
	}

	public void setCoursePackagesId(String coursePackagesId) {
		this.coursePackagesId = coursePackagesId;
	}

	/**
	 * @return
	 * @Description:解析课程详细内容
	 */
	public static CourseDetailDto parse(String value) {
		// The object is created before the try, so a caught error still returns it: if value is
		// not a JSON object, every field keeps its Java default, meaning null strings, 0 counts
		// and false showMsg.
		CourseDetailDto listVO = new CourseDetailDto();
		try {
			JSONObject resultObject = new JSONObject(value);

			// 课程状态
			String courseStatusDto = resultObject.optString("courseStatusDto");
			// fastjson's exception is a different class from org.json's JSONException, so a malformed
			// status array is caught here and the status list stays null.
			try {
				// optString turns the already parsed array back into text, and fastjson parses it
				// again. Because this catch is separate, the scalar fields below are still read
				// after a bad status array.
				listVO.setCourseStatusDto(CourseDetailStatusDto.parse(courseStatusDto));
			} catch (RuntimeException e) {
				e.printStackTrace();
			}

			// None of these reads uses a get accessor, so none can throw once resultObject exists.
			// An absent key gives "" for text, 0 for counts and false for showMsg, so {"name":"n"}
			// yields totalClassHour 0 and pic "". finishClassHour is not checked against
			// totalClassHour.
			listVO.setFinishClassHour(resultObject.optInt("finishClassHour"));
			listVO.setName(resultObject.optString("name"));
			listVO.setPic(resultObject.optString("pic"));
			listVO.setRemark(resultObject.optString("remark"));
			listVO.setReportCount(resultObject.optInt("reportCount"));
			listVO.setServicePackageId(resultObject.optString("servicePackageId"));
			listVO.setServicePackageName(resultObject.optString("servicePackageName"));
			listVO.setTotalClassHour(resultObject.optInt("totalClassHour"));
			listVO.setValidityPeriod(resultObject.optInt("validityPeriod"));
			listVO.setShowMsg(resultObject.optBoolean("showMsg"));
			listVO.setPart(resultObject.optString("part"));
			listVO.setServiceOrderId(resultObject.optString("serviceOrderId"));
			listVO.setCoursePackagesId(resultObject.optString("coursePackagesId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A null string field means new JSONObject failed, while an empty string means only that
		// key was absent from valid JSON.
		return listVO;
	}
}
