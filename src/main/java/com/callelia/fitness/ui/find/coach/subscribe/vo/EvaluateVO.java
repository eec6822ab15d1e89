/*
 * Holds one user's review of a coach: reviewer name, review text, creation time kept as a plain
 * string, and a numeric rating. Each field has a plain getter and setter.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import java.io.Serializable;

/**
 * FUNC:用户对教练的一条评价
 */
public class EvaluateVO implements Serializable {

	/**
	 * Fixed, so serialized copies stay readable after recompiling. Changing it makes copies
	 * written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 3926014471523084103L;

	private String userName;
	private String content;
	private String createTime;
	/**
	 * No range is checked here. The setter takes any double, including negatives and NaN.
	 */
	private double rating;//评分

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}
}
