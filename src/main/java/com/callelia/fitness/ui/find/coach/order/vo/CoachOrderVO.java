/*
 * Holds one personal-coach order as fastjson decodes it. Its status is a one-letter String code,
 * and it has an optional report id with a read flag and a flag for whether the user may rate the
 * order. parse turns a JSON array into a list and returns a list, never null, whenever it returns.
 */
package com.callelia.fitness.ui.find.coach.order.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * FUNC:私教订单，orderStatus A 待付款 B 待授课 C、E 交易关闭 D 已完成 F 处理中
 */
public class CoachOrderVO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized objects readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 3926014471523084105L;

	private String orderNum;
	private String coachId;
	private String coachName;
	private String coachPic;
	private String courseTime;
	/**
	 * price and courseTime are kept as the Strings received, so no rounding or date parsing
	 * happens here.
	 */
	private String price;
	/**
	 * Compare the code with equals, never ==, since it is a String.
	 */
	private String orderStatus;
	private String reportId;//体检报告，空时没有
	/**
	 * This flag is a String, not a boolean, so checks compare text, for example
	 * "1".equals(getIsRead()).
	 */
	private String isRead;//报告 1 已读 0 未读
	/**
	 * A primitive, so it is false when the JSON omits the field.
	 */
	private boolean canEvaluate;//是否可评价

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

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

	public String getCourseTime() {
		return courseTime;
	}

	public void setCourseTime(String courseTime) {
		this.courseTime = courseTime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public boolean isCanEvaluate() {
		return canEvaluate;
	}

	public void setCanEvaluate(boolean canEvaluate) {
		this.canEvaluate = canEvaluate;
	}

	/**
	 * The JSON text of an array; blank text gives an empty list.
	 */
	public static List<CoachOrderVO> parse(String json) {
		// fastjson returns null for null or blank input and throws on malformed JSON instead of
		// returning.
		List<CoachOrderVO> list = JSONArray.parseArray(json, CoachOrderVO.class);
		// The empty case is a new mutable ArrayList, so callers can add to it without a null
		// check.
		return list == null ? new ArrayList<CoachOrderVO>() : list;
	}
}
