/*
 * Carries what a user submits to book a course with a coach: the coach and user ids, the user's
 * contact and profile details, the chosen time slot and date, and how and where payment is made.
 * Every field is a String with a plain getter and setter, and none is validated or required here,
 * so unset fields stay null until a caller fills them.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import java.io.Serializable;

/**
 * FUNC:预约课程时提交的信息
 */
public class SubscribeCourseVO implements Serializable {

	/**
	 * Each Serializable class keeps its own value. Changing it breaks the reading of instances
	 * serialized earlier.
	 */
	private static final long serialVersionUID = 3926014471523084104L;

	private String coachId;
	private String userId;
	private String nickName;
	private String type;//上课时间段
	/**
	 * Kept as text with no format enforced, so the sender and the receiver must agree on the date
	 * layout.
	 */
	private String courseDate;
	private String qq;
	private String userTel;
	/**
	 * The setter does not restrict the value to those two codes. Any string, or null, is stored as
	 * given.
	 */
	private String payType;//Z 支付宝 W 微信
	private String payFrom;
	private String channel;
	private String userPic;
	private String userSex;
	private String userCodeId;

	public String getCoachId() {
		return coachId;
	}

	public void setCoachId(String coachId) {
		this.coachId = coachId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCourseDate() {
		return courseDate;
	}

	public void setCourseDate(String courseDate) {
		this.courseDate = courseDate;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayFrom() {
		return payFrom;
	}

	public void setPayFrom(String payFrom) {
		this.payFrom = payFrom;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getUserPic() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserCodeId() {
		return userCodeId;
	}

	public void setUserCodeId(String userCodeId) {
		this.userCodeId = userCodeId;
	}
}
