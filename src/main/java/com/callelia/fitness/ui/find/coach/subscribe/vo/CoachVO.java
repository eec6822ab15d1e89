/*
 * Holds one coach of the coach list as fastjson decodes it. It has an id, a name, a background
 * picture, the lessons served, current and original prices as Strings, and a double star rating.
 * parse returns a list, never null, whenever it returns.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * FUNC:教练列表中的一位教练
 */
public class CoachVO implements Serializable {

	private static final long serialVersionUID = 3926014471523084101L;

	private String coachId;
	private String coachName;
	private String backGroundPic;//背景图
	/**
	 * A String, so showing it needs no conversion, but sorting or summing would need parsing
	 * first.
	 */
	private String serviceNum;//完成授课次数
	private String price;//现价
	private String showPrice;//原价
	/**
	 * A primitive, so it is 0.0 when absent from the JSON.
	 */
	private double star;//星级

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

	public String getBackGroundPic() {
		return backGroundPic;
	}

	public void setBackGroundPic(String backGroundPic) {
		this.backGroundPic = backGroundPic;
	}

	public String getServiceNum() {
		return serviceNum;
	}

	public void setServiceNum(String serviceNum) {
		this.serviceNum = serviceNum;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getShowPrice() {
		return showPrice;
	}

	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}

	public double getStar() {
		return star;
	}

	public void setStar(double star) {
		this.star = star;
	}

	/**
	 * The JSON text of an array; blank text gives an empty list.
	 */
	public static List<CoachVO> parse(String json) {
		// fastjson gives null for null or blank text and throws on malformed JSON.
		List<CoachVO> list = JSONArray.parseArray(json, CoachVO.class);
		// The empty case is a new ArrayList, so callers can iterate over it or add to it without a
		// null check.
		return list == null ? new ArrayList<CoachVO>() : list;
	}
}
