/*
 * Holds the fields of an order rating: the order and coach, the user, a float score, the text and
 * a creation time. Everything is filled through the setters.
 */
package com.callelia.fitness.ui.find.coach.order.vo;

import java.io.Serializable;

/**
 * FUNC:提交的订单评价
 */
public class SaveEvaluateVO implements Serializable {

	private static final long serialVersionUID = 3926014471523084107L;

	private String orderNum;
	private String coachId;
	private String coachName;
	private String userId;
	private String userName;
	/**
	 * A float, so a value such as 3.5 is kept. It stays 0.0 until set.
	 */
	private float rating;
	private String content;
	/**
	 * A String, so its format is whatever the caller writes, and nothing here checks it.
	 */
	private String createTime;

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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public float getRating() {
		return rating;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
